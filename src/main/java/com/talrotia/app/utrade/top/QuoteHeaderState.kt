package com.talrotia.app.utrade.top

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.shared.resource.SR

data class QuoteHeaderState(
    private val stockName: String,
    private val stockCode: String,
    private val onBackClick: () -> Unit,
    private val onSearchClick: () -> Unit,
) : Level2DoubleLinedHeaderState(stockName, stockCode, onBackClick) {

    /**
     * Only the actions slot is replaced; the title, code and back button come from the parent.
     */
    override val actions: @Composable RowScope.() -> Unit = {
        IconButton(onClick = onSearchClick) {
            PanelIcon(
                SR.images.ic_search(),
                modifier = Modifier
                    .iconSize(24)
                    .padding(2.dp),
                null,
                tint = null
            )
        }
    }
}
