/*
 * Formats an epoch-millisecond time with a pattern given by the caller, in the default locale and
 * time zone.
 */
package app.utils

import java.text.SimpleDateFormat
import java.util.Date

object DateFormatter {
    fun formatDate(milliseconds: Long, formatStr: String) : String {
        val formatter = SimpleDateFormat(formatStr)
        return formatter.format(Date(milliseconds))
    }
}
