/*
 * Builds the nested settings navigation graph: a main settings destination plus one generic page
 * destination that picks its screen from a route argument. Both destinations read the shared
 * LoginSessionHandler for session data and use appState's navController to pop back or leave the
 * graph. The main destination also owns a remembered logout-dialog flag. After the dialog is
 * confirmed, logout runs, and on success the app goes to the trade flow with the back stack
 * cleared.
 */
package com.talrotia.app.utrade.feature.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.talrotia.app.shared.AppLocaleManager
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.component.AppBackHandler
import com.talrotia.app.utrade.compose.dialog.LogoutDialog
import com.talrotia.app.utrade.feature.setting.internal_page.SettingPage
import com.talrotia.app.utrade.feature.setting.internal_page.access_right.SettingAccessRightScreen
import com.talrotia.app.utrade.feature.setting.internal_page.change_password.SettingChangePasswordScreen
import com.talrotia.app.utrade.feature.setting.internal_page.change_username.SettingChangeUsernameScreen
import com.talrotia.app.utrade.feature.setting.internal_page.disclaimer.SettingDisclaimerScreen
import com.talrotia.app.utrade.feature.setting.internal_page.notification.SettingNotificationScreen
import com.talrotia.app.utrade.feature.setting.internal_page.price_up_down.SettingPriceUpDownScreen
import com.talrotia.app.utrade.navigation.navigateToTradeClearBackstack
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.top.LightHeader
import com.talrotia.app.utrade.util.animatedComposable
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.LoginSessionHandler

/**
 * onSystemBackButtonClick is optional: when it is null, neither destination composes an
 * AppBackHandler. onSessionExpired is only passed through to the username and password screens.
 */
internal fun NavGraphBuilder.settingGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    loginSessionHandler: LoginSessionHandler,
) {
    // Entering the Setting route lands on the Main route first, because Main is set as the start
    // destination.
    navigation(
        startDestination = UtradeNavTarget.Menu.Setting.Main.route,
        route = UtradeNavTarget.Menu.Setting.route,
    ) {
        // Setting
        animatedComposable(
            route = UtradeNavTarget.Menu.Setting.Main.route,
            arguments = UtradeNavTarget.Menu.Setting.Main.arguments,
            deepLinks = UtradeNavTarget.Menu.Setting.Main.deepLinks,
        ) {
            // The flag is remembered, so it keeps its value across recompositions of this
            // destination. It controls whether the logout dialog is composed.
            val isShowLogoutDialog = remember { mutableStateOf(false) }

            // Runs on every composition of this destination, so the bar setting is applied again
            // each time the screen recomposes.
            appState.setAppBars(false, false)
            onSystemBackButtonClick?.let {
                AppBackHandler(appState, loginSessionHandler, onBack = it)
            }

            // The dialog stays composed as long as the flag is true. Both dismiss and confirm
            // clear the flag first, so the dialog closes whatever the logout result turns out to
            // be.
            if (isShowLogoutDialog.value) {
                LogoutDialog(
                    onDismissRequest = {
                        isShowLogoutDialog.value = false
                    },
                    onConfirmation = {
                        isShowLogoutDialog.value = false

                        loginSessionHandler.logout { isSuccess ->
                            if (isSuccess) {
                                // Navigation happens only when logout reports success. On failure
                                // the user stays on settings with the dialog already closed.
                                appState.navController.navigateToTradeClearBackstack()
                            }
                        }
                    }
                )
            }

            // Each language change builds a new AppLocaleManager on the application context and
            // assigns its current value. With no session, accountId falls back to an empty string,
            // and the account section follows isLoggedIn().
            SettingMainScreen(
                onBackClick = {
                    appState.navController.popBackStack()
                },
                onLogoutClick = {
                    isShowLogoutDialog.value = true
                },
                onChangeLanguage = {
                    AppLocaleManager(appState.applicationContext).current = it
                },
                showAccountSection = loginSessionHandler.isLoggedIn(),
                accountId = loginSessionHandler.current?.gatewayLoginSession?.accountId ?: "",
                navController = appState.navController,
            )
        }


        // A single destination serves every settings sub-page. The screen is chosen from the
        // "page" argument carried by this back stack entry.
        animatedComposable(
            route = UtradeNavTarget.Menu.Setting.Page.route,
            arguments = UtradeNavTarget.Menu.Setting.Page.arguments,
            deepLinks = UtradeNavTarget.Menu.Setting.Page.deepLinks,
        ) { backStackEntry ->
            appState.setAppBars(false, false)
            onSystemBackButtonClick?.let {
                AppBackHandler(appState, loginSessionHandler, onBack = it)
            }

            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The header is the same for every sub-page. It uses the back-action string as its
                // title and pops one entry from the back stack when clicked.
                LightHeader(
                    modifier = Modifier.fillMaxWidth(),
                    onBackClick = {
                        appState.navController.popBackStack()
                    },
                    titleString = SR.strings.action_back.invoke(),
                )

                // A missing "page" argument becomes an empty string before the lookup. Whatever
                // fromKey returns, including null, decides the branch below.
                val route = SettingPage.fromKey(backStackEntry.arguments?.getString("page").orEmpty())


                when (route) {
                    // Without a session, isLoaded gets false and rtssCount gets an empty string.
                    SettingPage.AccessRight -> {
                        val isVerifiedUser =
                            loginSessionHandler.current?.isVerifiedUser ?: false
                        val ratType = loginSessionHandler.current?.rtssQuoteCount ?: ""

                        SettingAccessRightScreen(
                            isLoaded = isVerifiedUser,
                            rtssCount = ratType,
                        )
                    }

                    // The username and password branches pass the same three gateway session
                    // fields. Each field falls back to an empty string when there is no session or
                    // no gateway session.
                    SettingPage.ChangeUsername -> {
                        SettingChangeUsernameScreen(
                            onBack = {
                                appState.navController.popBackStack()
                            },
                            onSessionExpired = onSessionExpired,
                            loginUsername = loginSessionHandler.current?.gatewayLoginSession?.loginUsername
                                ?: "",
                            accountCode = loginSessionHandler.current?.gatewayLoginSession?.accountCode
                                ?: "",
                            accountName = loginSessionHandler.current?.gatewayLoginSession?.accountName
                                ?: "",
                        )
                    }

                    SettingPage.ChangePassword -> {
                        SettingChangePasswordScreen(
                            onBack = {
                                appState.navController.popBackStack()
                            },
                            onSessionExpired = onSessionExpired,
                            loginUsername = loginSessionHandler.current?.gatewayLoginSession?.loginUsername
                                ?: "",
                            accountCode = loginSessionHandler.current?.gatewayLoginSession?.accountCode
                                ?: "",
                            accountName = loginSessionHandler.current?.gatewayLoginSession?.accountName
                                ?: "",
                        )
                    }

                    // These three pages receive no session data or callbacks from this graph.
                    SettingPage.PriceUpDown -> {
                        SettingPriceUpDownScreen()
                    }

                    SettingPage.Notification -> {
                        SettingNotificationScreen()
                    }

                    SettingPage.Disclaimer -> {
                        SettingDisclaimerScreen()
                    }

                    else -> {
                        // Unknown page: show the requested route on a highlighted background
                        Box(
                            modifier = Modifier
                                .background(SR.colors.text_down.invoke())
                                .fillMaxSize()
                        ) {
                            // For a SettingPage value not handled above, this shows that page's
                            // destination route. When fromKey returned null, it shows the literal
                            // "UnknownRoute".
                            Text(route?.destination?.route ?: "UnknownRoute")
                        }
                    }
                }
            }
        }
    }

}
