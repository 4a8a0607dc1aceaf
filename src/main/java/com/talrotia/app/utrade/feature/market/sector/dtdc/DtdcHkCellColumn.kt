/*
 * Renders one data table cell for a row's hkData entry, with its price stacked over its percent
 * change. The row is picked by rowIndex from the list given at construction. The content is right
 * aligned and vertically centered, and a tap on the cell passes the hkData stock code to
 * onItemClick.
 */
package com.talrotia.app.utrade.feature.market.sector.dtdc

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.talrotia.app.shared.dclb.model.MarketDtdcDataWrapper
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.compose.data_table.DataTableCustomColumn
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValue
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueChange
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatHkNumbers
import com.talrotia.app.utrade.util.formatSignedComma2Dp

class DtdcHkCellColumn(
    private val dataList: List<MarketDtdcDataWrapper>,
    private val onItemClick: (StockCode) -> Unit,
    private val isPriceUpDownGreenUp: Boolean,
) {

    @Composable
    operator fun invoke(
        modifier: Modifier,
        columnIndex: Int,
        rowIndex: Int,
        column: DataTableCustomColumn<MarketDtdcDataWrapper>,
    ) {
        // The list is indexed directly, so every rowIndex the table passes must fall inside
        // dataList, or the lookup throws IndexOutOfBoundsException.
        val data = dataList[rowIndex]
        Column(
            modifier = modifier.clickable { onItemClick(data.hkData.stockCode) },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            DataCellLargeValue(
                // A missing or NaN nominal price falls back to the close price
                text = (data.hkData.nominal?.takeIf { !it.isNaN() } ?: data.hkData.close)?.formatHkNumbers(),
            )
            // A null percentChange leaves both the text and the change value null, and the colored
            // flag is passed straight through from the constructor.
            DataCellSmallValueChange(
                text = data.hkData.percentChange?.formatSignedComma2Dp()?.addPercent(),
                change = data.hkData.percentChange,
                colored = isPriceUpDownGreenUp,
            )
        }
    }
}
