/*
 * Response holding chart data as a list of raw strings.
 */
package com.talrotia.app.utrade.shared.api.chartse

import com.talrotia.app.shared.api.http.HttpApiResponseData

data class DefaultChartResponseData (
    val dataList: List<String>,
) : HttpApiResponseData()
