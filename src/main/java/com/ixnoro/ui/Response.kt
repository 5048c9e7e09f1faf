/*
 * Holds a nullable message text together with its ResponseType tag.
 */
package com.ixnoro.ui

data class Response(
        val message: String?,
        val responseType: ResponseType
)
