/*
 * Binds the market capital flow parser to its content endpoint, the path without _dl.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteMarketCapitalFlowTodayRT : QuoteMarketCapitalFlowToday() {
    /**
     * The host comes from the current build variant and is reread on each access.
     */
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.quoteseApiDomain}content/mq3/market_capital_flow_today.php"
}
