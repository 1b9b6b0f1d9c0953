/*
 * A module: a ModuleOrDrone whose type is a ModuleType.
 */
package ixlavik.fitting.items

import eve.data.ModuleType

class Module(type: ModuleType, active: Boolean) : ModuleOrDrone<ModuleType>(type, active)
