/*
 * Binds the market turnover API to its content endpoint path under the current build variant's
 * Quotese domain.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteMarketTurnoverRT : QuoteMarketTurnover() {
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.quoteseApiDomain}content/trade/fh_MktTurnover.php"
}
