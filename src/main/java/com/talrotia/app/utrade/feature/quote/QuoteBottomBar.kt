/*
 * Draws the bottom action bar of a quote screen: a 48×40 shortcut button showing the watch-list
 * image, a blank slot of the same size, then buy and sell buttons that share the remaining width
 * equally. The bar holds no state; taps on the shortcut, buy and sell buttons go straight to the
 * matching lambdas. Two private overloads draw the shortcut button from either an ImageVector or a
 * Painter, with identical size, shape and colors.
 */
package com.talrotia.app.utrade.feature.quote

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

@Composable
fun QuoteBottomBar(
    onBuyClick: () -> Unit,
    onSellClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onPriceAlertClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its constraints apply before the bar's full width and
    // its 16dp side and 8dp top and bottom padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        QuoteBottomShortcutButton(
            onClick = onFavoriteClick,
            painter = SR.images.add_watch_list.painter(),
        )

        // Same 48×40 size as the shortcut button, so this slot keeps its place and the row stays
        // 40dp tall.
        Spacer(modifier = Modifier
            .width(48.dp)
            .height(40.dp))

        // weight(1f) gives this inner row all width left after the 48dp button, the 48dp spacer
        // and its own 4dp start padding.
        Row(
            modifier = Modifier
                .padding(start = 4.dp)
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons use weight(1f) before their padding, so each gets half the slot and
            // then insets itself by 4dp. For example, a 200dp row gives each button a 100dp slot,
            // a 96dp body and an 8dp gap between them.
            RoundedTextButton(
                onClick = onBuyClick,
                text = SR.strings.quote_buy(),
                style = ButtonStyle.GREEN,
                modifier = Modifier
                    .height(40.dp)
                    .weight(1f)
                    .padding(end = 4.dp)
            )

            RoundedTextButton(
                onClick = onSellClick,
                text = SR.strings.quote_sell(),
                style = ButtonStyle.RED,
                modifier = Modifier
                    .height(40.dp)
                    .weight(1f)
                    .padding(start = 4.dp)
            )
        }
    }
}

@Composable
private fun QuoteBottomShortcutButton(
    onClick: () -> Unit,
    vector: ImageVector,
    modifier: Modifier = Modifier,
) {
    // Clipping before clickable and background keeps both the ripple and the fill inside the 12dp
    // rounded corners.
    Box(
        modifier = modifier
            .width(48.dp)
            .height(40.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .background(SR.colors.surface_tertiary_1()),
            contentAlignment = Alignment.TopStart
    ) {
        // align(Alignment.Center) centers the 23dp icon and overrides the Box's TopStart
        // contentAlignment.
        DefaultIcon(
            imageVector = vector,
            modifier = Modifier.size(23.dp).align(Alignment.Center),
            tint = SR.colors.icon_default(),
        )
    }
}

@Composable
private fun QuoteBottomShortcutButton(
    onClick: () -> Unit,
    painter: Painter,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .width(48.dp)
            .height(40.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .background(SR.colors.surface_tertiary_1()),
        contentAlignment = Alignment.TopStart
    ) {
        DefaultIcon(
            painter = painter,
            modifier = Modifier.size(23.dp).align(Alignment.Center),
            tint = SR.colors.icon_default(),
        )
    }
}

/**
 * Renders the bar inside UtradeTheme with no-op lambdas, so it can be viewed without a screen
 * around it.
 */
@Composable
@Preview
private fun _P_QuoteBottomBar() {
    UtradeTheme {
        QuoteBottomBar(
            onBuyClick = {},
            onSellClick = {},
            onFavoriteClick = {},
            onPriceAlertClick = {},
        )
    }
}
