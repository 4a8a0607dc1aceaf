/*
 * Supplies the top-bar slots for a primary screen: a semibold title, a brand-logo button on the
 * left, and notification and search buttons on the right. Each slot is a composable lambda built
 * once per instance. The slots only forward clicks to the constructor callbacks. createDefault
 * wires those callbacks to navigation through the app state's nav controller.
 */
package com.talrotia.app.utrade.top

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.navigation.navigateToImportantNotice
import com.talrotia.app.utrade.navigation.navigateToMainDestination
import com.talrotia.app.utrade.navigation.navigateToStockSearch
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.painter
import com.talrotia.app.utrade.util.invoke

/**
 * Equality and hashing cover only the four constructor values, not the slot lambdas in the body.
 * Lambdas compare by reference, so two states from separate createDefault calls are unequal even
 * with the same title.
 */
data class PrimaryHeaderState(
    private val titleString: String,
    private val onLogoClick: () -> Unit,
    private val onNotificationClick: () -> Unit,
    private val onSearchClick: () -> Unit,
) : MainHeaderState {
    /**
     * The title uses a fixed 18sp size and 22sp line height. Its color is read from the shared
     * resource colors each time it composes.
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
    override val navigationIcon: @Composable (() -> Unit) = {
        IconButton(onClick = onLogoClick) {
            // Color.Unspecified is Compose's marker for no color, so the logo is passed without a
            // tint color.
            DefaultIcon(
                SR.images.ic_brand_logo_small.painter(),
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
        }
    }
    override val actions: @Composable RowScope.() -> Unit = {
        IconButton(onClick = onNotificationClick) {
            // The notification and search icons follow the logo's pattern: 24dp with no tint
            // color.
            DefaultIcon(
                SR.images.ic_notification.painter(),
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
        }
        IconButton(onClick = onSearchClick) {
            DefaultIcon(
                SR.images.ic_search.painter(),
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers use this as a static method. The callbacks capture appState
         * and read navController only when clicked, not when the state is created.
         */
        @JvmStatic
        internal fun createDefault(title: String, appState: AppState): PrimaryHeaderState =
            PrimaryHeaderState(
                title,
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
