/*
 * Checks Version equality, text form, ordering and component range, and the shared failure,
 * throwable and pair helpers.
 */
package app.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CommonTest {

    @Test
    fun currentVersionIs1720() {
        assertEquals(Version(1, 7, 20), Version.CURRENT)
        assertEquals(67348, Version.CURRENT.hashCode())
        assertEquals("1.7.20", Version.CURRENT.toString())
        // A Version does not equal its own string form.
        assertNotEquals(Version.CURRENT, "1.7.20")
    }

    @Test
    fun versionsOrderByMajorThenMinorThenPatch() {
        // Earlier components decide: minor 8 beats minor 7 whatever the patch, even at 255.
        assertTrue(Version(1, 8, 0) > Version(1, 7, 255))
        assertTrue(Version(2, 0, 0) > Version(1, 255, 255))
        assertTrue(Version(0, 0, 1) < Version(0, 0, 2))
        assertEquals(0, Version(3, 2, 1).compareTo(Version(3, 2, 1)))
    }

    @Test
    fun versionComponentsOutOfRangeAreRejected() {
        // 256 is rejected while 255 is accepted above, and -1 fails too, so each component must
        // lie in 0 to 255.
        assertThrows(IllegalArgumentException::class.java) { Version(256, 0, 0) }
        assertThrows(IllegalArgumentException::class.java) { Version(1, -1, 0) }
    }

    @Test
    fun failureIsThrownAndAnythingElsePasses() {
        val error = IllegalStateException("boom")
        // assertSame shows that the very throwable wrapped by createFailure is rethrown.
        assertSame(error, assertThrows(IllegalStateException::class.java) { throwOnFailure(createFailure(error)) })
        // Plain values and null are not failures and pass without throwing.
        throwOnFailure("value")
        throwOnFailure(null)
    }

    @Test
    fun throwables() {
        val error = IllegalStateException("boom")
        assertTrue(error.stackTraceToString().startsWith("java.lang.IllegalStateException: boom"))
        // Adding an exception to itself is ignored, so only the other one is listed.
        error.addSuppressedException(error)
        val other = RuntimeException()
        error.addSuppressedException(other)
        assertEquals(listOf(other), error.suppressed.toList())
    }

    @Test
    fun pairOfPairsBothValues() {
        assertEquals(Pair(1, "a"), 1 pairOf "a")
    }
}
