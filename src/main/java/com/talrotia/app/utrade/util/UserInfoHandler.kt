/*
 * Stores a username, a remember-username flag and a use-CN-server flag in a private preferences
 * file named after the package. Each field has its own get, save and remove methods. Reads fall
 * back to an empty string or false when the key is unset.
 */
package com.talrotia.app.utrade.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class UserInfoHandler(private val context: Context) {

    /**
     * Opened lazily on first access, so constructing the handler does not touch storage.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("${context.packageName}.$NAME", Context.MODE_PRIVATE)
    }

    /**
     * getString can return null, so the elvis operator keeps the result non-null.
     */
    fun getUsername(): String = preferences.getString(FIELD_USERNAME, "") ?: ""
    fun saveUsername(username: String) = preferences.edit { putString(FIELD_USERNAME, username) }
    fun removeUsername() = preferences.edit { remove(FIELD_USERNAME) }

    fun getRememberUsername(): Boolean = preferences.getBoolean(FIELD_REMEMBER_USERNAME, false)
    fun saveRememberUsername(isRememberUsername: Boolean) = preferences.edit {
        putBoolean(FIELD_REMEMBER_USERNAME, isRememberUsername)
    }

    fun removeRememberUsername() = preferences.edit { remove(FIELD_REMEMBER_USERNAME) }

    fun getUseCnServer(): Boolean = preferences.getBoolean(FIELD_USE_CN_SERVER, false)
    fun saveUseCnServer(isUseCnDomain: Boolean) = preferences.edit { putBoolean(FIELD_USE_CN_SERVER, isUseCnDomain) }
    fun removeUseCnServer() = preferences.edit { remove(FIELD_USE_CN_SERVER) }

    fun clear() {
        // Wipes all three fields at once; apply writes asynchronously, and runCatching discards
        // any exception thrown while editing.
        kotlin.runCatching { preferences.edit().clear().apply() }
    }

    companion object {

        private const val NAME = "user_info"

        private const val FIELD_USERNAME = "username"
        private const val FIELD_REMEMBER_USERNAME = "remember_username"

        private const val FIELD_USE_CN_SERVER = "use_cn_server"
    }
}
