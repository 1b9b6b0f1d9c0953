package ixlavik.fitting

import eve.data.Attribute
import eve.data.ItemType

open class EveItem<T : ItemType>(val type: T) {
    /**
     * Only property() fills this map, and it always pairs an Attribute<V> with an
     * AttributeProperty<V>, so the cast holds. Reusing the entry keeps modifiers attached.
     */
    private val properties = mutableMapOf<Attribute<*>, AttributeProperty<*>>()

    /**
     * The item's one [AttributeProperty] for [attribute], made on first use with the base value
     * from its type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <V> property(attribute: Attribute<V>): AttributeProperty<V> =
        properties.getOrPut(attribute) { AttributeProperty<V>(type.attributeValues[attribute] ?: 0.0) } as AttributeProperty<V>
}
