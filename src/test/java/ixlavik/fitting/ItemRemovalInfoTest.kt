/*
 * Checks that ItemRemovalInfo keeps modifiers per item and context, so undoing the null-context
 * entry restores 100. It also checks that a property pair added twice survives one removal.
 */
package ixlavik.fitting

import eve.data.Attribute
import eve.data.ItemType
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class ItemRemovalInfoTest {
    @Test
    fun recordsPerContextWhatToUndo() {
        val hpAttribute = Attribute<Double>()
        val ship = EveItem(ItemType(mapOf(hpAttribute to 100.0)))
        val hp = ship.property(hpAttribute)
        val info = ItemRemovalInfo()
        val modifier = PropertyModifier { it * 2 }
        hp.modifiers.add(modifier)
        info.addPropertyAndModifier(ship, null, ItemRemovalInfo.PropertyAndModifier(hp, modifier))
        // A RemoteEffect context gives a second key beside the null one, hence the size of 2.
        info.addPropertyAndModifier(ship, RemoteEffect(Fit(listOf(), listOf())), ItemRemovalInfo.PropertyAndModifier(hp, modifier))
        assertEquals(200.0, hp.doubleValue)
        assertEquals(2, info.propertyModifiersRemovalInfo.size)
        // Looking up a freshly built ItemWithContext(ship, null) relies on it equalling the stored
        // key.
        for ((property, recorded) in info.propertyModifiersRemovalInfo.getValue(ItemRemovalInfo.ItemWithContext(ship, null)))
            property.modifiers.remove(recorded)
        assertEquals(100.0, hp.doubleValue)

        val pair = ItemRemovalInfo.PropertyPair(hp, hp)
        info.addModifyingAndModifiedProperty(ship, null, pair)
        // Added twice, so one removal should leave one copy, and a second removal clears the map.
        info.addModifyingAndModifiedProperty(ship, null, pair)
        info.removeModifyingAndModifiedProperty(ship, null, pair)
        assertEquals(listOf(pair), info.modifyingAndModifiedProperties.values.single())
        info.removeModifyingAndModifiedProperty(ship, null, pair)
        assertTrue(info.modifyingAndModifiedProperties.isEmpty())
    }
}
