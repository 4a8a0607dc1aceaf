/*
 * Builds money flow query parameters; code is required, and limit is sent as its decimal text.
 */
package com.talrotia.app.utrade.shared.api.chartse

class MoneyFlowServletRequestParameter(
    val uid: String?,
    val token: String?,
    val code: String,
    val limit: Int?,
) : ChartseRequestParameter() {
    /**
     * minType is fixed at "100", so callers cannot choose it.
     */
    override val parameters: Map<String, String>
        get() = mapOf(
            "uid" to uid,
            "token" to token,
            "code" to code,
            "limit" to limit?.toString(),
            "minType" to "100"
        ).processParameter()
}
