/*
 * Serves the trade quote endpoint, rebuilding its URL from the current build variant's domain on
 * each read.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object TradeQuoteRT : TradeQuote() {

    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content/trade/tradeQuote.php"

}
