/*
 * Binds the market turnover parser to an endpoint under the trade path on the content_dl host.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteMarketTurnoverDL : QuoteMarketTurnover() {
    /**
     * The host is reread from the current build variant on every access.
     */
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.quoteseApiDomain}content_dl/trade/fh_MktTurnover.php"
}
