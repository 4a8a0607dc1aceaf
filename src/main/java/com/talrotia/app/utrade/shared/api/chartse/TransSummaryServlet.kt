/*
 * Sends transaction summary requests to TransSummaryServlet under the current build variant's
 * chartse domain and splits the text reply into lines.
 */
package com.talrotia.app.utrade.shared.api.chartse

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object TransSummaryServlet : ChartseApi<TransSummaryServletRequestParameter, TransSummaryServletResponseData>() {
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.chartseApiDomain}HttpServer/TransServer/servlet/TransSummaryServlet"
    /**
     * Lines keep the server's order, and an exception while building the data gives null.
     */
    override val responseDeserializer: (String) -> TransSummaryServletResponseData? = { result ->
        runCatching {
            TransSummaryServletResponseData(dataList = result.split("\n"))
        }.getOrNull()
    }
}
