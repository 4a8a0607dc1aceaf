/*
 * Wraps LoadingBlock as lazy list item content; the LazyItemScope receiver only limits where it
 * may be called.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.compose.LoadingBlock

@Composable
internal fun LazyItemScope.TradePortfolioLoadingItem() {
    LoadingBlock()
}
