/*
 * Renders a bottom navigation bar that slides in from below and back out, with four fixed
 * destinations followed by a menu entry. The caller owns all state: it passes visibility, the
 * login flag and the current destination, and each tap is forwarded through a callback rather than
 * handled here. A private row-scoped helper draws every entry, picking icon, label and tint from
 * the selection and login flags.
 */
package com.talrotia.app.utrade.top

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.style.getSelectedOrDeselectedColor
import com.talrotia.app.utrade.navigation.TopFooterNavTarget
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.navigation.findFirstMainDestination
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun MainFooter(
    isLoggedIn: Boolean,
    currentMainDestination: TopFooterNavTarget?,
    onMainDestinationClick: (TopFooterNavTarget) -> Unit,
    onMenuClick: () -> Unit,
    visible: Boolean,
    modifier: Modifier = Modifier,
) {
    // Offsets of `{ it }` equal the bar's full height, so it enters from and leaves to just below
    // its own bottom edge. The caller's modifier goes on the bar inside, not on this animation
    // container.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it }),
    ) {
        NavigationBar(
            modifier = modifier.border(
                width = 0.5.dp,
                color = SR.colors.border_tertiary(),
            ),
            containerColor = SR.colors.surface_primary(),
        ) {
            // This list sets the left-to-right order of the entries. A null current destination
            // leaves all four unselected, since selection needs a non-null equal match.
            listOf<TopFooterNavTarget>(
                UtradeNavTarget.Home,
                UtradeNavTarget.Market,
                UtradeNavTarget.Trade,
                UtradeNavTarget.Research,
            ).forEach { item ->
                val isSelected = currentMainDestination != null && currentMainDestination == item
                // Keying on the callback and item keeps the same click lambda across
                // recompositions, so unchanged entries can skip recomposing. A new callback from
                // the parent yields a new lambda.
                val onItemClick = remember(
                    key1 = onMainDestinationClick,
                    key2 = item,
                ) {
                    { onMainDestinationClick(item) }
                }

                // Each entry gets a fresh Modifier because the footer's modifier is used only on
                // the bar itself.
                MainNavigationBarItem(
                    modifier = Modifier,
                    isLoggedIn = isLoggedIn,
                    isSelected = isSelected,
                    onClick = onItemClick,
                    item = item,
                )
            }

            // The menu entry is never shown as selected
            MainNavigationBarItem(
                modifier = Modifier,
                isLoggedIn = isLoggedIn,
                isSelected = false,
                onClick = onMenuClick,
                item = MENU,
            )
        }
    }
}

/**
 * The RowScope receiver is needed because NavigationBarItem is a RowScope extension, so this can
 * only be called inside NavigationBar's content.
 */
@Composable
private fun RowScope.MainNavigationBarItem(
    modifier: Modifier,
    isLoggedIn: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    item: MainFooterItem,
) {
    // The title is computed once and used as both the label and the icon's content description, so
    // screen readers announce the visible text.
    val titleText = item.getTitleText(isLoggedIn)
    // The indicator matches the bar's surface colour, so no selection pill shows. Selection
    // appears only through the tint and the icon variant.
    val navigationBarItemColors = NavigationBarItemDefaults.colors(
        indicatorColor = SR.colors.surface_primary(),
    )

    NavigationBarItem(
        selected = isSelected,
        onClick = onClick,
        icon = {
            Image(
                imageVector = item.getIconImageVector(
                    isSelected = isSelected,
                    isAfterLogin = isLoggedIn,
                ),
                contentDescription = titleText,
                colorFilter = ColorFilter.tint(
                    color = getSelectedOrDeselectedColor(isSelected),
                ),
            )
        },
        alwaysShowLabel = true,
        label = {
            Text(
                text = titleText,
                color = getSelectedOrDeselectedColor(isSelected),
            )
        },
        colors = navigationBarItemColors,
        modifier = modifier,
    )
}

/**
 * The click callbacks are no-ops and visibility is forced on, so the login flag from the parameter
 * provider is the only varying input.
 */
@Preview
@Composable
fun _P_MainFooter(
    @PreviewParameter(_PPP_MainFooter::class)
    pp: _PP_MainFooter,
) {
    UtradeTheme {
        val navController = rememberNavController()

        MainFooter(
            isLoggedIn = pp.isLoggedIn,
            currentMainDestination = navController.findFirstMainDestination(),
            onMainDestinationClick = {},
            onMenuClick = {},
            visible = true,
        )
    }
}
