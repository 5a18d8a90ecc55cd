/*
 * Holds the single hard-coded version that Version.CURRENT reports.
 */
package app.common

internal object Versions {
    @JvmStatic
    fun latest(): Version {
        return Version(1, 7, 20)
    }
}
