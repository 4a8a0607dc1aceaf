/*
 * Supplies the name column header text by resolving a shared string resource during composition.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object DataTableMarketNameLabel {

    @Composable
    fun label(): String =
        SR.strings.market_hk_stock_ranking_name()

}
