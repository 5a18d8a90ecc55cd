/*
 * Tests that the key, value and entry views over a MapBuilder read and change that map directly.
 * Adding through any view is refused, and a built map refuses bulk removal. The suppressions let
 * the test use MapBuilder, which the standard library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections

import java.util.AbstractMap.SimpleEntry
import kotlin.collections.builders.MapBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class BuilderViewsTest {
    /**
     * JUnit makes a new instance per test, so each test starts from these three entries.
     */
    private val map = MapBuilder<String, Int>().apply { put("a", 1); put("b", 2); put("c", 3) }

    @Test
    fun keyViewActsOnTheMap() {
        val keys = BuilderKeySet(map)
        assertEquals(setOf("a", "b", "c"), keys.toSet())
        assertTrue("a" in keys)
        assertTrue(keys.remove("a"))
        // Removing a key that is already gone returns false and leaves the map unchanged.
        assertFalse(keys.remove("a"))
        assertEquals(mapOf("b" to 2, "c" to 3), map)
        assertThrows(UnsupportedOperationException::class.java) { keys.add("d") }
        keys.clear()
        assertTrue(map.isEmpty())
    }

    @Test
    fun valueViewActsOnTheMap() {
        val values = BuilderValueCollection(map)
        // Values are sorted first because the view's iteration order is not what is checked.
        assertEquals(listOf(1, 2, 3), values.sorted())
        assertTrue(2 in values)
        assertTrue(values.remove(2))
        assertEquals(mapOf("a" to 1, "c" to 3), map)
        assertThrows(UnsupportedOperationException::class.java) { values.add(4) }
        values.clear()
        assertEquals(0, map.size)
    }

    @Test
    fun entryViewActsOnTheMap() {
        val entries = BuilderEntrySet(map)
        assertEquals(3, entries.size)
        assertEquals(map, entries.associate { it.key to it.value })
        assertTrue(SimpleEntry("a", 1) in entries)
        // An entry counts as present only when its value matches too, so a with 2 is neither found
        // nor removed.
        assertFalse(SimpleEntry("a", 2) in entries)
        assertFalse(entries.remove(SimpleEntry("a", 2)))
        assertTrue(entries.remove(SimpleEntry("a", 1)))
        assertEquals(mapOf("b" to 2, "c" to 3), map)
        @Suppress("UNCHECKED_CAST")
        val unchecked = entries as MutableSet<Any>
        assertFalse("b" in unchecked)
        assertFalse(unchecked.remove("b"))
        assertThrows(UnsupportedOperationException::class.java) { entries.add(SimpleEntry("d", 4)) }
        entries.clear()
        assertTrue(map.isEmpty())
    }

    @Test
    fun builtBuilderRejectsBulkRemovalEvenWhenNothingMatches() {
        map.build()
        for (view in listOf(BuilderKeySet(map), BuilderValueCollection(map), BuilderEntrySet(map))) {
            @Suppress("UNCHECKED_CAST")
            val any = view as MutableCollection<Any>
            // Empty arguments still throw, so a built map refuses these calls before looking for
            // matches.
            assertThrows(UnsupportedOperationException::class.java) { any.removeAll(emptyList()) }
            assertThrows(UnsupportedOperationException::class.java) { any.retainAll(emptyList()) }
        }
    }
}
