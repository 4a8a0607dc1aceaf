/*
 * Models the result of a data request as Loading, Success or Error; Success optionally carries a
 * time tag and a connection tag. The extension functions map Success data while keeping the
 * original tags unless replacements are passed. The flow helpers build, wrap or filter flows of
 * these results. Wrappers emit Loading first and turn upstream exceptions into a final Error.
 */
package com.talrotia.app.shared.api

import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.shared.util.toZonedLocalDateTime
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

/**
 * A fixed offset eight hours east of GMT, with no daylight rules. It is attached as the zone to
 * each non-null local processing time in toApiResultFlowWithLocalProcessedTime.
 */
private val TIMEZONE_CHINESE = TimeZone.of("GMT+8")

sealed interface ApiResult<out T : Any?> {
    // Returns null for Loading and Error. The type argument is erased at runtime, so only the
    // Success class is checked.
    @Suppress("UNCHECKED_CAST")
    fun asSuccessOrNull(): Success<T>? = this as? Success<T>

    // Null both when this is not a Success and when a Success holds null data.
    val successData get() = asSuccessOrNull()?.data

    val successTimeZone get() = asSuccessOrNull()?.timeTag?.timeZone

    val successLocalDateTime get() = asSuccessOrNull()?.timeTag?.localDateTime

    // Needs both the date-time and the zone of the time tag, and builds the value through
    // toZonedLocalDateTime rather than the tag's own zonedLocalDateTime.
    val successZonedLocalDateTime
        get() =
            asSuccessOrNull()?.timeTag?.run {
                timeZone
                    ?.let { timeZone ->
                        localDateTime?.toZonedLocalDateTime(timeZone)
                    }
            }

    val successConnectionTag get() = asSuccessOrNull()?.connectionTag

    // T may be nullable, so a null data value still counts as a success.
    data class Success<out T : Any?>(
        val data: T,
        val timeTag: TimeTag? = null,
        val connectionTag: ConnectionTag? = null,
    ) : ApiResult<T>

    data class Error(
        val exception: Throwable? = null,
    ) : ApiResult<Nothing>

    // Typed Nothing, so through covariance this single object serves as ApiResult<T> for any T.
    data object Loading : ApiResult<Nothing>

    /**
     * The private constructor limits subclasses to those nested here. Either field may be null
     * independently; zonedLocalDateTime is null if either is missing.
     */
    sealed class TimeTag private constructor(
        val localDateTime: LocalDateTime?,
        val timeZone: TimeZone?,
    ) {
        val zonedLocalDateTime
            get() = localDateTime
                ?.let { localDateTime ->
                    timeZone
                        ?.let { timeZone ->
                            ZonedLocalDateTime(localDateTime, timeZone)
                        }
                }

        /**
         * Has the same fields as ServerProcessed; only the class tells the two kinds of tag apart.
         */
        open class LocalProcessed(
            localDateTime: LocalDateTime?,
            timeZone: TimeZone?,
        ) : TimeTag(localDateTime, timeZone) {
            /**
             * A null zoned value leaves both the date-time and the zone null.
             */
            constructor(zonedLocalDateTime: ZonedLocalDateTime?) : this(
                localDateTime = zonedLocalDateTime?.localDateTime,
                timeZone = zonedLocalDateTime?.timeZone,
            )
        }

        open class ServerProcessed(
            localDateTime: LocalDateTime?,
            timeZone: TimeZone?,
        ) : TimeTag(localDateTime, timeZone) {
            constructor(zonedLocalDateTime: ZonedLocalDateTime?) : this(
                localDateTime = zonedLocalDateTime?.localDateTime,
                timeZone = zonedLocalDateTime?.timeZone,
            )
        }
    }

    // A higher precedence means a fresher connection kind: Streaming 3, RealTime 2, Delayed 1.
    sealed interface ConnectionTag {
        val precedence: Int

        data object Streaming : ConnectionTag {
            override val precedence = 3
        }

        sealed interface Snapshot : ConnectionTag {
            data object RealTime : Snapshot {
                override val precedence = 2
            }

            data object Delayed : Snapshot {
                override val precedence = 1
            }
        }

