package com.talrotia.app.utrade.top

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.navigation.navigateToImportantNotice
import com.talrotia.app.utrade.navigation.navigateToMainDestination
import com.talrotia.app.utrade.navigation.navigateToStockSearch
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Being a data class, equality covers only the four constructor values, so two instances match
 * only when they share the same callback objects.
 */
data class PrimaryHeaderState(
    private val titleString: String,
    private val onLogoClick: () -> Unit,
    private val onNotificationClick: () -> Unit,
    private val onSearchClick: () -> Unit,
) : MainHeaderState {
    /**
     * Ignores the passed Modifier and always uses a plain one.
     */
    override val content: @Composable (Modifier) -> Unit = {
        Text(
            modifier = Modifier,
            text = titleString,
            color = SR.colors.text_primary(),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 22.sp,
        )
    }
    /**
     * The brand logo doubles as the home button.
     */
    override val navigationIcon: @Composable (() -> Unit) = {
        IconButton(onClick = onLogoClick) {
            SlimIcon(
                SR.images.ic_brand_logo_small(),
                modifier = Modifier.iconSize(24),
                null,
                tint = null
            )
        }
    }
    /**
     * Notification comes before search, so it sits first in the actions row.
     */
    override val actions: @Composable RowScope.() -> Unit = {
        IconButton(onClick = onNotificationClick) {
            SlimIcon(
                SR.images.ic_notification(),
                modifier = Modifier.iconSize(24),
                null,
                tint = null
            )
        }
        IconButton(onClick = onSearchClick) {
            SlimIcon(
                SR.images.ic_search(),
                modifier = Modifier.iconSize(24),
                null,
                tint = null
            )
        }
    }

    companion object {
        /**
         * Lets Java callers use this as a static method.
         */
        @JvmStatic
        fun createDefault(titleString: String, appState: AppState): PrimaryHeaderState =
            PrimaryHeaderState(
                titleString,
                onLogoClick = {
                    appState.navController.navigateToMainDestination(UtradeNavTarget.Home)
                },
                onNotificationClick = {
                    appState.navController.navigateToImportantNotice()
                },
                onSearchClick = {
                    appState.navController.navigateToStockSearch()
                },
            )
    }
}
