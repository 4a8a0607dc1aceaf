/*
 * Points the stock-collapse parser at the content path, rereading the current build variant's
 * domain on each access.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.stock_connect

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object AshrHkStockCollapseRT : AshrHkStockCollapse() {
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content/trade/ashr_hkStockCollapse.php"
}
