/*
 * Builds the second-level header for the dividend graph screen, reusing the base header state for
 * title and refresh and contributing a single action that opens stock search.
 */
package com.talrotia.app.utrade.feature.market

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.R
import com.talrotia.app.utrade.navigation.navigateToStockSearch
import com.talrotia.app.utrade.top.Level2HeaderState

internal class MarketDividendGraphLevel2Header(
    title: String,
    state: AppState,
    onRefresh: () -> Unit,
) : Level2HeaderState(title, onRefresh) {
    /**
     * The lambda is evaluated once, at construction, but its content is composed wherever the
     * header draws its actions.
     */
    override val actions: @Composable RowScope.() -> Unit = {
        IconButton(onClick = { state.navController.navigateToStockSearch() }) {
            Icon(
                painter = painterResource(R.drawable.ic_search_android_24px),
                contentDescription = null,
            )
        }
    }
}
