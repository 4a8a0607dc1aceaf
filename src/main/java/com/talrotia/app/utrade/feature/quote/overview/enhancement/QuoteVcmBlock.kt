/*
 * Renders a tinted, full-width panel of quote fields: the VCM time range on the first line, then
 * the reference price and the price-limit range side by side. QuoteVcmBlock measures the available
 * width once and gives a quarter of it to the label of the first two fields, so those labels share
 * one column. Each field is drawn by InternalTextBlock as a secondary-colour label next to a bold
 * value. createRangeString joins two optional ends into a single string, and a missing end shows
 * as "--".
 */
package com.talrotia.app.utrade.feature.quote.overview.enhancement

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.invoke

@Composable
fun QuoteVcmBlock(
    startTime: String?,
    endTime: String?,
    refPrice: Double?,
    lowerPriceLimit: Double?,
    upperPriceLimit: Double?,
    modifier: Modifier = Modifier,
) {
    // BoxWithConstraints exposes maxWidth. Because the padding sits in the modifier chain,
    // maxWidth is the width left inside the 16dp side padding.
    BoxWithConstraints(
        modifier = modifier
            .background(SR.colors.surface_tertiary_1())
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // For example, 328dp of inner width gives 82dp label columns, so the "VCM" label and the
        // reference price label start their values at the same x.
        val columnWidth = maxWidth / 4

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            InternalTextBlock(
                labelModifier = Modifier.width(columnWidth),
                valueModifier = Modifier.weight(1f),
                endAlign = TextAlign.Start,
                label = SR.strings.quote_field_vcm(),
                value = createRangeString(startTime, endTime),
            )
            // Both blocks in this row take weight(1f), so each gets half of the row's width, minus
            // the 8dp gap.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A missing reference price shows as a single "-", while a missing end of a range
                // shows as "--".
                val refPriceText = refPrice
                    ?.let { return@let refPrice.formatComma3Dp() }
                    ?: "-"
                InternalTextBlock(
                    modifier = Modifier.weight(1f),
                    labelModifier = Modifier.width(columnWidth),
                    valueModifier = Modifier.weight(1f),
                    endAlign = TextAlign.Start,
                    label = SR.strings.quote_field_ref_price(),
                    value = refPriceText,
                )
                // This block has no labelModifier, so its label takes its natural width. It also
                // keeps the default End alignment, so the limit range hugs the right edge.
                InternalTextBlock(
                    modifier = Modifier.weight(1f),
                    valueModifier = Modifier.weight(1f),
                    label = SR.strings.quote_field_limit_price(),
                    value = createRangeString(
                        lowerPriceLimit?.formatComma3Dp(),
                        upperPriceLimit?.formatComma3Dp(),
                    ),
                )
            }
        }
    }
}

/**
 * Lays out one label/value pair on a shared text baseline. The caller's modifiers decide how width
 * is split between the two texts, and both texts stay on one line.
 */
@Composable
private fun InternalTextBlock(
    modifier: Modifier = Modifier,
    labelModifier: Modifier = Modifier,
    valueModifier: Modifier = Modifier,
    align: TextAlign = TextAlign.Start,
    endAlign: TextAlign = TextAlign.End,
    label: String?,
    value: String?,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(
            includeFontPadding = true,
        ),
    ),
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            modifier = labelModifier.alignByBaseline(),
            text = label ?: "",
            textAlign = align,
            color = SR.colors.text_secondary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            maxLines = 1,
            style = style,
        )
        // AutoWidthText is given a font range of 16sp down to 1sp in 1sp steps, so a long value
        // like a wide price range can shrink to fit instead of wrapping.
        AutoWidthText(
            modifier = valueModifier.alignByBaseline(),
            text = value ?: "",
            textAlign = endAlign,
            color = SR.colors.text_primary(),
            fontWeight = FontWeight.SemiBold,
            fontSizeRange = FontSizeRange(
                min = 1.sp,
                max = 16.sp,
                step = 1.sp,
            ),
            maxLines = 1,
            style = style,
        )
    }
}

/**
 * Each null end becomes "--" before joining. For example, ("09:30", null) gives "09:30 - --", and
 * (null, null) gives "-- - --".
 */
private fun createRangeString(from: String?, to: String?, separator: String = " - "): String {
    return listOf(from ?: "--", to ?: "--").joinToString(separator)
}

@Composable
@Preview
fun _P_QuoteVcmBlock() {
    UtradeTheme {
        // Sample values fill every field, so the preview shows no placeholder dashes.
        QuoteVcmBlock(
            startTime = "09:30",
            endTime = "09:40",
            refPrice = 100.0,
            lowerPriceLimit = 90.0,
            upperPriceLimit = 110.0,
        )
    }
}
