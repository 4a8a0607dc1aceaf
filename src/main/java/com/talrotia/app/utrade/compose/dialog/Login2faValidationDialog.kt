/*
 * Shows a modal dialog where the user enters a second-factor token and completes the second login
 * through the view model. Loading, error-message and token state all come from view model flows,
 * and success is passed out through onSecondLoginSuccess. Each time the lifecycle becomes RESUMED,
 * the token is reloaded and the second login is retried automatically with that token. The confirm
 * button submits the token currently held in state instead. A loading dialog and a message dialog
 * are drawn beside the main dialog, which stays open on back press and outside taps.
 */
package com.talrotia.app.utrade.compose.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.utrade.feature.login.tfa.Login2faValidationDialogViewModel
import com.talrotia.app.utrade.feature.login.tfa.Login2faValidationScreen
import com.talrotia.app.utrade.shared.api.model.UserLoginResponseStruct
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.tfa.Login2faType

@Composable
fun Login2faValidationDialog(
    onDismissRequest: () -> Unit,
    onOpenTokenApp: () -> Unit,
    onCancelClicked: () -> Unit,
    onSecondLoginSuccess: (UserLoginResponseStruct) -> Unit,
    login2faType: Login2faType,
    sessionId: String?,
    isUseCnDomain: Boolean,
    viewModel: Login2faValidationDialogViewModel = hiltViewModel()
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Reading the lifecycle state as a value lets the LaunchedEffect below restart whenever the
    // state changes, for example when returning from the token app.
    val lifecycleState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()
    // Kept as a State object rather than a value because the screen receives the State itself, and
    // the confirm handler reads .value at click time.
    val tokenState = viewModel.token.collectAsStateWithLifecycle()
    // Retry the second login with a reloaded token whenever the screen comes back to the foreground
    LaunchedEffect(lifecycleState) {
        // The effect also restarts on other state changes such as STARTED, but only RESUMED
        // triggers a reload and retry.
        if (lifecycleState == Lifecycle.State.RESUMED) {
            AndroidLogger.log("lifecycleState: RESUMED", "Login2faValidationDialog")
            viewModel.reloadToken { token ->
                viewModel.performUserSecondLogin(
                    { struct ->
                        onSecondLoginSuccess.invoke(struct)
                    },
                    sessionId,
                    token,
                    isUseCnDomain
                )
            }
        }
    }

    val loadingState = viewModel.isShowLoadingDialog.collectAsStateWithLifecycle()
    val messageState = viewModel.messageDialog.collectAsStateWithLifecycle()
    val errorMessageState = viewModel.errorMessage.collectAsStateWithLifecycle()

    // Drawn outside the Dialog block, so these show independently of the token screen.
    if (loadingState.value) LoadingDialog()
    // A null message hides this dialog, and both dismissing and confirming clear it by setting the
    // message back to null.
    messageState.value?.let { message ->
        UtradeMessageDialog(
            onDismissRequest = { viewModel.updateMessageDialog(null) },
            title = (SR.strings.login_tfa_download_dialog_title_error)(),
            message = message,
            buttonRight = DialogButton(
                text = (SR.strings.action_confirm)(),
                onClick = { viewModel.updateMessageDialog(null) }
            )
        )
    }

    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        val density = LocalDensity.current
        val context = LocalContext.current
        val displayMetrics = context.resources.displayMetrics
        // The dialog takes a fixed fraction of the screen, converted from pixels to dp; a 1080 by
        // 2400 px display gives 918 by 1080 px.
        val dialogSize = with(density) {
            DpSize(
                (displayMetrics.widthPixels * 0.85f).toDp(),
                (displayMetrics.heightPixels * 0.45f).toDp()
            )
        }
        Login2faValidationScreen(
            modifier = Modifier.size(dialogSize),
            onTokenChanged = { viewModel.updateToken(it) },
            onOpenTokenApp = onOpenTokenApp,
            onCancelClicked = onCancelClicked,
            onConfirmClicked = {
                viewModel.performUserSecondLogin(
                    {
                        onSecondLoginSuccess.invoke(it)
                    },
                    sessionId,
                    tokenState.value,
                    isUseCnDomain
                )
            },
            login2faType = login2faType,
            token = tokenState,
            errorMessage = errorMessageState.value
        )
    }
}
