@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections

import kotlin.collections.builders.MapBuilder

/**
 * Live value view of the MapBuilder; adding is unsupported because a value alone carries no key.
 */
@PublishedApi
internal class BuilderValueCollection<V>(private val backing: MapBuilder<*, V>) :
        AbstractMutableCollection<V>() {

    override val size: kotlin.Int get() = backing.size

    override fun add(element: V): kotlin.Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: kotlin.collections.Collection<V>): kotlin.Boolean = throw UnsupportedOperationException()
    override fun clear() {
        backing.clear()
    }

    override fun iterator(): kotlin.collections.MutableIterator<V> = backing.valuesIterator()
    override fun contains(element: V): kotlin.Boolean = backing.containsValue(element)
    override fun remove(element: V): kotlin.Boolean = backing.removeValue(element)

    override fun isEmpty(): kotlin.Boolean = backing.isEmpty()

    override fun removeAll(elements: kotlin.collections.Collection<V>): kotlin.Boolean {
        // Checked before super runs so a read-only builder fails even when no value matches.
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: kotlin.collections.Collection<V>): kotlin.Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
