/*
 * Points the Dtdc request at content/trade, rebuilding its URL from the current build variant on
 * each read.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object MarketDtdcRT : MarketDtdc() {
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.quoteseApiDomain}content/trade/mkt_dtdc.php"
}
