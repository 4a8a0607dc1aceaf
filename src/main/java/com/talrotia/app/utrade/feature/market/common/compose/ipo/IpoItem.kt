/*
 * Draws one IPO listing as a rounded, bordered, clickable card with three stacked lines: the name,
 * a labelled industry and a lot-to-price figure. Every input is nullable, and each missing value
 * falls back to an empty title or "--" instead of failing. One shared text style is applied to all
 * three lines. The preview wrapper places the card inside the app theme and feeds it values from a
 * preview parameter provider.
 */
package com.talrotia.app.utrade.feature.market.common.compose.ipo

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * A null title shows as empty text. A null or empty industry shows "--" after the localized label.
 * A null lotToPrice shows "--"; otherwise the pair is joined, so ("1 Lot", "$2,787.83") becomes "1
 * Lot: $2,787.83". The default style turns on font padding. The explicit size, colour and weight
 * passed to each Text still override the style.
 */
@Composable
fun IpoItem(
    onClick: () -> Unit,
    title: String?,
    industry: String?,
    lotToPrice: Pair<String, String>?,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        )
    ),
) {
    // Modifier order matters here. clip comes before background, so the fill gets the 16 dp
    // rounded corners. clickable comes before padding, so the touch area and its ripple cover the
    // whole card, padding included. It is also clipped to the rounded shape.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(color = SR.colors.surface_primary())
            .border(
                width = 1.dp,
                color = SR.colors.border_tertiary(),
                shape = RoundedCornerShape(16.dp)
            )
            .clickable(
                onClick = onClick
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // title
        Text(
            text = title.orEmpty(),
            modifier = Modifier.fillMaxWidth(),
            color = SR.colors.text_secondary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style,
        )

        // industry
        Text(
            text = String.format(SR.strings.ipo_industry() + ": %s", industry?.ifEmpty { null } ?: "--"),
            modifier = Modifier.fillMaxWidth(),
            color = SR.colors.text_secondary(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style,
        )

        // price
        val lotToPriceString = lotToPrice?.let { "${it.first}: ${it.second}" } ?: "--"
        // The title and industry lines ellipsize at one line. The price line instead goes through
        // AutoWidthText, with a font size range capped at 16 sp. It is bold in the primary text
        // colour and sits 8 dp below the industry line.
        AutoWidthText(
            text = lotToPriceString,
            fontSizeRange = FontSizeRange(min = 1.sp, max = 16.sp, step = 1.sp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            color = SR.colors.text_primary(),
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            style = style,
        )
    }
}

/**
 * This wrapper renders the card with values from the preview parameter. Clicks do nothing.
 */
@Composable
fun _P_IpoItem(
    @PreviewParameter(_PPP_IpoItem::class)
    pp: _PP_IpoItem,
) {
    UtradeTheme {
        // The 8 dp padding keeps the card's border and corners clear of the preview edge.
        Box(
            modifier = Modifier.padding(8.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // A bare Modifier is passed, so the card's size comes only from its own content and
            // the Box.
            IpoItem(
                onClick = {},
                title = pp.title,
                industry = pp.industry,
                lotToPrice = pp.lotToPrice,
                modifier = Modifier
            )
        }
    }
}
