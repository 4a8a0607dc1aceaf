/*
 * Renders one search result row in a lazy list. The item at the index is cast to SearchResult and
 * drawn with its favourite flag, followed by a 1 dp divider. The click wrapper is remembered per
 * callback and item, so recomposition reuses the same instance unless one of those changes.
 */
package com.talrotia.app.utrade.feature.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

class SearchResultItemContent(
    private val items: List<Any?>,
    private val onItemClick: (String) -> Unit,
    private val onFavouriteClick: (String) -> Unit,
    private val favoriteStockCodes: List<String>
) {
    @Composable
    fun LazyItemScope.ItemContent(index: Int) {
        val item = items[index] as SearchResult
        SearchResultItem(
            modifier = Modifier,
            onItemClick = remember(onItemClick, item) {
                ResultClickAction(onItemClick, item)
            },
            onFavouriteClick = onFavouriteClick,
            result = item,
            isFavorite = favoriteStockCodes.contains(item.stockCode)
        )

        HorizontalDivider(
            thickness = 1.dp,
            color = SR.colors.border_secondary.invoke()
        )
    }
}
