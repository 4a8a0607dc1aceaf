/*
 * Builds transaction summary query parameters with a required code and an optional limit.
 */
package com.talrotia.app.utrade.shared.api.chartse

data class TransSummaryServletRequestParameter(
    val uid: String?,
    val token: String?,
    val code: String,
    val limit: Int?,
    val isDelay: Boolean,
) : ChartseRequestParameter() {
    /**
     * isDelay always gets a value: true becomes "y" and false becomes "n".
     */
    override val parameters: Map<String, String>
        get() = mapOf(
            "uid" to uid,
            "token" to token,
            "code" to code,
            "limit" to limit?.toString(),
            "isDelay" to if (isDelay) "y" else "n",
        ).processParameter()
}
