/*
 * Returns the localized low/high column header from shared string resources, read during
 * composition.
 */
package com.talrotia.app.utrade.feature.market.industry

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object LowHighHeaderLabel {
	@Composable
    operator fun invoke(): String = SR.strings.market_hk_stock_ranking_low_high()
}
