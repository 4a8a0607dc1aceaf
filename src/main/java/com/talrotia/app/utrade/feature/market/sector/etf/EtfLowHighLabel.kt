/*
 * Composable, so the label is resolved from SR.strings.market_hk_stock_ranking_low_high during
 * composition.
 */
package com.talrotia.app.utrade.feature.market.sector.etf

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object EtfLowHighLabel {
    @Composable
    fun label(): String = SR.strings.market_hk_stock_ranking_low_high()
}
