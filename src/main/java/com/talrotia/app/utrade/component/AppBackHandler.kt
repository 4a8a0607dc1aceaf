/*
 * Intercepts the system back press so that it either pops the navigation back stack or opens a
 * confirmation dialog. The login start screen and every top-footer start destination open the
 * dialog; any other route pops one entry. One boolean state carries the request from the back
 * callback to the dialog branch below. Logged-in users get a logout dialog, and everyone else gets
 * a quit dialog that hands off to onBack.
 */
package com.talrotia.app.utrade.component

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.compose.dialog.LogoutDialog
import com.talrotia.app.utrade.compose.dialog.QuitAppDialog
import com.talrotia.app.utrade.navigation.TopFooterNavTarget
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.navigation.navigateToTradeClearBackstack
import com.talrotia.app.utrade.util.login.LoginSessionHandler

@Composable
internal fun AppBackHandler(
    appState: AppState,
    loginSessionHandler: LoginSessionHandler,
    onBack: () -> Unit,
) {
    // Each qualifying back press flips this rather than setting it, and every dialog callback
    // resets it to false.
    val toggle = remember { mutableStateOf(false) }
    BackHandler {

        if (appState.navController.currentBackStackEntry?.destination?.route != UtradeNavTarget.Login.Start.route) {
            // A match returns out of the lambda before popBackStack, so a start destination is
            // never popped off the stack.
            for (route in TopFooterNavTarget.startDestinationRoutes)
                if (route == appState.navController.currentBackStackEntry?.destination?.route) {
                    toggle.value = !toggle.value
                    return@BackHandler
                }
            appState.navController.popBackStack()
        } else {
            toggle.value = !toggle.value
        }
    }
    // The login state is read during composition, so isLoggedIn() decides which dialog appears
    // once toggle turns true.
    if (toggle.value) if (loginSessionHandler.isLoggedIn()) {
        LogoutDialog(
            onDismissRequest = { toggle.value = false },
            onConfirmation = {
                toggle.value = false
                loginSessionHandler.logout { success ->
                    if (success) appState.navController.navigateToTradeClearBackstack()
                }
            })
    } else
        QuitAppDialog(onDismissRequest = { toggle.value = false }, onConfirmation = {
            toggle.value = false
            onBack()
        })
}
