package com.talrotia.app.utrade.shared.api.chartse

/**
 * isUS is always false here. col defaults to five pipe-separated columns: open, high, low,
 * close, volume.
 */
data class HkChartDataApiRequestParameter(
    override val uid: String?,
    override val token: String?,
    override val code: String?,
    override val minType: String?,
    override val col: String = "OPEN|HIGH|LOW|CLOSE|VOL",
    override val isToday: Boolean,
    override val isDelay: Boolean,
) : DefaultChartDataApiRequestParameter(
    uid = uid,
    token = token,
    code = code,
    minType = minType,
    col = col,
    isToday = isToday,
    isDelay = isDelay,
    isUS = false
)
