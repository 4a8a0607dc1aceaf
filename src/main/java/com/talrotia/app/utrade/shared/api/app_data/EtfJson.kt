/*
 * Fetches a JSON document with an HTTP GET and turns it into an EtfJsonResponseData, which is
 * published through the etfJsonData state flow. loadEtfJson collects getEtfJson on an
 * IO-dispatched scope. getEtfJson emits exactly one value from requestEtfJson, which hands a
 * successful body to deserializeResponse. An HTTP error or a parse failure yields null, so
 * etfJsonData can hold null after a load as well as before one.
 */
package com.talrotia.app.utrade.shared.api.app_data

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.http.HttpConnectionProvider
import com.talrotia.app.shared.api.http.HttpConnectionResult
import com.talrotia.app.shared.quotese.model.ETfStaticAssetData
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
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

object EtfJson {

    private val jsonDecoder = Json {
        ignoreUnknownKeys = true
    }

    @JvmField
    internal val httpConnectionProvider: HttpConnectionProvider = HttpApi.defaultHttpConnectionProvider
    /**
     * This is a getter, so the domain is read from the current build variant on every access, not
     * once.
     */
    internal val url get() =
        UtradeSharedModuleBuildVariant.current.appDataApiDomain +
            "uobkh/etf.json"

    var etfJsonData = MutableStateFlow<EtfJsonResponseData?>(null)

    /**
     * Each call builds a new scope, so the returned Job is the only handle for cancelling that
     * load.
     */
    fun loadEtfJson(): Job =
        getEtfJson()
            .onEach { etfJsonData.value = it }
            .launchIn(CoroutineScope(Dispatchers.IO))

    fun getEtfJson(): Flow<EtfJsonResponseData?> = flow {
        emit(requestEtfJson())
    }

    @Suppress("TooGenericExceptionCaught")
    internal fun deserializeResponse(rawResponse: String) = try {
        // The body must be an object whose values are string arrays; any other shape throws and
        // ends in the catch below. For example, "A|B|C|D" builds from A, B and C and ignores D.
        val response: Map<String, List<String>> =
            jsonDecoder.decodeFromString(MapSerializer(String.serializer(), ListSerializer(String.serializer())), rawResponse)
        // Each entry is a "|"-separated string; entries with fewer than three fields are skipped
        val parsed = response.mapValues { (_, values) ->
            values.mapNotNull { value ->
                value.split("|")
                    .takeIf { it.isNotEmpty() && it.size >= 3 }
                    ?.let { ETfStaticAssetData(it[0], it[1], it[2]) }
            }
        }
        // Only the hotEtf and hotLip keys are kept; a missing key gives an empty list rather than
        // null.
        EtfJsonResponseData(
            EtfJsonData(
                hotEtf = parsed["hotEtf"].orEmpty(),
                hotLip = parsed["hotLip"].orEmpty(),
            ),
        )
    } catch (e: Throwable) {
        null
    }

    internal suspend fun requestEtfJson(): EtfJsonResponseData? = withContext(Dispatchers.IO) {
        when (val response = httpConnectionProvider.requestGet(url)) {
            is HttpConnectionResult.Success -> deserializeResponse(response.value)
            is HttpConnectionResult.Error -> null
        }
    }
}
