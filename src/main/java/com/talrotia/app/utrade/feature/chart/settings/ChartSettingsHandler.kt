/*
 * Converts between the chart library's indicator options and states and the datastore's stored
 * messages and shape enum. Reads are flows mapped from ChartSettingsDataSource: ti, mainTi, subTi
 * and chartShape. Writes are suspend calls that pass converted values to the data source and
 * return its Result. The private extension functions copy stored indicator messages into library
 * state objects field by field. The companion lists the options offered for the main chart and for
 * the sub panels.
 */
package com.talrotia.app.utrade.feature.chart.settings

import android.content.Context

import com.talrotia.app.utrade.datastore.Bb
import com.talrotia.app.utrade.datastore.ChartSettings
import com.talrotia.app.utrade.datastore.ChartSettingsDataSource
import com.talrotia.app.utrade.datastore.Dmi
import com.talrotia.app.utrade.datastore.Ema
import com.talrotia.app.utrade.datastore.Kdj
import com.talrotia.app.utrade.datastore.Macd
import com.talrotia.app.utrade.datastore.Obv
import com.talrotia.app.utrade.datastore.Roc
import com.talrotia.app.utrade.datastore.Rsi
import com.talrotia.app.utrade.datastore.Sar
import com.talrotia.app.utrade.datastore.Sma
import com.talrotia.app.utrade.datastore.StcFast
import com.talrotia.app.utrade.datastore.StcSlow
import com.talrotia.app.utrade.datastore.Vol
import com.talrotia.app.utrade.datastore.WillPr
import com.talrotia.app.utrade.datastore.Wma
import com.talrotia.chart.library.data.config.ti.options.BBTiOption
import com.talrotia.chart.library.data.config.ti.options.ChartTiOption
import com.talrotia.chart.library.data.config.ti.options.DMITiOption
import com.talrotia.chart.library.data.config.ti.options.EMATiOption
import com.talrotia.chart.library.data.config.ti.options.KDJTiOption
import com.talrotia.chart.library.data.config.ti.options.MACDTiOption
import com.talrotia.chart.library.data.config.ti.options.MainTiOption
import com.talrotia.chart.library.data.config.ti.options.OBVTiOption
import com.talrotia.chart.library.data.config.ti.options.ROCTiOption
import com.talrotia.chart.library.data.config.ti.options.RSITiOption
import com.talrotia.chart.library.data.config.ti.options.SARTiOption
import com.talrotia.chart.library.data.config.ti.options.SMATiOption
import com.talrotia.chart.library.data.config.ti.options.STCFastTiOption
import com.talrotia.chart.library.data.config.ti.options.STCSlowTiOption
import com.talrotia.chart.library.data.config.ti.options.SubTiOption
import com.talrotia.chart.library.data.config.ti.options.VOLTiOption
import com.talrotia.chart.library.data.config.ti.options.WMATiOption
import com.talrotia.chart.library.data.config.ti.options.WillPRTiOption
import com.talrotia.chart.library.data.config.ti.options.states.BBState
import com.talrotia.chart.library.data.config.ti.options.states.DMIState
import com.talrotia.chart.library.data.config.ti.options.states.EMAState
import com.talrotia.chart.library.data.config.ti.options.states.KDJState
import com.talrotia.chart.library.data.config.ti.options.states.MACDState
import com.talrotia.chart.library.data.config.ti.options.states.MainTiState
import com.talrotia.chart.library.data.config.ti.options.states.OBVState
import com.talrotia.chart.library.data.config.ti.options.states.ROCState
import com.talrotia.chart.library.data.config.ti.options.states.RSIState
import com.talrotia.chart.library.data.config.ti.options.states.SARState
import com.talrotia.chart.library.data.config.ti.options.states.SMAState
import com.talrotia.chart.library.data.config.ti.options.states.STCFastState
import com.talrotia.chart.library.data.config.ti.options.states.STCSlowState
import com.talrotia.chart.library.data.config.ti.options.states.State
import com.talrotia.chart.library.data.config.ti.options.states.SubTiState
import com.talrotia.chart.library.data.config.ti.options.states.VOLState
import com.talrotia.chart.library.data.config.ti.options.states.WMAState
import com.talrotia.chart.library.data.config.ti.options.states.WillPRState

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.talrotia.app.utrade.datastore.ChartShape as DataStoreChartShape

/**
 * Copies all four period and line-visibility pairs one for one; the WMA and EMA mappers below
 * follow the same pattern.
 */
private fun Sma.toSMAState(): SMAState {
    return SMAState(
        isActive = isActive,
        timePeriod1 = timePeriod1,
        timePeriod2 = timePeriod2,
        timePeriod3 = timePeriod3,
        timePeriod4 = timePeriod4,
        isShowLine1 = isShowLine1,
        isShowLine2 = isShowLine2,
        isShowLine3 = isShowLine3,
        isShowLine4 = isShowLine4,
    )
}

/**
 * Same field layout as the SMA mapper, with WMA types.
 */
