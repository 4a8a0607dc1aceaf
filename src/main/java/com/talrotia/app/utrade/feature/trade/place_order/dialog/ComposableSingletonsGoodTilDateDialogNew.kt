/*
 * Draws one row label for a SimpleDateObject. It shows the object's displayTime exactly as given,
 * with no formatting or date arithmetic done here, in 16sp semibold primary-colored text.
 */
package com.talrotia.app.utrade.feature.trade.place_order.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.shared.api.model.SimpleDateObject
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object ComposableSingletonsGoodTilDateDialogNew {
    /**
     * Padding comes before weight, so the 8dp sits inside the weighted slot. For example, in a
     * 360dp row beside a 24dp icon, the slot is 336dp and 328dp of that is left for the text.
     */
    internal val lambda_1: @Composable RowScope.(SimpleDateObject) -> Unit =
        { item: SimpleDateObject ->
            Text(
                text = item.displayTime,
                modifier = Modifier.padding(start = 8.dp).weight(1f),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
}
