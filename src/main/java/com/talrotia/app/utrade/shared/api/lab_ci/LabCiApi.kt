/*
 * Base for typed HTTP API calls that send requests with a fixed HTTP method and convert the
 * inherited HttpApi result into their own Result hierarchy. Subclasses supply
 * responseJsonDeserializer. responseDeserializer wraps it with a lenient decoder that ignores
 * unknown keys and turns any decode exception into null. sendRequest numbers each call from a
 * shared counter, logs the outgoing request and its outcome, and maps Success, SerializationError
 * and ConnectionError one to one. sendRequest never creates RespondedError.
 */
package com.talrotia.app.utrade.shared.api.lab_ci

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.http.HttpApiRequestParameter
import com.talrotia.app.shared.api.http.HttpApiResponseData
import com.talrotia.app.shared.components.AtomicInteger
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.util.log
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

internal abstract class LabCiApi<REQUEST : HttpApiRequestParameter, RESPONSE : HttpApiResponseData>(
    private val httpMethod: HttpApi.HttpMethod
) : HttpApi<REQUEST, RESPONSE>() {

    interface Result<RESPONSE> {

        /**
         * Returns data only for Success. Every Error subtype yields null, including
         * RespondedError, which also holds data.
         */
        fun successDataOrNull(): RESPONSE? = (this as? Success)?.data

        class ConnectionError<RESPONSE>(
            val message: String
        ) : Error<RESPONSE>() {

            override fun toDefaultException() = Exception("Connection Error: $message")
        }

        /**
         * Being sealed, its subclasses are limited to this package and module. Here they are
         * ConnectionError, RespondedError and SerializationError, each building a plain Exception
         * with a prefix that names the case.
         */
        sealed class Error<RESPONSE> : Result<RESPONSE> {
            @Throws(Exception::class)
            abstract fun toDefaultException(): Exception
        }

        class RespondedError<RESPONSE>(
            val data: RESPONSE
        ) : Error<RESPONSE>() {

            override fun toDefaultException() = Exception("Responded Error: $data")
        }

        class SerializationError<RESPONSE>(
            val rawResponse: String
        ) : Error<RESPONSE>() {

            override fun toDefaultException() = Exception("Serialization Error, raw response: $rawResponse")
        }

        class Success<RESPONSE>(
            val data: RESPONSE
        ) : Result<RESPONSE>
    }

    /**
     * Decode failures never throw. The exception message is logged only when the build variant
     * enables logging, and null is returned instead.
     */
    override val responseDeserializer: (String) -> RESPONSE? = { jsonStr ->
        try {
            defaultJsonDecoder.decodeFromString(responseJsonDeserializer, jsonStr)
        } catch (e: Exception) {
            if (UtradeSharedModuleBuildVariant.current.isLoggingEnabled) {
                e.message.log(TAG)
            }
            null
        }
    }

    fun deserializeResponse(responseJson: String): RESPONSE? = responseDeserializer(responseJson)

    abstract val responseJsonDeserializer: DeserializationStrategy<RESPONSE>

    companion object {

        val defaultJsonDecoder = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }

        val requestCount = AtomicInteger(0)

        const val TAG = "LabCiApi"
    }

    open suspend fun sendRequest(requestData: REQUEST): Result<RESPONSE> {
        // The shared counter is incremented atomically before logging, so concurrent requests get
        // distinct numbers, and the first call logs Request #1.
        val requestNum = requestCount.addAndGet(1)

        "-----> Request #$requestNum:\n$requestData".log(TAG)

        // The when expression must cover every HttpApi.Result case to compile, so each of the
        // three cases maps directly to its counterpart here.
        return when (val result = sendHttpRequest(requestData, httpMethod)) {
            is HttpApi.Result.Success -> {
                "<----- Request #$requestNum Successful".log(TAG)
                Result.Success(result.data)
            }

            is HttpApi.Result.SerializationError -> {
                ("<----- Request #$requestNum Error: Received message in invalid format\n" +
                        result.rawResponse).log(TAG)
                Result.SerializationError(result.rawResponse)
            }

            is HttpApi.Result.ConnectionError -> {
                "<----- Request #$requestNum Error: Connection error".log(TAG)
                Result.ConnectionError(result.message)
            }
        }
    }
}
