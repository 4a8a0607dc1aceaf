/*
 * Gives the header text for the ranking low/high column, read from shared string resources.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/** DataHeader: HK Stock Ranking Low/High. */
internal object DataTableRankingLowHighHeader {
    /**
     * Must be called from composition, as DataTableRankingLowHighHeader().
     */
    @Composable
    operator fun invoke(): String = SR.strings.market_hk_stock_ranking_low_high()
}
