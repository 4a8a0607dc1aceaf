/*
 * Points the US collapse watch-list parser at the uscompcontent path on the composite US domain,
 * re-reading the build variant on each access.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.watchlist

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object WatchListUsStockCollapseRT : WatchListUsStockCollapse() {
    override val baseUrl: String get() = "${UtradeSharedModuleBuildVariant.current.quoteseusCompositeApiDomain}uscompcontent/uobkh/wl_usStockCollapse.php"
}
