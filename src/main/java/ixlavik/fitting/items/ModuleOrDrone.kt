package ixlavik.fitting.items

import eve.data.Attribute
import eve.data.ItemType
import ixlavik.fitting.EveItem

/**
 * Duration is in milliseconds, hence the division by 1000: 100 HP per 10,000 ms is 10 HP/s. A zero
 * duration gives Infinity.
 */
abstract class ModuleOrDrone<T : ItemType>(type: T, val active: Boolean) : EveItem<T>(type) {
    /**
     * The HP repaired per second with [amount] each cycle of [duration] milliseconds, or null
     * where the item repairs nothing with [amount].
     */
    fun hpRepairedPerSecond(amount: Attribute<Double>, duration: Attribute<Double>): Double? =
        if (amount in type.attributeValues) property(amount).doubleValue / (property(duration).doubleValue / 1000) else null
}
