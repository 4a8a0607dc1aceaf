/*
 * Keeps one shared composable that draws the close-line icon at a fixed 24 dp square.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector

/**
 * As an object val, lambda1 is created once and reused by every caller.
 */
object ComposableSingletonsTradeOrderBookDetailsKt {

    // Close icon
    internal val lambda1: @Composable () -> Unit = {
        DefaultIcon(
            SR.images.close_line.imageVector(),
            Modifier.size(24.dp),
        )
    }
}
