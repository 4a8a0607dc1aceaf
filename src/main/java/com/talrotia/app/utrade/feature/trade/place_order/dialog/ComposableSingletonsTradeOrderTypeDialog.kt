/*
 * Labels one TradeOrderType choice by resolving the type's titleRes to localized text. It draws
 * that text in the primary color at 16sp semibold inside the calling Row.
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

import com.talrotia.app.utrade.feature.trade.data.TradeOrderType
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object ComposableSingletonsTradeOrderTypeDialog {
    /**
     * Needs a RowScope receiver for weight(1f). With no other weighted children, the label fills
     * the rest of the row width, and long titles wrap instead of pushing later siblings out.
     */
    internal val lambda_1: @Composable RowScope.(TradeOrderType) -> Unit =
        { orderType: TradeOrderType ->
            Text(
                text = stringResource(orderType.titleRes),
                modifier = Modifier.padding(start = 8.dp).weight(1f),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
}
