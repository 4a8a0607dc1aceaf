/*
 * Holds an HTTP call's outcome: status, headers and body text on success, or only an error
 * message.
 */
package com.talrotia.app.shared.api.http

import io.ktor.http.HttpStatusCode

sealed class HttpConnectionResult {
    data class Success(val statusCode: HttpStatusCode, val headers: Map<String, String>, val value: String) : HttpConnectionResult()
    data class Error(val message: String) : HttpConnectionResult()
}
