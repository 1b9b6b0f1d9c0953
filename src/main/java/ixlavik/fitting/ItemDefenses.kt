/*
 * Bundles an item's shield, armor and structure layers, all built from the same item, attributes
 * and callbacks, and sums them into whole-item totals recomputed on every read.
 */
package ixlavik.fitting

import eve.data.Attributes
import eve.data.DamagePattern
import ixlavik.fitting.items.Module

class ItemDefenses(item: EveItem<*>,
                   attributes: Attributes,
                   damagePattern: () -> DamagePattern,
                   localModules: () -> Iterable<Module>,
                   friendlyEffects: () -> Iterable<RemoteEffect>) {
    val shield = ItemShield(item, attributes, damagePattern, localModules, friendlyEffects)

    val armor = ItemArmor(item, attributes, damagePattern, localModules, friendlyEffects)

    val structure = ItemStructure(item, attributes, damagePattern, localModules, friendlyEffects)

    /**
     * Raw sum; ehp below instead weights each layer by its own resist factor, e.g. 1000 shield at
     * 2 plus 500 armor at 1.5 gives 2750 before structure.
     */
    val hp: Double
        get() = shield.hp.doubleValue + armor.hp.doubleValue + structure.hp.doubleValue

    /**
     * Effective HP (EHP) of this item accounting for resistances.
     */
    val ehp: Double
        get() = shield.ehp + armor.ehp + structure.ehp

    val ehpRepairedLocally: Double
        get() = shield.ehpRepairedLocally + armor.ehpRepairedLocally + structure.ehpRepairedLocally

    val ehpRepairedByRemoteEffects: Double
        get() = shield.ehpRepairedRemotely + armor.ehpRepairedRemotely + structure.ehpRepairedRemotely
}
