/*
 * Captures every argument of the order-book screen so it can be passed as a composable content
 * lambda, and forwards them unchanged to InternalTradeOrderBookScreen when invoked. The fields are
 * fixed at construction, so showing a different tab or state needs a new instance.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talrotia.app.utrade.feature.trade.order_book.data.OrderBookData

class TradeOrderBookScreenLambda10(
    private val modifier: Modifier,
    private val onTabSelected: (TradeOrderBookTab) -> Unit,
    private val onCancelClick: (OrderBookData) -> Unit,
    private val onReleaseClick: (OrderBookData) -> Unit,
    private val onModifyClick: (OrderBookData) -> Unit,
    private val onItemClick: (OrderBookData) -> Unit,
    private val onFilterChange: (Int) -> Unit,
    private val onRetry: (TradeOrderBookTab) -> Unit,
    private val context: Context,
    private val tab: TradeOrderBookTab,
    private val state: TradeOrderBookUiState,
) : @Composable () -> Unit {
    // Recomposes the screen with the captured arguments.
    @Composable
    override fun invoke() {
        // Arguments are forwarded by position, so their order must stay in step with
        // InternalTradeOrderBookScreen's parameter list; swapping two callbacks of the same type
        // would still compile but wire the wrong action.
        InternalTradeOrderBookScreen(
            modifier,
            onTabSelected,
            onCancelClick,
            onReleaseClick,
            onModifyClick,
            onItemClick,
            onFilterChange,
            onRetry,
            context,
            tab,
            state,
        )
    }
}
