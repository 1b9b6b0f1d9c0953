package ixlavik.fitting

import eve.data.Attribute
import eve.data.Attributes
import eve.data.DamagePattern
import eve.data.DamageType
import eve.data.utils.ValueByEnum
import ixlavik.fitting.items.Module
import ixlavik.fitting.items.ModuleOrDrone

/**
 * Provides access to defense properties of a specific damage layer.
 * @param name the name of the layer.
 * @param item the [EveItem] whose layer this is.
 * @param hpAttribute [Attribute] for raw HPs of this layer on an entity.
 * @param resonancesAttributes [ValueByEnum] of this layer's resonance attributes, per [DamageType].
 * @param damagePattern a block that returns the [DamagePattern] used to weigh the resonances against each other.
 * @param localModules a callback that returns the modules installed on that item.
 * @param friendlyEffects a callback that returns the remote effects whose sources may repair this item.
 */
sealed class ItemDefense(val name: String,
                 protected val item: EveItem<*>,
                 private val hpAttribute: Attribute<Double>,
                 resonancesAttributes: ValueByEnum<DamageType, Attribute<Double>>,
                 private val damagePattern: () -> DamagePattern,
                 private val localModules: () -> Iterable<Module>,
                 private val friendlyEffects: () -> Iterable<RemoteEffect>) {
    /**
     * Built once at construction from the given attributes. Values are read from the item on each
     * access.
     */
    val resonances = ItemResonances(item, resonancesAttributes)

    val hp: AttributeProperty<Double>
        get() = item.property(hpAttribute)

    /**
     * The HP the module or drone repairs per second on this specific layer.
     */
    abstract val ModuleOrDrone<*>.hpRepairedPerSecondInLayer: Double?

    val ehp: Double
        get() = hp.doubleValue.toEhp()

    /**
     * Scales a raw HP or HP-per-second figure by the layer's resist factor, so EHP and repair
     * rates share one conversion.
     */
    fun Double.toEhp(): Double = this * resistFactor

    val resistFactor: Double
        get() {
            // The damage pattern is fetched on every read, so a changed pattern shows up without
            // rebuilding this object.
            return resistFactor(resonances.all, damagePattern())
        }

    /**
     * Projected modules repair other items, not this one, so they count as zero here even when
     * installed locally.
     */
    val hpRepairedLocally: Double
        get() = localModules().sumOf { if (it.type.isProjected) 0.0 else it.hpRepairedPerSecondInLayer ?: 0.0 }

    /**
     * Only projected modules and the drones of each friendly source count. A drone's rate is
     * multiplied by its size, e.g. 5.0 HP/s with size 3 gives 15.0.
     */
    val hpRepairedRemotely: Double
        get() = friendlyEffects().sumOf { remoteEffect ->
            remoteEffect.source.modules.active.sumOf { if (it.type.isProjected) it.hpRepairedPerSecondInLayer ?: 0.0 else 0.0 } +
            remoteEffect.source.drones.active.sumOf { it.hpRepairedPerSecondInLayer?.times(it.size) ?: 0.0 }
        }

    val ehpRepairedLocally: Double
        get() = hpRepairedLocally.toEhp()

    val ehpRepairedRemotely: Double
        get() = hpRepairedRemotely.toEhp()
}

class ItemShield(item: EveItem<*>, private val attributes: Attributes, damagePattern: () -> DamagePattern,
                 localModules: () -> Iterable<Module>, friendlyEffects: () -> Iterable<RemoteEffect>) :
    ItemDefense("Shield", item, attributes.shieldHp, attributes.shieldResonances, damagePattern, localModules, friendlyEffects) {
    override val ModuleOrDrone<*>.hpRepairedPerSecondInLayer: Double?
        get() = hpRepairedPerSecond(attributes.shieldRepairAmount, attributes.duration)
}

class ItemArmor(item: EveItem<*>, private val attributes: Attributes, damagePattern: () -> DamagePattern,
                localModules: () -> Iterable<Module>, friendlyEffects: () -> Iterable<RemoteEffect>) :
    ItemDefense("Armor", item, attributes.armorHp, attributes.armorResonances, damagePattern, localModules, friendlyEffects) {
    override val ModuleOrDrone<*>.hpRepairedPerSecondInLayer: Double?
        get() = hpRepairedPerSecond(attributes.armorRepairAmount, attributes.duration)
}

class ItemStructure(item: EveItem<*>, private val attributes: Attributes, damagePattern: () -> DamagePattern,
                    localModules: () -> Iterable<Module>, friendlyEffects: () -> Iterable<RemoteEffect>) :
    ItemDefense("Structure", item, attributes.structureHp, attributes.structureResonances, damagePattern, localModules, friendlyEffects) {
    override val ModuleOrDrone<*>.hpRepairedPerSecondInLayer: Double?
        get() = hpRepairedPerSecond(attributes.structureRepairAmount, attributes.duration)
}
