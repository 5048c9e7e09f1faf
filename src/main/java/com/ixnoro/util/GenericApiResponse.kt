package com.ixnoro.util

import com.ixnoro.constants.ErrorHandling
import retrofit2.Response

/**
 * The outcome of one Retrofit call: a body, an empty answer (204 or no body), or an error whose
 * message is the server's error body (or the HTTP status text, or the exception's message).
 */
sealed class GenericApiResponse<T> {

    companion object {

        /**
         * An exception without a message becomes ERROR_UNKNOWN.
         */
        fun <T> create(error: Throwable): ApiErrorResponse<T> =
            ApiErrorResponse(error.message ?: ErrorHandling.ERROR_UNKNOWN)

        fun <T> create(response: Response<T>): GenericApiResponse<T> {
            if (response.isSuccessful) {
                val body = response.body()
                // A 204 counts as empty even if a body object came back.
                return if (body == null || response.code() == 204) ApiEmptyResponse()
                else ApiSuccessResponse(body)
            }
            // An OkHttp body can be read only once, so it is read here a single time.
            val errorBody = response.errorBody()?.string()
            val message = if (errorBody.isNullOrBlank()) response.message() else errorBody
            // Order of the message: server error body, then the HTTP status text, then
            // ERROR_UNKNOWN.
            return ApiErrorResponse(if (message.isNullOrBlank()) ErrorHandling.ERROR_UNKNOWN else message)
        }
    }
}

class ApiEmptyResponse<T> : GenericApiResponse<T>()

data class ApiSuccessResponse<T>(val body: T) : GenericApiResponse<T>()

data class ApiErrorResponse<T>(val errorMessage: String) : GenericApiResponse<T>()
