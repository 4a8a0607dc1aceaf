/*
 * Folds a list of chart indicator option states into a copy of a ChartSettings value and returns
 * that copy. For each state, the matching indicator is read once from the data source's flow, or
 * its default is used when the flow emits nothing. The fields carried by the state are then
 * written over that value, and the result is set on the copy's builder. Items are handled in list
 * order, and this function only reads from the data source.
 */
package com.talrotia.app.utrade.datastore

import com.talrotia.chart.library.data.config.ti.options.states.BBState
import com.talrotia.chart.library.data.config.ti.options.states.DMIState
import com.talrotia.chart.library.data.config.ti.options.states.EMAState
import com.talrotia.chart.library.data.config.ti.options.states.KDJState
import com.talrotia.chart.library.data.config.ti.options.states.MACDState
import com.talrotia.chart.library.data.config.ti.options.states.OBVState
import com.talrotia.chart.library.data.config.ti.options.states.ROCState
import com.talrotia.chart.library.data.config.ti.options.states.RSIState
import com.talrotia.chart.library.data.config.ti.options.states.SARState
import com.talrotia.chart.library.data.config.ti.options.states.SMAState
import com.talrotia.chart.library.data.config.ti.options.states.STCFastState
import com.talrotia.chart.library.data.config.ti.options.states.STCSlowState
import com.talrotia.chart.library.data.config.ti.options.states.State
import com.talrotia.chart.library.data.config.ti.options.states.VOLState
import com.talrotia.chart.library.data.config.ti.options.states.WMAState
import com.talrotia.chart.library.data.config.ti.options.states.WillPRState
import kotlinx.coroutines.flow.firstOrNull

