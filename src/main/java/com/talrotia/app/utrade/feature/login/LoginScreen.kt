/*
 * Draws the login screen as one scrolling column over a full-screen background, with dialogs and a
 * bottom sheet chosen from LoginViewModel state. LoginScreen collects the view model's flows:
 * credentials, checkbox flags, the current dialog message, and the action data for a forced
 * password change or a 2FA step. It picks which dialog to compose from those values. Dialog
 * callbacks write back through the view model, usually by setting the matching value to null, and
 * the next recomposition removes the dialog. Both the Login button and the password field's Send
 * key go through performLogin, which navigates away only when the view model reports success. The
 * private composables below it take everything as parameters; only ImportantNotice keeps its own
 * visibility flag.
 */
package com.talrotia.app.utrade.feature.login

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.talrotia.app.shared.dclb.model.ImportantNoticeData
import com.talrotia.app.shared.dclb.model.toKey
import com.talrotia.app.shared.util.DEFAULT_TIMEZONE
import com.talrotia.app.shared.util.format
import com.talrotia.app.shared.util.toLocalDateTime
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.BuildVariant
import com.talrotia.app.utrade.component.TextFieldWithPaddingOptions
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.DismissibleCarouselBox
import com.talrotia.app.utrade.compose.UtradeCheckbox
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.button.UnrestrictedIconButton
import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.LoadingDialog
import com.talrotia.app.utrade.compose.dialog.Login2faValidationDialog
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.compose.dialog.check_client_version.AppTerminateDialogModal
import com.talrotia.app.utrade.compose.dialog.check_client_version.ForceUpdateDialogModal
import com.talrotia.app.utrade.compose.dialog.check_client_version.ForceUpdateFailedDialogData
import com.talrotia.app.utrade.compose.dialog.check_client_version.ForceUpdateFailedDialogModal
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.debug.DebugConfiguration
import com.talrotia.app.utrade.feature.important_notice.ImportantNoticeDetailBottomSheetDialog
import com.talrotia.app.utrade.feature.login.force_change_password.ForceChangePasswordDialog
import com.talrotia.app.utrade.feature.login.reset_password.ResetPasswordDialog
import com.talrotia.app.utrade.feature.login.tfa.UtradeTokenAppDownloadDialog
import com.talrotia.app.utrade.feature.login.tfa.model.Login2faActionData
import com.talrotia.app.utrade.navigation.navigateOnLoginSuccess
import com.talrotia.app.utrade.navigation.navigateToDisclaimer
import com.talrotia.app.utrade.navigation.navigateToExternalWebView
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.SharedResourcesUtil
import com.talrotia.app.utrade.util.UtradeURL
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter
import com.talrotia.app.utrade.util.login.TradeLoginUtil
import com.talrotia.app.utrade.util.login.tfa.Login2faUtil
import kotlinx.coroutines.CoroutineScope

