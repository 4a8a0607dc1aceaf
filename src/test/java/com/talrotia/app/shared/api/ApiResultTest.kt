/*
 * Exercises the ApiResult flow helpers by collecting every emitted state with runBlocking and
 * toList, so the order of Loading, Success and Error can be asserted. The tests cover wrapping a
 * plain flow, tagging results with local or server processing time, dropping Loading after data
 * has arrived, mapping success data while keeping tags, and ranking connection tags.
 */
package com.talrotia.app.shared.api

import com.talrotia.app.shared.api.ApiResult.ConnectionTag.Companion.highestPrecedenceOrNull
import com.talrotia.app.shared.util.ZonedLocalDateTime
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiResultTest {
    /**
     * A wall-clock time with no zone attached, reused by the time-tag test.
     */
    private val time = LocalDateTime(2024, 1, 15, 9, 30)

    @Test
    fun `asApiResult starts with Loading and ends with Error when upstream fails`() = runBlocking {
        val failure = IllegalStateException("down")
        // The upstream emits once and then throws, so the collected list is Loading, then the
        // Success for 1, then the Error. The exception becomes a result instead of escaping from
        // toList().
        val results = flow {
            emit(1)
            throw failure
        }.asApiResult(connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed).toList()

        assertEquals(ApiResult.Loading, results[0])
        assertEquals(1, results[1].successData)
        assertEquals(ApiResult.ConnectionTag.Snapshot.Delayed, results[1].successConnectionTag)
        // The Error equals one built around the same exception instance.
        assertEquals(ApiResult.Error(failure), results[2])
    }

    @Test
    fun `processed time becomes the time tag`() = runBlocking {
        // The two items sit at indices 1 and 2, after the leading entry at index 0.
        val local = flowOf("a" to time, "b" to null)
            .toApiResultFlowWithLocalProcessedTime().toList()
        // Local processing is tagged in GMT+8; a missing time gives no tag at all.
        assertTrue(local[1].asSuccessOrNull()!!.timeTag is ApiResult.TimeTag.LocalProcessed)
        assertEquals(ZonedLocalDateTime(time, TimeZone.of("GMT+8")), local[1].successZonedLocalDateTime)
        assertNull(local[2].asSuccessOrNull()!!.timeTag)

        val zone = TimeZone.of("America/New_York")
        // A server time keeps its own zone, here New York, instead of being moved into GMT+8.
        val server = flowOf("c" to ZonedLocalDateTime(time, zone))
            .toApiResultFlowWithServerProcessedTime().toList()
        assertTrue(server[1].asSuccessOrNull()!!.timeTag is ApiResult.TimeTag.ServerProcessed)
        assertEquals(zone, server[1].successTimeZone)
    }

    @Test
    fun `Loading after a Success is dropped until an Error resets it`() = runBlocking {
        // The Loading that follows the Success is dropped and the Error clears that state, so the
        // final Loading passes through.
        val results = apiResultFlow {
            emitLoading()
            emitSuccess(1)
            emitLoading()
            emitError()
            emitLoading()
        }.filterNotLoadingAfterSuccessResult().toList()

        assertEquals(
            listOf(ApiResult.Loading, ApiResult.Success(1), ApiResult.Error(), ApiResult.Loading),
            results,
        )
    }

    @Test
    fun `mapSuccessData keeps tags and mapSuccessDataNotNull turns null into the default`() {
        val success: ApiResult<String> = ApiResult.Success(
            "12", connectionTag = ApiResult.ConnectionTag.Streaming,
        )
        // "12" maps to 12, and the Streaming tag carries over to the new Success.
        val mapped = success.mapSuccessData { it.toInt() }
        assertEquals(12, mapped.successData)
        assertEquals(ApiResult.ConnectionTag.Streaming, mapped.successConnectionTag)

        // 12 is not above 99, so the lambda yields null and mapSuccessDataNotNull gives an Error
        // instead of a Success holding null.
        assertTrue(success.mapSuccessDataNotNull { it.toIntOrNull()?.takeIf { n -> n > 99 } } is ApiResult.Error)
        // Loading has no data, so mapping it returns Loading.
        assertEquals(ApiResult.Loading, ApiResult.Loading.mapSuccessData { it })
    }

    @Test
    fun `streaming outranks real time outranks delayed`() {
        // Streaming is in the middle of the list, so the result depends on precedence and not on
        // position.
        val tags = listOf(
            ApiResult.ConnectionTag.Snapshot.Delayed,
            ApiResult.ConnectionTag.Streaming,
            ApiResult.ConnectionTag.Snapshot.RealTime,
        )
        assertEquals(ApiResult.ConnectionTag.Streaming, tags.highestPrecedenceOrNull())
    }
}
