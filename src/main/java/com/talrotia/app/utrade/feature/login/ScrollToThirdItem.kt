/*
 * Animates a lazy list until the item at zero-based index 3 is in view.
 */
package com.talrotia.app.utrade.feature.login

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToThirdItem(state: LazyListState) {
    state.animateScrollToItem(3)
}
