/*
 * Builds the app's root Compose screen: a themed Scaffold with a header, a footer tied to the
 * navigation back stack, a snackbar host and the main navigation host, with app-wide dialogs drawn
 * on top. It collects state flows from the company-verification, client-version and login-session
 * handlers and turns each into a dialog. Long-running effects react to push-notification bundles
 * and logout triggers by navigating with the shared navController. The Scaffold is given no window
 * insets, so this code works out the content padding itself from orientation and bar visibility.
 * In debug builds it also shows an offline snackbar and can log incoming intents.
 */
package com.talrotia.app.utrade.top

import android.content.Context
import android.content.res.Configuration
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.currentBackStackEntryAsState

import com.talrotia.app.shared.util.toDebugString
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.BuildVariant
import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.compose.dialog.check_client_version.AppTerminateDialogModal
import com.talrotia.app.utrade.compose.dialog.check_client_version.ForceUpdateFailedDialogData
import com.talrotia.app.utrade.compose.dialog.check_client_version.ForceUpdateDialogModal
import com.talrotia.app.utrade.compose.dialog.check_client_version.ForceUpdateFailedDialogModal
import com.talrotia.app.utrade.compose.dialog.check_client_version.NewVersionAvailableDialogModal
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.data.domain.CheckClientVersionStatus
import com.talrotia.app.utrade.data.network.NetworkMonitor
import com.talrotia.app.utrade.datastore.SearchHistoryDataSource
import com.talrotia.app.utrade.debug.DebugConfiguration
import com.talrotia.app.utrade.firebase.TalroTiaFirebaseBundleHandler
import com.talrotia.app.utrade.navigation.MainNavHost
import com.talrotia.app.utrade.navigation.TopFooterNavTarget
import com.talrotia.app.utrade.navigation.findFirstMainDestination
import com.talrotia.app.utrade.navigation.navigateToMainDestination
import com.talrotia.app.utrade.navigation.navigateToMainMenu
import com.talrotia.app.utrade.navigation.navigateToTradeClearBackstack
import com.talrotia.app.utrade.rememberUtradeAppState
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.IntentConsumerDisposableEffect
import com.talrotia.app.utrade.util.client_version.ClientVersionHandler
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import com.talrotia.app.utrade.util.verify_company.VerifyCompanyHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The handler objects are passed in and not created here, so the effects and dialogs below share
 * whatever state they hold. appState defaults to a remembered instance built from the application
 * context and network monitor.
 */
