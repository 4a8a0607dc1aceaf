/*
 * Header state that adds one search button to the level-two header. Construction hands title and
 * onBack to Level2HeaderState, while the actions override draws a 22dp icon button whose click
 * opens stock search on the AppState's nav controller.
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

internal class MarketTop20HeaderState(
    title: String,
    state: AppState,
    onBack: () -> Unit,
) : Level2HeaderState(title, onBack) {
    /**
     * The click lambda is remembered per AppState, so recompositions reuse it until the state
     * argument itself changes.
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
            // With Color.Unspecified no tint is applied, so the search drawable keeps its built-in
            // colours.
            Icon(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = "Search",
                tint = Color.Unspecified,
                modifier = Modifier
                    .size(22.dp),
            )
        }
    }
}
