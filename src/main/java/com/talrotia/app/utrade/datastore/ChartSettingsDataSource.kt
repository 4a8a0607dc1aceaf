/*
 * Builds a file-backed DataStore of ChartSettings and wraps it in a source that exposes per-field
 * flows and suspend setters. The factory supplies a protobuf serializer, a default value built
 * from the DEFAULT_* indicator settings, and a migration list. Reads in ChartSettingsDataSource
 * all derive from dataFlow. Writes go through dataStore.updateData, so each one is an atomic
 * read-modify-write. Most setters wrap the write in runCatching and return a Result, while
 * setChartShape lets exceptions reach its caller.
 */
package com.talrotia.app.utrade.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import com.google.protobuf.GeneratedMessageLite
import com.talrotia.chart.library.data.config.ti.options.states.State
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

private const val TAG = "ChartSettingsDataSource"

fun createChartSettingsDataSource(
    context: Context,
    scope: CoroutineScope
): DataStore<ChartSettings> {
    // DataStore uses defaultValue when no file exists yet. In that case the chart is a candlestick
    // with every indicator at its DEFAULT_* settings, and lastUpdatedTime is left unset (0).
    val serializer = object : Serializer<ChartSettings> {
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

        // A malformed file makes parseFrom throw InvalidProtocolBufferException, which is an
        // IOException.
        override suspend fun readFrom(input: InputStream): ChartSettings {
            return ChartSettings.parseFrom(input)
        }
        override suspend fun writeTo(t: ChartSettings, output: OutputStream) {
            t.writeTo(output)
        }
    }
    // The migration list is passed to DataStoreFactory, which runs it before the first read.
    val migrations = listOf(SharedPreferenceMigration_ChartSettings(context))
    // DataStore allows only one active instance per file in a process, so this should be called
    // once and the result shared. The store's work runs in scope and stops when scope is
    // cancelled.
    return DataStoreFactory.create(
        serializer = serializer,
        migrations = migrations,
        scope = scope,
        produceFile = { context.dataStoreFile("chart_settings.proto") }
    )
}

class ChartSettingsDataSource @Inject constructor(private val dataStore: DataStore<ChartSettings>) {
    /**
     * An IOException is replaced by the protobuf empty instance, not the serializer's
     * defaultValue. So the shape is its zero enum value, every indicator is unset with isActive
     * false, and lastUpdatedTime is 0. Once catch emits, this flow completes and sends no further
     * updates. Any other exception is rethrown.
     */
    private val dataFlow: Flow<ChartSettings> = dataStore.data.catch { exception ->
        if (exception is IOException) emit(ChartSettings.getDefaultInstance()) else throw exception
    }

    /**
     * The time of the last update, specified in Unix time milliseconds.
     */
    val lastUpdatedTime: Flow<Long> = dataFlow.map { it.lastUpdatedTime }

    val chartShape: Flow<ChartShape> = dataFlow.map { it.shape }

    /**
     * Lists 15 entries: the five of mainTi followed by the ten of subTi, in that same order.
     */
    val ti: Flow<List<GeneratedMessageLite<*, out GeneratedMessageLite.Builder<out GeneratedMessageLite<*, *>, *>>>> = dataFlow.map {
        listOf(it.sma, it.wma, it.ema, it.bb, it.sar, it.macd, it.obv, it.vol, it.willPr, it.rsi, it.dmi, it.kdj, it.roc, it.stcFast, it.stcSlow)
    }
    val mainTi: Flow<List<GeneratedMessageLite<*, out GeneratedMessageLite.Builder<out GeneratedMessageLite<*, *>, *>>>> = dataFlow.map {
        listOf(it.sma, it.wma, it.ema, it.bb, it.sar)
    }
    val subTi: Flow<List<GeneratedMessageLite<*, out GeneratedMessageLite.Builder<out GeneratedMessageLite<*, *>, *>>>> = dataFlow.map {
        listOf(it.macd, it.obv, it.vol, it.willPr, it.rsi, it.dmi, it.kdj, it.roc, it.stcFast, it.stcSlow)
    }

    /**
     * Each field flow collects dataStore.data on its own. It emits on every settings change, even
     * when its own field is unchanged.
     */
    val sma: Flow<Sma> = dataFlow.map { it.sma }
    val wma: Flow<Wma> = dataFlow.map { it.wma }
    val ema: Flow<Ema> = dataFlow.map { it.ema }
    val bb: Flow<Bb> = dataFlow.map { it.bb }
    val sar: Flow<Sar> = dataFlow.map { it.sar }
    val macd: Flow<Macd> = dataFlow.map { it.macd }
    val obv: Flow<Obv> = dataFlow.map { it.obv }
    val vol: Flow<Vol> = dataFlow.map { it.vol }
    val willPr: Flow<WillPr> = dataFlow.map { it.willPr }
    val rsi: Flow<Rsi> = dataFlow.map { it.rsi }
    val dmi: Flow<Dmi> = dataFlow.map { it.dmi }
    val kdj: Flow<Kdj> = dataFlow.map { it.kdj }
    val roc: Flow<Roc> = dataFlow.map { it.roc }
    val stcFast: Flow<StcFast> = dataFlow.map { it.stcFast }
    val stcSlow: Flow<StcSlow> = dataFlow.map { it.stcSlow }

