/*
 * Builds the second-level header for the index-constituent graph screen: the base class handles
 * the title and refresh, and this class supplies a search icon button as its only action.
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
 * The state parameter is not stored as a property; it stays reachable only because the onClick
 * lambda captures it.
 */
internal class MarketIndexConstituentGraphLevel2Header(
    title: String,
    state: AppState,
    onRefresh: () -> Unit,
) : Level2HeaderState(title, onRefresh) {
    override val actions: @Composable RowScope.() -> Unit = {
        IconButton(onClick = { state.navController.navigateToStockSearch() }) {
            // A null contentDescription means accessibility services announce no label for this
            // icon.
            Icon(
                painter = painterResource(R.drawable.ic_search_android_24px),
                contentDescription = null,
            )
        }
    }
}
