/*
 * Binds MarketIndex to content_dl/trade/mkt_indexExpand.php on the current variant's quotese
 * domain, computed on each read.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object MarketIndexDL : MarketIndex() {

    override val baseUrl
        get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content_dl/trade/mkt_indexExpand.php"
}
