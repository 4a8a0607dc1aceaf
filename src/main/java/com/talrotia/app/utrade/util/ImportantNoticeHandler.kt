/*
 * Keeps a single keys string in a private preferences file named after the package; getKey reads
 * it and clear wipes the whole file.
 */
package com.talrotia.app.utrade.util

import android.content.Context
import android.content.SharedPreferences

class ImportantNoticeHandler(private val context: Context) {

    companion object {
        private const val NAME = "important_notice"
        private const val FIELD_SAVED_KEYS = "saved_keys"
    }

    private val sharedPreferences: SharedPreferences by lazy { context.getSharedPreferences("${context.packageName}.$NAME", Context.MODE_PRIVATE) }


    fun saveKeys(keys: String): Result<Unit> {
        return runCatching {
            // apply() writes asynchronously, so a success Result only means the edit was queued.
            sharedPreferences.edit().putString(FIELD_SAVED_KEYS, keys).apply()
        }
    }

    fun getKey(): String {
        // A missing value or a failed read both give an empty string.
        return kotlin.runCatching { sharedPreferences.getString(FIELD_SAVED_KEYS, "") }.getOrNull() ?: ""
    }

    fun clear(): Result<Unit> {
        return runCatching { sharedPreferences.edit().clear().apply() }
    }
}
