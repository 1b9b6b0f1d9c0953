package ixlavik.fitting

/**
 * The value of an attribute on an item: its base value with the modifiers applied in order.
 * Removing a modifier undoes it.
 */
class AttributeProperty<T>(private val baseValue: Double) {
    /**
     * Applied in list order, so +50 then ×2 differs from ×2 then +50. Remove takes out this exact
     * instance.
     */
    val modifiers = mutableListOf<PropertyModifier>()

    /**
     * Recomputed on every read, so list changes show at once.
     */
    val doubleValue: Double
        get() = modifiers.fold(baseValue) { value, modifier -> modifier.modify(value) }
}
