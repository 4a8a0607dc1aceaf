/*
 * Base for the iq6 endpoints, which sends a typed request with a fixed HTTP method and decodes the
 * reply into a typed response. sendRequest numbers and logs each request with a counter shared by
 * all subclasses, then passes it to sendHttpRequest. By default responseDeserializer decodes JSON
 * with the serializer each subclass supplies, and any decoding failure becomes null.
 */
package com.talrotia.app.utrade.shared.api.iq6

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.http.HttpApiRequestParameter
import com.talrotia.app.shared.api.http.HttpApiResponseData
import com.talrotia.app.shared.components.AtomicInteger
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.util.log

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

abstract class Iq6Api<REQUEST : HttpApiRequestParameter, RESPONSE : HttpApiResponseData>(
    private val httpMethod: HttpApi.HttpMethod = HttpApi.HttpMethod.GET
) : HttpApi<REQUEST, RESPONSE>() {

    companion object {
        const val TAG = "Iq6Api"

        /**
         * Unknown keys are skipped and relaxed JSON syntax is accepted, so extra server fields do
         * not make decoding fail.
         */
        val defaultJsonDecoder = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }

        /**
         * It lives in the companion, so it is shared by every endpoint subclass and request
         * numbers run across all of them.
         */
        val requestCount = AtomicInteger(0)
    }

    // Returns null when the response cannot be decoded
    override val responseDeserializer: (String) -> RESPONSE? = {
        try {
            defaultJsonDecoder.decodeFromString(getResponseJsonDeserializer(), it)
        } catch (e: Exception) {
            // The exception message is logged only when the build variant enables logging; null is
            // returned either way.
            if (UtradeSharedModuleBuildVariant.current.isLoggingEnabled) {
                e.message.log(TAG)
            }
            null
        }
    }

    fun deserializeResponse(responseJson: String) = responseDeserializer.invoke(responseJson)

    /**
     * addAndGet increments before it returns the value, so the first request is logged as #1.
     */
    suspend fun sendRequest(requestData: REQUEST) = sendHttpRequest(
        requestData.apply {
            "-----> Request #${requestCount.addAndGet(1)}:\n$this".log(TAG)
        },
        httpMethod
    )

    abstract fun getResponseJsonDeserializer(): DeserializationStrategy<RESPONSE>
}
