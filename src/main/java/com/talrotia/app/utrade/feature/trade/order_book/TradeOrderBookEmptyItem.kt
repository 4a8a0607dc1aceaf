/*
 * Renders a fixed-height placeholder item for a lazy list, showing the given message in a shared
 * empty-data block.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.EmptyDataBlock

internal class TradeOrderBookEmptyItem(
    private val message: String,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The item scope goes unused; the block spans the full width at a fixed 75 dp, so its
        // height does not depend on the message.
        EmptyDataBlock(
            Modifier.fillMaxWidth().height(75.dp),
            message,
        )
    }
}
