/*
 * Places the shared LoadingBlock inside a lazy-list item; it takes no parameters.
 */
package com.talrotia.app.utrade.feature.important_notice

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.compose.LoadingBlock

@Composable
fun LazyItemScope.ImportantNoticeScreenLoadingItem() {
    LoadingBlock()
}