private fun Wma.toWMAState(): WMAState {
    return WMAState(
        isActive = isActive,
        timePeriod1 = timePeriod1,
        timePeriod2 = timePeriod2,
        timePeriod3 = timePeriod3,
        timePeriod4 = timePeriod4,
        isShowLine1 = isShowLine1,
        isShowLine2 = isShowLine2,
        isShowLine3 = isShowLine3,
        isShowLine4 = isShowLine4,
    )
}


/**
 * Same field layout as the SMA mapper, with EMA types.
 */
private fun Ema.toEMAState(): EMAState {
    return EMAState(
        isActive = isActive,
        timePeriod1 = timePeriod1,
        timePeriod2 = timePeriod2,
        timePeriod3 = timePeriod3,
        timePeriod4 = timePeriod4,
        isShowLine1 = isShowLine1,
        isShowLine2 = isShowLine2,
        isShowLine3 = isShowLine3,
        isShowLine4 = isShowLine4,
    )
}

/**
 * Bollinger state takes only the period and the standard deviation multiplier.
 */
private fun Bb.toBBState(): BBState {
    return BBState(
        isActive = isActive,
        timePeriod = timePeriod,
        standardDeviation = standardDeviation
    )
}

/**
 * SAR keeps the acceleration factor and its maximum as stored.
 */
private fun Sar.toSARState(): SARState {
    return SARState(
        isActive = isActive,
        accelerationFactor = accelerationFactor,
        maxAccelerationFactor = maxAccelerationFactor
    )
}


/**
 * MACD carries two periods plus the diff value.
 */
private fun Macd.toMACDState(): MACDState {
    return MACDState(
        isActive = isActive,
        timePeriod1 = timePeriod1,
        timePeriod2 = timePeriod2,
        diff = diff
    )
}

/**
 * Only the active flag and the weighted-closing-price switch are copied.
 */
private fun Obv.toOBVState(): OBVState {
    return OBVState(
        isActive = isActive,
        isUseWeightedClosingPrice = isUseWeightedClosingPrice
    )
}

/**
 * The datastore's isShowSma and timePeriodSma become the library's isShowSMA and timePeriodSMA;
 * the WillPR and RSI mappers rename the same way.
 */
private fun Vol.toVOLState(): VOLState {
    return VOLState(
        isActive = isActive,
        timePeriod = timePeriod,
        isShowSMA = isShowSma,
        timePeriodSMA = timePeriodSma
    )
}

/**
 * Same shape and renaming as the VOL mapper.
 */
private fun WillPr.toWillPRState(): WillPRState {
    return WillPRState(
        isActive = isActive,
        timePeriod = timePeriod,
        isShowSMA = isShowSma,
        timePeriodSMA = timePeriodSma
    )
}

/**
 * isShowAdxr is copied into isShowADXR.
 */
private fun Dmi.toDMIState(): DMIState {
    return DMIState(
        isActive = isActive,
        timePeriod = timePeriod,
        isShowADXR = isShowAdxr
    )
}

/**
 * KDJ copies the RSV, K and D day counts and one visibility flag for each line.
 */
private fun Kdj.toKDJState(): KDJState {
    return KDJState(
        isActive = isActive,
        rsvDay = rsvDay,
        kDay = kDay,
        dDay = dDay,
        isShowK = isShowK,
        isShowD = isShowD,
        isShowJ = isShowJ
    )
}

/**
 * ROC has only the active flag and one period.
 */
private fun Roc.toROCState(): ROCState {
    return ROCState(
        isActive = isActive,
        timePeriod = timePeriod,
    )
}

/**
 * Same shape and renaming as the VOL mapper.
 */
private fun Rsi.toRSIState(): RSIState {
    return RSIState(
        isActive = isActive,
        timePeriod = timePeriod,
        isShowSMA = isShowSma,
        timePeriodSMA = timePeriodSma
    )
}

/**
 * STC fast and slow share the K and D periods, with no extra fields.
 */
private fun StcFast.toSTCFastState(): STCFastState {
    return STCFastState(
        isActive = isActive,
        timePeriodK = timePeriodK,
        timePeriodD = timePeriodD
    )
}

/**
 * Same field layout as the STC fast mapper.
 */
private fun StcSlow.toSTCSlowState(): STCSlowState {
    return STCSlowState(
        isActive = isActive,
        timePeriodK = timePeriodK,
        timePeriodD = timePeriodD
    )
}

/**
 * Holds no state of its own. ti, mainTi and subTi are built once when the object is constructed,
 * while chartShape is a getter that maps the data source flow again on every access.
 */
