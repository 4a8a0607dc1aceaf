/*
 * Base for HTTP endpoints that decode JSON responses with one shared lenient decoder that skips
 * unknown keys. Each subclass supplies only a DeserializationStrategy, and the inherited
 * responseDeserializer applies it. sendRequest numbers and logs each call, then sends it as a GET
 * through HttpApi.
 */
package com.talrotia.app.utrade.shared.api.auto

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.http.HttpApiRequestParameter
import com.talrotia.app.shared.api.http.HttpApiResponseData
import com.talrotia.app.shared.components.AtomicInteger
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.util.log
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

@Suppress("PropertyName")
abstract class AutoApi<REQUEST : HttpApiRequestParameter, RESPONSE : HttpApiResponseData> :
    HttpApi<REQUEST, RESPONSE>()
{

    companion object {

        const val TAG = "AutoApi"
        val defaultJsonDecoder = Json {
            isLenient = true
            ignoreUnknownKeys = true
        }
        /**
         * Lives in the companion object, so request numbers keep rising across all endpoints.
         */
        val requestCount = AtomicInteger(0)

    }

    abstract val responseJsonDeserializer: DeserializationStrategy<RESPONSE>

    /**
     * Any decode exception becomes null, so callers must handle a missing result. The message is
     * logged only when the build variant enables logging.
     */
    override val responseDeserializer: (String) -> RESPONSE? = {
        try {
            defaultJsonDecoder.decodeFromString(responseJsonDeserializer, it)
        } catch (e: Exception) {
            if (UtradeSharedModuleBuildVariant.current.isLoggingEnabled) {
                e.message.log(TAG)
            }
            null
        }
    }

    @Suppress("unused")
    suspend fun sendRequest(requestData: REQUEST): HttpApi.Result<RESPONSE> {
        "-----> Request #${requestCount.addAndGet(1)}:\n$requestData".log(TAG)
        return sendHttpRequest(requestData, HttpApi.HttpMethod.GET)
    }

    @Suppress("unused")
    fun deserializeResponse(responseJson: String): RESPONSE? {
        return responseDeserializer.invoke(responseJson)
    }

}
