/*
 * Builds the header for a quote screen. The stock name, code and back action go to the parent
 * double-lined header. This class only replaces the actions slot with a single search button that
 * calls onSearchClick.
 */
package com.talrotia.app.utrade.top

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.painter

data class QuoteHeaderState(
    private val stockName: String,
    private val stockCode: String,
    private val onBackClick: () -> Unit,
    private val onSearchClick: () -> Unit,
) : Level2DoubleLinedHeaderState(stockName, stockCode, onBackClick) {

    /**
     * Unlike the primary header's plain 24dp icons, this search icon also gets 2dp of padding
     * inside its 24dp size.
     */
    override val actions: @Composable RowScope.() -> Unit = {
        IconButton(onClick = onSearchClick) {
            DefaultIcon(
                SR.images.ic_search.painter(),
                modifier = Modifier
                    .size(24.dp)
                    .padding(2.dp),
                tint = Color.Unspecified
            )
        }
    }
}