@Composable
internal fun ComponentActivity.MainCompose(
    applicationContext: Context,
    modifier: Modifier = Modifier,
    verifyCompanyHandler: VerifyCompanyHandler,
    clientVersionHandler: ClientVersionHandler,
    networkMonitor: NetworkMonitor,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler: LoginSessionHandler,
    searchHistory: SearchHistoryDataSource,
    talrotiaFirebaseBundleHandler: TalroTiaFirebaseBundleHandler,
    appState: AppState = rememberUtradeAppState(
        applicationContext = applicationContext,
        networkMonitor = networkMonitor,
    ),
) {
    // Intent logging is composed only while the debug intent flag is on, so the flag's value at
    // composition decides whether each received intent is logged.
    if (DebugConfiguration.intent.isEnabled) {
        IntentConsumerDisposableEffect {
            AndroidLogger.log("Received Intent: ${it.toDebugString()}", tag = "Intent")
        }
    }

    UtradeTheme {

        val snackbarHostState = remember { SnackbarHostState() }

        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // offline changes made while in the background appear on return.
        val isOffline by appState.isOffline.collectAsStateWithLifecycle()

        // The offline snackbar is composed only in the debug variant, so release builds never show
        // it.
        if (BuildVariant.DEBUG.isCurrentVariant()) { NoInternetConnectionSnackbar(snackbarHostState, isOffline) }

        // Transparent container and zero content insets: contentPadding here reflects only the bar
        // sizes, and system-bar and cutout insets are added by hand below.
        Scaffold(
            modifier = modifier,
            topBar = {
                MainHeader(
                    headerState = appState.headerState.value
                        ?: PrimaryHeaderState.createDefault(title = "", appState),
                    visible = appState.isShowingTopBar.value,
                )
            },
            bottomBar = {
                val currentBackStackEntryState = appState.navController.currentBackStackEntryAsState()
                var currentMainDestination by remember { mutableStateOf<TopFooterNavTarget?>(null) }
                // Re-resolve the selected main tab whenever the back stack entry changes
                LaunchedEffect(currentBackStackEntryState) {
                    // snapshotFlow emits each new back stack entry, and every emission re-resolves
                    // the selected tab from the whole stack. Until the first emission the footer
                    // receives null.
                    snapshotFlow { currentBackStackEntryState.value }.collect {
                        currentMainDestination = appState.navController.findFirstMainDestination()
                    }
                }
                MainFooter(
                    currentMainDestination = currentMainDestination,
                    onMainDestinationClick = appState.navController::navigateToMainDestination,
                    onMenuClick = { appState.navController.navigateToMainMenu() },
                    isLoggedIn = loginSessionHandler.isLoggedIn,
                    visible = appState.isShowingBottomBar.value,
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onBackground,
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
        ) { contentPadding ->

            val layoutDirection = LocalLayoutDirection.current
            // Landscape changes all four edges: side insets apply and the Scaffold's bar padding
            // is used even when a bar is hidden.
            val landscapeMode = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
            val density = LocalDensity.current
            // Start padding is the left safe-drawing inset converted to dp, for example 32dp for a
            // left cutout in landscape; in portrait it is always 0dp.
            val leadingPadding = if (landscapeMode) {
                with(density) { WindowInsets.safeDrawing.getLeft(density, layoutDirection).toDp() }
            } else 0.dp
            // In portrait with the top bar hidden, the status-bar area is covered by the
            // safe-drawing top inset instead, for example 24dp, so content does not go under it.
            val topPadding = if (landscapeMode || appState.isShowingTopBar.value) {
                contentPadding.calculateTopPadding()
            } else {
                with(density) { WindowInsets.safeDrawing.getTop(density).toDp() }
            }
            val trallingPadding = if (landscapeMode) {
                with(density) { WindowInsets.safeDrawing.getRight(density, layoutDirection).toDp() }
            } else 0.dp
            // This mirrors the top rule: in portrait with the footer hidden, the safe-drawing
            // bottom inset keeps content above the navigation bar.
            val bottomPadding = if (landscapeMode || appState.isShowingBottomBar.value) {
                contentPadding.calculateBottomPadding()
            } else {
                with(density) { WindowInsets.safeDrawing.getBottom(density).toDp() }
            }
            // Reapply the content padding as usual
            val paddings = PaddingValues(
                start = leadingPadding,
                top = topPadding,
                end = trallingPadding,
                bottom = bottomPadding,
            )

            val context = LocalContext.current
            val verifyCompanyStatus by verifyCompanyHandler.verifyCompanyStatus.collectAsStateWithLifecycle()
            val clientVersionState by clientVersionHandler.checkCheckClientVersionStatus.collectAsStateWithLifecycle()
            val isShowDuplicatedLoginDialog by loginSessionHandler.isShowDuplicatedLoginDialog.collectAsStateWithLifecycle()

            // Keyed on a constant, so the collector starts once and is not restarted by
            // recomposition. Each bundle is first handed to the handler with the navController,
            // and the replay cache is reset only after that handling.
            LaunchedEffect(true) {
                talrotiaFirebaseBundleHandler.fcmBundle.collect { bundle ->
                    val typeId = bundle.bundle.getString("typeId")
                    AndroidLogger.log("received talrotiaFirebaseBundleHandler.fcmBundle [$typeId]${bundle}", tag = "MainCompose")
                    talrotiaFirebaseBundleHandler.handleBundle(appState.navController, bundle.bundle)
                    talrotiaFirebaseBundleHandler.resetReplayCache()
                }
            }
            // When a true value arrives, the app navigates to the trade screen with the back stack
            // cleared and the trigger is set back to false, so the same true value does not
            // navigate again.
            LaunchedEffect(true) {
                loginSessionHandler.logoutTrigger.collect {
                    if (it) {
                        appState.navController.navigateToTradeClearBackstack()
                        // The reset runs on Dispatchers.IO in a new standalone scope, so it is not
                        // cancelled when this effect leaves composition.
                        CoroutineScope(Dispatchers.IO).launch {
                            loginSessionHandler.setLogoutTrigger(false)
                        }
                    }
                }
            }

            // One remembered MutableState is handed to the failed-update dialog and to both
            // version dialogs, so a value written by one is read by the other.
            val forceUpdateErrorMsg = remember { mutableStateOf<ForceUpdateFailedDialogData?>(null) }
            // onShowSnackbar suspends until the short snackbar ends and returns true only when its
            // action was tapped. A dismissal or timeout gives false.
            MainNavHost(
                onShowSnackbar = { message, actionLabel ->
                    val result = snackbarHostState.showSnackbar(
                        message = message,
                        actionLabel = actionLabel,
                        duration = SnackbarDuration.Short,
                    )
                    result == SnackbarResult.ActionPerformed
                },
                appState = appState,
                appSettingsHandler = appSettingsHandler,
                loginSessionHandler = loginSessionHandler,
                searchHistory = searchHistory,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings),
            )


            // onDismissRequest does nothing, so the dialog stays up for as long as the status is
            // true.
            if (verifyCompanyStatus) {
                AppTerminateDialogModal(
                    onDismissRequest = {},
                    isAppTermination = true,
                )
            }

            // This dialog is always composed and takes the shared holder, which the version
            // dialogs below can fill.
            ForceUpdateFailedDialogModal(
                forceUpdateFailedDialogMessage = forceUpdateErrorMsg,
            )

            // A null state counts as not shown, so nothing is drawn until the handler emits a
            // state whose isShow is true.
            if (clientVersionState?.isShow ?: false) {
                // Statuses other than the four handled here draw nothing even when isShow is true.
                when (val type = clientVersionState?.status) {
                    CheckClientVersionStatus.ForceUpdate -> {
                        ForceUpdateDialogModal(
                            onDismissRequest = { clientVersionHandler.dismissDialog() },
                            context = context,
                            forceUpdateFailedDialogMessage = forceUpdateErrorMsg,
                        )
                    }

                    CheckClientVersionStatus.NewVersionAvailable -> {
                        NewVersionAvailableDialogModal(
                            onDismissRequest = { clientVersionHandler.dismissDialog() },
                            context = context,
                            forceUpdateFailedDialogMessage = forceUpdateErrorMsg,
                        )
                    }

                    // Both share the terminate dialog; the flag picks the termination message or the
                    // unsupported-OS one.
                    CheckClientVersionStatus.AppTermination, CheckClientVersionStatus.UnwantedOsVersion -> {
                        // For example, UnwantedOsVersion passes false, while AppTermination passes
                        // true. Dismissing either one goes through the handler.
                        AppTerminateDialogModal(
                            onDismissRequest = { clientVersionHandler.dismissDialog() },
                            isAppTermination = type == CheckClientVersionStatus.AppTermination,
                        )
                    }

                    else -> {}
                }
            }

            // The dialog stays up while the handler's flag is true. Both dismissing it and
            // confirming it set the flag back to false.
            if (isShowDuplicatedLoginDialog) {
                UtradeMessageDialog(
                    onDismissRequest = { loginSessionHandler.updateShowDuplicatedLoginDialog(false) },
                    title = SR.strings.duplicated_login_title(),
                    message = SR.strings.duplicated_login_message(),
                    buttonRight = DialogButton(
                        text = SR.strings.action_confirm(),
                    ) {
                        // Navigation happens only when the callback value is exactly true, so
                        // false or null leaves the current screen in place.
                        loginSessionHandler.logout() {
                            if (it == true) {
                                appState.navController.navigateToTradeClearBackstack()
                            }
                        }
                        // The flag is cleared right after logout is called and does not wait for
                        // its callback, so the dialog closes even if logout fails.
                        loginSessionHandler.updateShowDuplicatedLoginDialog(false)
                    },
                )
            }
        }
    }
}

/**
 * A fixed debug-only message with no action or dismiss button, shown for as long as the device is
 * offline.
 */
@Composable
private fun NoInternetConnectionSnackbar(snackbarHostState: SnackbarHostState, isOffline: Boolean) {
    val message = "(DEBUG) No Internet Connection"
    // Keyed on isOffline: going offline starts an indefinite snackbar. Coming back online cancels
    // this effect, and the suspended showSnackbar call removes the snackbar.
    LaunchedEffect(isOffline) {
        if (isOffline) {
            snackbarHostState.showSnackbar(
                message = message,
                duration = SnackbarDuration.Indefinite,
                withDismissAction = false,
                actionLabel = null
            )
        }
    }
}
