/*
 * Supplies the code column header as a composable function object that returns the
 * market_hk_stock_ranking_code string.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal object Top20CodeHeader : @Composable () -> String {
    @Composable
    override fun invoke(): String = SR.strings.market_hk_stock_ranking_code()
}
