/*
 * Draws one order-book list entry for each index. It looks up the order, renders its row with the
 * action callbacks, then draws a divider beneath it, and it serves as the content lambda of a lazy
 * list item.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.feature.trade.order_book.data.OrderBookData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

class TradeOrderBookItemContent(
    private val items: List<OrderBookData>,
    private val onCancelClick: (OrderBookData) -> Unit,
    private val onReleaseClick: (OrderBookData) -> Unit,
    private val onModifyClick: (OrderBookData) -> Unit,
    private val onItemClick: (OrderBookData) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException for an index outside items, so the list's item count
        // must match this list's size.
        val data = items[index]
        // Only the item click is bound to the order here; the cancel, release and modify callbacks
        // pass through unbound, along with the data.
        OrderBookRow(
            Modifier,
            TradeOrderBookItemClick(onItemClick, data),
            onCancelClick,
            onReleaseClick,
            onModifyClick,
            data,
        )
        // A 1 dp divider in the primary border color follows every row, the last one included.
        HorizontalDivider(
            thickness = 1.dp,
            color = SR.colors.border_primary.invoke(),
        )
    }
}
