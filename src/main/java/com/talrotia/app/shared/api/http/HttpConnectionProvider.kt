package com.talrotia.app.shared.api.http

/**
 * These are not suspend functions and block until the reply comes, so sendHttpRequest calls
 * them on Dispatchers.IO rather than on its caller's thread.
 */
interface HttpConnectionProvider {
    fun requestGet(
        url: String,
        customHeaders: Map<String, String> = emptyMap(),
    ): HttpConnectionResult

    fun requestPost(
        url: String,
        body: String?,
        customHeaders: Map<String, String> = emptyMap(),
    ): HttpConnectionResult
}
