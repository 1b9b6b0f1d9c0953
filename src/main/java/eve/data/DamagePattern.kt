package eve.data

/**
 * An amount of damage for each [DamageType], 0 where the map has none. Each type counts by its
 * share of the total.
 */
class DamagePattern(private val amounts: Map<DamageType, Double>) {
    /**
     * With EM 25 and Kinetic 75, Kinetic's share is 0.75 and Thermal's is 0. An empty or zero
     * total gives NaN.
     */
    fun share(damageType: DamageType): Double = (amounts[damageType] ?: 0.0) / amounts.values.sum()
}