        companion object {
            /**
             * Returns null for an empty iterable; for example, [Streaming, Delayed] gives Delayed.
             */
            fun <T : ConnectionTag> Iterable<T>.lowestPrecedenceOrNull() = minByOrNull { it.precedence }

            /**
             * Returns null for an empty iterable; for example, [Delayed, RealTime] gives RealTime.
             */
            fun <T : ConnectionTag> Iterable<T>.highestPrecedenceOrNull() = maxByOrNull { it.precedence }
        }
    }
}

/**
 * Takes the result of an operation, and transforms the value of [ApiResult.Success] to another
 * generic type [R].
 *
 * @param timeTag         Provide value to replace the [ApiResult.TimeTag] instance of the resulting
 *                        [ApiResult.Success]; otherwise, it retains the original [ApiResult.TimeTag]
 *                        instance of [ApiResult.Success].
 * @param connectionTag   Similar to [timeTag], but for [ApiResult.ConnectionTag].
 * @param transform       The transform function that transforms the value of type [T] to type [R].
 * @return A new [ApiResult] object of type [R].
 *
 * @see kotlin.Result.map
 * @see kotlin.Result.mapCatching
 */
@OptIn(ExperimentalContracts::class)
inline fun <T, R> ApiResult<T>.mapSuccessData(
    timeTag: ApiResult.TimeTag? = null,
    connectionTag: ApiResult.ConnectionTag? = null,
    transform: (value: T) -> R
): ApiResult<R> {
    // Tells the compiler that transform runs in place and at most once. It runs zero times for
    // Loading and Error.
    contract {
        callsInPlace(transform, InvocationKind.AT_MOST_ONCE)
    }
    return when (this) {
        // Loading and Error are typed Nothing, so they are returned unchanged as ApiResult<R>.
        ApiResult.Loading -> ApiResult.Loading
        is ApiResult.Error -> this
        is ApiResult.Success -> {
            // A null argument keeps the original tag, so a tag can be replaced here but never
            // cleared.
            ApiResult.Success(
                data = transform(this.data),
                timeTag = timeTag ?: this.timeTag,
                connectionTag = connectionTag ?: this.connectionTag
            )
        }
    }
}

/**
 * Like [mapSuccessData], but returns [defaultResult] when [transform] yields null.
 */
inline fun <T, R> ApiResult<T>.mapSuccessDataNotNull(
    timeTag: ApiResult.TimeTag? = null,
    connectionTag: ApiResult.ConnectionTag? = null,
    defaultResult: ApiResult<R> = ApiResult.Error(Exception("Value transformation failed.")),
    transform: (value: T) -> R?
): ApiResult<R> {
    return when (this) {
        ApiResult.Loading -> ApiResult.Loading
        is ApiResult.Error -> this
        is ApiResult.Success -> {
            // Unlike mapSuccessData, this declares no contract for transform.
            val transformedData = transform(this.data)
            if (transformedData != null) {
                ApiResult.Success(
                    data = transformedData,
                    timeTag = timeTag ?: this.timeTag,
                    connectionTag = connectionTag ?: this.connectionTag
                )
            } else {
                // Returned as given, without the original tags. The default Error is created anew
                // on each call, because default arguments are evaluated per call.
                defaultResult
            }
        }
    }
}

/**
 * Drops [ApiResult.Loading] results once a [ApiResult.Success] has been emitted, until the flow
 * restarts ([resetOnRestart]) or an [ApiResult.Error] arrives ([resetOnError]).
 */
fun <T> Flow<ApiResult<T>>.filterNotLoadingAfterSuccessResult(
    resetOnRestart: Boolean = true,
    resetOnError: Boolean = true,
): Flow<ApiResult<T>> {
    // Declared outside the flow, so every collection of the returned flow shares this one flag.
    // With resetOnRestart false, a later collection starts out dropping Loading if an earlier one
    // saw a Success.
    var isOmitSubsequentLoadingResults = false
    return this
        .onStart { if (resetOnRestart) isOmitSubsequentLoadingResults = false }
        .transform { apiResult ->
            when (apiResult) {
                ApiResult.Loading -> {
                    // Example with both resets on: Loading, Success, Loading, Error, Loading emits
                    // Loading, Success, Error, Loading.
                    if (!isOmitSubsequentLoadingResults) {
                        emit(apiResult)
                    }
                }

                is ApiResult.Error -> {
                    // With resetOnError false, a Loading after an Error that follows a Success is
                    // still dropped.
                    if (resetOnError) {
                        isOmitSubsequentLoadingResults = false
                    }
                    emit(apiResult)
                }

                is ApiResult.Success -> {
                    isOmitSubsequentLoadingResults = true
                    emit(apiResult)
                }
            }
        }
}

