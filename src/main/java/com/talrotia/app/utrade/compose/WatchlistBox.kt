/*
 * Draws a fixed-height watchlist tile for one stock. The stock code and name sit at the top, the
 * nominal price is auto-sized in the middle, and the absolute and percentage change run along the
 * bottom. The background colour comes from the percentage change, and any missing value is shown
 * as "--". A preview runs sample data through the same composable inside the app theme.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.compose.change_up_down_text.getUpDownColor
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatNumbersByMarket
import com.talrotia.app.utrade.util.formatSignedComma2Dp
import com.talrotia.app.utrade.util.formatSignedComma3Dp
import com.talrotia.app.utrade.util.invoke

/**
 * The tile is 105 dp tall with three blocks spaced by SpaceBetween, so the price stays between the
 * header and the change row at any width the caller sets. The default style turns font padding on,
 * and a style passed by the caller replaces it entirely.
 */
@Composable
fun WatchlistBox(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    stockCode: StockCode,
    stockName: String?,
    nominal: Double?,
    percentageChangePrevClose: Double?,
    change: Double?,
    clickable: Boolean = true,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    ),
) {
    // A null percentage gives no direction to colour by, so the neutral no-change colour is used.
    // Otherwise getUpDownColor picks the colour from the percentage and the clickable flag.
    val bgColor =
        if (percentageChangePrevClose == null) {
            SR.colors.text_no_change()
        } else {
            getUpDownColor(percentageChangePrevClose, clickable)
        }

    // The clip comes before the background, so the colour fills only the rounded shape. The
    // clickable modifier comes before the padding, so taps on the 8 dp padding also reach onClick.
    Column(
        modifier = modifier
            .height(105.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(bgColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The code and name are limited to one line and cut with an ellipsis, because the
            // caller, not the text, decides the tile's width.
            Text(
                text = stockCode.stringInDisplayFormat(),
                modifier = Modifier.fillMaxWidth(),
                color = SR.colors.text_invert(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = style,
            )
            Text(
                text = stockName ?: "--",
                modifier = Modifier.fillMaxWidth(),
                color = SR.colors.text_invert(),
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = style,
            )
        }

        // Instead of being cut off, the price shrinks. AutoWidthText gets sizes from 16 sp down to
        // 1 sp in 1 sp steps. The number format depends on the stock code's market.
        AutoWidthText(
            text = nominal?.formatNumbersByMarket(stockCode) ?: "--",
            modifier = Modifier.fillMaxWidth(),
            fontSizeRange = FontSizeRange(min = 1.sp, max = 16.sp, step = 1.sp),
            color = SR.colors.text_invert(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = style,
        )

        // Both figures in this row have weight 1f, so they split the width evenly. Each one scales
        // between 13 sp and 1 sp to fit its half, and a null value shows "--".
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            AutoWidthText(
                text = change?.formatSignedComma3Dp() ?: "--",
                fontSizeRange = FontSizeRange(min = 1.sp, max = 13.sp, step = 1.sp),
                modifier = Modifier.weight(1f),
                color = SR.colors.text_invert(),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = style,
            )
            // The percentage is formatted with a sign and two decimals, and then the percent sign
            // is added. A null value stops the chain at the first step and falls through to "--".
            // Inside these lambdas, change names the percentage value, not the change parameter.
            AutoWidthText(
                text = percentageChangePrevClose
                    ?.let { change -> change.formatSignedComma2Dp() }
                    ?.let { change -> change.addPercent() } ?: "--",
                fontSizeRange = FontSizeRange(min = 1.sp, max = 13.sp, step = 1.sp),
                modifier = Modifier.weight(1f),
                color = SR.colors.text_invert(),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = style,
            )
        }
    }
}

/**
 * The preview draws the tile at 115 dp wide with an empty click handler, once for each value the
 * preview parameter provider supplies. The percentChange field is passed as
 * percentageChangePrevClose.
 */
@Preview
@Composable
fun _P_WatchlistBox(@PreviewParameter(_PPP_WatchlistBox::class) pp: _PP_WatchlistBox) {
    UtradeTheme {
        WatchlistBox(
            modifier = Modifier
                .width(115.dp),
            onClick = {

            },
            stockCode = pp.data.stockCode,
            stockName = pp.data.name,
            nominal = pp.data.nominal,
            change = pp.data.change,
            percentageChangePrevClose = pp.data.percentChange
        )
    }
}
