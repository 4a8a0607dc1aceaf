/*
 * Shows the given message as one lazy list item, in an empty-data block that spans the full width.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.EmptyDataBlock

internal class EmptyPortfolioMessageItem(
    private val message: String,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The item scope is not used, and the block's height is fixed at 75 dp whatever the
        // message.
        EmptyDataBlock(Modifier.fillMaxWidth().height(75.dp), message)
    }
    
}
