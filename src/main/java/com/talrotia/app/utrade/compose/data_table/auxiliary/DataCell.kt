/*
 * Composables that draw one cell of a data table. Each one wraps a single piece of text in a Box
 * or Row that sets the cell's size and alignment, then draws the text with a fixed font size, line
 * height, weight and color. The ColumnScope variants take a column weight of 20 for a large line
 * or 16 for a small line, so a large cell stacked over a small one splits the column height 20:16.
 * Large cells align to the bottom and small cells align to the top, so the two lines meet in the
 * middle. Full variants fill the whole space and center vertically instead. Value cells show "--"
 * when the value is null and draw through AutoWidthText.
 */
package com.talrotia.app.utrade.compose.data_table.auxiliary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.change_up_down_text.getUpDownColor
import com.talrotia.app.utrade.compose.chip.IQuoteIndicator
import com.talrotia.app.utrade.compose.chip.QuoteStatusContainer
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// region Text

@Composable
fun ColumnScope.DataCellLargeName(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
) {
    // The weight is shared in proportion with the column's other weighted children: next to a
    // 16-weight small cell, the name gets 20/36 of the height. BottomStart pushes the name down
    // against the line below it.
    Box(
        modifier = modifier
            .weight(20f),
        contentAlignment = Alignment.BottomStart
    ) {
        // Material3 Text lets explicit arguments override the matching fields of style, so the
        // color, size and weight set here win over the style. The style still supplies the font
        // padding setting.
        Text(
            text = text,
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            lineHeight = 20.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = style
        )
    }
}

/**
 * Not scoped to a column, so it can be used as a cell on its own. Because softWrap is false, text
 * never wraps automatically: the second allowed line only appears when the text contains a
 * newline, and each line is cut with an ellipsis.
 */
@Composable
fun DataCellLargeDoubleLinedName(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
) {
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = text,
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            lineHeight = 20.sp,
            textAlign = TextAlign.Start,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2,
            style = style
        )
    }
}

/**
 * Small line under a large name: weight 16, aligned TopStart, in the ticker color at 13 sp.
 */
@Composable
fun ColumnScope.DataCellSmallStockCode(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
) {
    Box(
        modifier = modifier
            .weight(16f),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            color = SR.colors.text_ticker(),
            fontSize = 13.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = style
        )
    }
}

@Composable
fun ColumnScope.DataCellSmallStockCodeWithReminder(
    code: String,
    modifier: Modifier = Modifier,
    color: Color = SR.colors.text_ticker(),
    indicators: List<IQuoteIndicator> = listOf(),
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
) {
    // The Row takes the small-line weight and the full width so the indicators have room to the
    // right of the code.
    Row(
        modifier = modifier.weight(16f).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = code,
            color = color,
            fontSize = 13.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = style
        )

        // Weighted Row children are measured after unweighted ones, so the code text is sized
        // first and the indicators get whatever width is left. With the default empty list, the
        // container still takes that leftover space.
        QuoteStatusContainer(
            modifier = Modifier
                .padding(start = 4.dp)
                .weight(1f),
            list = indicators
        )
    }
}

/**
 * A null value is shown as "--" and aligned to the bottom-right of its large slot, mirroring the
 * bottom-left name.
 */
@Composable
fun ColumnScope.DataCellLargeValue(
    text: String?,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
) {
    Box(
        modifier = modifier
            .weight(20f),
        contentAlignment = Alignment.BottomEnd
    ) {
        // Uses AutoWidthText instead of Text, with a FontSizeRange bounded by 1 sp and 16 sp,
        // rather than the fixed size and ellipsis the name cells use.
        AutoWidthText(
            text = text ?: "--",
            fontSizeRange = FontSizeRange(1.sp, 16.sp, 1.sp),
            color = SR.colors.text_primary(),
            fontWeight = FontWeight.Bold,
            lineHeight = 20.sp,
            maxLines = 1,
            style = style
        )
    }
}

/**
 * Full-size variant of the large value: it fills the available space, centers vertically and sets
 * TextAlign.End so the value stays right-aligned inside its own text bounds.
 */
@Composable
fun DataCellFullLargeValue(
    text: String?,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
) {
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.CenterEnd
    ) {
        AutoWidthText(
            text = text ?: "--",
            fontSizeRange = FontSizeRange(1.sp, 16.sp, 1.sp),
            color = SR.colors.text_primary(),
            fontWeight = FontWeight.Bold,
            lineHeight = 20.sp,
            textAlign = TextAlign.End,
            maxLines = 1,
            style = style
        )
    }
}

