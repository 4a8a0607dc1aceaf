/*
 * Fetches us_stock_mapping.php and wraps the JSON object of string pairs in
 * UsMsIbMappingResponseData. loadUsStockMapping collects getUsStockMapping on a new IO scope and
 * writes each emitted value into the shared state flow. HTTP errors and decoding failures both
 * become null, so a failed load replaces any earlier mapping with null.
 */
package com.talrotia.app.utrade.shared.api.mcontent.ms_ib_mapping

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
import kotlinx.serialization.serializer

object UsMsIbMapping {

    private val url = UtradeSharedModuleBuildVariant.current.mContentApiDomain + "us_stock_mapping.php"

    private val jsonDecoder = Json

    private val httpConnectionProvider: HttpConnectionProvider = HttpApi.defaultHttpConnectionProvider

    /**
     * Starts as null and stays null until a load finishes.
     */
    val usMsIbMappingResponseData: MutableStateFlow<UsMsIbMappingResponseData?> = MutableStateFlow(null)

    /**
     * Each call starts a new collection in a new scope, and the returned Job is the only way to
     * cancel it.
     */
    fun loadUsStockMapping(): Job {
        return getUsStockMapping().onEach {
            usMsIbMappingResponseData.value = it
        }.launchIn(scope = CoroutineScope(Dispatchers.IO))
    }

    /**
     * Cold flow, so each collection makes one new request and emits one value.
     */
    fun getUsStockMapping(): Flow<UsMsIbMappingResponseData?> = flow {
        emit(requestUsMsIbMapping())
    }

    private fun deserializeResponse(
        jsonString: String,
    ): UsMsIbMappingResponseData? = runCatching {
        return@runCatching UsMsIbMappingResponseData(
            jsonDecoder.decodeFromString(
                deserializer = jsonDecoder.serializersModule.serializer<Map<String, String>>(),
                string = jsonString,
            )
        )
    }.getOrNull()

    /**
     * Runs the request and decoding on Dispatchers.IO, whatever dispatcher collects the flow.
     */
    private suspend fun requestUsMsIbMapping(): UsMsIbMappingResponseData? = withContext(Dispatchers.IO) {
        when(val result = httpConnectionProvider.requestGet(url = url)) {
            is HttpConnectionResult.Success -> deserializeResponse(jsonString = result.value)
            is HttpConnectionResult.Error -> null
        }
    }
}
