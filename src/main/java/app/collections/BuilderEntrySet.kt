/*
 * Exposes a map builder's entries as a live mutable set. Reads, removals and clear go straight to
 * the backing builder, while adding entries is refused because a pair cannot be inserted through
 * this view.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections

import kotlin.collections.builders.MapBuilder

@PublishedApi
internal class BuilderEntrySet<K, V>(private val backing: MapBuilder<K, V>) :
        AbstractEntrySet<MutableMap.MutableEntry<K, V>, K, V>() {

    override val size: Int
        get() = backing.size

    /**
     * Always throws; new mappings must go through the builder itself.
     */
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean =
            throw UnsupportedOperationException()

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
            throw UnsupportedOperationException()

    override fun clear() {
        backing.clear()
    }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = backing.entriesIterator()
    override fun isEmpty(): Boolean = backing.isEmpty()
    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = backing.containsAllEntries(elements)
    override fun containsEntry(entry: Map.Entry<K, V>): Boolean = backing.containsEntry(entry)
    @Suppress("UNCHECKED_CAST")
    override fun removeEntry(entry: Map.Entry<*, *>): Boolean = backing.removeEntry(entry as Map.Entry<K, V>)

    /**
     * The mutability check runs before the inherited loop, so a read-only builder rejects the call
     * even when no element would match; retainAll does the same.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
