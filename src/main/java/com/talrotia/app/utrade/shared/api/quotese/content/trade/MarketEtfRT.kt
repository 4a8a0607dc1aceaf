/*
 * Points the ETF request at content/trade, building the URL from the current build variant on each
 * read.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object MarketEtfRT : MarketEtf() {
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.quoteseApiDomain}content/trade/mkt_etfExpand.php"
}
