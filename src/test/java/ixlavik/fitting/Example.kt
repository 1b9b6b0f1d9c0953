/*
 * Runs a sample ship through ItemDefenses and prints its total HP and EHP, each layer's EHP, and
 * the local and remote repair rates. It then applies a shield HP modifier, records it in
 * ItemRemovalInfo, and undoes it by removing every recorded modifier.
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

fun main() {
    val a = Attributes()
    // Pairs each damage type's attribute with the value at that type's ordinal, so values go in
    // EM, Thermal, Kinetic, Explosive order.
    fun resonances(attributes: ValueByEnum<DamageType, Attribute<Double>>, vararg values: Double) =
        DamageType.entries.associate { attributes[it] to values[it.ordinal] }
    val ship = EveItem(ItemType(mapOf(a.shieldHp to 2000.0, a.armorHp to 1500.0, a.structureHp to 1000.0) +
            resonances(a.shieldResonances, 1.0, 0.8, 0.6, 0.5) +
            resonances(a.armorResonances, 0.5, 0.65, 0.75, 0.9) +
            resonances(a.structureResonances, 0.67, 0.67, 0.67, 0.67)))
    // An equal 25 per type gives each type a share of 0.25.
    val pattern = DamagePattern(DamageType.entries.associateWith { 25.0 })
    // 120 HP per 4000 ms cycle comes to 30 HP/s through hpRepairedPerSecond.
    val shieldBooster = Module(ModuleType(mapOf(a.shieldRepairAmount to 120.0, a.duration to 4000.0), false), true)
    val friend = Fit(listOf(Module(ModuleType(mapOf(a.armorRepairAmount to 300.0, a.duration to 5000.0), true), true)),
        listOf(DroneGroup(ItemType(mapOf(a.armorRepairAmount to 20.0, a.duration to 4000.0)), true, 5)))
    val defenses = ItemDefenses(ship, a, { pattern }, { listOf(shieldBooster) }, { listOf(RemoteEffect(friend)) })

    println("HP: ${defenses.hp}, EHP: ${defenses.ehp}")
    for (layer in listOf(defenses.shield, defenses.armor, defenses.structure))
        println("${layer.name} EHP: ${layer.ehp}")
    println("EHP/s repaired locally: ${defenses.ehpRepairedLocally}, remotely: ${defenses.ehpRepairedByRemoteEffects}")

    val shieldHp = ship.property(a.shieldHp)
    val extender = PropertyModifier { it * 1.25 }
    // Raises shield HP from 2000 to 2500 while the modifier stays in the list.
    shieldHp.modifiers.add(extender)
    val removalInfo = ItemRemovalInfo()
    removalInfo.addPropertyAndModifier(ship, null, ItemRemovalInfo.PropertyAndModifier(shieldHp, extender))
    println("Shield HP with a modifier: ${shieldHp.doubleValue}")
    // Removes each recorded modifier from its property, so shield HP folds back to its base of
    // 2000.
    for ((property, modifier) in removalInfo.propertyModifiersRemovalInfo.values.flatten())
        property.modifiers.remove(modifier)
    println("Shield HP once it is undone: ${shieldHp.doubleValue}")
}
