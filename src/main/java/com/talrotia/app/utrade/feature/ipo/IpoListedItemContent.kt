/*
 * Draws one row of the listed IPO list by index: the item comes from the held list, and tapping
 * the row sends its code to onItemClick.
 */
package com.talrotia.app.utrade.feature.ipo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.talrotia.app.utrade.feature.market.hk.MarketIpoListedData

// Content of one row in the listed IPO list, looked up by index.
internal class IpoListedItemContent(
    private val items: List<MarketIpoListedData>,
    private val onItemClick: (String) -> Unit,
    private val priceUpDownGreenUpState: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items, or this throws.
        val item = items[index]
        // Reading the State's value here makes the row recompose when the green-up flag changes.
        IpoListedItem(
            modifier = Modifier.fillMaxWidth(),
            listedData = item,
            isPriceUpDownGreenUp = priceUpDownGreenUpState.value,
            function = { onItemClick(item.code) },
        )
    }
}
