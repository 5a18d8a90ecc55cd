/*
 * Turns raw values into display text: byte counts become short sized strings with a unit and tab
 * padding, speeds add a per-second suffix, URI hosts lose IPv6 brackets, and a string resource is
 * shown as a short toast through ToastMaker.
 */
package app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import toast.ToastMaker
import java.net.URI

/**
 * Strips the brackets around IPv6 literal hosts; throws when the URI has no host.
 */
fun URI.hostOf(): String {
    return this.host!!
        .replace("[", "")
        .replace("]", "")
}

/**
 * Keeps at most four characters, e.g. 123.456 gives "123.46" then "123", while 1.5 stays "1.50".
 */
private fun Float.format(): String = String.format("%.2f", this).let { s ->
        if (s.length <= 4) s
        else s.substring(0, 4).removeSuffix(".")
    }

fun Long.speedString() = formatBytes() + "/s"

/**
 * Units step by 1024 but switch at 1000, e.g. 1500 gives "1.46 KB"; tabs align the columns.
 */
@SuppressLint("DefaultLocale")
fun Long.formatBytes(): String {
    if (this == 0L) return "\t\t\t0\t  B"
    // Small counts still pass through format, so 999 becomes "999.00", is cut to "999." and then
    // loses the dot.
    if (this < 1000) return "${this.toFloat().format()}\t  B"

    val kb = this / 1024f
    if (kb < 1000) return "${kb.format()}\t KB"

    val mb = kb / 1024f
    if (mb < 1000) return "${mb.format()}\t MB"

    val gb = mb / 1024f
    if (gb < 1000) return "${gb.format()}\t GB"

    val tb = gb / 1024f
    if (tb < 1000) return "${tb.format()}\t TB"

    val pb = tb / 1024f
    // Values of 1000 PB or more return the infinity sign.
    return if (pb < 1000) "${pb.format()}\t PB" else "\u221e"
}

/**
 * Shows the toast at once and also returns it to the caller.
 */
fun Context.makeToast(@StringRes id: Int): Toast = ToastMaker.makeText(this, id, Toast.LENGTH_SHORT).apply { show() }
