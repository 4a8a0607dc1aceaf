/*
 * Copies chart settings from the legacy chartParameterForPref SharedPreferences file into the
 * ChartSettings proto, as a DataStore DataMigration that runs once. DataStore calls shouldMigrate
 * first, and that check looks only for the style key. If it returns true, migrate reads each
 * indicator value, with a fallback when the key is absent, and writes them onto a builder made
 * from the current data. After the result is stored, cleanUp removes the legacy keys. Each method
 * catches and logs its own exceptions so a bad preference file does not fail the DataStore read.
 */
package com.talrotia.app.utrade.datastore

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.core.content.edit
import androidx.datastore.core.DataMigration

/**
 * Migrates legacy SharedPreferences (chartParameterForPref) to the ChartSettings
 * DataStore.
 */
internal class SharedPreferenceMigration_ChartSettings(
    val context: Context,
) : DataMigration<ChartSettings> {

    companion object {
        private const val FILE_NAME = "chartParameterForPref" // for Chart Parameters
        private const val KEY_SELECTED_UP_TI = "whichChartUpTiSelect"
        private const val KEY_SELECTED_DOWN_TI = "whichChartDownTiSelectOld"
        private const val KEY_STYLE = "whichChartMainTypeSelect"
        /**
         * Indicator keys are built by appending a suffix to this prefix; for example, the first
         * moving-average period is read from this prefix followed by MA_ma1.
         */
        private const val KEY_TI_DATA_PREFIX = "Chart TI-Chart1 Ti-"
    }

    /**
     * DataStore runs this after the migrated ChartSettings has been written. commit = true writes
     * the removals synchronously, so the style key is already gone the next time shouldMigrate is
     * asked.
     */
    override suspend fun cleanUp() {
        try {
            context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .edit(commit = true) {
                    // Clear keys captured during migration
                    remove(KEY_STYLE)

                    listOf(
                        "", "", "", "",
                        "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "",
                        "", ""
                    ).forEach { remove(KEY_TI_DATA_PREFIX + it) }
                }
        } catch (e: Exception) {
            // A failed clean up is only logged. If the style key survives, shouldMigrate returns
            // true on a later start and the legacy values are migrated over the stored data again.
            Log.e("ChartSettingsDataSource", "Migration clean up failed: $e")
        }
    }

    /**
     * Starts from currentData, so fields not assigned below keep their current values. Each
     * indicator assigned below is replaced by a newly built message.
     */
    override suspend fun migrate(currentData: ChartSettings): ChartSettings {
        try {
            // Each read below returns its fallback when the key is absent. A key stored with a
            // different type makes SharedPreferences throw ClassCastException, which sends the
            // whole migration to the catch block.
            val sp: SharedPreferences =
                context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

            // --- Data Extraction ---
            val style = sp.getString(KEY_STYLE, "Candle")

            // Extract parameters
            val ma1Period = sp.getInt("${KEY_TI_DATA_PREFIX}MA_ma1", 10)
            val ma2Period = sp.getInt("${KEY_TI_DATA_PREFIX}MA_ma2", 20)
            val ma3Period = sp.getInt("${KEY_TI_DATA_PREFIX}MA_ma3", 50)
            val ma4Period = sp.getInt("${KEY_TI_DATA_PREFIX}MA_ma4", 100)

            // The enabled flags fall back to true, so a user with no saved choice gets all four
            // moving-average lines shown.
            val ma1Enabled = sp.getBoolean("${KEY_TI_DATA_PREFIX}MA_en_ma1", true)
            val ma2Enabled = sp.getBoolean("${KEY_TI_DATA_PREFIX}MA_en_ma2", true)
            val ma3Enabled = sp.getBoolean("${KEY_TI_DATA_PREFIX}MA_en_ma3", true)
            val ma4Enabled = sp.getBoolean("${KEY_TI_DATA_PREFIX}MA_en_ma4", true)

            val bbPeriod = sp.getInt("${KEY_TI_DATA_PREFIX}BB_interval", 20)
            val bbMultiplier = sp.getFloat("", 2.0f).toDouble()

            val sarMinSpeed = sp.getFloat("${KEY_TI_DATA_PREFIX}SAR_minSpeed", 0.02f).toDouble()
            val sarMaxSpeed = sp.getFloat("${KEY_TI_DATA_PREFIX}SAR_maxSpeed", 0.20f).toDouble()

            val dmiPeriod = sp.getInt("${KEY_TI_DATA_PREFIX}DMI_interval", 14)
            val dmiAdxr = sp.getBoolean("", false)

            val macdMacd1 = sp.getInt("${KEY_TI_DATA_PREFIX}MACD_macd1", 12)
            val macdMacd2 = sp.getInt("${KEY_TI_DATA_PREFIX}MACD_macd2", 26)
            val macdDiff = sp.getInt("${KEY_TI_DATA_PREFIX}MACD_diff", 9)

            val obvSetting = sp.getBoolean("", true)
            val rocInterval = sp.getInt("${KEY_TI_DATA_PREFIX}ROC_interval", 10)

            val rsiInterval = sp.getInt("${KEY_TI_DATA_PREFIX}RSI_interval", 14)
            val rsiSma = sp.getInt("", 5)

            val stcFK = sp.getInt("", 18)
            val stcFD = sp.getInt("", 5)
            val stcSK = sp.getInt("", 18)
            val stcSD = sp.getInt("", 5)

            val volSma = sp.getInt("", 5)

            val willInterval = sp.getInt("${KEY_TI_DATA_PREFIX}WILL_interval", 14)
            val willSma = sp.getInt("${KEY_TI_DATA_PREFIX}WILL_sma", 5)

            // --- Proto Building ---
            val newSettings = currentData.toBuilder().apply {
                // A missing style reads as "Candle", and any string not matched here also maps to
                // candlestick, so shape is set to one of the listed enum values in every case.
                shape = when (style) {
                    "Line" -> ChartShape.Shape_Line
                    "Area" -> ChartShape.Shape_Area
                    "Candle" -> ChartShape.Shape_CandleStick
                    "" -> ChartShape.Shape_Bar
                    else -> ChartShape.Shape_CandleStick
                }

                // One set of moving-average keys feeds SMA, WMA and EMA alike, so all three get
                // the same periods and line flags; only SMA gets isActive = true.
                sma = Sma.newBuilder().apply {
                    timePeriod1 = ma1Period
                    timePeriod2 = ma2Period
                    timePeriod3 = ma3Period
                    timePeriod4 = ma4Period
                    isShowLine1 = ma1Enabled
                    isShowLine2 = ma2Enabled
                    isShowLine3 = ma3Enabled
                    isShowLine4 = ma4Enabled
                    isActive = true
                }.build()
                wma = Wma.newBuilder().apply {
                    timePeriod1 = ma1Period
                    timePeriod2 = ma2Period
                    timePeriod3 = ma3Period
                    timePeriod4 = ma4Period
                    isShowLine1 = ma1Enabled
                    isShowLine2 = ma2Enabled
                    isShowLine3 = ma3Enabled
                    isShowLine4 = ma4Enabled
                    isActive = false
                }.build()
                ema = Ema.newBuilder().apply {
                    timePeriod1 = ma1Period
                    timePeriod2 = ma2Period
                    timePeriod3 = ma3Period
                    timePeriod4 = ma4Period
                    isShowLine1 = ma1Enabled
                    isShowLine2 = ma2Enabled
                    isShowLine3 = ma3Enabled
                    isShowLine4 = ma4Enabled
                    isActive = false
                }.build()

                // BB, SAR, DMI, MACD, OBV, ROC, both STC variants and WillPr keep their migrated
                // parameters but are stored inactive; SMA, RSI and VOL are the active ones.
                bb = Bb.newBuilder().apply {
                    timePeriod = bbPeriod
                    standardDeviation = bbMultiplier
                    isActive = false
                }.build()

                sar = Sar.newBuilder().apply {
                    accelerationFactor = sarMinSpeed
                    maxAccelerationFactor = sarMaxSpeed
                    isActive = false
                }.build()

                dmi = Dmi.newBuilder().apply {
                    timePeriod = dmiPeriod
                    isShowAdxr = dmiAdxr
                    isActive = false
                }.build()

                macd = Macd.newBuilder().apply {
                    timePeriod1 = macdMacd1
                    timePeriod2 = macdMacd2
                    diff = macdDiff
                    isActive = false
                }.build()

                obv = Obv.newBuilder().apply {
                    isUseWeightedClosingPrice = obvSetting
                    isActive = false
                }.build()

                roc = Roc.newBuilder().apply {
                    timePeriod = rocInterval
                    isActive = false
                }.build()

                rsi = Rsi.newBuilder().apply {
                    timePeriod = rsiInterval
                    timePeriodSma = rsiSma
                    isShowSma = true
                    isActive = true
                }.build()

                // Overwrites whatever KDJ message currentData held with DEFAULT_KDJ.
                kdj = DEFAULT_KDJ // No migration for KDJ

                stcFast = StcFast.newBuilder().apply {
                    timePeriodK = stcFK; timePeriodD = stcFD
                    isActive = false
                }.build()

                stcSlow = StcSlow.newBuilder().apply {
                    timePeriodK = stcSK; timePeriodD = stcSD
                    isActive = false
                }.build()

                // VOL time period is not stored in preferences, use default
                vol = Vol.newBuilder().apply {
                    // The SMA period still comes from preferences, with 5 as the fallback, while
                    // the base period on the next line is a constant 14 whatever currentData held.
                    timePeriodSma = volSma
                    timePeriod = 14
                    isShowSma = true
                    isActive = true
                }.build()

                willPr = WillPr.newBuilder().apply {
                    timePeriod = willInterval
                    timePeriodSma = willSma
                    isShowSma = true
                    isActive = false
                }.build()
            }.build()

            // DataStore stores this value, and cleanUp runs only after that write.
            return newSettings
        } catch (e: Exception) {
            Log.e("ChartSettingsDataSource", "Migration failed: $e")
            // On any exception, the proto's default instance replaces currentData. Existing fields
            // are then reset to the proto's own defaults, not to the fallback numbers used in the
            // reads above.
            return ChartSettings.getDefaultInstance()
        }
    }

    override suspend fun shouldMigrate(currentData: ChartSettings): Boolean {
        try {
            val sp: SharedPreferences? =
                context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            // Only the style key decides. A file that holds indicator keys but no style key is
            // never migrated, and those values stay in SharedPreferences.
            if (sp != null && sp.contains(KEY_STYLE)) {
                return true
            }
        } catch(e: Exception) {
            Log.e("ChartSettingsDataSource", "Migration determination failed: $e")
        }
        // An error during the check counts as "no migration needed", so the DataStore data is left
        // as it is.
        return false
    }
}
