package ixlavik.fitting

/**
 * Removes [value] from the list at [key], and [key] from [map] once its list is empty.
 */
fun <K, V> removeAndClearIfEmpty(map: MutableMap<K, MutableList<V>>, key: K, value: V) {
    // An absent key is a no-op.
    val list = map[key] ?: return
    // Removes only the first equal element, so a value added twice stays once.
    list.remove(value)
    if (list.isEmpty())
        map.remove(key)
}
