/*
 * Writes messages to Android's error log under the fixed ErrorLogger tag.
 */
package app.utils

import android.util.Log

object ErrorLogger {
    private val TAG = "ErrorLogger"

    fun log(message: String) {
        Log.e(TAG, message)
    }
}