/**
 * Reads every view model flow with collectAsStateWithLifecycle, so any change recomposes the
 * screen. The flags held with plain remember (selected notice, quick-login dialog, reset-password
 * dialog) live only as long as this composition. They are lost if it is recreated, unlike the view
 * model values.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LoginScreen(
    onSessionExpired: () -> Unit,
    onSignUpClick: () -> Unit,
    onAdBannerClick: () -> Unit,
    onPdfClicked: (String) -> Unit,
    appState: AppState,
    scope: CoroutineScope = rememberCoroutineScope(),
    viewModel: LoginViewModel = hiltViewModel(),
) {
    // A Unit key makes this effect run once each time LoginScreen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.initUserInfo()
    }

    val context = LocalContext.current
    // Collected as state so that the LaunchedEffect keyed on lifecycleState further down restarts
    // on every lifecycle transition.
    val lifecycleState by
        LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()

    // createRefs gives two requesters, and remember keeps the same instances across
    // recompositions. They are attached to the username and password text fields through
    // modifier2.
    val (usernameFocusRequester, passwordFocusRequester) = remember { FocusRequester.createRefs() }

    // Kept as a State and read through .value at the point of use, unlike dialogMessage, which is
    // unwrapped with a delegate.
    val isShowLoadingDialog =
        viewModel.isShowLoadingDialog.collectAsStateWithLifecycle()
    val dialogMessage by viewModel.dialogMessage.collectAsStateWithLifecycle()
    val forceChangePasswordActionData =
        viewModel.forceChangePasswordActionData.collectAsStateWithLifecycle()
    val login2faActionData = viewModel.login2faActionData.collectAsStateWithLifecycle()
    val isWaitingForContinueLogin = viewModel.isWaitingForContinueLogin.collectAsStateWithLifecycle()

    val username = viewModel.username.collectAsStateWithLifecycle()
    val password = viewModel.password.collectAsStateWithLifecycle()
    val isRememberUsername = viewModel.isRememberUsername.collectAsStateWithLifecycle()
    val isUseCnDomain = viewModel.isUseCnDomain.collectAsStateWithLifecycle()
    val isLoginButtonEnabled = viewModel.isLoginButtonEnabled.collectAsStateWithLifecycle()

    // A separate effect, also keyed on Unit, so refresh runs once per entry into composition, as
    // initUserInfo does.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }
    val noticeReleaseApiResult by viewModel.noticeReleaseApiResult.collectAsStateWithLifecycle()
    // Non-null opens ImportantNoticeDetailBottomSheetDialog for that notice. A tap on a carousel
    // page sets it, and dismissing the sheet clears it.
    var selectedNotice by remember { mutableStateOf<ImportantNoticeData?>(null) }
    // With skipPartiallyExpanded set to false, the sheet may rest in a half-expanded state as well
    // as fully expanded.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )
    // This scope belongs to this composition and is handed only to the notice bottom sheet. It is
    // distinct from the scope parameter.
    val coroutineScope = rememberCoroutineScope()

    // The dialog has no dismiss callback here, so it stays on screen until the view model sets
    // isShowLoadingDialog back to false.
    if (isShowLoadingDialog.value) {
        LoadingDialog(
            message = SR.strings.logging_in()
        )
    }

    // null means no failure yet. The same MutableState is passed to both force-update modals, so a
    // value written through one is visible to the other.
    val forceUpdateFailedDialogMessage = remember { mutableStateOf<ForceUpdateFailedDialogData?>(null) }
    // Composed outside the when below, so whatever it shows does not depend on dialogMessage. It
    // can outlive ForceUpdateDialogModal, which shares forceUpdateFailedDialogMessage with it.
    ForceUpdateFailedDialogModal(
        forceUpdateFailedDialogMessage = forceUpdateFailedDialogMessage,
    )

    // Every branch dismisses by calling updateDialogMessage(null). The else branch covers null and
    // any other message type, and shows nothing.
    when (dialogMessage) {
        LoginViewModel.LoginDialogMessage.CheckClientVersionDialogMessage.ForceUpdateDialogMessage -> {
            ForceUpdateDialogModal(
                onDismissRequest = { viewModel.updateDialogMessage(null) },
                context = context,
                forceUpdateFailedDialogMessage = forceUpdateFailedDialogMessage,
            )
        }

        // Both messages share one modal. The boolean argument is true only for
        // AppTerminationDialogMessage and false for UnwantedOsVersionDialogMessage.
        LoginViewModel.LoginDialogMessage.CheckClientVersionDialogMessage.AppTerminationDialogMessage, LoginViewModel.LoginDialogMessage.CheckClientVersionDialogMessage.UnwantedOsVersionDialogMessage -> {
            AppTerminateDialogModal(
                { viewModel.updateDialogMessage(null) },
                dialogMessage == LoginViewModel.LoginDialogMessage.CheckClientVersionDialogMessage.AppTerminationDialogMessage,
            )
        }

        is LoginViewModel.LoginDialogMessage.CustomDialogMessage -> {
            (dialogMessage as LoginViewModel.LoginDialogMessage.CustomDialogMessage).message.takeIf { it.isNotEmpty() }
                ?.let {
                    // The explicit cast above is needed because a by-delegated val cannot be smart
                    // cast. takeIf drops an empty message, so a CustomDialogMessage with an empty
                    // message shows no dialog.
                    UtradeMessageDialog(
                        onDismissRequest = { viewModel.updateDialogMessage(null) },
                        message = it,
                        buttonRight = DialogButton(
                            text = SR.strings.trade_edda_confirm(),
                        ),
                    )
                }
        }

        else -> {}
    }

    // Links tapped inside the sheet go to the external web view on the app's nav controller
    // instead of being opened here.
    selectedNotice?.let { notice ->
        ImportantNoticeDetailBottomSheetDialog(
            onDismissRequest = { selectedNotice = null },
            onClickUrl = { appState.navController.navigateToExternalWebView(it) },
            state = sheetState,
            scope = coroutineScope,
            data = notice,
        )
    }
    // The dialog needs both this flag and isDebugging(). The flag can only be set by the
    // debug-only text in the list. A picked entry fills both fields, and a null username or
    // password becomes an empty string.
    var showUatQuickLoginDialog by remember { mutableStateOf(false) }
    if (DebugConfiguration.isDebugging() && showUatQuickLoginDialog) {
        UatQuickLoginDialog(
            onDismissRequest = { showUatQuickLoginDialog = false },
            onItemClick = {
                viewModel.updateUsername(it.username ?: "")
                viewModel.updatePassword(it.password ?: "")
                showUatQuickLoginDialog = false
            },
        )
    }

    // Three triggers set this flag: the question mark beside the username, the question mark
    // beside the password, and the forget-password text in the password field.
    var showResetPasswordDialog by remember { mutableStateOf(false) }
    if (showResetPasswordDialog) {
        ResetPasswordDialog(
            onDismissRequest = { showResetPasswordDialog = false },
            isUseCnDomain = isUseCnDomain.value,
        )
    }

    // Dismissing counts as failure, so onFailed runs. In both paths the action's callback runs
    // before the data is cleared, which removes the dialog.
    forceChangePasswordActionData.value?.let { actionData ->
        ForceChangePasswordDialog(
            onDismissRequest = {
                actionData.onFailed.invoke()
                viewModel.updateForceChangePasswordActionData(null)
            },
            onSessionExpired = onSessionExpired,
            onSuccess = {
                actionData.onSuccess.invoke()
                viewModel.updateForceChangePasswordActionData(null)
            },
            sessionId = actionData.sessionId,
            isUseCnDomain = actionData.isUseCnDomain,
        )
    }

    // The subject is read once into actionData, so each branch's callbacks keep the instance that
    // was current when the dialog was composed.
    when (val actionData = login2faActionData.value) {
        is Login2faActionData.Login2faActionDownloadTokenAppData -> {
            // Clearing the 2FA action data is what removes this dialog on the next recomposition.
            val closeDialog: () -> Unit = {
                viewModel.updateLogin2faActionData(null)
            }
            // When forced, downloading the token app also closes the dialog and cancels the login.
            // When not forced, the dialog stays and the waiting flag is set, so the RESUMED effect
            // below can continue the login once the user comes back.
            UtradeTokenAppDownloadDialog(
                onDismissRequest = closeDialog,
                onDownloadToken = {
                    Login2faUtil.downloadTokenApp(context)
                    if (actionData.isForced) {
                        closeDialog()
                        actionData.onCancelLogin.invoke()
                    } else {
                        viewModel.updateWaitingForContinueLogin(true)
                    }
                },
                onCancelLogin = {
                    closeDialog()
                    actionData.onCancelLogin.invoke()
                },
                onContinueLogin = {
                    closeDialog()
                    actionData.onProceedLogin.invoke()
                },
                isForced = actionData.isForced,
                expiryDate = actionData.expiryDate,
            )
        }

        is Login2faActionData.Login2faActionValidateTokenData -> {
            // Same closing rule as the download dialog: clearing the action data removes it.
            val closeDialog: () -> Unit = {
                viewModel.updateLogin2faActionData(null)
            }
            // Cancel reports ErrorWithoutMessage through onError and success forwards its result
            // through onSecondLoginSuccess, each before the dialog closes. A null userCode is
            // passed to startTokenApp as an empty string.
            Login2faValidationDialog(
                onDismissRequest = closeDialog,
                onOpenTokenApp = {
                    Login2faUtil.startTokenApp(context, actionData.userCode.orEmpty())
                },
                onCancelClicked = {
                    actionData.onError.invoke(TradeLoginUtil.LoginError.ErrorWithoutMessage)
                    closeDialog()
                },
                onSecondLoginSuccess = {
                    actionData.onSecondLoginSuccess.invoke(it)
                    closeDialog()
                },
                login2faType = actionData.login2faType,
                sessionId = actionData.sessionId,
                isUseCnDomain = isUseCnDomain.value,
            )
        }

        else -> {}
    }

    // Continues a pending login once the user comes back after downloading the token app.
    LaunchedEffect(lifecycleState) {
        // Trace: the user taps download on a non-forced dialog, so waiting becomes true. The token
        // app comes to the front and the state drops below RESUMED. On return the state becomes
        // RESUMED again and this effect restarts. It finds the non-forced download data with
        // waiting set, so it proceeds with the login and clears both values. Clearing both keeps a
        // later resume from proceeding a second time.
        when (lifecycleState) {
            Lifecycle.State.RESUMED -> {
                AndroidLogger.log("lifecycleState: RESUMED", "LoginScreen")
                val actionData = login2faActionData.value
                if (actionData is Login2faActionData.Login2faActionDownloadTokenAppData && !actionData.isForced) {
                    if (isWaitingForContinueLogin.value) {
                        actionData.onProceedLogin.invoke()
                        viewModel.updateLogin2faActionData(null)
                        viewModel.updateWaitingForContinueLogin(false)
                    }
                }
            }

            else -> {}
        }
    }

    // FillBounds stretches the image to the full size without keeping its aspect ratio.
    Image(
        painter = SR.images.background_light.painter(),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds,
    )

    // Remembered so the scroll position survives recomposition. Each section below is its own lazy
    // item, composed only while it is in view.
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        item {
            UtradeIcon()
        }

        item {
            // The item is always added, but it emits nothing unless isDebugging() is true. Tapping
            // the text opens the quick-login dialog.
            if (DebugConfiguration.isDebugging()) {
                Text(
                    modifier = Modifier.clickable { showUatQuickLoginDialog = true },
                    text = "UAT Quick Login",
                )
            }
        }

        item {
            // successData can be null, for example before the notice request succeeds. The key
            // from data.toKey() is what dismissImportantNotice records and
            // checkShowImportantNotice checks.
            val data = noticeReleaseApiResult.successData
            // Shown while there is a notice whose key has not been dismissed; closing saves the key.
            if (!data.isNullOrEmpty() && viewModel.checkShowImportantNotice(data.toKey())) {
                // Dismissing hides the carousel at once through ImportantNotice's own flag, then
                // passes the key to the view model.
                ImportantNotice(
                    onItemClick = { selectedNotice = it },
                    onDismiss = { viewModel.dismissImportantNotice(data.toKey()) },
                    dataList = data,
                )
            }
        }

        item {
            // modifier2 carries the focus requester to the text field itself, not to the Row
            // around it.
            UsernameInput(
                modifier2 = Modifier.focusRequester(usernameFocusRequester),
                onForgetClick = {
                    showResetPasswordDialog = true
                },
                onUsernameChange = { viewModel.updateUsername(it) },
                username = username.value,
            )
        }

        item {
            // onDone is bound to the keyboard's Send action, so pressing Send logs in exactly as
            // the Login button does.
            PasswordInput(
                modifier2 = Modifier.focusRequester(passwordFocusRequester),
                onQuestionMarkClick = {
                    showResetPasswordDialog = true
                },
                onPasswordInput = { viewModel.updatePassword(it) },
                onDone = {
                    performLogin(
                        model = viewModel,
                        context = context,
                        appState = appState
                    )
                },
                onForgetPasswordClicked = {
                    showResetPasswordDialog = true
                },
                password = password.value,
            )
        }

        item {
            // The box shows isRememberUsername rather than the tapped value. It flips only when
            // the view model's flow changes after persistUserInfo or clearUserInfo.
            RememberUsernameCheckbox(
                onCheckedChange = {
                    if (it) {
                        viewModel.persistUserInfo()
                    } else {
                        viewModel.clearUserInfo()
                    }
                },
                checked = isRememberUsername.value,
            )
        }

        item {
            // The help button reuses the CustomDialogMessage path, loading the HELP_CN_LOGIN text
            // from resources through the context.
            LoginFromMLChinaCheckbox(
                onCheckedChange = { viewModel.updateIsUseCnDomain(it) },
                onChinaClick = {
                    viewModel.updateDialogMessage(
                        LoginViewModel.LoginDialogMessage.CustomDialogMessage(
                            message = context.getString(HelpType.HELP_CN_LOGIN.stringRes)
                        )
                    )
                },
                checked = isUseCnDomain.value,
            )
        }

        item {
            // Only onLoginClick and enableLoginButton affect the row. LoginButtons composes a
            // single button and never uses onSignUpClick.
            LoginButtons(
                onLoginClick = {
                    performLogin(
                        model = viewModel,
                        context = context,
                        appState = appState
                    )
                },
                onSignUpClick = {},
                enableLoginButton = isLoginButtonEnabled.value,
            )
        }

        item {
            // Tapping the link passes login_remarks_1_url to onPdfClicked; this screen does not
            // open it.
            FooterText1(
                onUrlClick = onPdfClicked,
            )
        }

        // The inline info icon shows the HELP_CHANGE_PASSWORD text through the same message dialog
        // used for every custom message.
        item {
            FooterText2(
                onInfoClick = {
                    viewModel.updateDialogMessage(
                        LoginViewModel.LoginDialogMessage.CustomDialogMessage(
                            message = context.getString(HelpType.HELP_CHANGE_PASSWORD.stringRes)
                        )
                    )
                },
            )
        }

        item {
            // Sign-up goes straight to the caller's onSignUpClick.
            SignUpButton(
                onClick = onSignUpClick,
            )
        }

        item {
            // Banner taps go to the caller's onAdBannerClick; the image URL is chosen inside
            // BottomBanner.
            BottomBanner(
                onClick = onAdBannerClick,
            )
        }

        item {
            // The disclaimer link navigates with the app's nav controller rather than through a
            // callback.
            BottomDisclaimer(
                onClick = { appState.navController.navigateToDisclaimer() }
            )
        }
    }
}

/**
 * Hands the context to the view model's performLogin and navigates only when its callback receives
 * true. On false this helper does nothing, so any failure feedback has to come through view model
 * state.
 */