// Merges each indicator state into the stored settings, starting from the
// currently stored indicator (or its default when none is stored yet).
internal suspend fun ChartSettings.applyDataList(
    dataList: List<State>,
    source: ChartSettingsDataSource
): ChartSettings {
    // Every change goes to this builder, and the receiver is never changed. Indicators with no
    // state in the list keep the receiver's values, so an empty list returns settings equal to the
    // receiver.
    val updated = this.toBuilder()
    // Because this when is used as a statement, it needs no else branch, so a State subtype not
    // listed below is skipped without error. If two states of the same type appear, each is built
    // from the source value and not from the earlier result, so the later set call wins.
    dataList.forEach { item ->
        when (item) {
            is SMAState -> {
                // firstOrNull suspends until the flow emits once, then stops collecting. It gives
                // null only when the flow completes without emitting, and that is the case where
                // DEFAULT_SMA becomes the base.
                val sma = source.sma.firstOrNull() ?: DEFAULT_SMA
                // The base comes from the source flow, not from the receiver's own sma, so any Sma
                // fields the state does not carry come from the stored or default value. All four
                // periods and all four line toggles are overwritten, so a state with periods 5,
                // 10, 20 and 60 yields exactly those periods whatever the base held.
                updated.setSma(
                    Sma.newBuilder(sma)
                        .setTimePeriod1(item.timePeriod1)
                        .setTimePeriod2(item.timePeriod2)
                        .setTimePeriod3(item.timePeriod3)
                        .setTimePeriod4(item.timePeriod4)
                        .setIsShowLine1(item.isShowLine1)
                        .setIsShowLine2(item.isShowLine2)
                        .setIsShowLine3(item.isShowLine3)
                        .setIsShowLine4(item.isShowLine4)
                        .build()
                )
            }

            is EMAState -> {
                // This branch works the same way as SMA: one flow read for each EMAState, falling
                // back to DEFAULT_EMA when nothing is emitted.
                val ema = source.ema.firstOrNull() ?: DEFAULT_EMA
                updated.setEma(
                    Ema.newBuilder(ema)
                        .setTimePeriod1(item.timePeriod1)
                        .setTimePeriod2(item.timePeriod2)
                        .setTimePeriod3(item.timePeriod3)
                        .setTimePeriod4(item.timePeriod4)
                        .setIsShowLine1(item.isShowLine1)
                        .setIsShowLine2(item.isShowLine2)
                        .setIsShowLine3(item.isShowLine3)
                        .setIsShowLine4(item.isShowLine4)
                        .build()
                )
            }

            is WMAState -> {
                // WMA also takes all eight period and toggle fields from the state, with
                // DEFAULT_WMA as the fallback base.
                val wma = source.wma.firstOrNull() ?: DEFAULT_WMA
                updated.setWma(
                    Wma.newBuilder(wma)
                        .setTimePeriod1(item.timePeriod1)
                        .setTimePeriod2(item.timePeriod2)
                        .setTimePeriod3(item.timePeriod3)
                        .setTimePeriod4(item.timePeriod4)
                        .setIsShowLine1(item.isShowLine1)
                        .setIsShowLine2(item.isShowLine2)
                        .setIsShowLine3(item.isShowLine3)
                        .setIsShowLine4(item.isShowLine4)
                        .build()
                )
            }

            is BBState -> {
                // Only the period and the standard deviation come from the state, and any other Bb
                // field keeps the base's value.
                val bb = source.bb.firstOrNull() ?: DEFAULT_BB
                updated.setBb(
                    Bb.newBuilder(bb)
                        .setTimePeriod(item.timePeriod)
                        .setStandardDeviation(item.standardDeviation)
                        .build()
                )
            }

            is SARState -> {
                // Both acceleration factors are copied as given, so how the two relate to each
                // other is decided by the state object.
                val sar = source.sar.firstOrNull() ?: DEFAULT_SAR
                updated.setSar(
                    Sar.newBuilder(sar)
                        .setAccelerationFactor(item.accelerationFactor)
                        .setMaxAccelerationFactor(item.maxAccelerationFactor)
                        .build()
                )
            }

            is DMIState -> {
                // The state's isShowADXR maps onto setIsShowAdxr. Only the period and this toggle
                // replace the base values.
                val dmi = source.dmi.firstOrNull() ?: DEFAULT_DMI
                updated.setDmi(
                    Dmi.newBuilder(dmi)
                        .setTimePeriod(item.timePeriod)
                        .setIsShowAdxr(item.isShowADXR)
                        .build()
                )
            }

            is KDJState -> {
                // The three day counts and the K, D and J toggles all come from the state.
                val kdj = source.kdj.firstOrNull() ?: DEFAULT_KDJ
                updated.setKdj(
                    Kdj.newBuilder(kdj)
                        .setKDay(item.kDay)
                        .setDDay(item.dDay)
                        .setRsvDay(item.rsvDay)
                        .setIsShowK(item.isShowK)
                        .setIsShowD(item.isShowD)
                        .setIsShowJ(item.isShowJ)
                        .build()
                )
            }

            is MACDState -> {
                // Two periods plus diff come from the state, and anything else in the stored Macd
                // is kept.
                val macd = source.macd.firstOrNull() ?: DEFAULT_MACD
                updated.setMacd(
                    Macd.newBuilder(macd)
                        .setTimePeriod1(item.timePeriod1)
                        .setTimePeriod2(item.timePeriod2)
                        .setDiff(item.diff)
                        .build()
                )
            }

            is OBVState -> {
                // OBV carries one flag, so the result differs from its base in at most that field.
                val obv = source.obv.firstOrNull() ?: DEFAULT_OBV
                updated.setObv(
                    Obv.newBuilder(obv)
                        .setIsUseWeightedClosingPrice(item.isUseWeightedClosingPrice)
                        .build()
                )
            }

            is ROCState -> {
                // ROC takes only its time period from the state.
                val roc = source.roc.firstOrNull() ?: DEFAULT_ROC
                updated.setRoc(
                    Roc.newBuilder(roc)
                        .setTimePeriod(item.timePeriod)
                        .build()
                )
            }

            is RSIState -> {
                // RSI, VOL and WillPR share one shape: a period, an SMA period and an SMA toggle.
                val rsi = source.rsi.firstOrNull() ?: DEFAULT_RSI
                updated.setRsi(
                    Rsi.newBuilder(rsi)
                        .setTimePeriod(item.timePeriod)
                        .setTimePeriodSma(item.timePeriodSMA)
                        .setIsShowSma(item.isShowSMA)
                        .build()
                )
            }

            is STCFastState -> {
                // The fast and slow stochastic states are kept in separate settings fields, so one
                // never overwrites the other.
                val stcFast = source.stcFast.firstOrNull() ?: DEFAULT_STC_FAST
                updated.setStcFast(
                    StcFast.newBuilder(stcFast)
                        .setTimePeriodK(item.timePeriodK)
                        .setTimePeriodD(item.timePeriodD)
                        .build()
                )
            }

            is STCSlowState -> {
                val stcSlow = source.stcSlow.firstOrNull() ?: DEFAULT_STC_SLOW
                updated.setStcSlow(
                    StcSlow.newBuilder(stcSlow)
                        .setTimePeriodK(item.timePeriodK)
                        .setTimePeriodD(item.timePeriodD)
                        .build()
                )
            }

            is VOLState -> {
                // VOL follows the RSI shape, with DEFAULT_VOL as the fallback.
                val vol = source.vol.firstOrNull() ?: DEFAULT_VOL
                updated.setVol(
                    Vol.newBuilder(vol)
                        .setTimePeriod(item.timePeriod)
                        .setTimePeriodSma(item.timePeriodSMA)
                        .setIsShowSma(item.isShowSMA)
                        .build()
                )
            }

            is WillPRState -> {
                val willPr = source.willPr.firstOrNull() ?: DEFAULT_WILL_PR
                updated.setWillPr(
                    WillPr.newBuilder(willPr)
                        .setTimePeriod(item.timePeriod)
                        .setTimePeriodSma(item.timePeriodSMA)
                        .setIsShowSma(item.isShowSMA)
                        .build()
                )
            }
        }
    }
    // The builder is built once, after the whole list, so the result reflects every matched state.
    // If any flow read throws, the exception leaves this function and no settings are returned.
    return updated.build()
}
