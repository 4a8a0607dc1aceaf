package com.talrotia.app.utrade.datastore

import android.content.Context
import androidx.datastore.dataStoreFile
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope

private const val TAG = "ChartSettingsDataSource"

fun createChartSettingsDataSource(
    context: Context,
    scope: CoroutineScope
): DataStore<ChartSettings> {
    val serializer = object : Serializer<ChartSettings> {
        // Used when the file does not exist yet, before migrations run. The getter builds a new
        // message on every access.
        override val defaultValue: ChartSettings
            get() = ChartSettings.newBuilder()
                .setShape(ChartShape.Shape_CandleStick)
                .setSma(DEFAULT_SMA)
                .setEma(DEFAULT_EMA)
                .setWma(DEFAULT_WMA)
                .setBb(DEFAULT_BB)
                .setSar(DEFAULT_SAR)
                .setMacd(DEFAULT_MACD)
                .setObv(DEFAULT_OBV)
                .setVol(DEFAULT_VOL)
                .setWillPr(DEFAULT_WILL_PR)
                .setRsi(DEFAULT_RSI)
                .setDmi(DEFAULT_DMI)
                .setKdj(DEFAULT_KDJ)
                .setRoc(DEFAULT_ROC)
                .setStcFast(DEFAULT_STC_FAST)
                .setStcSlow(DEFAULT_STC_SLOW)
                .build()

        override suspend fun readFrom(input: InputStream): ChartSettings {
            return ChartSettings.parseFrom(input)
        }
        override suspend fun writeTo(t: ChartSettings, output: OutputStream) {
            t.writeTo(output)
        }
    }
    // Migrations run before the first read completes, and their result is written to
    // chart_settings.proto.
    val migrations = listOf(SharedPreferenceMigration_ChartSettings(context))
    // DataStore allows only one active instance per file, so this should be called once per
    // process.
    return DataStoreFactory.create(
        serializer = serializer,
        migrations = migrations,
        scope = scope,
        produceFile = { context.dataStoreFile("chart_settings.proto") }
    )
}
