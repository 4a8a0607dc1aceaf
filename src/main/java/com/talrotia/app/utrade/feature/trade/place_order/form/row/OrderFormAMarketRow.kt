/*
 * Draws one labelled row of an order form: a fixed label on the left and a dropdown-styled field
 * on the right that shows the selected market's title. It keeps no state of its own. The caller
 * supplies the current market and reacts to taps through onClick, so any change of selection
 * happens outside and shows up on the next recomposition.
 */
package com.talrotia.app.utrade.feature.trade.place_order.form.row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.LargeDropdownText
import com.talrotia.app.utrade.compose.LargeDropdownTextDefaults
import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderAMarket
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * The caller's modifier is applied to the outer row first, with the full-width and 32dp height
 * settings chained after it.
 */
@Composable
fun OrderFormAMarketRow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    market: PlaceOrderAMarket,
) {
    // The row is fixed at 32dp tall, and both children fill that height, so the label and the
    // dropdown share one vertical extent and stay centred together.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(32.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Weights 0.25 and 0.75 add up to 1 and the row has no unweighted children, so the width
        // splits fully. On a 320dp-wide row the label column gets 80dp and the dropdown 240dp.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.25f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = SR.strings.trade_place_order_market(),
                modifier = Modifier.fillMaxWidth(),
                color = SR.colors.text_secondary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                lineHeight = 16.sp
            )
        }

        // onClick is passed straight through unchanged, and the shown text comes from resolving
        // market.titleRes as a string resource.
        LargeDropdownText(
            modifier = Modifier
                .weight(0.75f)
                .fillMaxHeight(),
            onClick = onClick,
            text = stringResource(market.titleRes),
            colors = LargeDropdownTextDefaults.colors(
                containerColor = SR.colors.surface_primary(),
                borderColor = SR.colors.border_tertiary(),
                iconTint = SR.colors.iconav_icon_default()
            ),
            style = LargeDropdownTextDefaults.textStyle(
                color = SR.colors.text_primary(),
                weight = FontWeight.SemiBold,
                fontSize = 16.sp,
                lineHeight = 20.sp
            ),
            shape = RoundedCornerShape(12.dp),
        )
    }
}
