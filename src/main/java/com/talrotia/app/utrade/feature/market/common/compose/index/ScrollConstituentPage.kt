/*
 * Jumps the constituent pager to the given page instantly, without animation.
 */
package com.talrotia.app.utrade.feature.market.common.compose.index

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollConstituentPage(pagerState: PagerState, index: Int) {
    pagerState.scrollToPage(index)
}
