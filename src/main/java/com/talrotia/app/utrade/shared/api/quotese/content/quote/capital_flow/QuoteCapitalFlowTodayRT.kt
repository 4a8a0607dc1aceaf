/*
 * Points the capital flow parser at its content endpoint, the path without _dl.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteCapitalFlowTodayRT : QuoteCapitalFlowToday() {
    /**
     * The host is read from the build variant each time.
     */
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.quoteseApiDomain}content/mq3/quote_capital_flow_today.php"
}
