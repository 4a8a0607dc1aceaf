/*
 * Supplies the turnover column header by returning the
 * market_top_20_interval_ranking_field_turnover string when invoked from a composable.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal object Top20TurnoverHeader : @Composable () -> String {
    @Composable
    override fun invoke(): String = SR.strings.market_top_20_interval_ranking_field_turnover()
}
