/*
 * Returns the market_hk_stock_ranking_name string resource, resolved during composition through
 * the imported invoke extension.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object DataTableLambda14_2_1_1_1 {

    @Composable
    operator fun invoke(): String = SR.strings.market_hk_stock_ranking_name()
}
