/*
 * Provides the header for this screen. It takes the AppState first, then title and onBack, and
 * passes only the last two to Level2HeaderState. The actions override shows one icon button built
 * from the ic_star_menu_edit drawable, and tapping it navigates to stock search via the AppState's
 * nav controller.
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

internal class MarketUsIndustryDetailHeaderState(
    state: AppState,
    title: String,
    onBack: () -> Unit,
) : Level2HeaderState(title, onBack) {
    /**
     * remember(state) keeps a single click lambda for as long as the same AppState is supplied, so
     * recomposition does not hand IconButton a new instance.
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
            // The drawable is drawn untinted at 22dp because of Color.Unspecified.
            Icon(
                painter = painterResource(R.drawable.ic_star_menu_edit),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier.size(22.dp),
            )
        }
    }
}
