/*
 * Points chart data requests at the SecServlet path under the current build variant's chartse
 * domain and turns the text reply into one string per line.
 */
package com.talrotia.app.utrade.shared.api.chartse

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object HkChartDataApi : ChartseApi<HkChartDataApiRequestParameter, DefaultChartResponseData>() {
    /**
     * A getter, so the domain is read from the current build variant on every access.
     */
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.chartseApiDomain}HttpServer/TransServer/servlet/SecServlet"

    // Lines are served oldest-last; expose them as a reversed view
    override val responseDeserializer: (String) -> DefaultChartResponseData = { result ->
        DefaultChartResponseData(dataList = result.split("\n").asReversed())
    }
}
