/*
 * A drone type with its active flag and the number of drones in the group.
 */
package ixlavik.fitting.items

import eve.data.ItemType

class DroneGroup(type: ItemType, active: Boolean, val size: Int) : ModuleOrDrone<ItemType>(type, active)
