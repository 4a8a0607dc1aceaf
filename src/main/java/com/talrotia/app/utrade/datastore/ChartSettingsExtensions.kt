/*
 * Holds default settings for all fifteen indicators. The serializer's default value uses them, and
 * setActive uses them as fallbacks. Each one is built once, on first access, and the same
 * immutable message is returned afterwards. Only SMA, RSI and VOL start active; the other twelve
 * start inactive.
 */
package com.talrotia.app.utrade.datastore

/**
 * Four periods (10, 20, 50, 100), with all four lines shown.
 */
val DEFAULT_SMA by lazy {
    Sma.newBuilder()
        .setIsActive(true)
        .setTimePeriod1(10)
        .setTimePeriod2(20)
        .setTimePeriod3(50)
        .setTimePeriod4(100)
        .setIsShowLine1(true)
        .setIsShowLine2(true)
        .setIsShowLine3(true)
        .setIsShowLine4(true)
        .build()
}

/**
 * Same periods and line flags as DEFAULT_SMA, but inactive.
 */
val DEFAULT_WMA by lazy {
    Wma.newBuilder()
        .setIsActive(false)
        .setTimePeriod1(10)
        .setTimePeriod2(20)
        .setTimePeriod3(50)
        .setTimePeriod4(100)
        .setIsShowLine1(true)
        .setIsShowLine2(true)
        .setIsShowLine3(true)
        .setIsShowLine4(true)
        .build()
}

/**
 * Identical to DEFAULT_WMA apart from the message type.
 */
val DEFAULT_EMA by lazy {
    Ema.newBuilder()
        .setIsActive(false)
        .setTimePeriod1(10)
        .setTimePeriod2(20)
        .setTimePeriod3(50)
        .setTimePeriod4(100)
        .setIsShowLine1(true)
        .setIsShowLine2(true)
        .setIsShowLine3(true)
        .setIsShowLine4(true)
        .build()
}

/**
 * A 20-period band with a standard deviation multiplier of 2.0.
 */
val DEFAULT_BB by lazy {
    Bb.newBuilder()
        .setIsActive(false)
        .setTimePeriod(20)
        .setStandardDeviation(2.0)
        .build()
}

/**
 * Starts the acceleration factor at 0.02 and caps it at 0.2.
 */
val DEFAULT_SAR by lazy {
    Sar.newBuilder()
        .setIsActive(false)
        .setAccelerationFactor(0.02)
        .setMaxAccelerationFactor(0.2)
        .build()
}

/**
 * A 14-period RSI, plus a 5-period SMA line that is shown.
 */
val DEFAULT_RSI by lazy {
    Rsi.newBuilder()
        .setIsActive(true)
        .setTimePeriod(14)
        .setIsShowSma(true)
        .setTimePeriodSma(5)
        .build()
}

/**
 * Periods 12 and 26, with diff 9.
 */
val DEFAULT_MACD by lazy {
    Macd.newBuilder()
        .setIsActive(false)
        .setTimePeriod1(12)
        .setTimePeriod2(26)
        .setDiff(9)
        .build()
}

val DEFAULT_OBV by lazy {
    Obv.newBuilder()
        .setIsActive(false)
        .setIsUseWeightedClosingPrice(true)
        .build()
}

/**
 * Uses the same period and SMA settings as DEFAULT_RSI and DEFAULT_WILL_PR.
 */
val DEFAULT_VOL by lazy {
    Vol.newBuilder()
        .setIsActive(true)
        .setTimePeriod(14)
        .setIsShowSma(true)
        .setTimePeriodSma(5)
        .build()
}

val DEFAULT_WILL_PR by lazy {
    WillPr.newBuilder()
        .setIsActive(false)
        .setTimePeriod(14)
        .setIsShowSma(true)
        .setTimePeriodSma(5)
        .build()
}

/**
 * A 14-period DMI with ADXR hidden.
 */
val DEFAULT_DMI by lazy {
    Dmi.newBuilder()
        .setIsActive(false)
        .setTimePeriod(14)
        .setIsShowAdxr(false)
        .build()
}

/**
 * RSV over 9, K and D over 3, with K, D and J all shown.
 */
val DEFAULT_KDJ by lazy {
    Kdj.newBuilder()
        .setIsActive(false)
        .setRsvDay(9)
        .setKDay(3)
        .setDDay(3)
        .setIsShowK(true)
        .setIsShowD(true)
        .setIsShowJ(true)
        .build()
}

val DEFAULT_ROC by lazy {
    Roc.newBuilder()
        .setIsActive(false)
        .setTimePeriod(10)
        .build()
}

/**
 * DEFAULT_STC_FAST and DEFAULT_STC_SLOW have identical values, K 18 and D 5; only their message
 * types differ.
 */
val DEFAULT_STC_FAST by lazy {
    StcFast.newBuilder()
        .setIsActive(false)
        .setTimePeriodK(18)
        .setTimePeriodD(5)
        .build()
}

val DEFAULT_STC_SLOW by lazy {
    StcSlow.newBuilder()
        .setIsActive(false)
        .setTimePeriodK(18)
        .setTimePeriodD(5)
        .build()
}
