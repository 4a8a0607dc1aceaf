package com.talrotia.app.utrade.shared.api.chartse

import com.talrotia.app.shared.api.http.HttpApiResponseData

/**
 * Chart data response which only contains a list of strings, each of them
 * representing the chart data of a specific timestamp.
 */
data class TransSummaryServletResponseData(
    val dataList: List<String>
) : HttpApiResponseData()
