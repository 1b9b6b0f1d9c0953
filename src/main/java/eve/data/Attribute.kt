/*
 * A typed key, compared by identity, for per-item attribute values.
 */
package eve.data

class Attribute<T>
