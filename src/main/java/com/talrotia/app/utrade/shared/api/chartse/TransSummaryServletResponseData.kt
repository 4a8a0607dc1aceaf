/*
 * Holds a transaction summary reply as one string per line.
 */
package com.talrotia.app.utrade.shared.api.chartse

import com.talrotia.app.shared.api.http.HttpApiResponseData

data class TransSummaryServletResponseData(
    val dataList: List<String>
) : HttpApiResponseData()
