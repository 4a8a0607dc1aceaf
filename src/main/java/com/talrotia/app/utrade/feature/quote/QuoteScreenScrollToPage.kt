/*
 * Moves the pager straight to a page index, without animation, suspending until done.
 */
package com.talrotia.app.utrade.feature.quote

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToPageIndex(
    pagerState: PagerState,
    index: Int,
) {
    pagerState.scrollToPage(index)
}
