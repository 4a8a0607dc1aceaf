/*
 * Renders one full-width row for ADR data: a secondary-colored label on the left and, on the
 * right, the close price and its signed percentage change. The outer row splits its width 0.3 to
 * 0.7 between the label and a nested row, where the price takes all space left over by the change
 * text. Each text shrinks its font between 1 and 16 sp to fit its slot. A null or NaN value is
 * shown as "-". The sign of the change picks its color.
 */
package com.talrotia.app.utrade.feature.quote.overview.enhancement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.change_up_down_text.getUpDownColor
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.appendCurrencyAtBack
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatSignedComma2Dp
import com.talrotia.app.utrade.util.invoke

/**
 * **ADR** (American Depositary Receipt) row: the ADR close label, the ADR close price
 * and its signed percentage change.
 *
 * [showCurrency] appends `"#"` to the label. [colored] is passed on to [getUpDownColor]
 * for the change text; a missing, NaN or zero change gets no direction.
 */
@Composable
fun QuoteAdrRow(
    modifier: Modifier = Modifier,
    adrClose: Double?,
    adrChangePercent: Double?,
    showCurrency: Boolean,
    colored: Boolean = true,
) {
    // All three texts share this style, so font padding is handled the same way in each of them.
    val platformMatchedStyle =
        LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The label is kept to one line and aligned by its baseline; the "#" suffix is added only
        // when showCurrency is true.
        AutoWidthText(
            text = SR.strings.quote_adr_close().appendCurrencyAtBack(if (showCurrency) "#" else null, false),
            fontSizeRange = FontSizeRange(min = 1.sp, max = 16.sp),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            lineHeight = 20.sp,
            maxLines = 1,
            color = SR.colors.text_secondary(),
            modifier = Modifier.weight(0.3f).alignByBaseline(),
            style = platformMatchedStyle,
        )
        Row(
            modifier = Modifier.weight(0.7f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // NaN is filtered before formatting, so it gets the same "-" placeholder as null.
            AutoWidthText(
                text = adrClose?.takeUnless { it.isNaN() }?.formatComma3Dp() ?: "-",
                fontSizeRange = FontSizeRange(min = 1.sp, max = 16.sp),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp,
                color = SR.colors.text_primary(),
                modifier = Modifier.weight(1f),
                style = platformMatchedStyle,
            )
            // The NaN filter is repeated for the color below, so a NaN change gets both the "-"
            // text and no direction.
            AutoWidthText(
                text = adrChangePercent?.takeUnless { it.isNaN() }?.formatSignedComma2Dp()
                    ?.addPercent()
                    ?: "-",
                fontSizeRange = FontSizeRange(min = 1.sp, max = 16.sp),
                textAlign = TextAlign.End,
                lineHeight = 20.sp,
                fontWeight = FontWeight.SemiBold,
                color = getUpDownColor(
                    adrChangePercent?.takeUnless { it.isNaN() }?.let {
                        // Positive maps to true, negative to false, and zero (including -0.0) to
                        // null; the preview value -1.23 gives false.
                        if (it > 0.0) true else if (it < 0.0) false else null
                    },
                    colored,
                ),
                style = platformMatchedStyle,
            )
        }
    }
}

@Preview
@Composable
fun _P_QuoteAdrRow() {
    // Shows both values present, with the "#" suffix on the label.
    UtradeTheme {
        QuoteAdrRow(
            adrClose = 123.456,
            adrChangePercent = 1.23,
            showCurrency = true,
        )
    }
}

@Preview
@Composable
fun _P_QuoteAdrRow2() {
    // Shows the price placeholder "-" beside a negative change, with no label suffix.
    UtradeTheme {
        QuoteAdrRow(
            adrClose = null,
            adrChangePercent = -1.23,
            showCurrency = false,
        )
    }
}