/**
 * Builds a flow of [ApiResult] whose [block] emits through an [ApiResultFlowCollector].
 */
fun <T> apiResultFlow(
    block: suspend ApiResultFlowCollector<T>.() -> Unit
): Flow<ApiResult<T>> {
    // The anonymous collector forwards to this flow's own collector. As the flow builder requires,
    // block must emit from the collecting coroutine.
    return flow {
        val baseCollector = this
        object : ApiResultFlowCollector<T> {
            override suspend fun emit(result: ApiResult<T>) {
                baseCollector.emit(result)
            }

            /**
             * Default arguments come from the interface declaration, so both tags default to null
             * when omitted.
             */
            override suspend fun emitSuccess(
                data: T,
                timeTag: ApiResult.TimeTag?,
                connectionTag: ApiResult.ConnectionTag?
            ) {
                emit(
                    ApiResult.Success(
                        data = data,
                        timeTag = timeTag,
                        connectionTag = connectionTag,
                    )
                )
            }

            override suspend fun emitLoading() {
                emit(ApiResult.Loading)
            }

            override suspend fun emitError(exception: Throwable?) {
                emit(ApiResult.Error(exception))
            }
        }.block()
    }
}

/**
 * Emits only the given value, with no leading Loading.
 */
fun <T> apiResultFlowOf(value: ApiResult<T>): Flow<ApiResult<T>> = apiResultFlow {
    emit(value)
}

/**
 * Every Success gets the same tags. onStart sits before catch, so Loading comes first and only
 * upstream exceptions become Error. For example, a source emitting a and b and then throwing
 * yields Loading, Success(a), Success(b), Error.
 */
fun <T> Flow<T>.asApiResult(
    timeTag: ApiResult.TimeTag? = null,
    connectionTag: ApiResult.ConnectionTag? = null
): Flow<ApiResult<T>> = this
    .map<_, ApiResult<T>> {
        ApiResult.Success(
            data = it,
            timeTag = timeTag,
            connectionTag = connectionTag
        )
    }
    .onStart { emit(ApiResult.Loading) }
    .catch { ex -> emit(ApiResult.Error(ex)) }

@Deprecated(
    "Please use the builder function [apiResultFlow], " +
            "or the wrapper function [asApiResult] instead."
)
fun <T> Flow<Pair<T, LocalDateTime?>>.toApiResultFlowWithLocalProcessedTime(
    connectionTag: ApiResult.ConnectionTag? = null
): Flow<ApiResult<T>> = this
    .map<_, ApiResult<T>> { (value, processTime) ->
        ApiResult.Success(
            data = value,
            timeTag = processTime?.let {
                // A null processing time yields no time tag at all; a non-null one is paired with
                // the fixed GMT+8 zone.
                ApiResult.TimeTag.LocalProcessed(
                    localDateTime = processTime,
                    timeZone = TIMEZONE_CHINESE
                )
            },
            connectionTag = connectionTag
        )
    }
    .onStart { emit(ApiResult.Loading) }
    .catch { ex -> emit(ApiResult.Error(ex)) }

@Deprecated(
    "Please use the builder function [apiResultFlow], " +
            "or the wrapper function [asApiResult] instead."
)
fun <T> Flow<Pair<T, ZonedLocalDateTime?>>.toApiResultFlowWithServerProcessedTime(
    connectionTag: ApiResult.ConnectionTag? = null
): Flow<ApiResult<T>> = this
    .map<_, ApiResult<T>> { (value, processTime) ->
        ApiResult.Success(
            data = value,
            timeTag = ApiResult.TimeTag.ServerProcessed(processTime),
            connectionTag = connectionTag
        )
    }
    .onStart { emit(ApiResult.Loading) }
    .catch { ex -> emit(ApiResult.Error(ex)) }