    /**
     * Falls back to 0L only if the flow completes without emitting.
     */
    suspend fun getLastUpdatedTime(): Long = lastUpdatedTime.firstOrNull() ?: 0L

    /**
     * The Result holds the stored settings on success, or the thrown exception.
     */
    suspend fun setLastUpdatedTime(unixTimeMillis: Long) = runCatching {
        dataStore.updateData { settings ->
            settings.toBuilder().setLastUpdatedTime(unixTimeMillis).build()
        }
    }

    suspend fun setChartShape(shape: ChartShape) {
        dataStore.updateData { settings ->
            settings.toBuilder().setShape(shape).build()
        }
    }

    /**
     * Sets the active state of the TIs
     *
     * @param activeList list of [KClass] names of the TIs to be marked as active
     */
    suspend fun setActive(activeList: List<String>) = runCatching {
        // Each indicator is rebuilt with isActive true exactly when its class simpleName is in
        // activeList. For example, ["Sma", "Rsi"] activates those two and deactivates the other
        // 13. An empty list deactivates all 15, and duplicates or unknown names have no effect.
        // Shape and lastUpdatedTime carry over from settings.
        dataStore.updateData { settings ->
            // The flows are qualified so that the builder's own getters do not shadow them
            settings.toBuilder().apply {
                // The base values come from the public flows rather than from settings;
                // DEFAULT_SMA is used when the flow emits nothing.
                setSma(Sma.newBuilder(this@ChartSettingsDataSource.sma.firstOrNull() ?: DEFAULT_SMA).setIsActive(activeList.contains(Sma::class.simpleName)).build())
                setWma(Wma.newBuilder(this@ChartSettingsDataSource.wma.firstOrNull() ?: DEFAULT_WMA).setIsActive(activeList.contains(Wma::class.simpleName)).build())
                setEma(Ema.newBuilder(this@ChartSettingsDataSource.ema.firstOrNull() ?: DEFAULT_EMA).setIsActive(activeList.contains(Ema::class.simpleName)).build())
                setBb(Bb.newBuilder(this@ChartSettingsDataSource.bb.firstOrNull() ?: DEFAULT_BB).setIsActive(activeList.contains(Bb::class.simpleName)).build())
                setSar(Sar.newBuilder(this@ChartSettingsDataSource.sar.firstOrNull() ?: DEFAULT_SAR).setIsActive(activeList.contains(Sar::class.simpleName)).build())
                setMacd(Macd.newBuilder(this@ChartSettingsDataSource.macd.firstOrNull() ?: DEFAULT_MACD).setIsActive(activeList.contains(Macd::class.simpleName)).build())
                setObv(Obv.newBuilder(this@ChartSettingsDataSource.obv.firstOrNull() ?: DEFAULT_OBV).setIsActive(activeList.contains(Obv::class.simpleName)).build())
                setVol(Vol.newBuilder(this@ChartSettingsDataSource.vol.firstOrNull() ?: DEFAULT_VOL).setIsActive(activeList.contains(Vol::class.simpleName)).build())
                setWillPr(WillPr.newBuilder(this@ChartSettingsDataSource.willPr.firstOrNull() ?: DEFAULT_WILL_PR).setIsActive(activeList.contains(WillPr::class.simpleName)).build())
                setRsi(Rsi.newBuilder(this@ChartSettingsDataSource.rsi.firstOrNull() ?: DEFAULT_RSI).setIsActive(activeList.contains(Rsi::class.simpleName)).build())
                setDmi(Dmi.newBuilder(this@ChartSettingsDataSource.dmi.firstOrNull() ?: DEFAULT_DMI).setIsActive(activeList.contains(Dmi::class.simpleName)).build())
                setKdj(Kdj.newBuilder(this@ChartSettingsDataSource.kdj.firstOrNull() ?: DEFAULT_KDJ).setIsActive(activeList.contains(Kdj::class.simpleName)).build())
                setRoc(Roc.newBuilder(this@ChartSettingsDataSource.roc.firstOrNull() ?: DEFAULT_ROC).setIsActive(activeList.contains(Roc::class.simpleName)).build())
                setStcFast(StcFast.newBuilder(this@ChartSettingsDataSource.stcFast.firstOrNull() ?: DEFAULT_STC_FAST).setIsActive(activeList.contains(StcFast::class.simpleName)).build())
                setStcSlow(StcSlow.newBuilder(this@ChartSettingsDataSource.stcSlow.firstOrNull() ?: DEFAULT_STC_SLOW).setIsActive(activeList.contains(StcSlow::class.simpleName)).build())
            }.build()
        }
    }

    /**
     * Sets the data of the TIs without affecting the active state of the TIs
     *
     * @param dataList list of [State] containing the TI data
     */
    suspend fun setDataWithoutActive(dataList: List<State>) = runCatching {
        // Stores whatever applyDataList returns for the current settings. Failures come back as a
        // failed Result.
        dataStore.updateData { it.applyDataList(dataList, this@ChartSettingsDataSource) }
    }
}
