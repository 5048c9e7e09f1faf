// Stand-in for Google Play services Task, written for this project from the app's calls.
// A finished task only: it holds a result or an exception; getResult(Class) returns the one or throws the other.
package com.google.android.gms.tasks

class Task<TResult>(private val result: TResult?, private val exception: Exception?) {

    /** The result; throws the task's exception when it is of [exceptionType], otherwise wraps it in IllegalStateException. */
    @Suppress("UNCHECKED_CAST")
    fun <X : Throwable> getResult(exceptionType: Class<X>): TResult {
        exception?.let { e ->
            if (exceptionType.isInstance(e)) throw e
            throw IllegalStateException(e)
        }
        return result as TResult
    }
}
