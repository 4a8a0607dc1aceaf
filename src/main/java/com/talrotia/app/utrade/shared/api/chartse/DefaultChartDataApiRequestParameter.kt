/*
 * Base parameters for chart data requests. Its fields become the query map, and null fields and
 * false flags drop out.
 */
package com.talrotia.app.utrade.shared.api.chartse

abstract class DefaultChartDataApiRequestParameter(
    open val uid: String?,
    open val token: String?,
    open val code: String?,
    open val minType: String?,
    open val col: String = "OPEN|HIGH|LOW|CLOSE|VOL",
    open val isToday: Boolean,
    open val isDelay: Boolean,
    val isUS: Boolean,
) : ChartseRequestParameter() {

    override val parameters: Map<String, String>
        get() = mapOf(
            "uid" to uid,
            "token" to token,
            "code" to code,
            "minType" to minType,
            "col" to col,
            "dataType" to if (isToday) "today" else "hist_today",
            "isDelay" to if (isDelay) "y" else null,
            "market" to if (isUS) "US_COMP" else null,
        ).processParameter()

}
