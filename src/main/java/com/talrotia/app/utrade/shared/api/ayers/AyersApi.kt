/*
 * Base for Ayers endpoints that send an HTTP GET with a token header and hand back a typed result.
 * Each subclass supplies its URL and a kotlinx serializer. The inherited responseDeserializer
 * decodes with that serializer, and sendRequest calls sendHttpRequest and converts the reply into
 * the nested Result type. The decoder, HTTP connection provider and request counter live in the
 * companion, so all subclasses share one client and one numbering of logged requests.
 */
package com.talrotia.app.utrade.shared.api.ayers

import com.talrotia.app.shared.api.http.DefaultHttpClientProvider
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.http.HttpApiRequestParameter
import com.talrotia.app.shared.api.http.HttpApiResponseData
import com.talrotia.app.shared.api.http.HttpConnectionProvider
import com.talrotia.app.shared.api.http.toHttpConnectionProvider
import com.talrotia.app.shared.components.AtomicInteger
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.util.log
import io.ktor.client.plugins.logging.LogLevel
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

abstract class AyersApi<REQUEST : HttpApiRequestParameter, RESPONSE : HttpApiResponseData> : HttpApi<REQUEST, RESPONSE>() {

    companion object {
        private const val TAG = "AyersApi"
        private const val KEY_TOKEN = "Token"
        private const val VALUE_TOKEN = "YOUR_AYERS_API_TOKEN"

        /**
         * Tolerant decoding: fields the response has but the model lacks are skipped, and loosely
         * formatted JSON such as unquoted strings is accepted.
         */
        private val defaultJsonDecoder = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }

        /**
         * Created once for all Ayers endpoints, with full request logging and a 25000 ms request
         * timeout.
         */
        private val httpConnectionProvider: HttpConnectionProvider =
            DefaultHttpClientProvider.createHttpClient(
                logLevel = LogLevel.ALL,
                requestTimeoutMillis = 25000
            ).toHttpConnectionProvider()

        private val requestCount = AtomicInteger(0)
    }

    abstract val responseJsonDeserializer: DeserializationStrategy<RESPONSE>

    // Yields null when the response cannot be decoded
    override val responseDeserializer: (String) -> RESPONSE? = { responseJson: String ->
        try {
            defaultJsonDecoder.decodeFromString(responseJsonDeserializer, responseJson)
        } catch (e: Exception) {
            // Only the exception message is logged, and only when the build variant enables
            // logging; the raw JSON is not logged here.
            if (UtradeSharedModuleBuildVariant.current.isLoggingEnabled) e.message.log(TAG)
            null
        }
    }

    fun deserializeResponse(responseJson: String): RESPONSE? {
        return responseDeserializer(responseJson)
    }

    suspend fun sendRequest(): Result<RESPONSE> {
        // Numbers this call so that its request and outcome log lines can be matched when calls
        // overlap.
        val reqNo = requestCount.addAndGet(1)

        "-----> Request #$reqNo: ${this::class.simpleName}".log(TAG)

        // Each HttpApi outcome maps to the Result case of the same name: Success keeps the decoded
        // data, ConnectionError keeps the message, and SerializationError keeps the raw body.
        return when (val result = sendHttpRequest(
            httpMethod = HttpMethod.GET,
            httpConnectionProvider = httpConnectionProvider,
            customHeaders = mapOf(
                KEY_TOKEN to VALUE_TOKEN,
                "Accept-Encoding" to "gzip"
            )
        )) {
            is HttpApi.Result.Success<RESPONSE> -> {
                "<----- Request #$reqNo Successful".log(TAG)
                Result.Success(result.data)
            }

            is HttpApi.Result.ConnectionError<RESPONSE> -> {
                "<----- Request #$reqNo Error: Connection error".log(TAG)
                Result.ConnectionError(result.message)
            }

            is HttpApi.Result.SerializationError<RESPONSE> -> {
                ("<----- Request #$reqNo Error: Received message in invalid format\n" + result.rawResponse).log(TAG)
                Result.SerializationError(result.rawResponse)
            }
        }
    }

    sealed interface Result<RESPONSE> {
        class Success<RESPONSE>(
            val data: RESPONSE
        ) : Result<RESPONSE>

        /**
         * Lets callers that need an exception turn either failure into one; the serialization case
         * puts the whole raw response into the message.
         */
        sealed class Error<RESPONSE> : Result<RESPONSE> {
            abstract fun toDefaultException(): Exception
        }

        class SerializationError<RESPONSE>(
            val rawResponse: String
        ) : Error<RESPONSE>() {
            override fun toDefaultException(): Exception {
                return Exception("Serialization Error, raw response: $rawResponse")
            }
        }

        class ConnectionError<RESPONSE>(
            val message: String
        ) : Error<RESPONSE>() {
            override fun toDefaultException(): Exception {
                return Exception("Connection Error: $message")
            }
        }
    }
}
