/*
 * Fetches global index quotes with an authenticated GET and turns the JSON body, an object of
 * string-valued objects, into response data. sendRequest builds the URL from the build-variant
 * base, sends the token as a header and maps each connection outcome to a Result.
 */
package com.talrotia.app.utrade.shared.api.lab_ci

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.http.HttpConnectionResult
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.serializer

internal class LabCiGlobalIndex(
    private val token: String
) : LabCiApi<LabCiGlobalIndexRequestParameter, LabCiGlobalIndexResponseData>(
    httpMethod = HttpApi.HttpMethod.GET
) {
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.labCiApiDomain}quotes"

    override val responseJsonDeserializer: DeserializationStrategy<LabCiGlobalIndexResponseData>
        get() = serializer()

    /**
     * Any decode failure, such as a body that is not an object of string-valued objects, is caught
     * and yields null instead of throwing.
     */
    override val responseDeserializer: (rawResponse: String) -> LabCiGlobalIndexResponseData? =
        { rawResponse ->
            runCatching {
                LabCiGlobalIndexResponseData(
                    defaultJsonDecoder.decodeFromString<Map<String, Map<String, String>>>(rawResponse)
                )
            }.getOrNull()
        }

    /**
     * A successful connection whose body fails to decode becomes SerializationError carrying the
     * raw body; a connection error becomes ConnectionError with its message.
     */
    override suspend fun sendRequest(requestData: LabCiGlobalIndexRequestParameter): Result<LabCiGlobalIndexResponseData> {
        // A null query string leaves the bare base URL; otherwise it is appended directly after
        // "quotes", so it must carry its own leading separator.
        return HttpApi.defaultHttpConnectionProvider.requestGet(
            url = requestData
                .urlQueryParametersString
                ?.let { baseUrl + it }
                ?: baseUrl,
            customHeaders = mapOf("x-auth-token" to token)
        ).let { result ->
            when (result) {
                is HttpConnectionResult.Success -> responseDeserializer(result.value)
                    ?.let { data -> Result.Success(data) }
                    ?: Result.SerializationError(result.value)

                is HttpConnectionResult.Error -> Result.ConnectionError(result.message)
            }
        }
    }
}
