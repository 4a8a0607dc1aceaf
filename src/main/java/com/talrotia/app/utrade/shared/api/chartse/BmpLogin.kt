/*
 * Fetches a login response over HTTP GET, decodes it from JSON into BmpLoginResponseData and
 * publishes it through a state flow. loadBmpLogin collects getBmpLoginData's single emission and
 * stores it in bmpLoginResponseData. That emission comes from requestBmpLogin, which calls
 * deserializeResponse. A null there means that no load has finished yet, or that the request or
 * the decoding failed.
 */
package com.talrotia.app.utrade.shared.api.chartse

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.http.HttpConnectionProvider
import com.talrotia.app.shared.api.http.HttpConnectionResult
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.Json

internal object BmpLogin {

    /**
     * Built once, when the object is first initialised. The path follows the domain with no
     * separator added, so the domain must end with one.
     */
    internal val url: String =
        UtradeSharedModuleBuildVariant.current.chartseApiDomain
            .let { chartseApiDomain ->
                buildString {
                    append(chartseApiDomain)
                    append("HttpServer/bmp_login.jsp")
                    append("?uid=YOUR_USER_ID")
                    append("&pwd=YOUR_PASSWORD")
                }
            }

    private val jsonDecoder: Json =
        Json {
            // Lets decoding succeed when the response has fields that the class does not declare.
            ignoreUnknownKeys = true
        }

    internal val httpConnectionProvider: HttpConnectionProvider =
        HttpApi.defaultHttpConnectionProvider

    val bmpLoginResponseData: MutableStateFlow<BmpLoginResponseData?> =
        MutableStateFlow<BmpLoginResponseData?>(value = null)

    /**
     * Runs on the IO dispatcher. An HTTP error and an undecodable body both give null, so the two
     * cases look the same to callers.
     */
    internal suspend fun requestBmpLogin(): BmpLoginResponseData? =
        withContext(context = Dispatchers.IO) {
            val httpConnectionResult: HttpConnectionResult =
                httpConnectionProvider.requestGet(url)
            when (httpConnectionResult) {
                is HttpConnectionResult.Error ->
                    null
                is HttpConnectionResult.Success ->
                    deserializeResponse(jsonString = httpConnectionResult.value)
            }
        }

    /**
     * Each call starts a new collection in a fresh scope that is not kept, so the returned Job is
     * the only way to cancel it.
     */
    fun loadBmpLogin(): Job =
        getBmpLoginData()
            .onEach { data ->
                bmpLoginResponseData.value = data
            }
            .launchIn(CoroutineScope(context = Dispatchers.IO))

    fun getBmpLoginData(): Flow<BmpLoginResponseData?> =
        flow {
            emit(requestBmpLogin())
        }

    /**
     * runCatching turns any decoding exception, such as malformed JSON or a missing required
     * field, into null.
     */
    internal fun deserializeResponse(jsonString: String): BmpLoginResponseData? =
        runCatching { jsonDecoder.decodeFromString<BmpLoginResponseData>(jsonString) }.getOrNull()
}
