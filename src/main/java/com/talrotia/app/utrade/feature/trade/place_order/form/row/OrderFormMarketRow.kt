/*
 * Renders a labelled row of three buttons for picking the order's market: HK, ASHARE and US. The
 * caller owns the choice. It passes the current market in as selectedMarket and gets clicks back
 * through onChangeSelectedMarket, so the row keeps no state of its own. The row restyles only when
 * the caller recomposes it with a new value. The button that matches selectedMarket is drawn LIGHT
 * and the other two DARK_WITH_BORDER.
 */
package com.talrotia.app.utrade.feature.trade.place_order.form.row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderMarket
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
internal fun OrderFormMarketRow(
    modifier: Modifier = Modifier,
    onChangeSelectedMarket: (market: PlaceOrderMarket) -> Unit,
    selectedMarket: PlaceOrderMarket
) {
    // This is the label's share of the row width, not a screen density. With 0.25 the label gets a
    // quarter of the row and the button group the remaining 0.75.
    val density = 0.25f
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label's width comes from its weight, not from its text length, so a long translation
        // wraps inside its quarter instead of pushing the buttons.
        Text(
            modifier = Modifier
                .weight(density),
            text = SR.strings.trade_place_order_market(),
            color = SR.colors.text_tertiary(),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
            lineHeight = 16.sp,
        )
        // Each button inside has weight 1f, so the three split this 0.75 share equally, with 8dp
        // gaps between them.
        Row(
            modifier = Modifier
                .weight(1 - density),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Copies the ambient text style with font padding switched on. All three buttons share
            // this style.
            val customTextStyle = LocalTextStyle.current.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = true)
            )
            // Zero content padding, so the whole 32dp button height is left for the text.
            val defaultPadding = PaddingValues()

            // Clicking only reports HK to the caller. The highlight moves only after the caller
            // passes HK back as selectedMarket. Tapping the market that is already selected still
            // fires the callback.
            RoundedTextButton(
                onClick = {
                    onChangeSelectedMarket.invoke(PlaceOrderMarket.HK)
                },
                text = stringResource(PlaceOrderMarket.HK.titleRes),
                modifier = Modifier
                    .weight(1f)
                    .height(32.dp),
                style = if (selectedMarket == PlaceOrderMarket.HK) {
                    ButtonStyle.LIGHT
                } else {
                    ButtonStyle.DARK_WITH_BORDER
                },
                cornerShape = RoundedCornerShape(12.dp),
                contentPadding = defaultPadding,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textStyle = customTextStyle
            )
            // Works the same as the HK button. The market in onClick, in text and in the style
            // check must be the same, or the highlight and the reported choice disagree.
            RoundedTextButton(
                onClick = {
                    onChangeSelectedMarket.invoke(PlaceOrderMarket.ASHARE)
                },
                text = stringResource(PlaceOrderMarket.ASHARE.titleRes),
                modifier = Modifier
                    .weight(1f)
                    .height(32.dp),
                style = if (selectedMarket == PlaceOrderMarket.ASHARE) {
                    ButtonStyle.LIGHT
                } else {
                    ButtonStyle.DARK_WITH_BORDER
                },
                cornerShape = RoundedCornerShape(12.dp),
                contentPadding = defaultPadding,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textStyle = customTextStyle
            )
            // The US button follows the same pattern, so adding a market means adding another
            // block like this one.
            RoundedTextButton(
                onClick = {
                    onChangeSelectedMarket.invoke(PlaceOrderMarket.US)
                },
                text = stringResource(PlaceOrderMarket.US.titleRes),
                modifier = Modifier
                    .weight(1f)
                    .height(32.dp),
                style = if (selectedMarket == PlaceOrderMarket.US) {
                    ButtonStyle.LIGHT
                } else {
                    ButtonStyle.DARK_WITH_BORDER
                },
                cornerShape = RoundedCornerShape(12.dp),
                contentPadding = defaultPadding,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textStyle = customTextStyle
            )
        }
    }
}

/**
 * Preview with HK selected and a callback that does nothing, so the highlight never moves here.
 */
@Preview
@Composable
fun _P_OrderFormMarketRow() {
    UtradeTheme {
        OrderFormMarketRow(
            onChangeSelectedMarket = {},
            selectedMarket = PlaceOrderMarket.HK
        )
    }
}
