/*
 * Holds one entry's market figures under a non-null code; every other value is nullable and
 * defaults to null, so an instance can be built from the code alone and filled in later.
 */
package com.talrotia.app.shared.dclb.model

/**
 * As a data class, equals and hashCode use every property, so changing a var after adding an
 * instance to a hash-based set or map changes its hash.
 */
data class IntervalGainerData(
    val code: String,
    var name: String? = null,

    var mthHigh: Double? = null,
    var mthLow: Double? = null,
    var w52h: Double? = null,
    var w52l: Double? = null,

    var marketCap: Double? = null,
    var nominal: Double? = null,

    var percentChange: Double? = null,

    var turnover: Double? = null,
    var volume: Double? = null,
    var change: Double? = null,
    var high: Double? = null,
    var low: Double? = null,

    var peRatio: Double? = null,
    var close: Double? = null,
    var percentYield: Double? = null,
    var volumeRatio: Double? = null,
    var fluctuation: Double? = null,
    var isListedToday: Boolean? = null,
    var eventReminder: String? = null,

    var vwap: Double? = null,
    var isSuspended: Boolean? = null,
    var isVcmStatusOn: Boolean? = null,

    var percentChange5m: Double? = null,
    var percentChange15m: Double? = null,
    var percentChange30m: Double? = null,
    var percentChange60m: Double? = null,

    var lockUpPeriod: String? = null,
)
