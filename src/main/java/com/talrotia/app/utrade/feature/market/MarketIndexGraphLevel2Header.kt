/*
 * Builds the second-level header for the index graph screen by extending the base header state
 * with a search button that navigates to stock search through the app's nav controller.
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
 * Title and onRefresh are handed to Level2HeaderState unchanged; nothing here calls onRefresh
 * itself.
 */
internal class MarketIndexGraphLevel2Header(
    title: String,
    state: AppState,
    onRefresh: () -> Unit,
) : Level2HeaderState(title, onRefresh) {
    /**
     * This overrides the base header's actions, so this search button is the only action this
     * class provides.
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
