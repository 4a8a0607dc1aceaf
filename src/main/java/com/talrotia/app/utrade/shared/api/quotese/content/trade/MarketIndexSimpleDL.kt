/*
 * Binds MarketIndexSimple to content_dl/trade/mkt_indexCollapse.php, building the URL from the
 * current variant's quotese domain on every read.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object MarketIndexSimpleDL : MarketIndexSimple() {

    override val baseUrl
        get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content_dl/trade/mkt_indexCollapse.php"
}
