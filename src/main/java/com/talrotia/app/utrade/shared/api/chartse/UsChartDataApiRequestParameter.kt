/*
 * Holds the US chart request fields, defaulting the columns to open, high, low, close and volume,
 * and always passes true upstream.
 */
package com.talrotia.app.utrade.shared.api.chartse

data class UsChartDataApiRequestParameter(
    override val uid: String?,
    override val token: String?,
    override val code: String?,
    override val minType: String?,
    override val col: String = "OPEN|HIGH|LOW|CLOSE|VOL",
    override val isToday: Boolean,
    override val isDelay: Boolean,
) : DefaultChartDataApiRequestParameter(uid, token, code, minType, col, isToday, isDelay, true)
