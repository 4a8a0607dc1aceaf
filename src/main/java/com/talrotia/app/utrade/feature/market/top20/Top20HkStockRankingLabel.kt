/*
 * Supplies the localized HK stock ranking name from the shared string resources.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
internal fun top20HkStockRankingLabel(): String {
    // Must be called during composition.
    return SR.strings.market_hk_stock_ranking_name()
}
