package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// Header row of the portfolio list: a tinted bar with the field labels for
// name, code, market value and quantity, followed by an empty column.
@Composable
internal fun PortfolioHeader(modifier: Modifier = Modifier) {
    val baseStyle = LocalTextStyle.current
    // Font padding is switched on here and shared by all four labels, so every line is measured
    // the same way at 16sp line height.
    val fieldStyle = baseStyle.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
    Row(
        modifier = modifier
            .background(SR.colors.surface_tertiary_1())
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A weight of 3.5 out of 10 gives name and code 35% of the width after the 16dp side
        // padding.
        Column(
            modifier = Modifier.weight(3.5f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each label is capped at one line, so a long translation is cut off rather than
            // wrapping and making the header taller.
            Text(
                text = SR.strings.trade_portfolio_field_name(),
                modifier = Modifier.fillMaxWidth(),
                color = SR.colors.text_primary(),
                fontWeight = FontWeight.Normal,
                fontSize = 13.sp,
                textAlign = TextAlign.Start,
                lineHeight = 16.sp,
                maxLines = 1,
                style = fieldStyle,
            )
            Text(
                text = SR.strings.trade_portfolio_field_code(),
                modifier = Modifier.fillMaxWidth(),
                color = SR.colors.text_primary(),
                fontWeight = FontWeight.Normal,
                fontSize = 13.sp,
                textAlign = TextAlign.Start,
                lineHeight = 16.sp,
                maxLines = 1,
                style = fieldStyle,
            )
        }
        // A weight of 4 gives market value and quantity 40% of the width, with both labels aligned
        // to the end.
        Column(
            modifier = Modifier.weight(4f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = SR.strings.trade_portfolio_field_market_value(),
                modifier = Modifier.fillMaxWidth(),
                color = SR.colors.text_primary(),
                fontWeight = FontWeight.Normal,
                fontSize = 13.sp,
                textAlign = TextAlign.End,
                lineHeight = 16.sp,
                maxLines = 1,
                style = fieldStyle,
            )
            Text(
                text = SR.strings.trade_portfolio_field_quantity(),
                modifier = Modifier.fillMaxWidth(),
                color = SR.colors.text_primary(),
                fontWeight = FontWeight.Normal,
                fontSize = 13.sp,
                textAlign = TextAlign.End,
                lineHeight = 16.sp,
                maxLines = 1,
                style = fieldStyle,
            )
        }
        // The weights sum to 10, so this empty box takes 25% of the row width, leaving the value
        // column to end at 75% rather than at the end padding.
        Box(modifier = Modifier.weight(2.5f))
    }
}
