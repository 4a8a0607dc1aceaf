/*
 * Singleton that points the UsStockName base at one fixed stock-name endpoint.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object UsStockNameRT : UsStockName() {
    /**
     * A getter, so the domain is read again from the current build variant on each access.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseusCompositeApiDomain + "uscompcontent/examplebroker/stockName.php"
}