private fun performLogin(
    model: LoginViewModel,
    context: Context,
    appState: AppState,
) {
    model.performLogin(
        context = context,
    ) {
        if (it) {
            appState.navController.navigateOnLoginSuccess()
        }
    }
}

/**
 * Used as the top and bottom padding of most rows, so two adjacent rows sit 6 + 6 = 12dp apart.
 */
private val COMPONENT_SPACING = 6.dp

/**
 * The 30dp padding applies on all four sides, so the logo's box is 60dp wider and 60dp taller than
 * the image.
 */
@Composable
private fun UtradeIcon(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Image(
            modifier = Modifier.padding(30.dp),
            painter = painterResource(SR.images.small_logo.drawableResId),
            contentDescription = null,
        )
    }
}

/**
 * The carousel shows at most 3 notices. Five notices give 3 pages. Because
 * page < min(3, dataList.size), dataList[page] stays in range.
 */
@Composable
private fun ImportantNotice(
    onDismiss: () -> Unit,
    onItemClick: (ImportantNoticeData) -> Unit,
    dataList: List<ImportantNoticeData>,
    state: PagerState = rememberPagerState(
        pageCount = { minOf(3, dataList.size) }),
) {
    // rememberSaveable keeps the dismissed state across recreation, and while this lazy item
    // scrolls out of view and back. It is separate from the key stored by the view model.
    var isVisible by rememberSaveable { mutableStateOf(true) }

    // EnterTransition.None shows the carousel without animation; only hiding animates, by
    // shrinking its height to zero.
    AnimatedVisibility(
        visible = isVisible,
        enter = EnterTransition.None,
        exit = shrinkVertically()
    ) {

        // Fixed at 100dp tall with 24dp side padding. A two-line header plus the time line has to
        // fit inside the 12dp inner padding.
        DismissibleCarouselBox(
            pagerState = state,
            onDismiss = {
                isVisible = false
                onDismiss()
            },
            modifier = Modifier
                .padding(
                    horizontal = 24.dp,
                    vertical = COMPONENT_SPACING
                )
                .height(100.dp),

            ) { page ->
            val item = dataList[page]
            // clickable comes before padding, so the whole page, padding included, opens the
            // notice detail.
            Column(modifier = Modifier
                .fillMaxSize()
                .clickable { onItemClick(item) }
                .padding(12.dp),
                verticalArrangement = Arrangement.Center
            ) {
                // A notice without a header shows only its time.
                item.header.takeIf { it.isNotEmpty() }?.let { summary ->
                    Text(
                        text = summary,
                        style = TextStyle(
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineBreak = LineBreak.Paragraph
                        ),
                        color = SR.colors.text_invert(),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }

                // Added even when the header is skipped, so the time line keeps its spacing.
                Spacer(Modifier.height(4.dp))

                // A null startTime shows an empty line. Otherwise the time is converted in
                // DEFAULT_TIMEZONE and shown as day/month/year with a 24-hour time.
                Text(
                    text = item.startTime?.toLocalDateTime(DEFAULT_TIMEZONE)?.format("dd/MM/yyyy HH:mm").orEmpty(),
                    style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium),
                    color = SR.colors.text_secondary(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}


//<editor-fold desc="Credentials TextInput">
@Composable
private fun UsernameInput(
    modifier: Modifier = Modifier,
    modifier2: Modifier = Modifier,
    onForgetClick: () -> Unit,
    onUsernameChange: (String) -> Unit,
    username: String,
) {
    // No onDone is passed, so CredentialsTextInput gives this field ImeAction.Next and no Send
    // handler.
    CredentialsTextInput(
        modifier = modifier,
        modifier2 = modifier2,
        initialString = username,
        inputHint = stringResource(SR.strings.login_input_hint_username.resourceId),
        onValueChange = onUsernameChange,
        leadingIconVectorRes = SR.images.user_3_line.drawableResId,
        onLeadingClick = onForgetClick,
        keyboardType = KeyboardType.Text,
    )
}

@Composable
private fun PasswordInput(
    modifier: Modifier = Modifier,
    modifier2: Modifier = Modifier,
    onQuestionMarkClick: () -> Unit,
    onPasswordInput: (String) -> Unit,
    onDone: () -> Unit,
    onForgetPasswordClicked: () -> Unit,
    password: String,
) {
    // Passing onDone switches the IME action to Send. The wrapper lambda drops the
    // KeyboardActionScope that KeyboardActions supplies. PasswordVisualTransformation masks only
    // what is drawn; onPasswordInput still receives the plain text.
    CredentialsTextInput(
        modifier = modifier,
        modifier2 = modifier2,
        initialString = password,
        inputHint = stringResource(SR.strings.login_input_hint_password.resourceId),
        onValueChange = onPasswordInput,
        leadingIconVectorRes = SR.images.lock_line.drawableResId,
        onLeadingClick = onQuestionMarkClick,
        keyboardType = KeyboardType.Password,
        onDone = { onDone() },
        visualTransformation = PasswordVisualTransformation(),
        trailing = {
            Text(
                modifier = Modifier
                    .padding(start = 6.dp, end = 10.dp)
                    .clickable(onClick = onForgetPasswordClicked)
                    .padding(horizontal = 2.dp),
                text = SR.strings.login_button_forget_password(),
                color = SR.colors.text_primary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = LocalTextStyle.current.copy(
                    platformStyle = PlatformTextStyle(
                        includeFontPadding = true
                    )
                )
            )
        },
    )
}

/**
 * Despite its name, initialString is the live value. The field is controlled: a keystroke calls
 * onValueChange, the parent updates the view model, and the new value comes back as initialString.
 * Whatever stops that chain, the field keeps its old text.
 */
@Composable
private fun CredentialsTextInput(
    modifier: Modifier = Modifier,
    modifier2: Modifier = Modifier,
    initialString: String,
    inputHint: String,
    onValueChange: (String) -> Unit,
    @DrawableRes leadingIconVectorRes: Int,
    onLeadingClick: () -> Unit,
    keyboardType: KeyboardType,
    onDone: ((KeyboardActionScope) -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailing: @Composable (() -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .padding(start = 24.dp, end = 20.dp, top = COMPONENT_SPACING, bottom = COMPONENT_SPACING)
            .height(48.dp),
    ) {
        // weight(1f) gives the field all the row width the question mark leaves free. The
        // onKeyEvent handler returns true for the Enter key, which consumes that key event.
        TextFieldWithPaddingOptions(
            value = initialString,
            onValueChange = {
                if (it.contains("\n").not()) { // Always a one-line field
                    // A change containing a newline, such as pasting "ab\ncd", is dropped entirely
                    // rather than stripped, so the field keeps its previous text.
                    onValueChange(it)
                }
            },
            contentPadding = PaddingValues(4.dp),
            modifier = modifier2
                .weight(1f)
                .border(
                    width = 1.dp,
                    color = SR.colors.border_dark(),
                    shape = RoundedCornerShape(16.dp)
                )
                .fillMaxWidth()
                .onKeyEvent { it.key == Key.Enter },
            textStyle = TextStyle.Default.copy(
                fontSize = 16.sp,
            ),
            placeholder = {
                Text(
                    text = inputHint,
                    color = SR.colors.text_secondary(),
                )
            },
            leadingIcon = {
                DefaultIcon(
                    imageVector = ImageVector.vectorResource(leadingIconVectorRes),
                    tint = SR.colors.iconav_icon_default(),
                )
            },
            trailingIcon = trailing,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType,
                imeAction = if (onDone == null) ImeAction.Next else ImeAction.Send,
            ),
            keyboardActions = KeyboardActions(onSend = onDone),
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(16.dp),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                disabledContainerColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            ),
        )
        // Centered in the 48dp row. The leading icon inside the field is not clickable; this
        // button is what calls onLeadingClick.
        QuestionMarkButton(
            modifier = Modifier
                .padding(start = 4.dp)
                .align(Alignment.CenterVertically),
            onClick = onLeadingClick,
        )
    }
}

//</editor-fold>


@Composable
private fun RememberUsernameCheckbox(
    onCheckedChange: ((Boolean) -> Unit),
    checked: Boolean,
) {
    // No onHelpClick is passed, so this line has no question-mark button.
    CheckboxLine(
        checkboxLabel = stringResource(SR.strings.login_checkbox_remember_username.resourceId),
        onCheckedChange = onCheckedChange,
        checked = checked,
    )
}

@Composable
private fun LoginFromMLChinaCheckbox(
    onCheckedChange: ((Boolean) -> Unit),
    onChinaClick: () -> Unit,
    checked: Boolean,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Passing onHelpClick is what adds the question-mark button after the checkbox label.
        CheckboxLine(
            checkboxLabel = stringResource(SR.strings.login_checkbox_login_from_mainland_china.resourceId),
            onCheckedChange = onCheckedChange,
            checked = checked,
            onHelpClick = onChinaClick,
        )
    }
}

@Composable
private fun LoginButtons(
    onLoginClick: () -> Unit,
    onSignUpClick: () -> Unit,
    enableLoginButton: Boolean,
) {
    Row(
        modifier = Modifier.padding(
            horizontal = 24.dp,
            vertical = COMPONENT_SPACING
        ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) lets the button fill the row. The button is disabled when the view model
        // reports enableLoginButton as false.
        RoundedTextButton(
            modifier = Modifier
                .height(48.dp)
                .weight(1f),
            style = ButtonStyle.BRAND_PRIMARY,
            text = SR.strings.login_button_login(),
            onClick = onLoginClick,
            enabled = enableLoginButton,
        )
    }
}

@Composable
private fun FooterText1(
    onUrlClick: (String) -> Unit,
) {
    val context = LocalContext.current

    val url = SR.strings.login_remarks_1_url()
    val text = SR.strings.login_remarks_1()
    val key = SR.strings.login_remarks_1_key()
    // Only the first occurrence of key becomes a link. For a text "Read X now" with key "X", it
    // appends "Read ", then the linked "X", then " now".
    val annotatedString = buildAnnotatedString {
        val startIndex = text.indexOf(key)
        append(text.substring(0, startIndex))

        // LinkAnnotation.Clickable does not open anything itself; its listener hands url to
        // onUrlClick. TAG_PDF only labels the annotation.
        withLink(LinkAnnotation.Clickable(
            tag = TAG_PDF,
            styles = TextLinkStyles(
                style = SpanStyle(
                    color = SR.colors.accent_blue(),
                ),
            ),
            linkInteractionListener = {
                onUrlClick(url)
            },
        )) {
            append(key)
        }

        // Everything after the linked key, starting at startIndex + key.length.
        append(text.substring(startIndex + key.length))
    }

    Text(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = COMPONENT_SPACING)
            .fillMaxWidth(),
        text = annotatedString,
        color = SR.colors.text_primary(),
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
        lineHeight = 16.sp,
        style = LocalTextStyle.current,
    )
}

@Composable
private fun FooterText2(
    onInfoClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 48.dp, vertical = COMPONENT_SPACING),
        contentAlignment = Alignment.Center,
    ) {
        // The subtitle is appended with a leading space only when it is non-empty. The icon
        // placeholder always ends the text.
        val text = buildAnnotatedString {
            append(SR.strings.login_remarks_2_1())
            val subTitle = SR.strings.login_remarks_2_2()
            if (subTitle.isNotEmpty()) {
                append(" $subTitle")
            }
            // The id "icon" must match the key in inlineContent below, or no icon is drawn.
            // "[icon]" is the alternate text used in place of the inline content, for example in
            // accessibility output.
            appendInlineContent("icon", "[icon]")
        }

        // The placeholder reserves an 18sp by 18sp slot, centered on the text line, where
        // InfoButton is drawn.
        val inlineContent = mapOf(
            "icon" to InlineTextContent(
                Placeholder(18.sp, 18.sp, PlaceholderVerticalAlign.TextCenter)
            ) {
                InfoButton(modifier = Modifier, onClick = onInfoClick)
            }
        )

        Text(
            modifier = Modifier,
            text = text,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
            inlineContent = inlineContent,
            style = LocalTextStyle.current.copy(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = true
                )
            ),
        )
    }
}

