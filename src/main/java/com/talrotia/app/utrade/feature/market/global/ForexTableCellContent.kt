/*
 * Renders one data-table cell for a row of forex data, with a bold bid value on top and a
 * label-and-high-value row beneath it. The data list and text style are fixed at construction. The
 * table calls cell with a row index, which selects the entry from that list. A missing bid or high
 * value falls back to a "--" placeholder. Both numbers are drawn with AutoWidthText, bounded by a
 * font size range.
 */
package com.talrotia.app.utrade.feature.market.global

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.data_table.DataTableCustomColumn
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatComma4Dp
import com.talrotia.app.utrade.util.invoke

/**
 * dataList must follow the table's row order, since cell reads it by rowIndex; textStyle is
 * applied to all three texts.
 */
class ForexTableCellContent(
    private val dataList: List<MarketForexData>,
    private val textStyle: TextStyle,
) {

    @Composable
    fun cell(
        contentModifier: Modifier,
        columnIndex: Int,
        rowIndex: Int,
        col: DataTableCustomColumn<MarketForexData>
    ) {
        Column(
            modifier = contentModifier
                .fillMaxSize()
                .padding(start = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            // Throws IndexOutOfBoundsException when rowIndex is outside dataList, for example
            // rowIndex 5 on a 5-element list.
            val data = dataList[rowIndex]
            // A null bid shows "--"; the font size range runs from 1 sp to 16 sp in 1 sp steps,
            // and weight(1f) gives this text the column height the row below leaves free.
            AutoWidthText(
                text = data.bid?.formatComma4Dp() ?: "--",
                fontSizeRange = FontSizeRange(1.sp, 16.sp, 1.sp),
                modifier = Modifier.fillMaxWidth().weight(1f),
                color = SR.colors.text_primary(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = textStyle,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // alignByBaseline on both children lines up the 13 sp label and the high value
                // even when they are drawn at different font sizes.
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = SR.strings.market_global_commodities_high(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    color = SR.colors.text_secondary(),
                    maxLines = 1,
                    style = textStyle,
                )
                // weight(1f) gives the high value all row width left after the label, and End
                // alignment pushes it to the right edge; a null high shows "--".
                AutoWidthText(
                    text = data.high?.formatComma4Dp() ?: "--",
                    fontSizeRange = FontSizeRange(1.sp, 13.sp, 1.sp),
                    modifier = Modifier.weight(1f).alignByBaseline(),
                    color = SR.colors.text_primary(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = textStyle,
                )
            }

        }
    }
}
