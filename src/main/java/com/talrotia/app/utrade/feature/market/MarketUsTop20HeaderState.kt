/*
 * Header state that forwards title and onBack to Level2HeaderState and fills the actions slot with
 * a search icon button. A click on that button uses the captured AppState's nav controller to open
 * stock search.
 */
package com.talrotia.app.utrade.feature.market

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.R
import com.talrotia.app.utrade.navigation.navigateToStockSearch
import com.talrotia.app.utrade.top.Level2HeaderState

internal class MarketUsTop20HeaderState(
    title: String,
    state: AppState,
    onBack: () -> Unit,
) : Level2HeaderState(title, onBack) {
    /**
     * remember(state) returns the same lambda on every recomposition until the AppState argument
     * changes, which keeps IconButton's onClick stable.
     */
    override val actions: @Composable RowScope.() -> Unit = {
        val onClick = remember(state) {
            {
                state.navController.navigateToStockSearch()
            }
        }

        IconButton(
            onClick = onClick,
        ) {
            // Drawn at 22dp with no tint, since Color.Unspecified leaves the drawable's own
            // colours in place.
            Icon(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = "Search",
                tint = Color.Unspecified,
                modifier = Modifier.size(22.dp),
            )
        }
    }
}
