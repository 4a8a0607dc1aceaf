/*
 * Points the capital flow parser at its content_dl endpoint.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteCapitalFlowTodayDL : QuoteCapitalFlowToday() {
    /**
     * The getter rereads the build variant's host on every access.
     */
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.quoteseApiDomain}content_dl/mq3/quote_capital_flow_today.php"
}
