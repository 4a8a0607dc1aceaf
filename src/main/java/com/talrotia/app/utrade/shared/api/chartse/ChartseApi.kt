/*
 * Base for chartse API calls. Each request gets a number and is logged, then goes to the inherited
 * sendHttpRequest with the HTTP method chosen at construction, POST unless a subclass passes
 * another. The result is logged by its type and returned unchanged.
 */
package com.talrotia.app.utrade.shared.api.chartse

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.http.HttpApiResponseData
import com.talrotia.app.shared.components.AtomicInteger
import com.talrotia.app.utrade.shared.util.log

abstract class ChartseApi<REQUEST : ChartseRequestParameter, RESPONSE : HttpApiResponseData>(private val httpMethod: HttpApi.HttpMethod = HttpApi.HttpMethod.POST) : HttpApi<REQUEST, RESPONSE>() {

    companion object {
        const val TAG = "ChartseApi"
        /**
         * Lives in the companion, so one counter serves every API that extends this class, and
         * request numbers run across all of them.
         */
        val requestCount = AtomicInteger(0)
    }

    suspend fun sendRequest(requestData: REQUEST): Result<RESPONSE> {
        // The index links each outgoing log line to its matching result line when requests
        // overlap.
        val requestIndex = requestCount.addAndGet(1)
        "-----> Request #${requestIndex}:\n${requestData}".log(TAG)
        val apiResult = sendHttpRequest(requestData, httpMethod = httpMethod)
        // The branches only choose a log message; the same apiResult is returned whichever one
        // runs.
        when (apiResult) {
            is Result.Success<RESPONSE> -> "<----- Request #${requestIndex} Successful".log(TAG)
            is Result.SerializationError<RESPONSE> -> "<----- Request #${requestIndex} Serialization Error: ${apiResult.rawResponse}".log(TAG)
            is Result.ConnectionError<RESPONSE> -> "<----- Request #${requestIndex} Connection Error: ${apiResult.message}".log(TAG)
        }
        return apiResult
    }

}
