/*
 * Sends one formatted message to every registered sink. Callers add sinks with
 * registerLoggingFunction or registerLogcatDebug. log builds the text once, optionally appending
 * the current thread name, and then invokes each sink in registration order. The Logcat sink
 * splits messages longer than 4000 UTF-8 bytes into pieces that end on character boundaries.
 */
package com.talrotia.app.shared.util

import android.util.Log

object AndroidLogger {

    /**
     * Sinks are appended and never removed, so a sink registered twice runs twice for each
     * message.
     */
    private var loggingFunctions: MutableList<(String?, String?) -> Unit> = mutableListOf()

    @JvmOverloads
    @PublishedApi
    internal fun <T> log(
        value: T,
        tag: String? = null,
        isAddThreadInfo: Boolean = false,
        transform: ((T) -> Any?)? = null,
    ): T {
        // A null transform result falls back to value itself.
        val message: String = if (isAddThreadInfo) {
            "${transform?.invoke(value) ?: value} | Thread: ${getCurrentThreadName()}"
        } else {
            (transform?.invoke(value) ?: value).toString()
        }
        loggingFunctions.forEach { it.invoke(tag, message) }
        // Returns value unchanged so logging can sit inside an expression chain.
        return value
    }

    fun registerLoggingFunction(function: (tag: String?, message: String?) -> Unit) {
        loggingFunctions.add(function)
    }

    fun registerLogcatDebug(logcatTagPrefix: String = "AppSharedCore_") {
        loggingFunctions.add { tag: String?, message: String? ->
            if (message != null) {
                val bytes = message.toByteArray()
                // Messages of at most 4000 bytes go out in one call. Longer ones go through
                // chunkUtf8StringBySize, with the same tag prefix on every piece.
                if (bytes.size <= 4 * 1000) {
                    Log.d(logcatTagPrefix + (tag ?: ""), String(bytes))
                } else {
                    chunkUtf8StringBySize(message, 4 * 1000) {
                        Log.d(logcatTagPrefix + (tag ?: ""), it)
                    }
                }
            }
        }
    }

    //region: Helper Functions
    private fun getCurrentThreadName() =
        Thread.currentThread().name

    /**
     * Walks the UTF-8 bytes in windows of chunkSizeInBytes and hands each decoded window to the
     * consumer, pulling a window's end back so that no multi-byte character is split. Bytes in
     * -64..-9 are lead bytes and bytes in -128..-65 are continuation bytes.
     */
    private inline fun chunkUtf8StringBySize(
        string: String,
        chunkSizeInBytes: Int,
        chunkedStringConsumer: (String) -> Unit,
    ) {
        val bytes = string.toByteArray(Charsets.UTF_8)
        if (bytes.size <= chunkSizeInBytes) {
            chunkedStringConsumer(String(bytes, Charsets.UTF_8))
        } else {
            var i = 0
            while (i < bytes.size) {
                // Ensure the chunk does not overflow or split a multi-byte character.
                val to = (i + chunkSizeInBytes - 1).let { maxEnd ->
                    when {
                        // The final window ends at the last byte. For example, 9000 bytes with no
                        // straddling character give windows 0..3999, 4000..7999 and 8000..8999.
                        maxEnd >= bytes.size -> bytes.size - 1
                        // A lead byte at the limit starts a character that cannot fit, so the
                        // window ends one byte earlier.
                        bytes[maxEnd] in -64..-9 -> maxEnd - 1
                        // Inside a character: walk back to its first continuation byte, then end
                        // before the lead byte, e.g. maxEnd = 3999 inside a three-byte character
                        // starting at 3998 gives to = 3997.
                        bytes[maxEnd] in -128..-65 -> {
                            var k = maxEnd
                            while (bytes[k - 1] in -128..-65) k--
                            k - 2
                        }
                        else -> maxEnd
                    }
                }

                val chunk = bytes.copyOfRange(i, to + 1)
                chunkedStringConsumer(String(chunk, Charsets.UTF_8))
                i = to + 1
            }
        }
    }

    /**
     * Applies the same window rule as chunkUtf8StringBySize to an already encoded array and hands
     * the raw byte slices to the consumer without decoding them.
     */
    private fun chunkUtf8BytesBySize(
        utf8bytes: ByteArray,
        startingIndex: Int,
        chunkSizeInBytes: Int,
        chunkedUtf8BytesConsumer: (ByteArray) -> Unit,
    ) {
        if (utf8bytes.size <= chunkSizeInBytes) {
            chunkedUtf8BytesConsumer(utf8bytes)
        } else {
            var i = 0
            while (i < utf8bytes.size) {
                // Ensure the chunk does not overflow or split a multi-byte character.
                val to = (i + chunkSizeInBytes - 1).let { maxEnd ->
                    when {
                        maxEnd >= utf8bytes.size -> utf8bytes.size - 1
                        utf8bytes[maxEnd] in -64..-9 -> maxEnd - 1
                        utf8bytes[maxEnd] in -128..-65 -> {
                            var k = maxEnd
                            while (utf8bytes[k - 1] in -128..-65) k--
                            k - 2
                        }
                        else -> maxEnd
                    }
                }

                val chunk = utf8bytes.copyOfRange(i, to + 1)
                chunkedUtf8BytesConsumer(chunk)
                i = to + 1
            }
        }
    }
    //endregion
}
