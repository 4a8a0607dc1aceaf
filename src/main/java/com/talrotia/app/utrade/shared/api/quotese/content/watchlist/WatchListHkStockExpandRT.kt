/*
 * Points the HK expand watch-list parser at the content path, rebuilding the URL from the current
 * build variant's domain on each access.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.watchlist

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object WatchListHkStockExpandRT : WatchListHkStockExpand() {
    override val baseUrl: String get() = "${UtradeSharedModuleBuildVariant.current.quoteseApiDomain}content/trade/wl_hkStockExpand.php"
}
