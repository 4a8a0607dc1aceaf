/*
 * Serves the US stock collapse API from its uscompcontent_dl path on the US composite quote
 * domain.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object MarketUsStockCollapseDL : MarketUsStockCollapse() {
    /**
     * Evaluated on each access, so the URL follows whichever build variant is current.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseusCompositeApiDomain + "uscompcontent_dl/uobkh/mkt_usStockCollapse.php"
}
