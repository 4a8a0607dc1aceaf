/*
 * Jumps the indices pager straight to a page without animation; it suspends, so call it from a
 * coroutine.
 */
package com.talrotia.app.utrade.feature.market

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollMarketIndicesToPage(
    pagerState: PagerState,
    index: Int,
) {
    pagerState.scrollToPage(index)
}
