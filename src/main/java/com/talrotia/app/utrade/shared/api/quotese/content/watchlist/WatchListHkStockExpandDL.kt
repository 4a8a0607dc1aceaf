/*
 * Points the HK expand watch-list parser at the content_dl path, rebuilding the URL from the
 * current build variant's domain on each access.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.watchlist

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object WatchListHkStockExpandDL : WatchListHkStockExpand() {
    override val baseUrl: String get() = "${UtradeSharedModuleBuildVariant.current.quoteseApiDomain}content_dl/trade/wl_hkStockExpand.php"
}
