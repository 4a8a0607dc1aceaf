/*
 * Wraps a click callback so a lazy list item can show the bottom banner; the item scope argument
 * is not used.
 */
package com.talrotia.app.utrade.feature.login

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class AdBannerItem(
    private val onAdBannerClick: () -> Unit,
) {
/**     * Item content for the login list.     */
    @Composable
    fun Item(itemScope: LazyItemScope) {
        BottomBanner(
            onAdBannerClick = onAdBannerClick
        )
    }
}
