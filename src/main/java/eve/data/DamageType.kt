/*
 * The four damage types that resonances and damage patterns are keyed by.
 */
package eve.data

enum class DamageType {
    EM,

    Thermal,

    Kinetic,

    Explosive
}
