/*
 * Builds the slide-in main menu for the trading app. The menu has a header, a scrolling list of
 * menu entries with a promo banner under it, and a close button at the bottom. MainMenuScreen
 * picks a before-login or after-login entry list and passes it to InternalMenuList.
 * InternalMenuList renders each entry through CreateMenuElement, which dispatches on the entry
 * type. Which submenus are open lives in MainMenuViewModel as a set of ids: a click on a submenu
 * goes to the view model, and the updated set flows back down so CreateSubMenu can decide whether
 * to show its children. Logging out goes through a confirmation dialog held in local state.
 */
package com.talrotia.app.utrade.feature.menu

import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import coil.compose.AsyncImage
import com.talrotia.app.utrade.ViewConstants
import com.talrotia.app.utrade.compose.ClickableIcon
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.UtradeIcon
import com.talrotia.app.utrade.compose.button.RotatingArrowButton
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.dialog.LogoutDialog
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.eipo.subscription.EipoTab
import com.talrotia.app.utrade.feature.trade.TradeTab
import com.talrotia.app.utrade.feature.web.WebAPILanding
import com.talrotia.app.utrade.navigation.navigateToContactUsScreen
import com.talrotia.app.utrade.navigation.navigateToEipoDetails
import com.talrotia.app.utrade.navigation.navigateToEipoPage
import com.talrotia.app.utrade.navigation.navigateToMenuDeposit
import com.talrotia.app.utrade.navigation.navigateToMenuTransactionHistory
import com.talrotia.app.utrade.navigation.navigateToMenuWithdrawal
import com.talrotia.app.utrade.navigation.navigateToSetting
import com.talrotia.app.utrade.navigation.navigateToTradeTab
import com.talrotia.app.utrade.navigation.navigateToWebView
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.UtradeURL

@Composable
fun MainMenuScreen(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onLogout: () -> Unit,
    navHostController: NavHostController,
    isLoggedIn: Boolean,
    model: MainMenuViewModel = hiltViewModel<MainMenuViewModel>(),
) {
    // Lifecycle-aware collection, so the expanded-submenu set survives recomposition and is only
    // observed while the screen is at least started; the same set is read by every CreateSubMenu
    // below.
    val expandedMenuItems by model.expandedMenuItems.collectAsStateWithLifecycle()
    // Local UI state only: the Logout entry sets it to true and both dialog callbacks reset it, so
    // the dialog never re-opens on its own after a decision.
    var showLogoutDialog by remember { mutableStateOf(false) }
    if (showLogoutDialog) {
        // onLogout runs only after the user confirms, and the flag is cleared first so the dialog
        // is gone before the caller reacts; dismissing just hides the dialog without logging out.
        LogoutDialog(
            onDismissRequest = { showLogoutDialog = false },
            onConfirmation = {
                showLogoutDialog = false
                onLogout()
            }
        )
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(SR.colors.surface_primary())
    ) {
        // Header row: SpaceBetween pushes the title to the start and the close button to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Title
            Text(
                color = SR.colors.text_primary(),
                text = SR.strings.menu(),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp,
                textAlign = TextAlign.Start
            )
            // Close button
            IconButton(
                onClick = onDismissRequest,
                modifier = Modifier.size(24.dp),
            ) {
                // The icon and its IconButton wrapper both call onDismissRequest, so a tap
                // anywhere on the 24dp button closes the menu.
                ClickableIcon(
                    UtradeIcon.Close.imageVector,
                    Modifier.fillMaxSize(),
                    tint = SR.colors.icon_default(),
                    onClick = onDismissRequest,
                )
            }
        }
        HorizontalDivider(
            thickness = 1.dp,
            color = SR.colors.border_primary()
        )

        // Both builders are called on every recomposition, so the entry lists and their click
        // lambdas are rebuilt each time rather than remembered.
        val menuItems = if (isLoggedIn) {
            // The after-login list receives a lambda that only opens the confirmation dialog, so
            // the Logout entry itself never calls onLogout directly.
            createAfterLoginMenuItems(LocalContext.current,onDismissRequest, { showLogoutDialog = true }, navHostController)
        } else {
            createBeforeLoginMenuItems(LocalContext.current,onDismissRequest, navHostController)
        }
        // weight(1f) gives the scrolling list all height left between the header and the bottom
        // close button, so the footer stays pinned while the list scrolls.
        InternalMenuList(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            onElementClick = {
                model.addExpandedMenuItem(it)
            },
            onBannerClick = {
                navHostController.navigateToWebView(WebAPILanding.LATEST_PROMO)
            },
            expandedMenuItems = expandedMenuItems,
            menuElements = menuItems
        )
        // Footer sits outside the scroll container, so the close button is always visible.
        Column {
            HorizontalDivider(
                thickness = 1.dp,
                color = SR.colors.border_primary()
            )

            RoundedTextButton(
                onClick = onDismissRequest,
                text = SR.strings.popup_menu_default_button_close(),
                style = ButtonStyle.LIGHT,
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp)
                    .fillMaxWidth()
                    .height(40.dp)
            )
        }
    }
}

