/*
 * Builds the second-level header for the alternate industry graph screen, giving it the base title
 * and refresh handling plus one search action that opens stock search.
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
 * Unlike the sibling headers, state comes before title, so positional callers must pass AppState
 * first or the call will not compile.
 */
internal class MarketIndustryGraphAltLevel2Header(
    state: AppState,
    title: String,
    onRefresh: () -> Unit,
) : Level2HeaderState(title, onRefresh) {
    override val actions: @Composable RowScope.() -> Unit = {
        IconButton(onClick = { state.navController.navigateToStockSearch() }) {
            Icon(
                painter = painterResource(R.drawable.ic_search_android_24px),
                contentDescription = null,
            )
        }
    }
}
