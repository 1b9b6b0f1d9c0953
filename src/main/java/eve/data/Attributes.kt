package eve.data

import eve.data.utils.ValueByEnum

/**
 * Each Attributes instance makes its own keys, so values stored under one instance's attributes
 * are not found through another's.
 */
class Attributes {
    val shieldHp = Attribute<Double>()

    val armorHp = Attribute<Double>()

    val structureHp = Attribute<Double>()

    val shieldResonances = resonances()

    val armorResonances = resonances()

    val structureResonances = resonances()

    /**
     * The HP that a module or drone repairs in each layer per cycle.
     */
    val shieldRepairAmount = Attribute<Double>()

    val armorRepairAmount = Attribute<Double>()

    val structureRepairAmount = Attribute<Double>()

    /**
     * The cycle time of a module or drone, in milliseconds.
     */
    val duration = Attribute<Double>()

    /**
     * Builds a fresh set per call, so the shield, armor and structure resonances never share a
     * key.
     */
    private fun resonances() = ValueByEnum(DamageType.entries.associateWith { Attribute<Double>() })
}
