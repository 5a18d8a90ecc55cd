/*
 * Checks that DateFormatter applies a pattern to epoch milliseconds and that GsonProvider returns
 * one shared Gson producing compact JSON.
 */
package app.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class HelpersTest {

    @Test
    fun formatDateAppliesPattern() {
        // Mid-June at noon UTC is in June 2023 in every time zone.
        assertEquals("2023-06", DateFormatter.formatDate(1686830400000L, "yyyy-MM"))
    }

    @Test
    fun gsonIsSharedAndSerialises() {
        assertSame(GsonProvider.getGson(), GsonProvider.getGson())
        assertEquals("{\"a\":1}", GsonProvider.getGson().toJson(mapOf("a" to 1)))
    }
}
