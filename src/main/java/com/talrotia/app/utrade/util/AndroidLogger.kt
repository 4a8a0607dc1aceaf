package com.talrotia.app.utrade.util

import android.util.Log

/**
 * The app's own logger, beside the shared modules' ones; UtradeApplication registers its sinks.
 */
object AndroidLogger {
    private val loggingFunctions = mutableListOf<(String?, String?) -> Unit>()

    /**
     * Returns the value unchanged so logging can wrap an expression; transform alters only the
     * message.
     */
    fun <T> log(
        value: T,
        tag: String? = null,
        isAddThreadInfo: Boolean = false,
        transform: ((T) -> Any?)? = null,
    ): T = value.apply {
        val message = (transform?.invoke(this) ?: this).toString()
        val text = if (isAddThreadInfo) "$message | Thread: ${Thread.currentThread().name}" else message
        loggingFunctions.forEach { it(tag, text) }
    }

    /**
     * The same as [log], called on the value.
     */
    fun <T> T.log(tag: String? = null, isAddThreadInfo: Boolean = false): T = log(this, tag, isAddThreadInfo)

    fun registerLoggingFunction(function: (tag: String?, message: String?) -> Unit) {
        loggingFunctions.add(function)
    }

    /**
     * Logcat cuts entries at about 4000 bytes, so longer messages go out in pieces of 1000
     * characters (at most 4000 bytes in UTF-8).
     */
    fun registerLogcatDebug(logcatTagPrefix: String = "AppSharedCore_") {
        loggingFunctions.add { tag, message ->
            message?.chunked(1000)?.forEach { Log.d(logcatTagPrefix + (tag ?: ""), it) }
        }
    }
}
