/*
 * Forex endpoint under content_dl. It reuses MarketForexBase parsing and resolves its URL against
 * the build variant's Quotese domain.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object MarketForexDL : MarketForexBase() {
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content_dl/trade/mkt_forex.php"
}
