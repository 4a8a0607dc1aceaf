package com.talrotia.app.utrade.feature.chart.settings

import com.talrotia.app.utrade.datastore.Bb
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
import com.talrotia.chart.library.data.config.ti.options.states.VOLState
import com.talrotia.chart.library.data.config.ti.options.states.WMAState
import com.talrotia.chart.library.data.config.ti.options.states.WillPRState

/**
 * Copies the stored SMA settings into the chart state as they are, with no range check or
 * clamping, so stored values reach the chart directly. Named arguments keep the four same-typed
 * periods from being swapped if the constructor order changes.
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
 * Same field set as the SMA mapping, copied without checks.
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
 * Mirrors the SMA mapping field for field.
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

private fun Bb.toBBState(): BBState {
    return BBState(
        isActive = isActive,
        timePeriod = timePeriod,
        standardDeviation = standardDeviation
    )
}

/**
 * Both acceleration values are passed unchanged; nothing here keeps accelerationFactor at or below
 * maxAccelerationFactor.
 */
private fun Sar.toSARState(): SARState {
    return SARState(
        isActive = isActive,
        accelerationFactor = accelerationFactor,
        maxAccelerationFactor = maxAccelerationFactor
    )
}


/**
 * The two periods and diff are copied as stored; their relative sizes are not checked here.
 */
private fun Macd.toMACDState(): MACDState {
    return MACDState(
        isActive = isActive,
        timePeriod1 = timePeriod1,
        timePeriod2 = timePeriod2,
        diff = diff
    )
}

private fun Obv.toOBVState(): OBVState {
    return OBVState(
        isActive = isActive,
        isUseWeightedClosingPrice = isUseWeightedClosingPrice
    )
}

/**
 * Vol, WillPr and Rsi share this four-field shape; timePeriodSma is copied even when isShowSma is
 * false.
 */
private fun Vol.toVOLState(): VOLState {
    return VOLState(
        isActive = isActive,
        timePeriod = timePeriod,
        isShowSma = isShowSma,
        timePeriodSma = timePeriodSma
    )
}

private fun WillPr.toWillPRState(): WillPRState {
    return WillPRState(
        isActive = isActive,
        timePeriod = timePeriod,
        isShowSma = isShowSma,
        timePeriodSma = timePeriodSma
    )
}

private fun Dmi.toDMIState(): DMIState {
    return DMIState(
        isActive = isActive,
        timePeriod = timePeriod,
        isShowAdxr = isShowAdxr
    )
}

/**
 * The K, D and J visibility flags are copied separately, so any combination, including all hidden,
 * reaches the chart.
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

private fun Roc.toROCState(): ROCState {
    return ROCState(
        isActive = isActive,
        timePeriod = timePeriod,
    )
}

private fun Rsi.toRSIState(): RSIState {
    return RSIState(
        isActive = isActive,
        timePeriod = timePeriod,
        isShowSma = isShowSma,
        timePeriodSma = timePeriodSma
    )
}

/**
 * The fast and slow variants have identical fields; each maps to its own state type, so the two
 * must not be crossed.
 */
private fun StcFast.toSTCFastState(): STCFastState {
    return STCFastState(
        isActive = isActive,
        timePeriodK = timePeriodK,
        timePeriodD = timePeriodD
    )
}

private fun StcSlow.toSTCSlowState(): STCSlowState {
    return STCSlowState(
        isActive = isActive,
        timePeriodK = timePeriodK,
        timePeriodD = timePeriodD
    )
}
