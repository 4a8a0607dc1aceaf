/*
 * Extends the two-line header, with the stock name as title and its code as subtitle, and keeps
 * its back arrow. The empty action slot is replaced by refresh and search icon buttons, each wired
 * to its own callback.
 */
package com.talrotia.app.utrade.top

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector

/**
 * The full-screen chart's header: the stock's name over its code, with refresh and search.
 */
data class FullChartHeaderState(
    private val stockName: String,
    private val stockCode: String,
    private val onBackClick: () -> Unit,
    private val onRefreshClick: () -> Unit,
    private val onSearchClick: () -> Unit,
) : Level2DoubleLinedHeaderState(stockName, stockCode, onBackClick) {

    /**
     * Refresh is declared first, so it comes before search in the header's action row.
     */
    override val actions: @Composable RowScope.() -> Unit = {
        IconButton(onClick = onRefreshClick) {
            DefaultIcon(SR.images.loop_right_line.imageVector())
        }
        IconButton(onClick = onSearchClick) {
            DefaultIcon(SR.images.search_line.imageVector())
        }
    }
}
