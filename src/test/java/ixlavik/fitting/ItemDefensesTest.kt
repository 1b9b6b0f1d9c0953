/*
 * Checks the sums ItemDefenses is expected to give: HP over the three layers, EHP with each
 * layer's resist factor, and the local and remote repair rates. It also checks that EHP follows a
 * damage pattern changed after construction.
 */
package ixlavik.fitting

import eve.data.Attribute
import eve.data.Attributes
import eve.data.DamagePattern
import eve.data.DamageType
import eve.data.ItemType
import eve.data.ModuleType
import eve.data.utils.ValueByEnum
import ixlavik.fitting.items.DroneGroup
import ixlavik.fitting.items.Module
import kotlin.test.Test
import kotlin.test.assertEquals

class ItemDefensesTest {
    private val a = Attributes()

    private fun resonances(attributes: ValueByEnum<DamageType, Attribute<Double>>, em: Double, others: Double) =
        DamageType.entries.associate { attributes[it] to if (it == DamageType.EM) em else others }

    /** Repairs 10 HP/s with [amount]. */
    private fun module(amount: Attribute<Double>, isProjected: Boolean, active: Boolean = true) =
        Module(ModuleType(mapOf(amount to 100.0, a.duration to 10_000.0), isProjected), active)

    @Test
    fun sumsLayersAndRepairRates() {
        val ship = EveItem(ItemType(mapOf(a.shieldHp to 100.0, a.armorHp to 200.0, a.structureHp to 300.0) +
                resonances(a.shieldResonances, 0.5, 0.5) + resonances(a.armorResonances, 1.0, 0.5) +
                resonances(a.structureResonances, 1.0, 1.0)))
        // The all-EM pattern makes shield EM 0.5 double its HP, while armor and structure at EM
        // 1.0 keep theirs.
        var pattern = DamagePattern(mapOf(DamageType.EM to 50.0))
        val local = listOf(module(a.shieldRepairAmount, false), module(a.armorRepairAmount, true))
        val friend = Fit(listOf(module(a.armorRepairAmount, true), module(a.shieldRepairAmount, false),
                module(a.armorRepairAmount, true, active = false)),
            listOf(DroneGroup(ItemType(mapOf(a.armorRepairAmount to 50.0, a.duration to 10_000.0)), true, 3)))
        // The pattern lambda reads the var on each call, so reassigning it later changes what
        // defenses sees.
        val defenses = ItemDefenses(ship, a, { pattern }, { local }, { listOf(RemoteEffect(friend)) })

        assertEquals(600.0, defenses.hp)
        assertEquals(100.0 * 2 + 200.0 + 300.0, defenses.ehp)
        assertEquals(10.0 * 2, defenses.ehpRepairedLocally)
        // Expects 25: the friend's active projected armor module adds 10, and 3 drones at 50 per
        // 10 s add 15; the non-projected and inactive modules add nothing.
        assertEquals(10.0 + 5.0 * 3, defenses.ehpRepairedByRemoteEffects)
        pattern = DamagePattern(mapOf(DamageType.EM to 25.0, DamageType.Kinetic to 75.0))
        // The armor factor is 1/(0.25*1.0+0.75*0.5) = 1.6, giving 320, and the shield stays
        // doubled because every shield resonance is 0.5.
        assertEquals(100.0 * 2 + 200.0 / (0.25 * 1.0 + 0.75 * 0.5) + 300.0, defenses.ehp)
    }
}
