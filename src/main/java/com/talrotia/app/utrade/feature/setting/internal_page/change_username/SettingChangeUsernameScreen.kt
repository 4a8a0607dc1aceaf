/*
 * Lets the user type a new login username and submit it to a view model, then reacts to the
 * model's state with dialogs. SettingChangeUsernameScreen holds the typed text locally and
 * collects three flows from the model: loading, session expiry and an optional message dialog. It
 * shows whichever dialogs apply and then hands layout to InternalScreen. InternalScreen holds no
 * state: it shows the account code, the account name and an input field, and reports edits and the
 * confirm tap through callbacks. The text reaches the model only when confirm is pressed, and the
 * dialogs' confirm buttons either clear the text or navigate back.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.change_username

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.LoadingDialog
import com.talrotia.app.utrade.compose.dialog.SessionExpiredDialog
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.compose.text_field.SimpleTextField
import com.talrotia.app.utrade.feature.setting.SettingSectionHeader
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * The model defaults to hiltViewModel(), which resolves from the current ViewModelStoreOwner, so
 * callers can pass their own instance instead. The three display strings are shown as given and
 * are never sent to the model.
 */
@Composable
fun SettingChangeUsernameScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onSessionExpired: () -> Unit,
    loginUsername: String,
    accountCode: String,
    accountName: String,
    model: SettingChangeUsernameViewModel = hiltViewModel(),
) {
    // Plain remember keeps the typed text across recompositions but not across activity recreation
    // such as rotation, where it resets to an empty string.
    val username = remember { mutableStateOf("") }

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so dialog
    // flags set in the background appear once the screen is visible again.
    val isShowLoadingDialog by model.isShowLoadingDialog.collectAsStateWithLifecycle()
    val isShowSessionExpiredDialog by model.isShowSessionExpiredDialog.collectAsStateWithLifecycle()
    val messageDialogType by model.messageDialogType.collectAsStateWithLifecycle()

    // The caller's onSessionExpired runs first, and the flag is then reset so the dialog does not
    // show again on the next recomposition.
    if (isShowSessionExpiredDialog) {
        SessionExpiredDialog {
            onSessionExpired()
            model.setShowSessionExpiredDialog(false)
        }
    }

    // No dismiss handler is passed, so this dialog stays up for as long as the model keeps the
    // loading flag true.
    if (isShowLoadingDialog) {
        LoadingDialog(message = SR.strings.setting_change_username_changing_username())
    }

    // A single nullable dialog type means at most one message dialog shows at a time, and setting
    // it to null hides it.
    messageDialogType?.let { messageDialog ->
        when (messageDialog) {
            is SettingChangeUsernameDialogType.ChangeUsernameFailed -> {
                // A null failure message becomes an empty string. Confirming also wipes the typed
                // username, while dismissing from outside only closes the dialog and keeps the
                // text.
                UtradeMessageDialog(
                    onDismissRequest = { model.setMessageDialogType(null) },
                    message = messageDialog.message.orEmpty(),
                    buttonRight = DialogButton(
                        text = SR.strings.action_confirm(),
                        onClick = {
                            username.value = ""
                            model.setMessageDialogType(null)
                        }
                    )
                )
            }

            // The dialog type is cleared before onBack, so the model no longer holds the success
            // state once navigation starts.
            SettingChangeUsernameDialogType.ChangeUsernameSuccess -> {
                UtradeMessageDialog(
                    onDismissRequest = { model.setMessageDialogType(null) },
                    message = SR.strings.setting_change_username_success(),
                    buttonRight = DialogButton(
                        text = SR.strings.action_confirm(),
                        onClick = {
                            model.setMessageDialogType(null)
                            onBack()
                        }
                    )
                )
            }

            // This case behaves the same way as the failure case: confirming resets the input
            // field, while dismissing keeps whatever was typed.
            SettingChangeUsernameDialogType.ChangeUsernameEmpty -> {
                UtradeMessageDialog(
                    onDismissRequest = { model.setMessageDialogType(null) },
                    message = SR.strings.setting_change_username_empty_new_username(),
                    buttonRight = DialogButton(
                        text = SR.strings.action_confirm(),
                        onClick = {
                            username.value = ""
                            model.setMessageDialogType(null)
                        }
                    )
                )
            }
        }
    }

    // The confirm lambda reads username.value when it is tapped, not when it is composed, so it
    // sends the latest text. The text is passed exactly as typed, whitespace included, and the
    // screen does no empty check of its own.
    InternalScreen(
        modifier = modifier,
        onConfirm = { model.updateUsername(username.value) },
        onUsernameChange = { username.value = it },
        loginUsername = loginUsername,
        accountCode = accountCode,
        accountName = accountName,
        username = username.value
    )
}

