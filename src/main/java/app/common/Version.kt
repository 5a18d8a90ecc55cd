/*
 * Immutable major.minor.patch version packed into one Int that drives ordering, equality and
 * hashing; the companion's CURRENT comes from Versions when the class loads.
 */
package app.common

class Version(private val major: Int, private val minor: Int, private val patch: Int) : Comparable<Version> {
    private val code: Int = encode(major, minor, patch)

    companion object {
        @JvmField
        val CURRENT: Version = Versions.latest()
    }

    private fun encode(major: Int, minor: Int, patch: Int): Int {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) { "Version components are out of range: $major.$minor.$patch" }
        // Each part gets 8 bits: 1.7.20 becomes 65536 + 1792 + 20 = 67348.
        return major.shl(16) + minor.shl(8) + patch
    }

    override fun compareTo(other: Version): Int {
        // Codes stay below 2^24, so the difference cannot overflow.
        return code - other.code
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherVersion = other as? Version ?: return false
        return this.code == otherVersion.code
    }

    override fun hashCode(): Int {
        return code
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }
}
