/*
 * Draws the dtdc table's header row as a lazy list item by calling HeaderRow on the table composer
 * it is given.
 */
package com.talrotia.app.utrade.feature.market.sector.dtdc

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.MarketDtdcDataWrapper
import com.talrotia.app.utrade.compose.data_table.DataTableComposer

@Composable
fun LazyItemScope.DtdcStickyHeader(tableComposer: DataTableComposer<MarketDtdcDataWrapper>) {
    tableComposer.HeaderRow()
}