@Composable
private fun SignUpButton(
    onClick: () -> Unit,
) {
    RoundedTextButton(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = COMPONENT_SPACING)
            .fillMaxWidth()
            .height(48.dp),
        style = ButtonStyle.LIGHT_EMPHASIZED,
        text = SR.strings.login_button_sign_up(),
        onClick = onClick,
    )
}


@Composable
private fun BottomBanner(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Caps the banner at half the screen height. For example, a 2400px-tall display at density 3
    // gives 1200px, which is 400dp.
    val maxHeight = with(LocalDensity.current) {
        (LocalContext.current.resources.displayMetrics.heightPixels * 0.5f).toDp()
    }

    // clickable sits before the vertical padding, so the padding is part of the tap area.
    // ContentScale.Fit keeps the aspect ratio within the full width and the capped height.
    AsyncImage(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = maxHeight)
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp),
        model = UtradeURL.FromUtrade.Login.LoginBanner.getURL(LocalContext.current),
        contentDescription = null,
        contentScale = ContentScale.Fit,
    )
}

@Composable
private fun BottomDisclaimer(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The 8dp vertical padding is applied before the 24dp height, so the whole row takes 8 + 24 +
    // 8 = 40dp.
    Row(
        modifier = modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth()
            .height(24.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the icon and the disclaimer label react to taps; the version text on the right does
        // not.
        Row(
            modifier = Modifier
                .clickable(onClick = onClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DefaultIcon(
                imageVector = SR.images.information_line.imageVector(),
                modifier = Modifier.size(16.dp),
                tint = SR.colors.iconav_icon_default(),
            )

            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = SR.strings.login_disclaimer(),
                color = SR.colors.text_secondary(),
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 13.sp,
            )
        }

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier,
                text = SR.strings.login_version(),
                color = SR.colors.text_secondary(),
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 13.sp,
            )

            // Shows BuildVariant.versionName after the login_version label.
            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = BuildVariant.versionName,
                color = SR.colors.text_secondary(),
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 13.sp,
            )
        }
    }
}


