/*
 * Draws a rounded price tile that is green for a bid and red for an ask, in two layouts plus
 * previews. Both composables share the same modifier chain: an optional minimum height, an
 * intrinsic height, a tap handler, a coloured background and inner padding. Inside, a Column with
 * SpaceBetween stacks a small caption above the price, which AutoWidthText sizes within a font
 * size range. A null price shows as "--". TradeBidAskBlock always takes a tap handler and puts an
 * optional label on a third line, while QuoteBidAskBlock puts the label beside the caption and is
 * tappable only when given a handler.
 */
package com.talrotia.app.utrade.feature.quote

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * The shown code passes this 40 dp floor only from the previews, as minHeight.
 */
private val BID_ASK_BLOCK_MINIMUM_HEIGHT = 40.dp

/**
 * Lays out three stacked lines: the caption, the price, and an optional label line. onClick is
 * required, so the tile is always clickable.
 */
@Composable
fun TradeBidAskBlock(
    modifier: Modifier = Modifier,
    minHeight: Dp? = null,
    onClick: () -> Unit,
    isBid: Boolean,
    value: String?,
    label: String? = null,
    labelSuffix: String? = null,
) {
    // The caption, price and label all share this style, so each measures with the platform font
    // padding included. QuoteBidAskBlock does not apply it.
    val textStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
    // Order matters. clip comes before clickable so the press ripple keeps the rounded corners,
    // and padding comes last so the whole tile, padding included, takes taps and shows the colour.
    // heightIn sets the minimum before height(IntrinsicSize.Min), so the intrinsic height is
    // raised to minHeight when the content is shorter. For example, 30 dp of content with a 40 dp
    // minHeight gives a 40 dp tile, and SpaceBetween spreads the lines over it.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .let {
                // With a null minHeight the chain is left unchanged, and the tile is only as tall
                // as its content.
                if (minHeight != null) it.heightIn(min = minHeight) else it
            }
            .height(IntrinsicSize.Min)
            .clickable(onClick = onClick)
            .background((if (isBid) SR.colors.core_green else SR.colors.core_red).invoke())
            .padding(horizontal = 8.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {

        Box {
            Text(
                text = (if (isBid) SR.strings.quote_bid else SR.strings.quote_ask).invoke(),
                modifier = Modifier.align(Alignment.CenterStart),
                style = textStyle,
                color = SR.colors.text_invert(),
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.Start,
                maxLines = 1,
            )
        }
        Box {
            // The price may use any size from 8 to 16 sp in 1 sp steps, a lower floor than the 12
            // sp in QuoteBidAskBlock.
            AutoWidthText(
                text = value ?: "--",
                fontSizeRange = FontSizeRange(
                    min = 8.sp,
                    max = 16.sp,
                    step = 1.sp
                ),
                style = textStyle,
                modifier = Modifier.fillMaxWidth()
                    .align(Alignment.CenterStart),
                color = SR.colors.text_invert(),
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.Start,
                lineHeight = 15.sp,
            )
        }
        // Label line: "<label> (<suffix>)", shown only when the label is non-empty
        val suffix = if (labelSuffix.isNullOrEmpty()) "" else "($labelSuffix)"
        // Worked cases: label "A3" with suffix "lots" gives "A3 (lots)". Label "A3" with no suffix
        // gives "A3 " with a trailing space. An empty label gives null, so the suffix alone is
        // never shown.
        val detail = if (label.isNullOrEmpty()) null else label + " " + suffix
        if (detail != null) {
            Box {
                Text(
                    text = detail,
                    style = textStyle,
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = SR.colors.text_invert(),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = (-0.4).sp,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                )
            }

        }

    }
}

/**
 * Unlike TradeBidAskBlock, the label shares the caption's row, the tile reacts to taps only when
 * onClick is non-null, the price alignment can be set (centred by default), and the default text
 * style is used.
 */
