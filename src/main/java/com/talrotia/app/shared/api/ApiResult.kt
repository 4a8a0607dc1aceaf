package com.talrotia.app.shared.api

import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.shared.util.toZonedLocalDateTime
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

sealed interface ApiResult<out T : Any?> {
    /**
     * Only the Success class is checked at runtime, because T is erased.
     */
    @Suppress("UNCHECKED_CAST")
    fun asSuccessOrNull(): Success<T>? = this as? Success<T>

    val successData get() = asSuccessOrNull()?.data

    val successTimeZone get() = asSuccessOrNull()?.timeTag?.timeZone

    val successLocalDateTime get() = asSuccessOrNull()?.timeTag?.localDateTime

    /**
     * Null unless the result is a Success whose tag has both a time zone and a local date time.
     */
    val successZonedLocalDateTime
        get() =
            asSuccessOrNull()?.timeTag?.run {
                timeZone
                    ?.let { timeZone ->
                        localDateTime?.toZonedLocalDateTime(timeZone)
                    }
            }

    val successConnectionTag get() = asSuccessOrNull()?.connectionTag

    data class Success<out T : Any?>(
        val data: T,
        val timeTag: TimeTag? = null,
        val connectionTag: ConnectionTag? = null,
    ) : ApiResult<T>

    data class Error(
        val exception: Throwable? = null,
    ) : ApiResult<Nothing>

    data object Loading : ApiResult<Nothing>

    /**
     * The private constructor limits subclasses to those nested here. Either field may be null
     * independently; getZonedLocalDateTime returns null if either is missing.
     */
    sealed class TimeTag private constructor(
        val localDateTime: LocalDateTime?,
        val timeZone: TimeZone?,
    ) {
        fun getZonedLocalDateTime() =
            localDateTime
                ?.let { localDateTime ->
                    timeZone
                        ?.let { timeZone ->
                            ZonedLocalDateTime(localDateTime, timeZone)
                        }
                }

        open class LocalProcessed(
            localDateTime: LocalDateTime?,
            timeZone: TimeZone?,
        ) : TimeTag(localDateTime, timeZone) {
            /**
             * A null argument leaves both fields null.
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

    /**
     * Higher precedence ranks first: Streaming 3, RealTime 2, Delayed 1.
     */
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
             * An empty iterable gives null; on ties the first element in iteration order wins.
             */
            fun <T : ConnectionTag> Iterable<T>.lowestPrecedenceOrNull() = minByOrNull { it.precedence }

            fun <T : ConnectionTag> Iterable<T>.highestPrecedenceOrNull() = maxByOrNull { it.precedence }
        }
    }
}
