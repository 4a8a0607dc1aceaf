/*
 * Turns a TradeOrderCondition into a row label by looking up its titleRes as a string resource.
 * The label uses the same 16sp semibold, 8dp-indented, primary-colored style as the other row
 * labels in this package.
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

import com.talrotia.app.utrade.feature.trade.data.TradeOrderCondition
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object ComposableSingletonsTradeOrderConditionDialog {
    /**
     * stringResource resolves during composition, so a titleRes that is not a valid string
     * resource id throws at that point. The shown text follows the current locale and
     * configuration.
     */
    internal val lambda_1: @Composable RowScope.(TradeOrderCondition) -> Unit =
        { condition: TradeOrderCondition ->
            Text(
                text = stringResource(condition.titleRes),
                modifier = Modifier.padding(start = 8.dp).weight(1f),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
}