class ChartSettingsHandler(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val dataSource: ChartSettingsDataSource
) {
    // Active indicators are stored by the simple name of their datastore message class
    suspend fun setActive(list: List<ChartTiOption>): Result<ChartSettings> {
        // The when has no else branch, so as an expression it compiles only while it lists every
        // ChartTiOption subtype. mapNotNull drops any null simpleName. Input order is kept: for
        // example, [SMATiOption, MACDTiOption] becomes ["Sma", "Macd"].
        val activeIndicators = list.mapNotNull {
            return@mapNotNull when (it) {
                SMATiOption -> Sma::class.simpleName
                EMATiOption -> Ema::class.simpleName
                BBTiOption -> Bb::class.simpleName
                WMATiOption -> Wma::class.simpleName
                SARTiOption -> Sar::class.simpleName
                DMITiOption -> Dmi::class.simpleName
                KDJTiOption -> Kdj::class.simpleName
                MACDTiOption -> Macd::class.simpleName
                OBVTiOption -> Obv::class.simpleName
                ROCTiOption -> Roc::class.simpleName
                RSITiOption -> Rsi::class.simpleName
                STCFastTiOption -> StcFast::class.simpleName
                STCSlowTiOption -> StcSlow::class.simpleName
                VOLTiOption -> Vol::class.simpleName
                WillPRTiOption -> WillPr::class.simpleName
            }
        }
        // Returns whatever Result the data source produces for the name list.
        return dataSource.setActive(activeIndicators)
    }

    suspend fun setDataWithoutActive(
        dataList: List<com.talrotia.chart.library.data.config.ti.options.states.State>,
    ): Result<ChartSettings> = dataSource.setDataWithoutActive(dataList)

    /**
     * Any stored value other than the three listed shapes reads as CANDLE.
     */
    val chartShape: Flow<ChartShape>
        get() = dataSource.chartShape.map {
            when (it) {
                DataStoreChartShape.Shape_CandleStick -> ChartShape.CANDLE
                DataStoreChartShape.Shape_Line -> ChartShape.LINE
                DataStoreChartShape.Shape_Bar -> ChartShape.BAR
                else -> ChartShape.CANDLE
            }
        }

    /**
     * Inverse of chartShape for the three known values, so LINE is stored as Shape_Line and reads
     * back as LINE.
     */
    suspend fun setChartStyle(chartShape: ChartShape) {
        dataSource.setChartShape(
            when (chartShape) {
                ChartShape.LINE -> DataStoreChartShape.Shape_Line
                ChartShape.CANDLE -> DataStoreChartShape.Shape_CandleStick
                ChartShape.BAR -> DataStoreChartShape.Shape_Bar
            }
        )
    }

    /**
     * Any of the 15 stored indicator types becomes its library state. Anything else is dropped, so
     * the emitted list can be shorter than the stored one.
     */
    val ti: Flow<List<com.talrotia.chart.library.data.config.ti.options.states.State>> =
        dataSource.ti.map {
            it.mapNotNull { data ->
                return@mapNotNull when (data) {
                    is Sma -> data.toSMAState()
                    is Ema -> data.toEMAState()
                    is Wma -> data.toWMAState()
                    is Bb -> data.toBBState()
                    is Sar -> data.toSARState()
                    is Dmi -> data.toDMIState()
                    is Macd -> data.toMACDState()
                    is Obv -> data.toOBVState()
                    is Roc -> data.toROCState()
                    is Rsi -> data.toRSIState()
                    is StcSlow -> data.toSTCSlowState()
                    is StcFast -> data.toSTCFastState()
                    is Vol -> data.toVOLState()
                    is WillPr -> data.toWillPRState()
                    is Kdj -> data.toKDJState()
                    else -> null
                }
            }
        }

    /**
     * Keeps only the five main-chart types, the same five as enabledMainTiOptions; stored
     * sub-panel types are dropped here.
     */
    val mainTi: Flow<List<MainTiState>> = dataSource.mainTi.map {
        it.mapNotNull { data ->
            return@mapNotNull when (data) {
                is Sma -> data.toSMAState()
                is Ema -> data.toEMAState()
                is Wma -> data.toWMAState()
                is Bb -> data.toBBState()
                is Sar -> data.toSARState()
                else -> null
            }
        }
    }

    /**
     * Keeps only the ten sub-panel types, the same ten as enabledSubTiOptions.
     */
    val subTi: Flow<List<SubTiState>> = dataSource.subTi.map {
        it.mapNotNull { data ->
            return@mapNotNull when (data) {
                is Dmi -> data.toDMIState()
                is Macd -> data.toMACDState()
                is Obv -> data.toOBVState()
                is Roc -> data.toROCState()
                is Rsi -> data.toRSIState()
                is StcFast -> data.toSTCFastState()
                is StcSlow -> data.toSTCSlowState()
                is Vol -> data.toVOLState()
                is WillPr -> data.toWillPRState()
                is Kdj -> data.toKDJState()
                else -> null
            }
        }
    }

    /**
     * Together the two lists hold the same 15 options that setActive maps.
     */
    companion object {
        val enabledMainTiOptions: List<MainTiOption> = listOf(
            SMATiOption,
            EMATiOption,
            WMATiOption,
            BBTiOption,
            SARTiOption,
        )

        val enabledSubTiOptions: List<SubTiOption> = listOf(
            DMITiOption,
            MACDTiOption,
            OBVTiOption,
            ROCTiOption,
            RSITiOption,
            STCFastTiOption,
            STCSlowTiOption,
            VOLTiOption,
            WillPRTiOption,
            KDJTiOption,
        )
    }
}
