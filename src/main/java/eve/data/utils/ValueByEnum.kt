package eve.data.utils

/**
 * One value for each constant of the enum [K], read by the constant.
 */
class ValueByEnum<K : Enum<K>, V>(private val values: Map<K, V>) {
    /**
     * Throws NoSuchElementException when the map lacks [key]. The constructor does not check that
     * every constant is present.
     */
    operator fun get(key: K): V = values.getValue(key)
}
