/*
 * Draws one cell of the global commodities table: the entry at index in dataList is shown as a
 * bold bid value on top, with a high label and the high value below it. A missing bid or high
 * value is shown as "--" instead of a formatted number. The caller's textStyle is applied to every
 * text in the cell.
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

@Composable
fun MarketCommoditiesTableContent(
    contentModifier: Modifier,
    columnIndex: Int,
    index: Int,
    column: DataTableCustomColumn<MarketCommoditiesData>,
    dataList: List<MarketCommoditiesData>,
    textStyle: TextStyle,
) {
    // Fills the space that contentModifier allows, keeps 4dp clear on the start side and
    // right-aligns any child that does not span the full width.
    Column(
        modifier = contentModifier.fillMaxSize().padding(start = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // index must lie within dataList, because an out-of-range index makes this lookup throw.
        val data = dataList[index]
        val bid = data.bid?.formatComma2Dp() ?: "--"
        // weight(1f) gives the bid all the column height that the high row leaves, so the bottom
        // row keeps its natural height.
        AutoWidthText(
            text = bid,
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
            // alignByBaseline on both the label and the value lines up their text baselines in the
            // Row, even when the value is drawn smaller than the 13sp label.
            Text(
                modifier = Modifier.alignByBaseline(),
                text = SR.strings.market_global_commodities_high(),
                color = SR.colors.text_secondary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = textStyle,
            )
            val high = data.high?.formatComma2Dp() ?: "--"
            // The label has no weight, so this value gets all the width that is left, and
            // TextAlign.End pushes it to the right edge.
            AutoWidthText(
                text = high,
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
