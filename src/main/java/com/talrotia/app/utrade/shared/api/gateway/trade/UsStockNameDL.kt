/*
 * Concrete US stock-name source that fetches stockName.php from the current composite quote
 * domain.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

internal object UsStockNameDL : UsStockName() {
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseusCompositeApiDomain + "uscompcontent_dl/examplebroker/stockName.php"
}
