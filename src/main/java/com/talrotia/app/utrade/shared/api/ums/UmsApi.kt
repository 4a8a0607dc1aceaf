/*
 * Base class for typed requests to the Ums service: subclasses supply a JSON deserialization
 * strategy, and sendRequest runs the request through HttpApi's sendHttpRequest, then maps its
 * outcome into this class's own Result hierarchy. The suspend sendRequest returns that Result
 * directly, while the callback overloads launch it on the Default dispatcher and deliver the
 * outcome on Main. The companion holds state shared by every subclass: one lazily built HTTP
 * connection provider, its cookie storage and a global request counter.
 */
package com.talrotia.app.utrade.shared.api.ums

import com.talrotia.app.shared.api.http.DefaultHttpClientProvider
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.http.HttpConnectionProvider
import com.talrotia.app.shared.api.http.toHttpConnectionProvider
import com.talrotia.app.shared.components.AtomicInteger
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.ums.quote.Quote
import com.talrotia.app.utrade.shared.util.log
import io.ktor.client.plugins.logging.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

abstract class UmsApi<REQUEST, RESPONSE>(
    private val httpMethod: HttpApi.HttpMethod = HttpApi.HttpMethod.GET
) : HttpApi<REQUEST, RESPONSE>() where REQUEST : UmsRequestParameter, RESPONSE : UmsResponseData {

    /**
     * onSuccess is the only required hook; the other two default to doing nothing, so a handler
     * overrides only the cases it cares about.
     */
    abstract class ResponseHandler<in RESPONSE> {
        open fun onRespondedError(data: RESPONSE) = Unit
        abstract fun onSuccess(data: RESPONSE)
        open fun onUnexpectedError() = Unit
    }

    sealed interface Result<out RESPONSE> {
        class Success<RESPONSE>(val data: RESPONSE) : Result<RESPONSE>

        /**
         * toDefaultException wraps each error's details in a plain Exception for callers that
         * would rather throw than branch on the type.
         */
        sealed class Error<out RESPONSE> : Result<RESPONSE> {
            @Throws(Exception::class)
            abstract fun toDefaultException(): Exception
        }
        class SerializationError<RESPONSE>(val rawResponse: String) : Error<RESPONSE>() {
            override fun toDefaultException(): Exception {
                return Exception("Serialization Error, raw response: $rawResponse")
            }
        }
        class RespondedError<RESPONSE>(val data: RESPONSE) : Error<RESPONSE>() {
            override fun toDefaultException(): Exception {
                return Exception("Responded Error, response: $data")
            }
        }
        class ConnectionError<RESPONSE>(val message: String) : Error<RESPONSE>() {
            override fun toDefaultException(): Exception {
                return Exception("Connection Error: $message")
            }
        }
    }

    companion object {
        const val TAG = "UmsApi"

        /**
         * ignoreUnknownKeys lets responses carry fields the model lacks, and isLenient accepts
         * JSON that strict parsing would reject.
         */
        val defaultJsonDecoder = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }

        /**
         * The counter is shared by all subclasses, so each request gets a unique number that pairs
         * its request and response log lines.
         */
        val requestCount = AtomicInteger(0)

        /**
         * The storage is the same instance the shared client uses, so clearing it affects every
         * later request from any subclass.
         */
        fun clearCookies() {
            umsCookieStorage.clear()
        }

        /**
         * Built on first access with body-level logging. The forward reference to umsCookieStorage
         * works because both properties are lazy and resolve only when first read.
         */
        val umsHttpConnectionProvider: HttpConnectionProvider by lazy {
            DefaultHttpClientProvider.createHttpClient(
                LogLevel.BODY,
                10_000L,
                umsCookieStorage
            ).toHttpConnectionProvider()
        }

        private val umsCookieStorage by lazy { UmsCookieStorage() }
    }

    private var latestVerifyUserToken: String? = null

    fun deserializeResponse(responseJson: String): RESPONSE? =
        responseDeserializer(responseJson)

    /**
     * Any decoding failure yields null instead of an exception; the message is logged only when
     * the build variant enables logging.
     */
    override val responseDeserializer: (String) -> RESPONSE? = { responseJson ->
        try {
            defaultJsonDecoder.decodeFromString(responseJsonDeserializer, responseJson)
        } catch (e: Exception) {
            if (UtradeSharedModuleBuildVariant.current.isLoggingEnabled) {
                e.message.log(TAG)
            }
            null
        }
    }

    abstract val responseJsonDeserializer: DeserializationStrategy<RESPONSE>

    /**
     * The counter is incremented before logging, so concurrent calls still get distinct numbers,
     * for example 1 and 2.
     */
    open suspend fun sendRequest(requestData: REQUEST): Result<RESPONSE> {
        val requestNumber = requestCount.addAndGet(1)
        "-----> Request #$requestNumber:\n${requestData}".log(TAG)

        // Only Quote requests with a non-empty stored token get the session cookie and
        // form-encoded content type; every other case sends no extra headers.
        val additionalHttpHeaders = if (this is Quote) {
            val storedToken = latestVerifyUserToken
            if (!storedToken.isNullOrEmpty()) {
                mapOf(
                    "Cookie" to "JSESSIONID=${storedToken}",
                    "Content-Type" to "application/x-www-form-urlencoded; charset=UTF-8"
                )
            } else {
                mapOf()
            }
        } else {
            mapOf()
        }

        return when (val result = sendHttpRequest(
            requestData,
            httpMethod,
            umsHttpConnectionProvider,
            additionalHttpHeaders
        )) {
            is HttpApi.Result.ConnectionError -> {
                "<----- Request #$requestNumber Error: Connection error".log(TAG)
                Result.ConnectionError(result.message)
            }
            is HttpApi.Result.SerializationError -> {
                "<----- Request #$requestNumber Error: Received message in invalid format\n${result.rawResponse}".log(TAG)
                Result.SerializationError(result.rawResponse)
            }
            is HttpApi.Result.Success -> {
                "<----- Request #$requestNumber Successful".log(TAG)
                Result.Success(result.data)
            }
        }
    }

    /**
     * Adapts a ResponseHandler to the lambda overload by passing its three methods as references.
     */
    fun sendRequest(
        requestData: REQUEST,
        responseHandler: ResponseHandler<RESPONSE>
    ) {
        sendRequest(
            requestData = requestData,
            onRespondedError = responseHandler::onRespondedError,
            onUnexpectedError = responseHandler::onUnexpectedError,
            onSuccess = responseHandler::onSuccess
        )
    }

    @JvmOverloads
    fun sendRequest(
        requestData: REQUEST,
        onRespondedError: ((RESPONSE) -> Unit)? = null,
        onUnexpectedError: (() -> Unit)? = null,
        onSuccess: (RESPONSE) -> Unit
    ) {
        // Each call creates a fresh scope that is not tied to any lifecycle, and the callbacks run
        // on the Main dispatcher.
        CoroutineScope(Dispatchers.Default).launch {
            val result = sendRequest(requestData)
            withContext(Dispatchers.Main) {
                when (result) {
                    is Result.ConnectionError, is Result.SerializationError -> {
                        onUnexpectedError?.invoke()
                    }
                    is Result.RespondedError -> {
                        onRespondedError?.invoke(result.data)
                    }
                    is Result.Success -> {
                        onSuccess(result.data)
                    }
                }
            }
        }
    }
}
