/*
 * Draws one commodities table cell with the ask price in bold on top and a low label with the low
 * price beneath it, all aligned to the right end. The class holds the row list and a shared text
 * style. Each call takes a row index and reads that entry from the list to fill both lines.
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
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.invoke

internal class CommoditiesTableColumnContent(
    private val dataList: List<MarketCommoditiesData>,
    private val textStyle: TextStyle
) {
    @Composable
    operator fun invoke(
        contentModifier: Modifier,
        position: Int,
        index: Int,
        col: DataTableCustomColumn<MarketCommoditiesData>
    ) {
        Column(
            modifier = contentModifier
                .fillMaxSize()
                .padding(start = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // The index must lie within dataList, or the list lookup throws before anything is
            // drawn.
            val data = dataList[index]
            // A null ask shows "--". The value may size within 1sp to 16sp on a single line.
            // weight(1f) gives it the column height left after the Row below is measured.
            AutoWidthText(
                text = data.ask?.formatComma2Dp() ?: "--",
                fontSizeRange = FontSizeRange(1.sp, 16.sp, 1.sp),
                modifier = Modifier.fillMaxWidth().weight(1f),
                color = SR.colors.text_primary(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = textStyle
            )
            // Both children align by baseline, so the 13sp label and the auto-sized low value
            // share one text baseline even when their sizes differ.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The label keeps a fixed 13sp size, while the value beside it may shrink.
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = SR.strings.market_global_commodities_low(),
                    color = SR.colors.text_secondary(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = textStyle
                )
                // weight(1f) gives the low value all width left after the label. Its 13sp upper
                // bound keeps it no larger than the label, and a null low shows "--".
                AutoWidthText(
                    text = data.low?.formatComma2Dp() ?: "--",
                    fontSizeRange = FontSizeRange(1.sp, 13.sp, 1.sp),
                    modifier = Modifier.weight(1f).alignByBaseline(),
                    color = SR.colors.text_primary(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = textStyle
                )
            }
        }
    }
}
