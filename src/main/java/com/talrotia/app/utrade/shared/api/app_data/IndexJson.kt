/*
 * Fetches a JSON array from a URL built from the build variant's app-data domain, decodes its
 * first element and publishes it. loadIndexJson stores the result in the shared
 * indexJsonResponseData state flow, while getIndexJson lets callers collect it directly.
 */
package com.talrotia.app.utrade.shared.api.app_data

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.http.HttpConnectionProvider
import com.talrotia.app.shared.api.http.HttpConnectionResult
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

object IndexJson {
    private val url: String =
        UtradeSharedModuleBuildVariant.current.appDataApiDomain +
                "trade/indexWithTech.json"

    private val jsonDecoder = Json {
        ignoreUnknownKeys = true
    }

    private val httpConnectionProvider: HttpConnectionProvider = HttpApi.defaultHttpConnectionProvider

    /**
     * Starts as null, and a failed load also writes null, replacing any earlier value.
     */
    var indexJsonResponseData: MutableStateFlow<IndexJsonResponseData?> = MutableStateFlow(null)

    /**
     * Each call starts a new request in a fresh IO scope, and the returned Job is the only handle
     * for cancelling it.
     */
    fun loadIndexJson(): Job {
        return getIndexJson().onEach {
            indexJsonResponseData.value = it
        }.launchIn(CoroutineScope(Dispatchers.IO))
    }

    /**
     * The flow is cold, so each collection makes one new request and emits once.
     */
    fun getIndexJson(): Flow<IndexJsonResponseData?> {
        return flow {
            emit(requestIndexJson())
        }
    }

    /**
     * The body must be a JSON array; an empty array, malformed JSON or a type mismatch all give
     * null.
     */
    private fun deserializeResponse(jsonString: String): IndexJsonResponseData? = runCatching {
        jsonDecoder.decodeFromString(
            ListSerializer(IndexJsonResponseData.serializer()),
            jsonString
        )
    }.map { it.firstOrNull() }.getOrNull()

    /**
     * An HTTP error result maps to null, so failures reach callers only as a null emission.
     */
    private suspend fun requestIndexJson(): IndexJsonResponseData? = withContext(Dispatchers.IO) {
        when (val result = httpConnectionProvider.requestGet(url)) {
            is HttpConnectionResult.Success -> {
                deserializeResponse(result.value)
            }

            is HttpConnectionResult.Error -> null
        }
    }
}
