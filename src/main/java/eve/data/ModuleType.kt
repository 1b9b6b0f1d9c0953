/*
 * Adds an isProjected flag to an ItemType's base attribute values.
 */
package eve.data

class ModuleType(attributeValues: Map<Attribute<*>, Double>, val isProjected: Boolean) : ItemType(attributeValues)
