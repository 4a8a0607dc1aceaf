/*
 * Draws the label for one PlaceOrderAMarket entry by resolving its titleRes string resource. It
 * renders the result in the shared row-label style: 8dp start padding, the full remaining width,
 * and 16sp semibold primary text.
 */
package com.talrotia.app.utrade.feature.trade.place_order.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderAMarket
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object ComposableSingletonsTradePlaceOrderAMarketDialog {
    /**
     * Padding is applied before weight, so the 8dp start gap counts toward the weighted width
     * instead of being added outside it. For example, a 200dp remaining slot leaves 192dp for the
     * text.
     */
    internal val lambda_1: @Composable RowScope.(PlaceOrderAMarket) -> Unit =
        { condition: PlaceOrderAMarket ->
            Text(
                text = stringResource(condition.titleRes),
                modifier = Modifier.padding(start = 8.dp).weight(1f),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
}
