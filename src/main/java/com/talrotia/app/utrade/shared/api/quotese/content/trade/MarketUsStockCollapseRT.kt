/*
 * Points the shared US stock collapse request at its path under the current build variant's
 * composite US domain.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object MarketUsStockCollapseRT : MarketUsStockCollapse() {
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseusCompositeApiDomain +
                "uscompcontent/uobkh/mkt_usStockCollapse.php"
}
