/*
 * Renders one row of the place-order form: a fixed order-type label on the left and a tappable
 * dropdown-style field on the right that shows the current order type. The row holds no state, so
 * the caller supplies the displayed text and handles the click, for example by opening a picker
 * and passing back a new orderType. A preview renders the row with placeholder text.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.LargeDropdownText
import com.talrotia.app.utrade.compose.LargeDropdownTextDefaults
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * The orderType text is shown as given, and onClick is passed straight to the dropdown field.
 * Tapping the label does nothing.
 */
@Composable
fun OrderFormOrderTypeRow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    orderType: String,
) {
    // The row is fixed at 32dp high, and both children fill that height so the label and the field
    // line up.
    Row(
        modifier = modifier.fillMaxWidth().height(32.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weights 0.25 and 0.75 add up to 1, so on a 320dp-wide row the label column gets 80dp and
        // the field gets 240dp.
        Column(
            modifier = Modifier.fillMaxHeight().weight(0.25f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = SR.strings.trade_place_order_order_type(),
                modifier = Modifier.fillMaxWidth(),
                color = SR.colors.text_secondary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                lineHeight = 16.sp
            )
        }

        // The field uses 12dp rounded corners, and its colours and 16sp text come from the shared
        // SR resources.
        LargeDropdownText(
            modifier = Modifier.weight(0.75f).fillMaxHeight(),
            onClick = onClick,
            shape = RoundedCornerShape(12.dp),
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
            text = orderType,
        )
    }
}

/**
 * The preview uses a no-op click handler and a literal placeholder in place of a real order type.
 */
@Preview
@Composable
fun _P_OrderFormOrderTypeRow() {
    OrderFormOrderTypeRow(
        onClick = {},
        orderType = "ORDER_TYPE",
    )
}