/**
 * Public, so other screens can use it. The drawable is looked up at runtime by file name through
 * SharedResourcesUtil, and the 18dp size is added after the caller's modifier.
 */
@SuppressLint("ModifierParameter")
@Composable
fun QuestionMarkButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    UnrestrictedIconButton(
        modifier = modifier
            .size(18.dp),
        onClick = onClick,
        content = {
            Icon(
                painter = SharedResourcesUtil.runtimeDrawable("exclamation_mark_circle_icon.png"),
                contentDescription = null,
            )
        }
    )
}

/**
 * Same as QuestionMarkButton, but with the white variant of the icon and a 20dp size. FooterText2
 * places it inline with the text.
 */
@SuppressLint("ModifierParameter")
@Composable
fun InfoButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    UnrestrictedIconButton(
        modifier = modifier
            .size(20.dp),
        onClick = onClick,
        content = {
            Icon(
                painter = SharedResourcesUtil.runtimeDrawable("exclamation_mark_circle_icon_white.png"),
                contentDescription = null,
            )
        }
    )
}

/**
 * Shared by both checkboxes. The question-mark button appears only when onHelpClick is non-null.
 */
@Composable
private fun CheckboxLine(
    checkboxLabel: String,
    onCheckedChange: ((Boolean) -> Unit),
    checked: Boolean,
    onHelpClick: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        UtradeCheckbox(
            onCheckedChange = onCheckedChange,
            text = checkboxLabel,
            checked = checked,
            fontSize = 13.sp,
        )

        // The non-null onHelpClick itself is passed on; the let only guards its presence.
        onHelpClick?.let {
            QuestionMarkButton(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .align(Alignment.CenterVertically),
                onClick = onHelpClick,
            )
        }
    }
}

//<editor-fold desc="Previews">
@Preview
@Composable
private fun _P_FooterText2() {
    // Preview only: FooterText2 on the navigation_dark background, with a click that does nothing.
    UtradeTheme {
        Column(
            modifier = Modifier.background(SR.colors.navigation_dark()),
            verticalArrangement = Arrangement.Center,
        ) {
            FooterText2(
                onInfoClick = {},
            )
        }
    }
}

@Preview
@Composable
private fun _P_PasswordInput() {
    UtradeTheme {
        // An empty password, so the preview shows the placeholder hint and the trailing
        // forget-password text.
        PasswordInput(
            onQuestionMarkClick = {},
            onPasswordInput = {},
            onDone = {},
            onForgetPasswordClicked = {},
            password = "",
        )
    }
}
//</editor-fold>

private const val TAG_PDF = "pdf"
