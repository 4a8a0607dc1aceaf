package com.talrotia.app.utrade.util

import android.content.Context

import com.talrotia.app.shared.codec.urlencoder.urlEncode
import com.talrotia.app.shared.util.DEFAULT_TIMEZONE
import com.talrotia.app.shared.util.format
import com.talrotia.app.shared.util.now
import com.talrotia.app.shared.util.toLocalDateTime
import com.talrotia.app.utrade.util.AndroidLogger.log

@Suppress("SpellCheckingInspection")
object LabCiUtil {

    private const val TOKEN_BROKER: String = "UOBKH"
    private const val TOKEN_CONST: String = "00000011110011100000"
    private const val TOKEN_EC: String = "HK"

    /**
     * Generates a LAB CI plaintext token from broker, id, a constant value, exchange code, and optional timestamp. Returns `null` if an error occurs.
     * @param id The id as a string.
     * @param timestamp The timestamp in "yyyyMMddHHmmss" format (default: current time).
     * @return The generated plaintext token as a string, or `null` if an error occurs.
     */
    fun generatePlainToken(id: String, timestamp: String = generateTimestamp()): String? = runCatching {
        // Fields are joined with "|" in fixed order: broker, id, constant, exchange code,
        // timestamp, e.g. id "A1" gives "UOBKH|A1|…|HK|<timestamp>".
        listOf(
            TOKEN_BROKER,
            id,
            TOKEN_CONST,
            TOKEN_EC,
            timestamp
        ).joinToString("|")
    }.getOrNull()

    /**
     * Generates a LAB CI encrypted token from the URL-encoded id and optional timestamp. Returns `null` if encryption fails.
     * @param id The id as a string (default: UUID from [UUIDUtil]).
     * @param timestamp The timestamp in "yyyyMMddHHmmss" format (default: current time).
     * @return The encrypted token as a string, or `null` if an error occurs.
     */
    fun generateToken(
        context: Context,
        id: String = UUIDUtil.getUUID(context),
        timestamp: String = generateTimestamp(),
    ): String? =
        runCatching {
            // Unlike generatePlainToken, id is URL-encoded here, so the two tokens differ when id
            // holds characters the encoding changes.
            listOf(
                TOKEN_BROKER,
                id.urlEncode(),
                TOKEN_CONST,
                TOKEN_EC,
                timestamp
            ).joinToString("|")
                .run {
                    // Only failures inside this block are logged and turned into null; default
                    // arguments are evaluated before it, so their exceptions reach the caller.
                    CipherUtil.encrypt(this)
                }
        }.onFailure {
            "generateToken failed ${it.localizedMessage ?: "null exception "}".log("LabCiUtil")
        }.getOrNull()

    /**
     * Generates the current timestamp string in the format "yyyyMMddHHmmss" for the default timezone.
     * @return The current timestamp as a string.
     */
    private fun generateTimestamp(): String {
        // Yields 14 digits with no separators, in DEFAULT_TIMEZONE local time.
        val now = Long.now.toLocalDateTime(DEFAULT_TIMEZONE)
        return now.format("yyyyMMddHHmmss")
    }
}
