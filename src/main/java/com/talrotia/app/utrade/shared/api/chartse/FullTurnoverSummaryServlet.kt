/*
 * Singleton API for the full turnover summary servlet, sent with GET.
 */
package com.talrotia.app.utrade.shared.api.chartse

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object FullTurnoverSummaryServlet : ChartseApi<FullTurnoverSummaryServletRequestParameter, FullTurnoverSummaryServletResponseData>(httpMethod = HttpApi.HttpMethod.GET) {
    /**
     * Read on each access, so the URL follows whichever build variant is current at the time.
     */
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.chartseApiDomain}HttpServer/TransServer/servlet/FullTurnoverSummaryServlet"

    /**
     * Splits the raw body on newlines, giving one string per line.
     */
    override val responseDeserializer: (String) -> FullTurnoverSummaryServletResponseData = {
        FullTurnoverSummaryServletResponseData(it.split("\n"))
    }
}
