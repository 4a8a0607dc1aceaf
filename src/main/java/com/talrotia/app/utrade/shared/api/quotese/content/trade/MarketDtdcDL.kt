/*
 * A singleton DTDC endpoint on the content_dl path, rebuilt on each read from the current build
 * variant.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object MarketDtdcDL : MarketDtdc() {
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content_dl/trade/mkt_dtdc.php"
}
