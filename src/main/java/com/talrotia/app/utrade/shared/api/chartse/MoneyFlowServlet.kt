/*
 * Sends money flow requests to MoneyFlowServlet under the current build variant's chartse domain
 * and splits the text reply into lines.
 */
package com.talrotia.app.utrade.shared.api.chartse

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object MoneyFlowServlet : ChartseApi<MoneyFlowServletRequestParameter, MoneyFlowServletResponseData>() {
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.chartseApiDomain}HttpServer/TransServer/servlet/MoneyFlowServlet"
    /**
     * Lines keep the server's order, and any exception while building the data gives null instead
     * of propagating.
     */
    override val responseDeserializer: (String) -> MoneyFlowServletResponseData? = { result ->
        runCatching {
            MoneyFlowServletResponseData(dataList = result.split("\n"))
        }.getOrNull()
    }
}
