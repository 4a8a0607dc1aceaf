package com.talrotia.app.shared.api.http

/**
 * These are not suspend functions, so sendHttpRequest waits on its current thread until each
 * returns.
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