/**
 * This composable is fully hoisted: the field shows only the username passed in, and edits take
 * effect only if the caller feeds onUsernameChange back into that value.
 */
@Composable
private fun InternalScreen(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
    onUsernameChange: (String) -> Unit,
    loginUsername: String,
    accountCode: String,
    accountName: String,
    username: String
) {
    // fillMaxSize comes before verticalScroll, so the column fills the viewport and its content
    // scrolls inside it. The header title gets " [ABCD]" appended for loginUsername "ABCD" and
    // nothing for an empty one.
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Login username is shown in brackets only when present
        SettingSectionHeader(
            titleString = SR.strings.setting_change_username() + loginUsername.ifEmpty { null }?.let { " [$it]" }.orEmpty(),
            modifier = Modifier
        )

        // Each row splits its width 0.4 to 0.6 by weight. On a 360dp-wide screen, minus 16dp
        // padding on each side, that leaves 328dp, giving about 131dp for the label and 197dp for
        // the value.
        Row(
            modifier = Modifier
                .background(SR.colors.surface_primary())
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Every label and value text uses a font size range from 14sp down to 8sp in 1sp
            // steps, seven sizes in all, on a single line.
            AutoWidthText(
                modifier = Modifier.weight(0.4f),
                text = SR.strings.setting_change_username_client_account_code(),
                fontSizeRange = FontSizeRange(min = 8.sp, max = 14.sp, step = 1.sp),
                color = SR.colors.text_primary(),
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
                fontWeight = FontWeight.Normal
            )
            // The account code is display-only and comes straight from the caller.
            AutoWidthText(
                modifier = Modifier.weight(0.6f),
                text = accountCode,
                fontSizeRange = FontSizeRange(min = 8.sp, max = 14.sp, step = 1.sp),
                color = SR.colors.text_primary(),
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
                fontWeight = FontWeight.Normal
            )
        }
        // This row uses the same layout as the one above, showing the account name instead of the
        // code.
        Row(
            modifier = Modifier
                .background(SR.colors.surface_primary())
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AutoWidthText(
                modifier = Modifier.weight(0.4f),
                text = SR.strings.setting_change_username_client_account_name(),
                fontSizeRange = FontSizeRange(min = 8.sp, max = 14.sp, step = 1.sp),
                color = SR.colors.text_primary(),
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
                fontWeight = FontWeight.Normal
            )
            AutoWidthText(
                modifier = Modifier.weight(0.6f),
                text = accountName,
                fontSizeRange = FontSizeRange(min = 8.sp, max = 14.sp, step = 1.sp),
                color = SR.colors.text_primary(),
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
                fontWeight = FontWeight.Normal
            )
        }
        // This row keeps the same 0.4 label weight but puts an editable field where the other rows
        // show text.
        Row(
            modifier = Modifier
                .background(SR.colors.surface_primary())
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AutoWidthText(
                modifier = Modifier.weight(0.4f),
                text = SR.strings.setting_change_username_login_username(),
                fontSizeRange = FontSizeRange(min = 8.sp, max = 14.sp, step = 1.sp),
                color = SR.colors.text_primary(),
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
                fontWeight = FontWeight.Normal
            )
            // The field is fixed at 32dp high with a 14sp font, so it lines up with the text in
            // the other rows. Each keystroke goes through onUsernameChange. ImeAction.Done sets
            // the keyboard's action key, but the only call to onConfirm is from the button below.
            SimpleTextField(
                modifier = Modifier
                    .weight(0.6f)
                    .height(32.dp),
                value = username,
                onValueChange = onUsernameChange,
                contentPadding = PaddingValues(horizontal = 8.dp),
                shape = RoundedCornerShape(8.dp),
                borderColor = SR.colors.border_primary(),
                textStyle = LocalTextStyle.current.copy(
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = (-0.4).sp
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                )
            )
        }

        // The top padding is applied before fillMaxWidth and the horizontal padding after it, so
        // the button spans the full width less 16dp on each side.
        RoundedTextButton(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = SR.strings.action_confirm(),
            style = ButtonStyle.RED,
            textAlign = TextAlign.Center,
            onClick = onConfirm
        )
    }
}

/**
 * The preview calls InternalScreen directly, so it renders with fixed sample values and does not
 * need a view model or Hilt.
 */
@Preview
@Composable
private fun _P_InternalScreen() {
    UtradeTheme {
        InternalScreen(
            onConfirm = {},
            onUsernameChange = {},
            loginUsername = "ABCD",
            accountCode = "C000",
            accountName = "Account Name",
            username = ""
        )
    }
}
