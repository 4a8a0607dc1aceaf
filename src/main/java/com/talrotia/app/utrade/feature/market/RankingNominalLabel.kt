/*
 * Holds a composable lambda returning the ranking nominal label, resolved on each call inside
 * composition.
 */
package com.talrotia.app.utrade.feature.market

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal val RankingNominalLabel: @Composable () -> String = {
    SR.strings.market_hk_stock_ranking_nominal()
}
