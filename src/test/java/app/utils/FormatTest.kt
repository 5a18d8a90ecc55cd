/*
 * Checks the formatting helpers under Robolectric, which supplies appcompat string resources and
 * records shown toasts.
 */
package app.utils

import android.widget.Toast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class FormatTest {

    @Test
    fun makeToastShowsTheStringResource() {
        // An appcompat string is used because its text, "ON", is known.
        val toast = RuntimeEnvironment.getApplication().makeToast(androidx.appcompat.`R$string`.abc_capital_on)
        assertSame(toast, ShadowToast.getLatestToast())
        assertEquals("ON", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_SHORT, toast.duration)
    }

    @Test
    fun formatBytesSwitchesUnitsAtThousand() {
        assertEquals("\t\t\t0\t  B", 0L.formatBytes())
        assertEquals("999\t  B", 999L.formatBytes())
        // 1000 bytes already switches unit: 1000 / 1024 is about 0.977, printed as "0.98".
        assertEquals("0.98\t KB", 1000L.formatBytes())
        assertEquals("1.46\t KB", 1500L.formatBytes())
        // 2^50 is one PB step of 1024 to the fifth, so 999 of them divide to exactly 999 and 1000
        // reaches the infinity cut-off.
        val petabyte = 1L shl 50
        assertEquals("999\t PB", (999 * petabyte).formatBytes())
        assertEquals("\u221e", (1000 * petabyte).formatBytes())
        assertEquals("1.46\t KB/s", 1500L.speedString())
    }

    @Test
    fun hostOfStripsIpv6BracketsAndNeedsAHost() {
        assertEquals("::1", URI("http://[::1]:8080/x").hostOf())
        assertEquals("example.com", URI("https://example.com/a").hostOf())
        // A mailto URI has no host, so hostOf throws NullPointerException.
        assertThrows(NullPointerException::class.java) { URI("mailto:a@example.com").hostOf() }
    }
}
