/*
 * The emitting side used by apiResultFlow. emit sends a result unchanged; the other three methods
 * build Loading, Success or Error.
 */
package com.talrotia.app.shared.api

interface ApiResultFlowCollector<in T : Any?> {
    suspend fun emit(result: ApiResult<T>)

    suspend fun emitLoading()

    suspend fun emitSuccess(
        data: T,
        timeTag: ApiResult.TimeTag? = null,
        connectionTag: ApiResult.ConnectionTag? = null,
    )

    suspend fun emitError(exception: Throwable? = null)
}
