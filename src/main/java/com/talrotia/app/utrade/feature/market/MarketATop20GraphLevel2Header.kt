/*
 * Builds the second-level header for the top-20 graph screen: the base header state keeps the
 * title and refresh callback, and this subclass adds one search action.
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

/**
 * Title and onRefresh are passed straight to Level2HeaderState; state is kept only by the click
 * lambda below.
 */
internal class MarketATop20GraphLevel2Header(
    title: String,
    state: AppState,
    onRefresh: () -> Unit,
) : Level2HeaderState(title, onRefresh) {
    /**
     * The RowScope receiver places the button as an item in the header's action row.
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
