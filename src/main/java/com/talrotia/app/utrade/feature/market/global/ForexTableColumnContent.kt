/*
 * Draws one forex table cell as two stacked lines: the bold ask price on top and, beneath it, a
 * low label followed by the low price. The class keeps the full data list and a shared text style.
 * Each invoke call picks its row from that list by rowIndex, so the caller chooses the row while
 * this code sets the layout.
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
 * Every cell reads from this one list, so rowIndex must lie within dataList or the lookup throws.
 */
internal class ForexTableColumnContent(
    private val dataList: List<MarketForexData>,
    private val textStyle: TextStyle,
) {
    @Composable
    operator fun invoke(
        contentModifier: Modifier,
        columnIndex: Int,
        rowIndex: Int,
        col: DataTableCustomColumn<MarketForexData>,
    ) {
        // The cell fills its given space and right-aligns its contents, with 4 dp of padding on
        // the start side.
        Column(
            modifier = contentModifier
                .fillMaxSize()
                .padding(start = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            val data = dataList[rowIndex]
            // A null ask shows as "--" rather than leaving the cell blank.
            val ask = data.ask?.formatComma4Dp() ?: "--"
            // weight(1f) gives the ask text whatever height the low row leaves, and its font size
            // range runs from 1 to 16 sp in 1 sp steps.
            AutoWidthText(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                text = ask,
                fontSizeRange = FontSizeRange(1.sp, 16.sp, 1.sp),
                color = SR.colors.text_primary(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = textStyle,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The label is fixed at 13 sp; alignByBaseline on both texts keeps their baselines
                // level even when the value is drawn smaller.
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = SR.strings.market_global_commodities_low(),
                    fontSize = 13.sp,
                    color = SR.colors.text_secondary(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = textStyle,
                )
                // weight(1f) lets the value take the width left after the label, and its size
                // range tops out at 13 sp, the label's size; a null low shows "--".
                AutoWidthText(
                    modifier = Modifier
                        .weight(1f)
                        .alignByBaseline(),
                    text = data.low?.formatComma4Dp() ?: "--",
                    fontSizeRange = FontSizeRange(1.sp, 13.sp, 1.sp),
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
