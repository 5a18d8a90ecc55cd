package app.common

/**
 * Returns a pair containing this element and [that] with second value.
 */
public infix fun <A, B> A.pairOf(that: B): Pair<A, B> = Pair(this, that)
