/*
 * Bridges to the standard Result's internal Failure wrapper: one function wraps a Throwable, the
 * other rethrows it when given a Failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.common

public fun throwOnFailure(result: Any?) {
    if (result is Result.Failure) throw result.exception
}

public fun createFailure(exception: Throwable): Any = Result.Failure(exception)