@Composable
fun QuoteBidAskBlock(
    isBid: Boolean,
    value: String?,
    modifier: Modifier = Modifier,
    minHeight: Dp? = null,
    label: String? = null,
    textAlign: TextAlign = TextAlign.Center,
    onClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .let {
                if (minHeight != null) it.heightIn(min = minHeight) else it
            }
            .height(IntrinsicSize.Min)
            .let {
                // A null onClick leaves out clickable entirely, so the tile has no ripple and no
                // click semantics.
                if (onClick != null) it.clickable(onClick = onClick) else it
            }
            .background((if (isBid) SR.colors.core_green else SR.colors.core_red).invoke())
            .padding(horizontal = 8.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = (if (isBid) SR.strings.quote_bid else SR.strings.quote_ask).invoke(),
                color = SR.colors.text_invert(),
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.Start,
                lineHeight = 15.sp,
                maxLines = 1,
            )
            if (!label.isNullOrEmpty()) {
                // weight(1f) gives the label whatever width the caption leaves, and TextAlign.End
                // pushes it to the far edge of that space. maxLines = 1 keeps a long label from
                // making the row taller.
                Text(
                    text = label,
                    modifier = Modifier.weight(1f),
                    color = SR.colors.text_invert(),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = (-0.4).sp,
                    textAlign = TextAlign.End,
                    lineHeight = 15.sp,
                    maxLines = 1,
                )
            }
        }

        // fillMaxSize lets this Box take the height left below the caption row, so
        // Alignment.Center places the price in the middle of that remaining area.
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The 12 sp floor keeps the price readable. The textAlign parameter only changes where
            // the text sits within its full width.
            AutoWidthText(
                text = value ?: "--",
                fontSizeRange = FontSizeRange(
                    min = 12.sp,
                    max = 16.sp,
                    step = 1.sp
                ),
                modifier = Modifier.fillMaxWidth()
                    .align(Alignment.Center),
                color = SR.colors.text_invert(),
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.4).sp,
                textAlign = textAlign,
                lineHeight = 15.sp,
            )
        }

    }
}

/**
 * Two 70 dp trade tiles. The ask passes label "A3" with no suffix, so its third line reads "A3 ".
 */
@Preview(name = "Trade", widthDp = 160, heightDp = 90)
@Composable
private fun TradeBidAskBlockPreview() {
    UtradeTheme {
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            TradeBidAskBlock(
                isBid = true,
                value = "1.143",
                minHeight = BID_ASK_BLOCK_MINIMUM_HEIGHT,
                modifier = Modifier.width(70.dp),
                onClick = {}
            )
            TradeBidAskBlock(
                isBid = false,
                value = "1.143",
                minHeight = BID_ASK_BLOCK_MINIMUM_HEIGHT,
                label = "A3",
                modifier = Modifier.width(70.dp),
                onClick = {}
            )
        }
    }
}

/**
 * Neither tile gets onClick, so both render without click handling. The ask shows "A3" at the
 * caption row's end and aligns its price to the end.
 */
@Preview(name = "Quote", widthDp = 170, heightDp = 90)
@Composable
private fun QuoteBidAskBlockPreview() {
    UtradeTheme {
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            QuoteBidAskBlock(
                isBid = true,
                value = "1.143",
                modifier = Modifier.width(80.dp),
                minHeight = BID_ASK_BLOCK_MINIMUM_HEIGHT,
            )
            QuoteBidAskBlock(
                isBid = false,
                value = "1.143",
                label = "A3",
                textAlign = TextAlign.End,
                modifier = Modifier.width(80.dp),
                minHeight = BID_ASK_BLOCK_MINIMUM_HEIGHT,
            )
        }
    }
}

/**
 * The trailing {} is the onClick argument, so these tiles are clickable. With no label, each row
 * holds only the caption.
 */
@Preview(name = "Quote:No  Volume", widthDp = 170, heightDp = 90)
@Composable
private fun QuoteBidAskBlockNoVolumePreview() {
    UtradeTheme {
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            QuoteBidAskBlock(
                isBid = true,
                value = "1.143",
                modifier = Modifier.width(80.dp),
                minHeight = BID_ASK_BLOCK_MINIMUM_HEIGHT,
            ) {}
            QuoteBidAskBlock(
                isBid = false,
                value = "1.143",
                modifier = Modifier.width(80.dp),
                minHeight = BID_ASK_BLOCK_MINIMUM_HEIGHT
            ) {}
        }
    }
}

/**
 * Longer prices with TextAlign.Start show how left-aligned values look inside the 80 dp width.
 */
@Preview(name = "Quote:Align Start", widthDp = 170, heightDp = 90)
@Composable
private fun QuoteBidAskBlockAlignStartPreview() {
    UtradeTheme {
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            QuoteBidAskBlock(
                isBid = true,
                value = "100.123",
                modifier = Modifier.width(80.dp),
                minHeight = BID_ASK_BLOCK_MINIMUM_HEIGHT,
                textAlign = TextAlign.Start,
            ) {}
            QuoteBidAskBlock(
                isBid = false,
                value = "345.000",
                modifier = Modifier.width(80.dp),
                minHeight = BID_ASK_BLOCK_MINIMUM_HEIGHT,
                textAlign = TextAlign.Start,
            ) {}
        }
    }
}
