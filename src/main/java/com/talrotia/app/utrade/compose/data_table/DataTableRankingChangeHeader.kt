/*
 * Gives the header text for the ranking change column, read from shared string resources.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/** DataHeader: HK Stock Ranking Change. */
internal object DataTableRankingChangeHeader {
    /**
     * Must be called from composition, as DataTableRankingChangeHeader().
     */
    @Composable
    operator fun invoke(): String = SR.strings.market_hk_stock_ranking_change()
}
