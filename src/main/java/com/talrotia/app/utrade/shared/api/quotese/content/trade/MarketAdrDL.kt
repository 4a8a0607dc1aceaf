/*
 * Market request on the content_dl path, with the domain reread from the current build variant per
 * access.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object MarketAdrDL: MarketAdr() {
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content_dl/trade/mkt_adr.php"
}
