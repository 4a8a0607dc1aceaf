/*
 * Renders a fixed-height table of the latest transaction records: a 40dp header row, then at most
 * maxItems 32dp data rows, each followed by a 1dp divider. LastTransactionRecordTable computes the
 * LazyColumn height from the visible row count and feeds each TransQueueItemData to
 * LastTransactionTableRow. That function turns the nullable fields into display strings. Header
 * and rows use the same column layout (a weighted time column, then 56dp, 84dp and 110dp fixed
 * columns, 2dp gaps and 16dp side padding), so labels and values line up only while both keep
 * these numbers in step.
 */
package com.talrotia.app.utrade.feature.trans_queue

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.shared.dclb.model.quote.TransQueueData
import com.talrotia.app.shared.dclb.model.quote.TransQueueItemData
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.DFORMAT_COMMA
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatLargeNumberEN
import com.talrotia.app.utrade.util.invoke

/**
 * A null data or a null dataList yields an empty list, so only the 40dp header is drawn.
 */
@Composable
fun LastTransactionRecordTable(
    modifier: Modifier = Modifier,
    data: TransQueueData?,
    maxItems: Int = 5,
) {
    // Only the header receives this style; rows fall back to their own default, which builds the
    // same font-padding setting.
    val textStyle =
        LocalTextStyle.current.copy(
            platformStyle = PlatformTextStyle(includeFontPadding = true)
        )

    val tableData: List<TransQueueItemData> = data?.dataList ?: emptyList()
    // These three values must match the 32dp row height, the 40dp header height and the divider
    // thickness hard-coded below. Otherwise the fixed height clips the last row or leaves blank
    // space.
    val itemHeight = 32.dp
    val dividerThickness = 1.dp
    val headerHeight = 40.dp

    // Header plus one row and divider per visible item
    val totalHeight = headerHeight + (itemHeight + dividerThickness) * minOf(tableData.size, maxItems)

    // The height is set explicitly rather than left to wrap the content, so the table takes
    // exactly the space of its header and visible rows.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .height(totalHeight),
        verticalArrangement = Arrangement.Top,
    ) {
        // The header is the first lazy item, not a separate composable above the list, so it
        // shares the column's fixed height budget.
        item {
            LastTransactionTableHeader(
                style = textStyle,
            )
        }

        // maxItems must not be negative, since List.take throws IllegalArgumentException for a
        // negative count. Entries past maxItems are dropped.
        items(tableData.take(maxItems)) { item ->
            LastTransactionTableRow(
                data = item,
            )
            // A divider follows every row, including the last, which is why the height formula
            // adds dividerThickness once per item.
            HorizontalDivider(
                modifier = Modifier,
                thickness = 1.dp,
                color = SR.colors.border_secondary(),
            )
        }
    }
}

/**
 * Draws the column labels with the same widths, gaps and padding as LastTransactionTableRow, so
 * each label sits over its values.
 */
@Composable
private fun LastTransactionTableHeader(
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    ),
) {

    Row(
        modifier = modifier
            .background(color = SR.colors.surface_tertiary_1())
            .fillMaxWidth()
            .height(40.dp)
            .padding(
                horizontal = 16.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The time column takes whatever width remains after the three fixed columns and the gaps,
        // and its label is aligned to the start. The other labels are aligned to the end.
        Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
            Text(
                text = SR.strings.quote_broker_queue_time(),
                modifier = Modifier.align(Alignment.CenterStart),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = style
            )
        }

        // The 56dp width matches the row's pair of 14dp action and bid/ask texts, which are pushed
        // to the end of the same width.
        Box(modifier = Modifier.width(56.dp).fillMaxHeight()) {
            Text(
                text = SR.strings.quote_broker_queue_cas(),
                modifier = Modifier.align(Alignment.CenterEnd),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = style
            )
        }

        Box(modifier = Modifier.width(84.dp).fillMaxHeight()) {
            Text(
                text = SR.strings.quote_broker_queue_quantity(),
                modifier = Modifier.align(Alignment.CenterEnd),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = style
            )
        }

        Box(modifier = Modifier.width(110.dp).fillMaxHeight()) {
            Text(
                text = SR.strings.quote_broker_queue_price(),
                modifier = Modifier.align(Alignment.CenterEnd),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = style
            )
        }
    }
}

/**
 * Converts one record into strings; a null record or null fields render as empty text, except
 * bid/ask, which shows "-".
 */
@Composable
private fun LastTransactionTableRow(
    modifier: Modifier = Modifier,
    data: TransQueueItemData?,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    ),
) {
    val time = data?.time ?: ""
    val cas = data?.action ?: ""
    // Both a null and an empty bidAsk become "-", because ifEmpty turns "" into null before the
    // elvis operator.
    val bidAsk = data?.bidAsk?.ifEmpty { null } ?: "-"
    // The lambda handles small values itself: NaN gives "", 0 gives "0", and anything below 10000
    // uses DFORMAT_COMMA. For 10000 and above it returns null, leaving the text to
    // formatLargeNumberEN. A null quantity, or a null result, ends as "".
    val quantity = data?.quantity?.toDouble()?.let { quantity ->
        formatLargeNumberEN(
            quantity,
            DFORMAT_COMMA
        ) { formatted ->
            when {
                formatted.isNaN() -> ""
                formatted == 0.0 -> "0"
                formatted < 10000.0 -> DFORMAT_COMMA.format(formatted)
                else -> null
            }
        }
    } ?: ""
    // A null price stays null here and is shown as "" in the price column.
    val price = data?.price?.let { price -> price.formatComma3Dp() }

    Row(
        modifier = modifier
            .background(color = SR.colors.surface_primary())
            .fillMaxWidth()
            .height(32.dp)
            .padding(
                horizontal = 16.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.weight(1f)) {
            // Unlike the other cells, the time uses AutoWidthText with a font size range of 8sp to
            // 16sp in 1sp steps, instead of a fixed 16sp.
            AutoWidthText(
                text = time,
                modifier = Modifier.align(Alignment.CenterStart),
                fontSizeRange = FontSizeRange(8.sp, 16.sp, 1.sp),
                color = SR.colors.text_secondary(),
                fontWeight = FontWeight.Normal,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = style
            )
        }

        // The two 14dp texts occupy 28dp at the end of the 56dp cell. The action text's 4dp end
        // padding comes out of its own 14dp width, not from extra space.
        Row(
            modifier = Modifier.width(56.dp).fillMaxHeight(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = cas,
                modifier = Modifier.width(14.dp).padding(end = 4.dp),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = style
            )
            Text(
                text = bidAsk,
                modifier = Modifier.width(14.dp),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = style
            )
        }

        // fillMaxWidth with TextAlign.End puts the value's right edge at the cell's end, where the
        // header aligns its quantity label.
        Box(modifier = Modifier.width(84.dp).fillMaxHeight()) {
            Text(
                text = quantity,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = style
            )
        }

        // The 110dp price cell follows the same end-aligned layout as quantity, matching the
        // header's price column.
        Box(modifier = Modifier.width(110.dp).fillMaxHeight()) {
            Text(
                text = price ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = style
            )
        }
    }
}

@Composable
internal fun _P_LastTransactionRecordTable() {
    // The UtradeTheme block is empty, so calling this function lays out no table.
    UtradeTheme {
    }
}

@Composable
internal fun _P_LastTransactionRecordTable2() {
    // Like _P_LastTransactionRecordTable, this wraps an empty UtradeTheme block and draws no rows.
    UtradeTheme {
    }
}
