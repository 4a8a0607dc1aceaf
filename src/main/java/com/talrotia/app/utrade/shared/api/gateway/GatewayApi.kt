/*
 * Sends typed requests to a gateway over HTTP and sorts each reply into one of four cases:
 * success, an error the server reported, a reply in the wrong format, or a connection failure. The
 * success check uses the reply's return code. sendRequest is the core: the callback overloads run
 * it on the IO dispatcher and hand the outcome to callbacks on the Main dispatcher. A counter
 * shared by all subclasses numbers the requests in the logs. A JSON helper at the end url-decodes
 * every string value in a JSON tree.
 */
package com.talrotia.app.utrade.shared.api.gateway

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.codec.urlencoder.urlDecode
import com.talrotia.app.shared.components.AtomicInteger
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.util.log
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializer

abstract class GatewayApi<REQUEST : GatewayRequestParameter, RESPONSE : GatewayResponseData>(private val httpMethod: HttpApi.HttpMethod = HttpApi.HttpMethod.POST, ) :
    HttpApi<REQUEST, RESPONSE>() {

    abstract val responseJsonDeserializer: DeserializationStrategy<RESPONSE>

    /**
     * Any decoding exception is caught here. Its message is logged only when the build variant
     * enables logging, and the lambda then gives null in place of a response.
     */
    final override val responseDeserializer: (rawResponse: String) -> RESPONSE = { rawResponse ->
        try {
            defaultJsonDecoder.decodeFromString(responseJsonDeserializer, rawResponse)
        } catch (e: Exception) {
            if (UtradeSharedModuleBuildVariant.current.isLoggingEnabled) {
                e.message.log(tag = TAG)
            }
            null
        } as RESPONSE
    }


    /**
     * This method will not throw exception when the serialization fails
     * but it will return a null
     */
    fun deserializeResponse(responseJson: String): RESPONSE? =
        responseDeserializer.invoke(responseJson)


    suspend fun sendRequest(requestData: REQUEST): Result<RESPONSE> {
        // addAndGet returns the new value, so the first request logs as #1. The counter lives in
        // the companion object, so every GatewayApi subclass shares one sequence.
        val currentRequestCount = requestCount.addAndGet(1)
        "-----> Request #$currentRequestCount:\n${requestData}".log(TAG)
        return when (val result = sendHttpRequest(requestData, httpMethod)) {
            is HttpApi.Result.Success -> {
                val response = result.data
                // A missing returnCode is looked up as an empty string. Any key that does not map
                // to SUCCESS is treated as a server-reported error, even when the HTTP call itself
                // succeeded.
                if (ReturnCode.fromKey(response.returnCode.orEmpty()) == ReturnCode.SUCCESS) {
                    "<----- Request #$currentRequestCount Successful".log(TAG)
                    Result.Success(response)
                } else {
                    "<----- Request #$currentRequestCount Error: Server returned error".log(TAG)
                    // The decoded response is kept with its error fields, so callers can still
                    // read the body of a failed reply.
                    Result.RespondedError(
                        response,
                        response.errorCode,
                        response.errorMessage
                    )
                }
            }
            is HttpApi.Result.SerializationError -> {
                ("<----- Request #$currentRequestCount Error: Received message in invalid format\n" +
                            result.rawResponse).log(TAG)
                Result.SerializationError(result.rawResponse, result.statusCode)
            }
            is HttpApi.Result.ConnectionError -> {
                ("" +
                            "<----- Request #$currentRequestCount Error: Connection error").log(TAG)
                Result.ConnectionError(result.message)
            }
        }
    }


    fun sendRequest(
        requestData: REQUEST,
        onRespondedError: ((RESPONSE) -> Unit)? = null,
        onUnexpectedError: ((statusCode: String?) -> Unit)? = null,
        onSuccess: (responseData: RESPONSE) -> Unit,
    ) {
        // Each call makes a new scope that is not tied to any caller's lifecycle. The request runs
        // on IO and only the callback dispatch moves to Main.
        CoroutineScope(Dispatchers.IO).launch {
            val result = sendRequest(requestData)
            withContext(Dispatchers.Main) {
                when (result) {
                    is Result.ConnectionError -> {
                        // A connection error has no HTTP status, so onUnexpectedError gets null. A
                        // serialization error passes the status number as text, for example 500
                        // becomes "500". Optional callbacks left null are skipped without notice.
                        onUnexpectedError?.invoke(null)
                    }
                    is Result.SerializationError -> {
                        onUnexpectedError?.invoke(result.statusCode.value.toString())
                    }
                    is Result.RespondedError -> {
                        onRespondedError?.invoke(result.data)
                    }
                    is Result.Success -> {
                        onSuccess.invoke(result.data)
                    }
                }
            }
        }
    }

    /**
     * Only the success callback is given, so both kinds of error are dropped.
     */
    fun sendRequest(requestData: REQUEST, onSuccess: (responseData: RESPONSE) -> Unit)
       = sendRequest(requestData, null, null, onSuccess)

    fun sendRequest(requestData: REQUEST, onRespondedError: ((RESPONSE) -> Unit)?,
                    onSuccess: (responseData: RESPONSE) -> Unit)
       = sendRequest(requestData, onRespondedError, null, onSuccess)

    /**
     * Adapts a ResponseHandler to the lambda form. Its error hooks do nothing by default, so a
     * subclass has to override only onSuccess.
     */
    fun sendRequest(requestData: REQUEST, responseHandler: ResponseHandler<RESPONSE>) {
        sendRequest(
            requestData = requestData,
            onRespondedError = { responseHandler.onRespondedError(it) },
            onUnexpectedError = { responseHandler.onUnexpectedError(it) },
            onSuccess = { responseHandler.onSuccess(it) }
        )
    }

    /**
     * T is marked in, so a handler for a supertype of RESPONSE can be passed where a handler for
     * RESPONSE is expected.
     */
    abstract class ResponseHandler<in T> {
        abstract fun onSuccess(data: T)
        open fun onRespondedError(data: T) {}
        open fun onUnexpectedError(statusCode: String?) {}
    }


    companion object {
        const val TAG = "GatewayApi"

        /**
         * isLenient accepts relaxed JSON such as unquoted strings. ignoreUnknownKeys lets the
         * server add fields without breaking decoding.
         */
        val defaultJsonDecoder = Json {
            isLenient = true
            ignoreUnknownKeys = true
        }

        val requestCount = AtomicInteger(0)
    }

    /**
     * Each Error subtype can turn itself into a plain Exception for callers that prefer to throw.
     */
    sealed interface Result<out RESPONSE : GatewayResponseData> {
        class Success<RESPONSE : GatewayResponseData>(val data: RESPONSE) : Result<RESPONSE>
        sealed class Error<RESPONSE : GatewayResponseData> : Result<RESPONSE>{
            abstract fun toDefaultException(): Exception
        }
        class ConnectionError<RESPONSE : GatewayResponseData>(val message: String) :
            Error<RESPONSE>() {
            override fun toDefaultException(): Exception = Exception("Connection Error: $message")
        }
        class SerializationError<RESPONSE : GatewayResponseData>(val rawResponse: String, val statusCode: HttpStatusCode) :
            Error<RESPONSE>() {
            override fun toDefaultException(): Exception = Exception(
                "Serialization Error, raw response: $rawResponse"
            )
        }
        class RespondedError<RESPONSE : GatewayResponseData>(val data: RESPONSE, val errorCode: String?, val errorMessage: String?) :
            Error<RESPONSE>() {
            override fun toDefaultException(): Exception = Exception(
                "Response with $errorMessage($errorCode)"
            )
        }
    }
}

/**
 * Wraps the serializer generated for T in DecodeAllNestedStringElementsSerializer. T must be
 * reified so that serializer() can resolve it.
 */
internal inline fun <reified T : Any> urlDecodeAllNestedStringElementsSerializer(): KSerializer<T> =
    DecodeAllNestedStringElementsSerializer(serializer())

/**
 * Rebuilds the tree recursively and leaves the original untouched. Only string primitives change:
 * each is url-decoded, then each literal backslash-n pair becomes a real newline. Numbers,
 * booleans and null come back as they were. Array order and object keys are kept.
 */
internal fun JsonElement.decodeAllNestedStringElements(): JsonElement =
    when (this) {
        is JsonPrimitive ->
            if (isString) {
                JsonPrimitive(content.urlDecode().replace("\\n", "\n"))
            } else {
                this
            }
        is JsonArray ->
            JsonArray(map { it.decodeAllNestedStringElements() })
        is JsonObject ->
            JsonObject(mapValues { (_, element) -> element.decodeAllNestedStringElements() })
        // JsonNull is a singleton, so it is matched by equality. This branch makes the when cover
        // every JsonElement subtype.
        JsonNull -> JsonNull
    }
