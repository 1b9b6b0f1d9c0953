package ixlavik.fitting

import eve.data.Attribute
import eve.data.DamagePattern
import eve.data.DamageType
import eve.data.utils.ValueByEnum

/**
 * Example: with an EM-only pattern and EM resonance 0.5, resistFactor is 2, so 100 HP counts as
 * 200 EHP.
 */
class ItemResonances(item: EveItem<*>, resonancesAttributes: ValueByEnum<DamageType, Attribute<Double>>) {
    /**
     * Creates each property once here, but its value is read afresh through [all].
     */
    private val properties = DamageType.entries.associateWith { item.property(resonancesAttributes[it]) }

    /**
     * The item's resonance per [DamageType], read from the item on each access.
     */
    val all: ValueByEnum<DamageType, Double>
        get() = ValueByEnum(properties.mapValues { it.value.doubleValue })
}

/**
 * The factor that turns HP into EHP: 1 divided by the sum, over the damage types, of the
 * pattern's share times the resonance.
 */
fun resistFactor(resonances: ValueByEnum<DamageType, Double>, damagePattern: DamagePattern): Double =
    1 / DamageType.entries.sumOf { damagePattern.share(it) * resonances[it] }
