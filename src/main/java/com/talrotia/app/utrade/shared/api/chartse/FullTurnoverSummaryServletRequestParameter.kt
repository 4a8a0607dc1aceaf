/*
 * Builds the query parameters for a full turnover summary request; fromDate is sent under
 * "from_date" but toDate under the plain key "date".
 */
package com.talrotia.app.utrade.shared.api.chartse

data class FullTurnoverSummaryServletRequestParameter(
    val uid: String?,
    val token: String?,
    val code: String?,
    val fromDate: String?,
    val toDate: String?,
    val dataType: DataType?,
) : ChartseRequestParameter() {

    /**
     * Only apiArgument reaches the server, so SECURITY goes out as "sec" and INDEX as "index".
     */
    enum class DataType(val apiArgument: String) {
        SECURITY("sec"),
        INDEX("index")
    }

    override val parameters: Map<String, String>
        get() = mapOf(
            "uid" to uid,
            "token" to token,
            "code" to code,
            "from_date" to fromDate,
            "date" to toDate,
            "dataType" to dataType?.apiArgument
        ).processParameter()
}
