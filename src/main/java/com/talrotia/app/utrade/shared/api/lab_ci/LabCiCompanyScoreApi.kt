/*
 * Fetches a company score with an HTTP GET and leniently decodes the body into
 * LabCiCompanyScoreResponseData. sendRequest numbers and logs each request, then delegates to the
 * inherited sendHttpRequest. It rewraps each result kind and logs failures under the same request
 * number.
 */
package com.talrotia.app.utrade.shared.api.lab_ci

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.http.HttpApiRequestParameter
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.mcontent.MContentApi
import com.talrotia.app.utrade.shared.util.log
import kotlinx.serialization.json.Json

object LabCiCompanyScoreApi : HttpApi<LabCiCompanyScoreRequestParameter, LabCiCompanyScoreResponseData>() {

    /**
     * This is computed on each access, so the domain follows the current build variant when the
     * request is sent; the domain must end with a slash for the path to join.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.labCiCompanyScoreApiDomain + "data/companyscore"

    /**
     * ignoreUnknownKeys lets extra response fields through, and isLenient accepts relaxed JSON
     * syntax.
     */
    private val jsonDecoder: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    // Returns null when the response cannot be decoded
    override val responseDeserializer: (String) -> LabCiCompanyScoreResponseData? = { rawResponse ->
        runCatching { jsonDecoder.decodeFromString<LabCiCompanyScoreResponseData>(rawResponse) }.getOrNull()
    }
    
    suspend fun sendRequest(requestData: LabCiCompanyScoreRequestParameter): HttpApi.Result<LabCiCompanyScoreResponseData> {
        // This draws from MContentApi's counter, so request numbers here continue that API's
        // sequence.
        val requestId = MContentApi.requestCount.addAndGet(1)
        "-----> Request #$requestId:\n$requestData".log("MContentApi")

        // Each branch builds a new Result of the same kind from the fields of the one received.
        when (val result = sendHttpRequest(requestData, HttpMethod.GET)) {
            is HttpApi.Result.Success -> {
                return HttpApi.Result.Success(result.data)
            }

            is HttpApi.Result.SerializationError -> {
                "<----- Request #$requestId Error: Received message in invalid format\n${result.rawResponse}".log("MContentApi")
                // The raw body and status code are passed on so callers can see what failed to
                // decode.
                return HttpApi.Result.SerializationError(result.rawResponse, result.statusCode)
            }

            is HttpApi.Result.ConnectionError -> {
                "<----- Request #$requestId Error: Connection error".log("MContentApi")
                // The log line omits the connection message, which only reaches the returned
                // result.
                return HttpApi.Result.ConnectionError(result.message)
            }
        }
    }
}
