/*
 * Returns the localized stock ranking name label from shared string resources, and can only be
 * called inside composition.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal object MarketHkStockRankingName {

    @Composable
    fun label(): String = SR.strings.market_hk_stock_ranking_name()
}
