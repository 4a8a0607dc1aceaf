/*
 * Sends GET requests for content endpoints, turns each outcome into a Result, and decodes response
 * JSON with one shared lenient Json setup and a deserializer that each subclass supplies. The
 * suspend sendRequest numbers each call with a counter shared by all subclasses, passes the
 * request to sendHttpRequest, then maps the HTTP outcome. For the four news endpoint classes it
 * maps to Success only when the response has the expected struct type and its succeed flag reads
 * true, and to RespondedError otherwise. The callback overloads run that suspend call on the IO
 * dispatcher and hand the result to one of three callbacks on the Main dispatcher.
 */
package com.talrotia.app.utrade.shared.api.mcontent

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.http.HttpApiResponseData
import com.talrotia.app.shared.components.AtomicInteger
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.mcontent.news.NewsDetail
import com.talrotia.app.utrade.shared.api.mcontent.news.NewsDetailDataStruct
import com.talrotia.app.utrade.shared.api.mcontent.news.NewsList
import com.talrotia.app.utrade.shared.api.mcontent.news.NewsListDataStruct
import com.talrotia.app.utrade.shared.api.mcontent.news.NewsMarking
import com.talrotia.app.utrade.shared.api.mcontent.news.NewsMarkingDataStruct
import com.talrotia.app.utrade.shared.api.mcontent.news.RelatedNews
import com.talrotia.app.utrade.shared.api.mcontent.news.RelatedNewsDataStruct
import com.talrotia.app.utrade.shared.util.log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/**
 * Each concrete endpoint fixes REQUEST and RESPONSE and supplies responseJsonDeserializer, which
 * responseDeserializer uses to decode the response body.
 */
