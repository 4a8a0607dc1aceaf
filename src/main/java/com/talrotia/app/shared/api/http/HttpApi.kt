/*
 * Sends one GET or POST to baseUrl through an HttpConnectionProvider and turns the reply text into
 * a typed Result. The suspend sendHttpRequest makes the blocking connection call on
 * Dispatchers.IO, then runs responseDeserializer over the body. A null from the deserializer
 * becomes SerializationError, and a connection failure becomes ConnectionError. The deprecated
 * callback overload wraps the suspend one: it launches that call on Dispatchers.Default and hands
 * the outcome to onError or onSuccess on Dispatchers.Main.
 */
package com.talrotia.app.shared.api.http

import com.talrotia.app.shared.util.log
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class HttpApi<REQUEST : HttpApiRequestParameter, RESPONSE : HttpApiResponseData> {

    abstract val baseUrl: String

    /**
     * Returning null marks the body as unreadable, and sendHttpRequest then reports
     * SerializationError with the raw text and status code instead of throwing.
     */
    abstract val responseDeserializer: (String) -> RESPONSE?

    enum class HttpMethod {
        GET, POST
    }

    sealed interface Result<RESPONSE> {
        sealed class Error<RESPONSE> : Result<RESPONSE> {
            /**
             * Lets a caller that prefers exceptions rethrow a failure, with the connection message
             * or the raw response in the text.
             */
            abstract fun toDefaultException(): Exception
        }

        class ConnectionError<RESPONSE>(val message: String) : Error<RESPONSE>() {
            override fun toDefaultException(): Exception = Exception("Connection Error: $message")
        }

        class SerializationError<RESPONSE>(
            val rawResponse: String,
            val statusCode: HttpStatusCode,
        ) : Error<RESPONSE>() {
            override fun toDefaultException(): Exception = Exception("Serialization Error, raw response: $rawResponse")
        }

        class Success<RESPONSE>(val data: RESPONSE) : Result<RESPONSE>

        /**
         * Both error kinds collapse to null here, so a caller using this cannot tell which failure
         * happened.
         */
        fun successDataOrNull(): RESPONSE? = when (this) {
            is Success -> data
            else -> null
        }
    }

    protected suspend fun sendHttpRequest(
        requestData: REQUEST? = null,
        httpMethod: HttpMethod,
        httpConnectionProvider: HttpConnectionProvider = defaultHttpConnectionProvider,
        customHeaders: Map<String, String> = emptyMap(),
    ): Result<RESPONSE> = coroutineScope {
        return@coroutineScope when (
            val httpConnectionResult: HttpConnectionResult = withContext(Dispatchers.IO) {
                when (httpMethod) {
                    // GET appends the query string to baseUrl, so parameters {a=1} on a baseUrl
                    // ending in "/items" give ".../items?a=1"; with no request data or null
                    // parameters, baseUrl is used alone.
                    HttpMethod.GET -> httpConnectionProvider.requestGet(
                        url = requestData?.urlQueryParametersString?.let { baseUrl + it } ?: baseUrl,
                        customHeaders = customHeaders,
                    )

                    // POST never uses the query parameters and sends requestBody, which may be
                    // null.
                    HttpMethod.POST -> httpConnectionProvider.requestPost(
                        url = baseUrl,
                        body = requestData?.requestBody,
                        customHeaders = customHeaders,
                    )
                }
            }
        ) {
            is HttpConnectionResult.Success -> responseDeserializer(httpConnectionResult.value)
                ?.let { deserializedResponse ->
                    Result.Success(data = deserializedResponse)
                }
                ?: Result.SerializationError(
                    rawResponse = httpConnectionResult.value,
                    statusCode = httpConnectionResult.statusCode,
                )

            is HttpConnectionResult.Error -> Result.ConnectionError(message = httpConnectionResult.message)
        }
    }

    @Deprecated(message = "use `sendHttpRequest`")
    @Suppress("unused")
    protected fun sendHttpRequest(
        requestData: REQUEST,
        httpMethod: HttpMethod,
        httpConnectionProvider: HttpConnectionProvider = defaultHttpConnectionProvider,
        onError: ((errorMessage: String) -> Unit)? = defaultRequestErrorHandler,
        onSuccess: (data: RESPONSE) -> Unit,
    ) {
        // Returns at once, with the request running in a new CoroutineScope on Dispatchers.Default
        // and the callbacks running later on Dispatchers.Main.
        CoroutineScope(Dispatchers.Default).launch {
            when (
                val result: Result<RESPONSE> = sendHttpRequest(
                    requestData = requestData,
                    httpMethod = httpMethod,
                    httpConnectionProvider = httpConnectionProvider,
                )
            ) {
                is Result.Error -> {
                    withContext(Dispatchers.Main) {
                        // A SerializationError reaches onError only as a fixed text, without the
                        // raw body or status, and passing null for onError drops errors silently.
                        onError?.invoke(
                            when (result) {
                                is Result.ConnectionError -> result.message
                                is Result.SerializationError -> "Error: Deserialization Failed"
                            },
                        )
                    }
                }

                is Result.Success -> {
                    withContext(Dispatchers.Main) {
                        onSuccess(result.data)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Only logs the message under the tag "HttpApi".
         */
        val defaultRequestErrorHandler: (String) -> Unit = { errorMessage: String ->
            errorMessage.log(tag = "HttpApi")
        }

        /**
         * Built on first use, then shared by every HttpApi call that does not pass its own
         * provider.
         */
        val defaultHttpConnectionProvider: HttpConnectionProvider by lazy {
            DefaultHttpClientProvider.createHttpClient(LogLevel.BODY, 10000L).toHttpConnectionProvider()
        }
    }
}
