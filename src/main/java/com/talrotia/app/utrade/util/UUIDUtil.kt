/*
 * Keeps one random device identifier in a private preferences file named after the package. It
 * creates and saves the value on first read, so later calls return the same one.
 */
package com.talrotia.app.utrade.util

import android.content.Context
import androidx.core.content.edit
import java.util.UUID

object UUIDUtil {

    private const val FIELD_UUID = "device_uuid"

    private fun getSharedPreferences(context: Context) =
        context.getSharedPreferences(
            "${context.packageName}_uuid",
            Context.MODE_PRIVATE,
        )

    @JvmStatic
    fun getUUID(context: Context): String {
        // A missing key and a stored empty string are both treated as absent, so either case
        // generates and stores a fresh UUID.
        var uuid = getSharedPreferences(context).getString(FIELD_UUID, "")

        if (uuid.isNullOrEmpty()) {
            // Generate a new UUID if it doesn't exist
            uuid = generateUUID()
            setUUID(context, uuid)
        }

        return uuid
    }

    private fun setUUID(context: Context, uuid: String) {
        getSharedPreferences(context).edit { putString(FIELD_UUID, uuid) }
    }

    private fun generateUUID(): String = UUID.randomUUID().toString()

    /**
     * Clears every key in this file, so the next getUUID call creates a new value.
     */
    private fun resetUUID(context: Context) {
        getSharedPreferences(context).edit { clear() }
    }
}
