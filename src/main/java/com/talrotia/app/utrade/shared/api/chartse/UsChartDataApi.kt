/*
 * Points the chart request machinery at the build variant's US composite domain and turns each
 * text reply into a list of lines.
 */
package com.talrotia.app.utrade.shared.api.chartse

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object UsChartDataApi :
    ChartseApi<UsChartDataApiRequestParameter, DefaultChartResponseData>() {
    override val baseUrl: String
        get() = (UtradeSharedModuleBuildVariant.current.chartseUsCompositeApiDomain +
                "HttpServer/TransServer/servlet/SecServlet")
    override val responseDeserializer: (String) -> DefaultChartResponseData
        get()  = {
            DefaultChartResponseData(it.split("\n").asReversed())
        }
}
