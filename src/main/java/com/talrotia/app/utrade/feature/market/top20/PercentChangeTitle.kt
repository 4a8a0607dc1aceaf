/*
 * Resolves the shared string resource used as the percent-change column title of the top-20
 * interval ranking.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun PercentChangeTitle(): String {
    return SR.strings.market_top_20_interval_ranking_field_percent_change()
}
