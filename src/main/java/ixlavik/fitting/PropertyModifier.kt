/*
 * Wraps one function that maps a property value to its modified value.
 */
package ixlavik.fitting

class PropertyModifier(val modify: (Double) -> Double)
