/*
 * Records, per other item and optional remote effect, the property modifiers, property pairs and
 * activator keys tied to that pairing, plus outgoing remote effects, so they can later be found
 * and undone. Each add call creates the list for a key on first use with getOrPut and appends to
 * it.
 */
package ixlavik.fitting

class ItemRemovalInfo {
    /**
     * Data-class equality makes this the map key: the same item with the same effect shares one
     * list, and a null effect is a separate key from any effect.
     */
    data class ItemWithContext(val item: EveItem<*>, val context: RemoteEffect?)
    data class PropertyAndModifier(val property: AttributeProperty<*>, val modifier: PropertyModifier)
    val propertyModifiersRemovalInfo = mutableMapOf<ItemWithContext, MutableList<PropertyAndModifier>>()
    fun addPropertyAndModifier(otherItem: EveItem<*>, context: RemoteEffect?, propertyAndModifier: PropertyAndModifier) {
        propertyModifiersRemovalInfo.getOrPut(ItemWithContext(otherItem, context)) { mutableListOf() }.add(propertyAndModifier)
    }

    data class PropertyPair(val modifying: AttributeProperty<*>, val modified: AttributeProperty<*>)
    val modifyingAndModifiedProperties = mutableMapOf<ItemWithContext, MutableList<PropertyPair>>()
    fun addModifyingAndModifiedProperty(otherItem: EveItem<*>, context: RemoteEffect?, propertyPair: PropertyPair) {
        modifyingAndModifiedProperties.getOrPut(ItemWithContext(otherItem, context)) { mutableListOf() }.add(propertyPair)
    }
    fun removeModifyingAndModifiedProperty(otherItem: EveItem<*>, context: RemoteEffect?, propertyPair: PropertyPair) {
        removeAndClearIfEmpty(modifyingAndModifiedProperties, ItemWithContext(otherItem, context), propertyPair)
    }

    data class ActivatorKeyAndProperty(val activatorKey: Any, val property: AttributeProperty<*>)
    val activatorKeysAndProperties = mutableMapOf<ItemWithContext, MutableList<ActivatorKeyAndProperty>>()
    fun addActivatorKeyAndProperty(otherItem: EveItem<*>, context: RemoteEffect?, activatorKeyAndProperty: ActivatorKeyAndProperty) {
        activatorKeysAndProperties.getOrPut(ItemWithContext(otherItem, context)) { mutableListOf() }.add(activatorKeyAndProperty)
    }

    /**
     * A set, so adding an effect already present changes nothing.
     */
    val outgoingRemoteEffects = mutableSetOf<RemoteEffect>()
    fun addOutgoingRemoteEffect(remoteEffect: RemoteEffect) {
        outgoingRemoteEffects.add(remoteEffect)
    }
}
