/*
 * Points the US collapse watch-list parser at the uscompcontent_dl path on the composite US
 * domain, re-reading the build variant on each access.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.watchlist

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object WatchListUsStockCollapseDL : WatchListUsStockCollapse() {
    override val baseUrl: String get() = "${UtradeSharedModuleBuildVariant.current.quoteseusCompositeApiDomain}uscompcontent_dl/uobkh/wl_usStockCollapse.php"
}
