/*
 * Builds one 32dp-high order-form row: a label on the left quarter and, on the right three
 * quarters, a switch beside a dropdown-style text field. The switch and the field share one
 * Boolean MutableState. The switch receives the state object itself, and the field's enabled flag
 * reads its current value. Reading the value during composition means a change to the state
 * recomposes the row and re-evaluates enabled.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.compose.LargeDropdownText
import com.talrotia.app.utrade.compose.LargeDropdownTextDefaults
import com.talrotia.app.utrade.compose.UtradeSwitch
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * When the caller omits state, a remembered false state is created inside this composable, so the
 * field starts disabled and the caller cannot observe the toggle; pass a hoisted state to read or
 * preset it.
 */
@Composable
fun OrderFormValidUntilRow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    state: MutableState<Boolean> = remember { mutableStateOf(false) },
    text: String?,
) {
    // The two children split the width by weight, 0.25 to 0.75, so on a 400dp row the label column
    // gets 100dp and the switch/field group 300dp.
    Row(
        modifier = modifier.fillMaxWidth().height(32.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.fillMaxHeight().weight(0.25f),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = SR.strings.trade_place_order_valid_til(),
                modifier = Modifier.fillMaxWidth(),
                color = SR.colors.text_secondary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                lineHeight = 16.sp,
            )
        }
        // The switch keeps its own width; the field's weight(1f) takes whatever is left after the
        // switch and the 8dp gap.
        Row(
            modifier = Modifier.weight(0.75f).fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            UtradeSwitch(modifier = Modifier, checked = state)
            // A null text is rendered as an empty string, so the field still shows with no
            // caption.
            LargeDropdownText(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                onClick = onClick,
                enabled = state.value,
                shape = RoundedCornerShape(12.dp),
                colors = LargeDropdownTextDefaults.colors(
                    SR.colors.surface_primary(),
                    SR.colors.border_primary(),
                    SR.colors.border_tertiary(),
                    iconTint = SR.colors.iconav_icon_default(),
                ),
                style = LargeDropdownTextDefaults.textStyle(
                    SR.colors.text_primary(),
                    FontWeight.SemiBold,
                    16.sp,
                    20.sp,
                ),
                text = text ?: "",
            )
        }
    }
}

/**
 * The preview supplies a true state so the field renders in its enabled look.
 */
@Preview
@Composable
fun _P_OrderFormValidUntilRow() {
    OrderFormValidUntilRow(
        onClick = {},
        state = remember { mutableStateOf(true) },
        text = "VALID_UTILL",
    )
}
