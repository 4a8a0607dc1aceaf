/*
 * Serves the US lead stock API from the uscompcontent_dl path on the US composite quote domain.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object MarketUsLeadStockDL : MarketUsLeadStock() {
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseusCompositeApiDomain + "uscompcontent_dl/uobkh/mkt_leadStock.php"
}
