/*
 * Holds a money flow reply as one string per line of text.
 */
package com.talrotia.app.utrade.shared.api.chartse

import com.talrotia.app.shared.api.http.HttpApiResponseData

data class MoneyFlowServletResponseData(
    val dataList: List<String>
) : HttpApiResponseData()
