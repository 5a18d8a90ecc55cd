/*
 * Base for entry-set views: contains and remove are final, turn away non-entry objects, then hand
 * off to the abstract containsEntry and removeEntry that a subclass supplies.
 */
package app.collections

internal abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    final override fun contains(element: E): Boolean {
        // The type check matters under erasure, where a raw caller can pass in any object.
        if (element !is Map.Entry<*, *>) return false
        return containsEntryChecked(element)
    }

    final override fun remove(element: E): Boolean {
        if (element !is Map.Entry<*, *>) return false
        return removeEntry(element)
    }

    fun containsEntryChecked(element: E): Boolean = containsEntry(element)

    abstract fun containsEntry(entry: Map.Entry<K, V>): Boolean
    abstract fun removeEntry(entry: Map.Entry<*, *>): Boolean
}
