/*
 * Keeps one default Gson instance, created once, for the whole app to share.
 */
package app.utils

import com.google.gson.Gson

object GsonProvider {
    private val gson : Gson

    init {
        gson = Gson()
    }

    fun getGson() : Gson { return gson }
}
