/*
 * Points MarketHkStockSimple at content/trade/mkt_hkStockCollapse.php, rebuilding the URL on each
 * read from the current variant's quotese domain.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object MarketHkStockSimpleRT : MarketHkStockSimple() {

    override val baseUrl
        get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content/trade/mkt_hkStockCollapse.php"
}
