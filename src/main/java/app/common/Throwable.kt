/*
 * Helpers on Throwable: render the full stack trace as a string, and attach a suppressed
 * exception.
 */
package app.common

import java.io.PrintWriter
import java.io.StringWriter

public fun Throwable.stackTraceToString(): String {
    val result = StringWriter()
    val writer = PrintWriter(result)
    printStackTrace(writer)
    writer.flush()
    return result.toString()
}

public fun Throwable.addSuppressedException(exception: Throwable) {
    // Throwable.addSuppressed throws IllegalArgumentException on self-suppression, so that case is
    // skipped instead.
    if (this !== exception) {
        addSuppressed(exception)
    }
}