@Composable
private fun InternalMenuList(
    modifier: Modifier = Modifier,
    onElementClick: (MenuElement) -> Unit,
    onBannerClick: () -> Unit,
    expandedMenuItems: Set<String>,
    menuElements: List<MenuElement>,
    scrollState: ScrollState = rememberScrollState(),

    ) {
    // The entries and the banner share one vertical scroll, so the banner appears only after
    // scrolling past the last entry.
    Column(
        modifier = modifier.verticalScroll(scrollState)
    ) {
        // Menu items
        menuElements.forEach {element ->
            CreateMenuElement(onElementClick, element, expandedMenuItems)
            // Each top-level entry gets a full-width divider under it, including an expanded
            // submenu as a whole; dividers between a submenu's children are drawn inside
            // CreateSubMenu.
            HorizontalDivider(thickness = 1.dp, color = SR.colors.border_primary())
        }

        // The banner's maximum height is half the screen height in pixels, converted to dp with
        // the current density. For example, 2400px gives 1200px, which is 400dp at density 3. With
        // ContentScale.Fit, a tall image is scaled down to fit that cap instead of being cropped.
        val bannerModifier = with(LocalDensity.current) {
            val maxBannerHeight = (LocalContext.current.resources.displayMetrics.heightPixels * 0.5f).toDp()
            Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .heightIn(
                    max = maxBannerHeight
                )
                .clickable(onClick = onBannerClick)
        }

        // Login Banner
        AsyncImage(
            model = UtradeURL.FromUtrade.Login.LoginBanner.getURL(LocalContext.current),
            contentDescription = null,
            modifier = bannerModifier,
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Entry order here is the order on screen. The two submenus append their children through add
 * calls in the order written, and each leaf lambda navigates through the shared NavHostController.
 */
private fun createBeforeLoginMenuItems(
    context: Context,
    onDismissRequest: () -> Unit,
    navHostController: NavHostController
) = listOf(
    asMenuItem(MainMenuItem.PORTFOLIO) {
        // Opens the trade tab already switched to the portfolio tab.
        navHostController.navigateToTradeTab(TradeTab.PORTFOLIO)
    },
    asSubMenu(MainMenuItem.FUND_TRANSFER) {
        add(asSubMenuItem(MainMenuItem.FUND_DEPOSIT) {
            navHostController.navigateToMenuDeposit()
        })
        add(asSubMenuItem(MainMenuItem.FUND_WITHDRAWAL) {
            navHostController.navigateToMenuWithdrawal()
        })
        add(asSubMenuItem(MainMenuItem.FUND_TRANSACTION_HISTORY) {
            navHostController.navigateToMenuTransactionHistory()
        })
    },
    asSubMenu(MainMenuItem.EIPO) {
        add(asSubMenuItem(MainMenuItem.EIPO_SUBSCRIPTION) {
            navHostController.navigateToEipoPage(EipoTab.SUBSCRIPTION)
        })
        add(asSubMenuItem(MainMenuItem.EIPO_IPO_DETAILS) {
            navHostController.navigateToEipoDetails()
        })
    },
    asMenuItem(MainMenuItem.SEMINAR) {
        // Seminar, promotion and help center all open the shared web view, differing only in the
        // WebAPILanding target.
        navHostController.navigateToWebView(WebAPILanding.SEMINAR)
    },
    asMenuItem(MainMenuItem.PROMOTION) {
        navHostController.navigateToWebView(WebAPILanding.PROMOTION)
    },
    asMenuItem(MainMenuItem.HELP_CENTER) {
        navHostController.navigateToWebView(WebAPILanding.HELP_CENTER)
    },
    asMenuItem(MainMenuItem.CONTACT_US) {
        navHostController.navigateToContactUsScreen()
    },
    asMenuItem(MainMenuItem.SETTINGS) {
        navHostController.navigateToSetting()
    },
)

/**
 * Same entries in the same order as the before-login list, plus a final Logout entry; a change to
 * one list usually needs the same change in the other.
 */
private fun createAfterLoginMenuItems(
    context: Context,
    onDismissRequest: () -> Unit,
    onLogoutClick: () -> Unit,
    navHostController: NavHostController
) = listOf(
    asMenuItem(MainMenuItem.PORTFOLIO) {
        navHostController.navigateToTradeTab(TradeTab.PORTFOLIO)
    },
    asSubMenu(MainMenuItem.FUND_TRANSFER) {
        add(asSubMenuItem(MainMenuItem.FUND_DEPOSIT) {
            navHostController.navigateToMenuDeposit()
        })
        add(asSubMenuItem(MainMenuItem.FUND_WITHDRAWAL) {
            navHostController.navigateToMenuWithdrawal()
        })
        add(asSubMenuItem(MainMenuItem.FUND_TRANSACTION_HISTORY) {
            navHostController.navigateToMenuTransactionHistory()
        })
    },
    asSubMenu(MainMenuItem.EIPO) {
        add(asSubMenuItem(MainMenuItem.EIPO_SUBSCRIPTION) {
            navHostController.navigateToEipoPage(EipoTab.SUBSCRIPTION)
        })
        add(asSubMenuItem(MainMenuItem.EIPO_IPO_DETAILS) {
            navHostController.navigateToEipoDetails()
        })
    },
    asMenuItem(MainMenuItem.SEMINAR) {
        navHostController.navigateToWebView(WebAPILanding.SEMINAR)
    },
    asMenuItem(MainMenuItem.PROMOTION) {
        navHostController.navigateToWebView(WebAPILanding.PROMOTION)
    },
    asMenuItem(MainMenuItem.HELP_CENTER) {
        navHostController.navigateToWebView(WebAPILanding.HELP_CENTER)
    },
    asMenuItem(MainMenuItem.CONTACT_US) {
        navHostController.navigateToContactUsScreen()
    },
    asMenuItem(MainMenuItem.SETTINGS) {
        navHostController.navigateToSetting()
    },
    asMenuItem(MainMenuItem.LOGOUT) {
        // Only raises the confirmation dialog in MainMenuScreen; the actual logout happens in that
        // dialog's confirm callback.
        onLogoutClick()
    },
)
/**
 * Routes each entry to its renderer. Only submenus get the click callback and expanded set,
 * because plain items and submenu items carry their own onClick. A SubMenu found inside another
 * submenu's content comes back here, so nesting renders recursively.
 */
@Composable
private fun CreateMenuElement(onElementClick: (MenuElement) -> Unit, element: MenuElement, expandedMenuElements: Set<String>) {
    when (element) {
        is MenuItem -> CreateMenuItem(element)
        is SubMenu -> CreateSubMenu(onElementClick, element, expandedMenuElements)
        is SubMenuItem -> CreateSubMenuItem(element)
    }
}

/**
 * Top-level leaf entry: bold one-line label, ellipsized when too long, and the whole row is
 * clickable with the entry's own onClick.
 */
@Composable
private fun CreateMenuItem(menuItem: MenuItem) {
    ListItem(
        headlineContent = {
            Text(
                text = stringResource(menuItem.stringResId),
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                lineHeight = 20.sp,
                letterSpacing = (-0.4f).sp,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
        },
        leadingContent = if (menuItem.iconResId != null) {
            {
                DefaultIcon(
                    imageVector = ImageVector.vectorResource(menuItem.iconResId!!),
                    modifier = Modifier.size(21.dp),
                    tint = SR.colors.icon_default(),
                )
            }
        } else {
            {
                Spacer(modifier = Modifier.width(ViewConstants.M3_LIST_ITEM_LEADING_ICON_SIZE))
            }
        },
        modifier = Modifier.clickable(onClick = menuItem.onClick),
        colors = ListItemDefaults.colors(
            containerColor = SR.colors.surface_primary()
        ),
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
    )
}

/**
 * Same layout as CreateMenuItem but with a SemiBold label, which sets children inside an expanded
 * submenu apart from top-level entries.
 */
@Composable
private fun CreateSubMenuItem(menuItem: SubMenuItem) {
    ListItem(
        headlineContent = {
            Text(
                text = stringResource(menuItem.stringResId),
                fontWeight = FontWeight.SemiBold,
                fontSize = 16.sp,
                lineHeight = 20.sp,
                letterSpacing = (-0.4f).sp,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
        },
        leadingContent = if (menuItem.iconResId != null) {
            {
                DefaultIcon(
                    imageVector = ImageVector.vectorResource(menuItem.iconResId!!),
                    modifier = Modifier.size(21.dp),
                    tint = SR.colors.icon_default(),
                    )
            }
        } else {
            {
                Spacer(modifier = Modifier.width(ViewConstants.M3_LIST_ITEM_LEADING_ICON_SIZE))
            }
        },
        colors = ListItemDefaults.colors(
            containerColor = SR.colors.surface_primary()
        ),
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        modifier = Modifier.clickable(onClick = menuItem.onClick)
    )
}

@Composable
private fun CreateSubMenu(onElementClick: (MenuElement) -> Unit, subMenu: SubMenu, expandedMenuElements: Set<String>) {
    // isExpanded is derived purely from the id set passed down, so the submenu keeps no
    // open/closed state of its own; it opens or closes only after the set changes and this
    // recomposes.
    val coroutineScope = rememberCoroutineScope()
    val isExpanded = expandedMenuElements.contains(subMenu.id)

    Column {
        ListItem(
            headlineContent = {
                Text(
                    text = stringResource(subMenu.stringResId),
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    letterSpacing = (-0.4f).sp,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Start,
                    maxLines = 1
                )
            },
            leadingContent = {
                if (subMenu.iconResId != null) {
                    DefaultIcon(
                        imageVector = ImageVector.vectorResource(subMenu.iconResId!!),
                        modifier = Modifier.size(21.dp),
                        tint = SR.colors.icon_default(),
                        )
                }
            },
            trailingContent = {
                RotatingArrowButton(
                    isPointingUp = isExpanded,
                    onClick = { onElementClick(subMenu) },
                )
            },
            colors = ListItemDefaults.colors(
                containerColor = SR.colors.surface_primary()
            ),
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            modifier = Modifier
                .clickable(onClick = { onElementClick(subMenu) })
                .zIndex(1f)
        )

        // The children stay out of the composition while collapsed and are animated in and out
        // when isExpanded changes.
        AnimatedVisibility(
            visible = isExpanded,
        ) {
            Column {
                // Full-width divider separates the header from its first child.
                HorizontalDivider(thickness = 1.dp, color = SR.colors.border_primary())
                subMenu.content.forEachIndexed {index, item ->
                    CreateMenuElement(onElementClick, item, expandedMenuElements)
                    // Dividers go only between children, not after the last one, because
                    // InternalMenuList already draws a divider after the whole submenu; three
                    // children give two inner dividers.
                    if (index != subMenu.content.size - 1) {
                        // Inner dividers are indented by the leading icon width plus 16dp and 8dp,
                        // so they start roughly under the child labels rather than at the screen
                        // edge.
                        HorizontalDivider(
                            modifier = Modifier.padding(start = ViewConstants.M3_LIST_ITEM_LEADING_ICON_SIZE + 16.dp + 8.dp),
                            thickness = 1.dp, color = SR.colors.border_primary())
                    }
                }
            }
        }
    }
}

/**
 * Design-time previews on a Nexus 7 in light mode, one for each menu variant.
 */
@Preview(
    showBackground = false,
    showSystemUi = true,
    device = Devices.NEXUS_7,
    uiMode = UI_MODE_NIGHT_NO
)
@Composable
fun _P_MainMenuScreen() {
    UtradeTheme {
        // No view model is passed, so the default hiltViewModel is used here too, and the
        // logged-out entry list is shown.
        MainMenuScreen(
            modifier = Modifier.fillMaxSize(),
            onDismissRequest = {},
            onLogout = {},
            navHostController = rememberNavController(),
            isLoggedIn = false
        )
    }
}

@Preview(
    showBackground = false,
    showSystemUi = true,
    device = Devices.NEXUS_7,
    uiMode = UI_MODE_NIGHT_NO
)
@Composable
fun _P_MainMenuScreen_after_login() {
    UtradeTheme {
        // Same preview with isLoggedIn true, which adds the Logout entry at the end of the list.
        MainMenuScreen(
            modifier = Modifier.fillMaxSize(),
            onDismissRequest = {},
            onLogout = {},
            navHostController = rememberNavController(),
            isLoggedIn = true
        )
    }
}
