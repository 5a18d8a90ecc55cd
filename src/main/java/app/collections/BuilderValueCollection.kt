/*
 * Live view of a map builder's values: iteration, lookup and removal go to the builder, and a
 * removal deletes the whole mapping that held the value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections

import kotlin.collections.builders.MapBuilder

@PublishedApi
internal class BuilderValueCollection<V>(private val backing: MapBuilder<*, V>) :
        AbstractMutableCollection<V>() {

    override val size: Int get() = backing.size

    /**
     * A value cannot be added without a key, so both add methods throw.
     */
    override fun add(element: V): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()
    override fun clear() {
        backing.clear()
    }

    override fun iterator(): MutableIterator<V> = backing.valuesIterator()
    override fun contains(element: V): Boolean = backing.containsValue(element)
    override fun remove(element: V): Boolean = backing.removeValue(element)

    override fun isEmpty(): Boolean = backing.isEmpty()

    /**
     * Checked before the loop, so a read-only builder rejects the call whether or not any value
     * matches.
     */
    override fun removeAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
