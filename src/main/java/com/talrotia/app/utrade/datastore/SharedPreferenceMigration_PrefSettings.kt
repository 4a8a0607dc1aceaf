/*
 * Carries the legacy up/down price colour choice from the prefSetting SharedPreferences file into
 * the AppSettings proto, as a DataStore DataMigration. The stored int sets isPriceUpDownGreenUp.
 * cleanUp removes only that key and leaves the notification keys in the same file for
 * SharedPreferencesMigration_NotificationTopics.
 */
package com.talrotia.app.utrade.datastore

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.core.content.edit
import androidx.datastore.core.DataMigration

/**
 * Migrates legacy SharedPreferences (prefSetting) to the AppSettings DataStore.
 */
internal class SharedPreferenceMigration_PrefSettings(
    val context: Context,
) : DataMigration<AppSettings> {

    companion object {
        // will be migrated to datastore
        private const val FILE_NAME = "prefSetting" // for App Settings
        /**
         * shouldMigrate checks only this key, and cleanUp removes it, so migration stops
         * triggering once clean up succeeds.
         */
        private const val KEY_UP_DOWN_COLOR = "upDownColor" // Determine if Appsettings migration is needed, value 1 = green up
    }

    override suspend fun cleanUp() {
        try {
            context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit(commit = true) {
                remove(KEY_UP_DOWN_COLOR)
            }
        } catch (e: Exception) {
            Log.e("AppSettingsDataSource", "Migration clean up failed: $e")
        }
    }

    /**
     * Only the value 1 means green up. A missing key falls back to 1 and gives true, while a
     * stored 0 or 2 gives false. A non-int value throws and reaches the catch block.
     */
    override suspend fun migrate(currentData: AppSettings): AppSettings {
        try {
            val sp: SharedPreferences =
                context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

            // --- Data Extraction ---
            val upDownColor: Boolean = sp.getInt(KEY_UP_DOWN_COLOR, 1) == 1 // 1 = green up

            // --- Proto Building ---
            val newSettings = currentData.toBuilder().apply {
                // Clear existing and apply migrated colors
                clearIsPriceUpDownGreenUp()
                setIsPriceUpDownGreenUp(upDownColor)
            }.build()

            return newSettings
        } catch (e: Exception) {
            Log.e("AppSettingsDataSource", "Migration failed: $e")
            // On failure green-up is still set to true, but on a fresh builder, so other
            // AppSettings fields from currentData are not carried over.
            return AppSettings.newBuilder().setIsPriceUpDownGreenUp(true).build()
        }
    }

    override suspend fun shouldMigrate(currentData: AppSettings): Boolean {
        try {
            val sp: SharedPreferences? =
                context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            if (sp != null && sp.contains(KEY_UP_DOWN_COLOR)) {
                return true
            }
        } catch(e: Exception) {
            Log.e("AppSettingsDataSource", "Migration determination failed: $e")
        }
        return false
    }
}
