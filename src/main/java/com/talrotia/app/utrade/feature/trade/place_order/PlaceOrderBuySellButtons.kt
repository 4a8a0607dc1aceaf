/*
 * Draws a single-row buy/sell bar: a full-width 48dp strip on the primary surface color holding
 * two equal-width 40dp buttons. The left button uses the green button style and calls onBuyClick,
 * and the right one uses red and calls onSellClick. Only the outer corners are rounded, so the
 * pair reads as one pill split in the middle. No state is held here; the caller decides what each
 * click does.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun PlaceOrderBuySellButtons(
    modifier: Modifier = Modifier,
    onBuyClick: () -> Unit,
    onSellClick: () -> Unit,
) {
    // The 16dp horizontal padding comes after fillMaxWidth, so the buttons share the full width
    // minus 32dp. The weighted children take all remaining room, which leaves SpaceBetween no free
    // space to distribute.
    Row(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Only the start corners are rounded, which matches the sell box's rounded end corners.
        // clip comes before background so the green fill follows the shape, and before clickable
        // so the press ripple stays inside it. weight(1f) on both boxes gives each half of what is
        // left after the 1dp spacer.
        Box(
            modifier = Modifier
                .clip(
                    shape = RoundedCornerShape(
                        topStart = 16.dp,
                        bottomStart = 16.dp,
                    )
                )
                .background(colorResource(id = ButtonStyle.GREEN.backgroundColorId))
                .height(40.dp)
                .weight(1f)
                .clickable(onClick = onBuyClick),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = SR.strings.trade_place_order_buy(),
                color = colorResource(id = ButtonStyle.GREEN.stringColorId),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.4).sp,
                lineHeight = 20.sp,
            )
        }

        // This 1dp spacer is the only gap between the buttons, so the row background shows through
        // as a thin divider.
        Spacer(
            modifier = Modifier
                .width(1.dp)
        )

        // Mirrors the buy box, with the end corners rounded, the red style and onSellClick.
        Box(
            modifier = Modifier
                .clip(
                    shape = RoundedCornerShape(
                        topEnd = 16.dp,
                        bottomEnd = 16.dp,
                    )
                )
                .background(colorResource(id = ButtonStyle.RED.backgroundColorId))
                .height(40.dp)
                .weight(1f)
                .clickable(onClick = onSellClick),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = SR.strings.trade_place_order_sell(),
                color = colorResource(id = ButtonStyle.RED.stringColorId),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.4).sp,
                lineHeight = 20.sp,
            )
        }

    }
}

/**
 * Renders the bar in light and dark themes inside UtradeTheme with no-op handlers, so only layout
 * and colors can be checked.
 */
@PreviewLightDark
@Composable
fun _P_PlaceOrderBuySellButtons() {
    UtradeTheme {
        PlaceOrderBuySellButtons(
            onBuyClick = {},
            onSellClick = {}
        )
    }
}
