/*
 * Sends each log message to every sink in one shared list, and can add the current thread name.
 * Sinks are added with registerLoggingFunction or registerLogcatDebug, and a message only reaches
 * the sinks registered before it is logged. The logcat sink splits long messages into chunks of at
 * most 4000 UTF-8 bytes and never splits a character.
 */
package com.talrotia.app.utrade.shared.util

import android.util.Log

object AndroidLogger {
    /**
     * Sinks are called in the order they were registered, so a sink registered twice gets each
     * message twice.
     */
    private val loggingFunctions = mutableListOf<(String?, String?) -> Unit>()

    @JvmOverloads
    internal fun <T : Any?> log(
        value: T,
        tag: String? = null,
        isAddThreadInfo: Boolean = false,
        transform: ((T) -> Any?)? = null
    ): T = value.apply {
        // If the transform returns a value other than null, that value replaces the logged value
        // in the message. For example, value 5 with transform {it * 2} logs "10", but the call
        // still returns 5.
        val messageStringToLog = if (isAddThreadInfo)
            "${transform?.invoke(this) ?: this} | Thread: ${getCurrentThreadName()}"
        else
            (transform?.invoke(this) ?: this).toString()

        // If no sinks are registered, nothing is output.
        loggingFunctions.forEach { logFunction ->
            logFunction(tag, messageStringToLog)
        }
    }

    fun registerLoggingFunction(function: (String?, String?) -> Unit) {
        // TODO: Thread Save
        loggingFunctions.add(function)
    }

    fun registerLogcatDebug(logcatTagPrefix: String = "AppSharedCore_") {
        loggingFunctions.add { tag: String?, message: String? ->
            message?.apply {
                val maxChunkSizeInBytesForDebugLog = 4000

                chunkUtf8StringBySize(this, maxChunkSizeInBytesForDebugLog) { chunkedMessage ->
                    Log.d("${logcatTagPrefix}${tag ?: ""}", chunkedMessage)
                }
            }
        }
    }

    private fun getCurrentThreadName(): String = Thread.currentThread().name

    /**
     * [chunkedStringConsumer] consume and NOT return the chunked String
     */
    private fun chunkUtf8StringBySize(
        string: String,
        chunkSizeInBytes: Int,
        chunkedStringConsumer: (String) -> Unit,
    ) {
        val utf8Bytes: ByteArray = string.toByteArray(Charsets.UTF_8)
        // Input that fits within the limit is passed on whole as a single chunk.
        if (utf8Bytes.size <= chunkSizeInBytes) {
            val chunkedString = String(utf8Bytes, Charsets.UTF_8)
            chunkedStringConsumer(chunkedString)
            return
        }

        var startingIndex = 0
        while (startingIndex < utf8Bytes.size) {
            // slice or substring by UTF-8 for avoiding incomplete multibyte characters
            var proposedEndingIndex = startingIndex + chunkSizeInBytes - 1
            // Read as signed bytes, 0..127 are single-byte characters, -64..-9 are lead bytes and
            // -128..-65 are continuation bytes. The end index is pulled back so that no chunk ends
            // inside a character.
            var actualEndingIndex = if (proposedEndingIndex >= utf8Bytes.size) {
                utf8Bytes.size - 1
            } else if (utf8Bytes[proposedEndingIndex] in -64..-9) {
                proposedEndingIndex - 1
            } else if (utf8Bytes[proposedEndingIndex] <= -65) {
                // The index walks back to the first continuation byte, and then both that byte and
                // its lead are excluded. For example, a lead at 3998 with continuations at 3999
                // and 4000 gives an end of 3997, and a character that ends exactly at the limit
                // also moves to the next chunk.
                while (utf8Bytes[proposedEndingIndex - 1] <= -65) {
                    // keep moving index forward the Multibytes sequence
                    proposedEndingIndex--
                }
                proposedEndingIndex - 2 // because it appears at the beginning of Multibytes sequence
            } else {
                proposedEndingIndex
            }

            val chunkedBytes = ByteArray(actualEndingIndex - startingIndex + 1)

            System.arraycopy(utf8Bytes, startingIndex, chunkedBytes, 0, chunkedBytes.size)

            val chunkedString = String(chunkedBytes, Charsets.UTF_8)

            chunkedStringConsumer(chunkedString)

            // next

            startingIndex = actualEndingIndex + 1
        }
    }

    /**
     * [chunkedUtf8BytesConsumer] consume and NOT return the chunked byte-array
     */
    private fun chunkUtf8BytesBySize(
        utf8bytes: ByteArray,
        startingIndex: Int,
        chunkSizeInBytes: Int,
        chunkedUtf8BytesConsumer: (ByteArray) -> Unit,
    ) {
        // Uses the same boundary rule but passes out byte arrays, and an array that fits is passed
        // as the same instance.
        if (utf8bytes.size <= chunkSizeInBytes) {
            chunkedUtf8BytesConsumer(utf8bytes)
            return
        }

        var startingIndex = 0
        while (startingIndex < utf8bytes.size) {
            // slice or substring by UTF-8 for avoiding incomplete multibyte characters

            var proposedEndingIndex = startingIndex + chunkSizeInBytes - 1

            var actualEndingIndex = if (proposedEndingIndex >= utf8bytes.size) {
                utf8bytes.size - 1
            } else if (utf8bytes[proposedEndingIndex] in -64..-9) {
                proposedEndingIndex - 1
            } else if (utf8bytes[proposedEndingIndex] <= -65) {
                while (utf8bytes[proposedEndingIndex - 1] <= -65) {
                    // keep moving index forward the Multibytes sequence
                    proposedEndingIndex--
                }
                proposedEndingIndex - 2 // because it appears at the beginning of Multibytes sequence
            } else {
                proposedEndingIndex
            }

            val chunkedBytes = ByteArray(actualEndingIndex - startingIndex + 1)

            System.arraycopy(utf8bytes, startingIndex, chunkedBytes, 0, chunkedBytes.size)

            chunkedUtf8BytesConsumer(chunkedBytes)

            // next

            startingIndex = actualEndingIndex + 1
        }
    }
}
