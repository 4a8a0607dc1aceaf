/*
 * Draws one row label from a plain string the caller passes in. The text is 16sp semibold in the
 * primary text color, set 8dp in from the start edge.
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

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object ComposableSingletonsGoodTilDateDialog {
    /**
     * The weight modifier is only available in a RowScope, so this lambda must run inside a Row.
     * Weight 1 gives the label whatever width the unweighted siblings leave over.
     */
    internal val lambda_1: @Composable RowScope.(String) -> Unit =
        { text: String ->
            Text(
                text = text,
                modifier = Modifier.padding(start = 8.dp).weight(1f),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
}
