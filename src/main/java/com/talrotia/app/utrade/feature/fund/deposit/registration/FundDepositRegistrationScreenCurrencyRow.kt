/*
 * Draws the selected currency as a row with its icon followed by its localized name. The name's
 * text takes the width left over in the row. The enclosing ColumnScope and the currency are fixed
 * at construction. Invoke applies the caller's modifier plus a start inset and a weight taken from
 * that scope, so the row must be emitted directly inside that Column.
 */
package com.talrotia.app.utrade.feature.fund.deposit.registration

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaCurrency

internal class FundDepositRegistrationScreenCurrencyRow(
    private val scope: ColumnScope,
    private val selectedCurrency: EddaCurrency,
) {
    @Composable
    fun invoke(modifier: Modifier, textStyle: TextStyle) {
        // Modifier.weight is only available inside a layout scope, so with(scope) borrows the
        // captured ColumnScope to build this modifier.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = with(scope) {
                modifier
                    .padding(start = 4.dp)
                    .weight(1f)
            },
        ) {
            // The icon is fixed at 24.dp, and Color.Unspecified is passed as tint so no single
            // color is forced on it.
            DefaultIcon(
                painter = painterResource(selectedCurrency.imageRes),
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified,
            )
            // Here weight is RowScope's, so the name fills the width left after the icon and the
            // 8.dp gap. The explicit color, size, weight and line height repeat fields of
            // textStyle, so in effect the whole style applies.
            Text(
                stringResource(selectedCurrency.stringRes),
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
                color = textStyle.color,
                fontSize = textStyle.fontSize,
                fontWeight = textStyle.fontWeight,
                lineHeight = textStyle.lineHeight,
                style = textStyle,
            )
        }
    }
}
