/*
 * Registers the contact-us section as a nested navigation graph that opens on its main
 * destination. That destination hides the top and bottom bars and sets a default header titled
 * from the menu string. It installs a custom back handler when one is given, and the page's back
 * action pops the back stack.
 */
package com.talrotia.app.utrade.feature.contact_us

import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation

import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.component.AppBackHandler
import com.talrotia.app.utrade.feature.misc.ContactUsPage
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.top.PrimaryHeaderState
import com.talrotia.app.utrade.util.animatedComposable
import com.talrotia.app.utrade.util.login.LoginSessionHandler

internal fun NavGraphBuilder.contactUsGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    loginSessionHandler: LoginSessionHandler,
) {
    // Navigating to the graph route lands on the main route, because it is the start destination.
    navigation(
        route = UtradeNavTarget.Menu.ContactUs.route,
        startDestination = UtradeNavTarget.Menu.ContactUs.Main.route,
    ) {
        animatedComposable(
            route = UtradeNavTarget.Menu.ContactUs.Main.route,
            deepLinks = UtradeNavTarget.Menu.ContactUs.Main.deepLinks,
        ) {
            appState.setAppBars(isShowingTopBar = false, isShowingBottomBar = false)
            appState.headerState.value = PrimaryHeaderState.createDefault(
                title = stringResource(SR.strings.menu_contact_us.resourceId),
                appState = appState,
            )

            // The custom handler is installed only when a callback is given; with null, no
            // AppBackHandler is set up.
            onSystemBackButtonClick?.let {
                AppBackHandler(appState, loginSessionHandler, it)
            }

            // Keyed on appState, so the same lambda is kept across recompositions until appState
            // changes.
            val onBack = remember<() -> Unit>(appState) { { appState.navController.popBackStack() } }

            ContactUsPage(onBackClick = onBack)
        }
    }
}
