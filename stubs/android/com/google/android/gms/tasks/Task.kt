// Stand-in for Google Play services Task, written for this project from the app's calls.
// A finished task only: it holds a result or an exception; getResult(Class) returns the one or throws the other.
package com.google.android.gms.tasks

class Task<TResult>(private val result: TResult?, private val exception: Exception?) {

    /** The result, or throws the task's exception (the stand-in's only one is an ApiException, as the app asks for). */
    @Suppress("UNCHECKED_CAST")
    fun <X : Throwable> getResult(exceptionType: Class<X>): TResult {
        // The exceptionType argument is ignored here; Play services wraps an exception of another
        // type in RuntimeExecutionException.
        exception?.let { throw it }
        return result as TResult
    }
}
