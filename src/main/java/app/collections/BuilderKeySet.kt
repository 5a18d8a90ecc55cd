/*
 * Presents a map builder's keys as a live set. Removing or clearing here deletes whole mappings
 * from the builder, and adding a key throws because no value could go with it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections

import kotlin.collections.builders.MapBuilder

@PublishedApi
internal class BuilderKeySet<E>(private val backing: MapBuilder<E, *>) :
        AbstractMutableSet<E>() {

    override val size: Int
        get() = backing.size

    override fun add(element: E): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<E>): Boolean = throw UnsupportedOperationException()
    override fun clear() {
        backing.clear()
    }

    override fun iterator(): MutableIterator<E> = backing.keysIterator()

    override fun contains(element: E): Boolean = backing.containsKey(element)

    /**
     * removeKey yields an index that is negative when the key is absent, so true means a mapping
     * was deleted.
     */
    override fun remove(element: E): Boolean = backing.removeKey(element) >= 0

    override fun isEmpty(): Boolean = backing.isEmpty()

    /**
     * As in the entry view, mutability is checked up front so a read-only builder fails even for
     * an empty argument.
     */
    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
