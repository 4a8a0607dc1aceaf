/*
 * Gives the ranking change column its title by reading a shared localized string resource during
 * composition.
 */
package com.talrotia.app.utrade.feature.market

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class RankingChangeTitle {
    @Composable
    operator fun invoke(): String = SR.strings.market_hk_stock_ranking_change()
}
