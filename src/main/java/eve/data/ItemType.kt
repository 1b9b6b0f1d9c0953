/*
 * An item type's base attribute values, keyed by Attribute instance.
 */
package eve.data

open class ItemType(val attributeValues: Map<Attribute<*>, Double>)
