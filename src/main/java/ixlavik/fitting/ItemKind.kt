/*
 * Three fixed item categories: Local, Hostile and Friendly.
 */
package ixlavik.fitting

enum class ItemKind {
    Local,

    Hostile,

    Friendly
}