abstract class MContentApi<REQUEST: MContentRequestParameter, RESPONSE: HttpApiResponseData>
    : HttpApi<REQUEST, RESPONSE>() {

    companion object {

        const val TAG = "MContentApi"

        /** @suppress */
        val defaultJsonDecoder = Json{
            // Keys in the server JSON that the response struct does not declare are skipped
            // instead of failing the decode, so structs need to list only the fields they read.
            ignoreUnknownKeys = true
            // Lenient mode lets the decoder accept JSON that is not strictly valid, such as
            // unquoted keys or string values.
            isLenient = true
        }

        /** @suppress */
        val requestCount = AtomicInteger(0)

    }

    /** @suppress */
    abstract val responseJsonDeserializer: DeserializationStrategy<RESPONSE>

    /** @suppress */
    final override val responseDeserializer: (String) -> RESPONSE? = l@ { responseJson ->
        try {
            // The subclass's deserializer drives the shared decoder, so every endpoint gets the
            // same unknown-key and lenient rules.
            val result: RESPONSE = defaultJsonDecoder.decodeFromString(responseJsonDeserializer, responseJson)
            return@l result
        } catch (e: Exception) {
            if (UtradeSharedModuleBuildVariant.current.isLoggingEnabled) {
                // Only the exception message is logged, and only in build variants with logging
                // enabled; the request log lines in sendRequest are written regardless.
                e.message.log(TAG)
            }
            // Any decode failure is turned into null here instead of being thrown to the caller of
            // responseDeserializer.
            return@l null
        }
    }

    /** @suppress */
    fun deserializeResponse(responseJson:String): RESPONSE? = responseDeserializer(responseJson)

    /** @suppress */
    suspend fun sendRequest(requestData: REQUEST): Result<out RESPONSE> {
        // The returned count tags both the outgoing and the incoming log line, so a response can
        // be paired with its request.
        val index = requestCount.addAndGet(1)

        "-----> Request #$index:\n$requestData".log(TAG)

        // Every request goes out as GET, which matches MContentRequestParameter always giving a
        // null body.
        return when (val result = sendHttpRequest(requestData, HttpMethod.GET)) {
            is HttpApi.Result.Success -> {

                val responseData = result.data

                // The branch is chosen by the concrete endpoint class, not by the response, so
                // each news endpoint checks for its own struct type.
                when(this){
                    is NewsList ->  {
                        // The comparison ignores case, so "TRUE" or "True" also counts as success;
                        // any other value, or a response of a different type, gives RespondedError
                        // that still carries the data.
                        if (responseData is NewsListDataStruct && responseData.succeed.equals("true", true)) {
                            """<----- Request #$index Successful""".log(TAG)
                            Result.Success(responseData)
                        } else {
                            """<----- Request #$index Error: Server returned error""".log(TAG)
                            Result.RespondedError(responseData)
                        }
                    }
                    is NewsMarking ->  {
                        if (responseData is NewsMarkingDataStruct && responseData.succeed.equals("true", true)) {
                            """<----- Request #$index Successful""".log(TAG)
                            Result.Success(responseData)
                        } else {
                            """<----- Request #$index Error: Server returned error""".log(TAG)
                            Result.RespondedError(responseData)
                        }
                    }
                    is NewsDetail ->  {
                        if (responseData is NewsDetailDataStruct && responseData.succeed.equals("true", true)) {
                            """<----- Request #$index Successful""".log(TAG)
                            Result.Success(responseData)
                        } else {
                            """<----- Request #$index Error: Server returned error""".log(TAG)
                            Result.RespondedError(responseData)
                        }
                    }
                    is RelatedNews -> {
                        if (responseData is RelatedNewsDataStruct && responseData.succeed.equals("true", true)) {
                            """<----- Request #$index Successful""".log(TAG)
                            Result.Success(responseData)
                        } else {
                            """<----- Request #$index Error: Server returned error""".log(TAG)
                            Result.RespondedError(responseData)
                        }
                    }
                    else -> {
                        // Endpoints not listed above count as successful whenever the HTTP layer
                        // reports success, with no check of a succeed flag.
                        Result.Success(responseData)
                    }
                }
            }

            is HttpApi.Result.SerializationError -> {
                "<----- Request #$index Error: Received message in invalid format\n${result.rawResponse}".log(TAG)
                // The raw response text is passed on so the caller can see what failed to decode.
                Result.SerializationError(result.rawResponse)
            }

            is HttpApi.Result.ConnectionError -> {
                """<----- Request #$index Error: Connection error""".log(TAG)
                Result.ConnectionError(result.message)
            }
        }
    }

    /**
     * @suppress
     */
    sealed interface Result<out RESPONSE> {
        class Success<out RESPONSE>(val data: RESPONSE) : Result<RESPONSE>

        /**
         * Error groups the three failure outcomes; toDefaultException returns an Exception whose
         * message holds the payload, and does not throw it.
         */
        sealed class Error<out RESPONSE>: Result<RESPONSE> {
            @Throws(Exception::class)
            abstract fun toDefaultException(): Exception
        }

        class RespondedError<out RESPONSE>(val data: RESPONSE): Error<RESPONSE>() {
            override fun toDefaultException() = Exception("Responded Error: $data")
        }

        class ConnectionError<out RESPONSE>(val message: String): Error<RESPONSE>() {
            override fun toDefaultException() = Exception("Connection Error: $message")
        }

        class SerializationError<out RESPONSE>(val rawResponse: String): Error<RESPONSE>() {
            override fun toDefaultException() = Exception("Serialization Error, raw response: $rawResponse")
        }

    }

    /**
     * @suppress
     */
    fun sendRequest(
        requestData: REQUEST,
        // If some errors are expected with callbacks for them, also add onUnexpectedError for sake of readability
        onRespondedError: ((RESPONSE)->Unit)? = null,
        onUnexpectedError: (()->Unit)? = null,
        onSuccess: (RESPONSE)->Unit
    ) {
        // The call returns at once; the request runs on the IO dispatcher in a new scope and the
        // callbacks fire later.
        CoroutineScope(Dispatchers.IO).launch {
            val result = sendRequest(requestData)
            // Callbacks are delivered on the Main dispatcher, so they may touch main-thread state.
            withContext(Dispatchers.Main) {
                when(result) {
                    is Result.ConnectionError, is Result.SerializationError -> {
                        onUnexpectedError?.invoke()
                    }
                    is Result.RespondedError -> {
                        // If no onRespondedError was given, a server-reported error is dropped
                        // without notice.
                        onRespondedError?.invoke(result.data)
                    }
                    is Result.Success -> {
                        onSuccess(result.data)
                    }
                }
            }
        }
    }

    /**
     * @suppress
     */
    fun sendRequest(
        requestData: REQUEST,
        onSuccess: (RESPONSE)->Unit
    ) = sendRequest(requestData, null, null, onSuccess)

    /**
     * @suppress
     */
    fun sendRequest(
        requestData: REQUEST,
        onRespondedError: ((RESPONSE)->Unit)?,
        onSuccess: (RESPONSE)->Unit
    ) = sendRequest(requestData, onRespondedError, null, onSuccess)
}