@Composable
fun ColumnScope.DataCellLargeValueRange(
    low: String?,
    high: String?,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
) {
    Box(
        modifier = modifier
            .weight(20f),
        contentAlignment = Alignment.BottomEnd
    ) {
        // Each missing bound becomes "--" while the separator stays in place. For example, low
        // "10" and high null give "10 - --"; low null and high "12" give "-- - 12"; both null
        // collapse to a single "--". The third branch tests only low, because the earlier branches
        // have already ruled out both being null.
        val text = if (low == null && high == null) {
            "--"
        } else if (low != null && high == null) {
            "$low - --"
        } else if (low == null) {
            "-- - $high"
        } else {
            "$low - $high"
        }
        AutoWidthText(
            text = text,
            fontSizeRange = FontSizeRange(1.sp, 16.sp, 1.sp),
            color = SR.colors.text_primary(),
            fontWeight = FontWeight.Bold,
            lineHeight = 20.sp,
            maxLines = 1,
            style = style
        )
    }
}

/**
 * Small-line counterpart of the range cell: weight 16, TopEnd, 13 sp cap, normal weight.
 */
@Composable
fun ColumnScope.DataCellSmallValueRange(
    low: String?,
    high: String?,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
) {
    Box(
        modifier = modifier
            .weight(16f),
        contentAlignment = Alignment.TopEnd
    ) {
        // Same null handling as the large range, so both lines format missing bounds identically.
        val text = if (low == null && high == null) {
            "--"
        } else if (low != null && high == null) {
            "$low - --"
        } else if (low == null) {
            "-- - $high"
        } else {
            "$low - $high"
        }
        AutoWidthText(
            text = text,
            fontSizeRange = FontSizeRange(1.sp, 13.sp, 1.sp),
            color = SR.colors.text_primary(),
            lineHeight = 16.sp,
            maxLines = 1,
            style = style
        )
    }
}

/**
 * Like the large value cell, but the color comes from getUpDownColor, which is passed the change
 * and the colored flag. The text and the change are separate inputs, so the displayed string need
 * not be the number that drives the color.
 */
@Composable
fun ColumnScope.DataCellLargeValueChange(
    text: String?,
    change: Double?,
    modifier: Modifier = Modifier,
    colored: Boolean = true,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
) {
    Box(
        modifier = modifier
            .weight(20f),
        contentAlignment = Alignment.BottomEnd
    ) {
        // A null text still shows "--"; the color is worked out from change on its own, even when
        // text is null.
        AutoWidthText(
            text = text ?: "--",
            fontSizeRange = FontSizeRange(1.sp, 16.sp, 1.sp),
            color = getUpDownColor(change, colored),
            fontWeight = FontWeight.Bold,
            lineHeight = 20.sp,
            maxLines = 1,
            style = style
        )
    }
}

/**
 * Full-size, vertically centered variant of the colored large value, right-aligned with
 * TextAlign.End.
 */
@Composable
fun DataCellFullLargeValueChange(
    text: String?,
    change: Double?,
    modifier: Modifier = Modifier,
    colored: Boolean = true,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
) {
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.CenterEnd
    ) {
        AutoWidthText(
            text = text ?: "--",
            fontSizeRange = FontSizeRange(1.sp, 16.sp, 1.sp),
            color = getUpDownColor(change, colored),
            fontWeight = FontWeight.Bold,
            lineHeight = 20.sp,
            textAlign = TextAlign.End,
            maxLines = 1,
            style = style
        )
    }
}

/**
 * Small-line colored value: weight 16, TopEnd, 13 sp cap, not bold, so it sits under a large value
 * or change cell.
 */
@Composable
fun ColumnScope.DataCellSmallValueChange(
    text: String?,
    change: Double?,
    modifier: Modifier = Modifier,
    colored: Boolean = true,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
) {
    Box(
        modifier = modifier
            .weight(16f),
        contentAlignment = Alignment.TopEnd
    ) {
        AutoWidthText(
            text = text ?: "--",
            fontSizeRange = FontSizeRange(1.sp, 13.sp, 1.sp),
            color = getUpDownColor(change, colored),
            lineHeight = 16.sp,
            maxLines = 1,
            style = style
        )
    }
}

/**
 * Plain small-line value in the primary text color; null becomes "--", as in the other value
 * cells.
 */
@Composable
fun ColumnScope.DataCellSmallValue(
    text: String?,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
) {
    Box(
        modifier = modifier
            .weight(16f),
        contentAlignment = Alignment.TopEnd
    ) {
        AutoWidthText(
            text = text ?: "--",
            fontSizeRange = FontSizeRange(1.sp, 13.sp, 1.sp),
            color = SR.colors.text_primary(),
            lineHeight = 16.sp,
            maxLines = 1,
            style = style
        )
    }
}

// endregion
