/*
 * Holds a full turnover summary reply as a list of text lines.
 */
package com.talrotia.app.utrade.shared.api.chartse

import com.talrotia.app.shared.api.http.HttpApiResponseData

data class FullTurnoverSummaryServletResponseData(
    val dataList: List<String>
) : HttpApiResponseData()
