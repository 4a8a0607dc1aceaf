/*
 * Returns the stock code column title from the shared string resources; as a composable, it runs
 * only during composition.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal object DataTableCodeFieldTitle : @Composable () -> String {
	@Composable
	override operator fun invoke(): String {
		return SR.strings.market_hk_stock_ranking_code()
    }
}
