package com.talrotia.app.utrade.shared.api.gateway2

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.components.AtomicInteger
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.util.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/**
 * An abstract API client responsible for sending requests to the Gateway server.
 * @param REQUEST request parameter type, specify it if there exists request parameter.
 * @param RESPONSE type of data to be returned, specify it if the derived class uses a different data type.
 */
abstract class Gateway2Api<
    REQUEST : Gateway2RequestParameter,
    RESPONSE : Gateway2ResponseData
>(
    private val httpMethod: HttpApi.HttpMethod = HttpApi.HttpMethod.POST
) : HttpApi<REQUEST, RESPONSE>() {

    companion object {
        const val TAG = "Gateway2Api"
        /**
         * Lenient parsing with unknown keys ignored, so extra fields the server adds do not make
         * decoding fail.
         */
        val defaultJsonDecoder = Json {
            isLenient = true
            ignoreUnknownKeys = true
        }
        /**
         * Shared by every subclass. It only numbers requests so each request log line can be
         * paired with its response line when calls overlap.
         */
        val requestCount = AtomicInteger(0)
    }

    /**
     * @suppress
     */
    final override val responseDeserializer: ((responseJson: String) -> RESPONSE?) = {
        try {
            // Any decoding failure becomes null instead of being thrown; the message is logged
            // only when logging is enabled.
            defaultJsonDecoder.decodeFromString(responseJsonDeserializer, it)
        } catch (e: Exception) {
            if (UtradeSharedModuleBuildVariant.current.isLoggingEnabled) {
                e.message.log(TAG)
            }
            null
        }
    }

    fun deserializeResponse(responseJson: String): RESPONSE? =
        responseDeserializer.invoke(responseJson)

    /**
     * A suspending function which can be called if the caller needs to use coroutines for network requests.
     */
    suspend fun sendRequest(requestData: REQUEST): Result<RESPONSE> {
        // addAndGet returns the new value, so the first request is #1.
        val requestNumber = requestCount.addAndGet(1)
        "-----> Request #$requestNumber:\n$requestData".log(TAG)

        return when (val apiResult = sendHttpRequest(requestData, httpMethod)) {
            is HttpApi.Result.SerializationError ->
                Result.SerializationError<RESPONSE>(apiResult.rawResponse).also {
                    "<----- Request #$requestNumber Error: Received message in invalid format\n${apiResult.rawResponse}".log(TAG)
                }

            is HttpApi.Result.ConnectionError ->
                Result.ConnectionError<RESPONSE>(apiResult.message).also {
                    "<----- Request #$requestNumber Error: Connection error".log(TAG)
                }

            is HttpApi.Result.Success -> {
                // The generic type is erased, so this cast is not checked at runtime here.
                @Suppress("UNCHECKED_CAST")
                val successData = apiResult.data as RESPONSE
                // A result code of "0" means the server handled the request successfully
                if (successData.resultCode == "0") {
                    Result.Success(successData).also {
                        "<----- Request #$requestNumber Successful".log(TAG)
                    }
                } else {
                    // Any other code, including an empty one, is an error, but the decoded body is
                    // kept so callers can read what the server sent.
                    Result.RespondedError<RESPONSE>(successData, successData.resultCode).also {
                        "<----- Request #$requestNumber Error: Server returned error".log(TAG)
                    }
                }
            }
        }
    }

    /**
     * Sends the HTTP request and handles the response.
     *
     * @param requestData the request parameters
     * @param onRespondedError callback executed when the server returns an error
     * @param onSuccess callback executed when the request succeeds
     * @param onUnexpectedError callback executed when an unexpected error occurs (e.g. serialization or connection error)
     */
    @JvmOverloads
    fun sendRequest(
        requestData: REQUEST,
        onRespondedError: ((data: RESPONSE) -> Unit)? = null,
        onUnexpectedError: (() -> Unit)? = null,
        onSuccess: ((data: RESPONSE) -> Unit)
    ) {
        // Each call starts its own scope that nothing cancels, and this function returns before
        // the request finishes.
        CoroutineScope(Dispatchers.IO).launch {
            val apiResult = sendRequest(requestData)
            // Callbacks run on Main, while the network call stays on IO.
            withContext(Dispatchers.Main) {
                // Connection and serialization failures share one callback. A null callback means
                // that outcome is silently dropped.
                when (apiResult) {
                    is Result.ConnectionError,
                    is Result.SerializationError -> onUnexpectedError?.invoke()
                    is Result.RespondedError -> onRespondedError?.invoke(apiResult.data)
                    is Result.Success -> onSuccess(apiResult.data)
                }
            }
        }
   }

    /**
     * The deserializer for the response separately from the base [HttpApi].
     */
    abstract val responseJsonDeserializer: DeserializationStrategy<RESPONSE>


    // Covariant, so a Result of a subtype can be used where a Result of its supertype is expected.
    sealed interface Result<out RESPONSE : Gateway2ResponseData> {
        class Success<RESPONSE : Gateway2ResponseData>(val data: RESPONSE) : Result<RESPONSE>
        sealed class Error<RESPONSE : Gateway2ResponseData>: Result<RESPONSE> {
            /**
             * Lets callers that prefer throwing turn any failure into an exception.
             */
            abstract fun toDefaultException(): Exception
        }
        class RespondedError<RESPONSE : Gateway2ResponseData>(
            val data: RESPONSE,
            val resultCode: String?
        ) : Error<RESPONSE>() {
            override fun toDefaultException() = Exception("Response Error with $resultCode")
        }
        class ConnectionError<RESPONSE : Gateway2ResponseData>(val message: String) : Error<RESPONSE>() {
            override fun toDefaultException() = Exception("Connection Error: $message")
        }
        class SerializationError<RESPONSE : Gateway2ResponseData>(val rawResponse: String) : Error<RESPONSE>() {
            override fun toDefaultException() = Exception("Serialization Error, raw response: $rawResponse")
        }
    }

    // Mirrors the callback parameters of sendRequest; only onSuccess must be implemented.
    abstract class ResponseHandler<T> {
        abstract fun onSuccess(data: T)
        open fun onRespondedError(data: T) {}
        open fun onUnexpectedError() {}
    }
}
