/*
 * A fit's modules and drone groups; active narrows either list to its active members.
 */
package ixlavik.fitting

import ixlavik.fitting.items.DroneGroup
import ixlavik.fitting.items.Module
import ixlavik.fitting.items.ModuleOrDrone

class Fit(val modules: List<Module>, val drones: List<DroneGroup>)

val <T : ModuleOrDrone<*>> List<T>.active: List<T>
    get() = filter { it.active }
