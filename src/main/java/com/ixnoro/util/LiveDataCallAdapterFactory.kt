/*
 * Lets Retrofit service methods return LiveData of GenericApiResponse. The factory checks the
 * declared return type and pulls out the body type. The adapter wraps each Call in a LiveData that
 * enqueues the request when first observed and posts the wrapped outcome, so success, empty and
 * error all reach observers as values.
 */
package com.ixnoro.util

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets Retrofit interfaces return LiveData<GenericApiResponse<T>>; any other return type (such as
 * a plain Call) is left to Retrofit's own adapters.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit this factory does not handle the type, so Retrofit tries
        // its next adapter.
        if (getRawType(returnType) != LiveData::class.java) return null
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        require(getRawType(observableType) == GenericApiResponse::class.java) { "type must be GenericApiResponse" }
        require(observableType is ParameterizedType) { "GenericApiResponse must be parameterized" }
        // For LiveData<GenericApiResponse<User>> the response type is User, which Retrofit's
        // converter decodes the body into.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, observableType))
    }
}

/**
 * Sends the call once, when the LiveData first becomes active, and posts its outcome.
 */
class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<GenericApiResponse<R>>> {

    override fun responseType() = responseType

    override fun adapt(call: Call<R>): LiveData<GenericApiResponse<R>> {
        return object : LiveData<GenericApiResponse<R>>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                super.onActive()
                // compareAndSet lets only the first activation enqueue the request. Later
                // activations reuse the posted value, and the call never runs again.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            postValue(GenericApiResponse.create(response))
                        }

                        override fun onFailure(call: Call<R>, throwable: Throwable) {
                            postValue(GenericApiResponse.create(throwable))
                        }
                    })
                }
            }
        }
    }
}
