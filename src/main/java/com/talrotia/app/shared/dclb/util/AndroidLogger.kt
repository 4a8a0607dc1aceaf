/*
 * Sends one value to every registered sink and returns the value unchanged, so a call can wrap an
 * expression inline. registerLogcatDebug adds a sink that writes to logcat in UTF-8 chunks of at
 * most 4000 bytes, ending each chunk before the multi-byte sequence that holds its last byte
 * rather than cutting it. Nothing is written until a sink is registered.
 */
package com.talrotia.app.shared.dclb.util

import android.util.Log

@Suppress("unused")
internal object AndroidLogger {
    /**
     * Sinks, kept in registration order; while the list is empty, log does nothing but return its
     * value.
     */
    private var loggingFunctions: MutableList<(tag: String?, data: String) -> Unit> = mutableListOf()

    /**
     * Passes the value, optionally transformed and suffixed with the current thread name,
     * to every registered logging function and returns the value unchanged.
     */
    internal fun <T> log(value: T, tag: String? = null, isAddThreadInfo: Boolean = false, transform: ((T) -> Any)? = null) = value.apply {
        // The transform result, or the value itself when there is no transform, goes through a
        // string template, so a null value prints as "null"; e.g. 42 with thread info on the main
        // thread becomes "42 | Thread: main".
        var inputString = if (isAddThreadInfo)
            "${transform?.invoke(value) ?: value} | Thread: ${getCurrentThreadName()}"
        else "${transform?.invoke(value) ?: value}"

        loggingFunctions.forEach { it(tag, inputString) }
    }

    /**
     * Customize logger
     * @param function is (tag: String?, data: String) -> Unit
     */
    fun registerLoggingFunction(function: (tag: String?, data: String) -> Unit) {
        // Duplicates are kept, so a function registered twice is called twice for each log.
        loggingFunctions.add(function)
    }

    /**
     *
     * logging on logcat
     *
     */
    fun registerLogcatDebug(logcatTagPrefix: String = "AppSharedCore_") {
        loggingFunctions.add { tag, string ->
            string?.run {
                // Each chunk becomes a separate Log.d entry; a null tag leaves just the prefix as
                // the tag.
                chunkUtf8StringBySize(this, 4000) { Log.d(logcatTagPrefix + (tag ?: ""), it) }
            }
        }
    }


    private fun getCurrentThreadName() = Thread.currentThread().name

    private inline fun chunkUtf8StringBySize(string: String, chunkSizeInBytes: Int, chunkedStringConsumer: (string: String) -> Unit) {

        val utf8bytes = string.toByteArray(charset = Charsets.UTF_8)

        if (utf8bytes.size <= chunkSizeInBytes) {
            chunkedStringConsumer(String(utf8bytes, Charsets.UTF_8))
            return
        }

        val lastIndex = utf8bytes.size - 1
        var i = 0
        var bufferEndIndex = 0
        while (i < utf8bytes.size) {
            bufferEndIndex = (i + chunkSizeInBytes) - 1
            if (bufferEndIndex > lastIndex) bufferEndIndex = lastIndex
            else {
                // end the chunk before a multi-byte UTF-8 sequence that would be cut
                val byte = utf8bytes[bufferEndIndex]
                // As signed bytes, -64..-9 (0xC0..0xF7) start a multi-byte sequence, so the chunk
                // ends just before that byte; bytes up to -65 (0x80..0xBF) continue one, so the
                // code walks back to that sequence's lead byte and ends just before it, even when
                // the sequence is complete.
                if (byte !in -64..-9) {
                    if (byte <= -65) {
                        // E.g. size 4000 from i=0, with bytes 3999 and 3998 continuation and 3997
                        // a lead byte: the end moves to 3998, then to 3996, so the chunk holds
                        // 3997 bytes.
                        while (utf8bytes[bufferEndIndex - 1] <= -65) bufferEndIndex--
                        bufferEndIndex -= 2
                    }
                } else bufferEndIndex = (i + chunkSizeInBytes) - 2
            }

            chunkedStringConsumer(String(utf8bytes.copyOfRange(i, bufferEndIndex + 1), Charsets.UTF_8))
            i = bufferEndIndex + 1
        }
    }

    private inline fun chunkUtf8BytesBySize(utf8bytes: ByteArray, startingIndex: Int,  chunkSizeInBytes: Int, chunkedUtf8BytesConsumer: (chunk: ByteArray) -> Unit) {

        if (utf8bytes.size <= chunkSizeInBytes) {
            // Short input is passed on as the same array, not a copy.
            chunkedUtf8BytesConsumer(utf8bytes)
            return
        }

        val lastIndex = utf8bytes.size - 1
        var i = 0
        var bufferEndIndex = 0
        while (i < utf8bytes.size) {
            bufferEndIndex = (i + chunkSizeInBytes) - 1
            if (bufferEndIndex > lastIndex) bufferEndIndex = lastIndex
            else {
                // end the chunk before a multi-byte UTF-8 sequence that would be cut
                val byte = utf8bytes[bufferEndIndex]
                if (byte !in -64..-9) {
                    if (byte <= -65) {
                        while (utf8bytes[bufferEndIndex - 1] <= -65) bufferEndIndex--
                        bufferEndIndex -= 2
                    }
                } else bufferEndIndex = (i + chunkSizeInBytes) - 2
            }

            chunkedUtf8BytesConsumer(utf8bytes.copyOfRange(i, bufferEndIndex + 1))
            i = bufferEndIndex + 1
        }
    }

}
