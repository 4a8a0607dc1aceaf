/*
 * Shows a settings page where the signed-in user types the current password, a new password and
 * its confirmation, then submits them to the view model. SettingChangePasswordScreen owns the
 * three text states and reads three flows from SettingChangePasswordViewModel: a loading flag, a
 * session-expired flag and the current message dialog type. It draws whichever dialogs those flows
 * select, then hands the text states to InternalScreen. InternalScreen lays out the read-only
 * account rows, the three masked fields, the rule and note text and the submit button. Field edits
 * go straight into the shared states. Pressing the button passes their current values to
 * updatePassword, and dialog buttons set the type back to null to close.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.change_password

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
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
 * Connects the form to the view model. The model defaults to a Hilt-provided instance, so callers
 * normally pass only the callbacks and the three account strings, which are shown as given and
 * never edited here. onBack is called only after the user confirms the success dialog, and
 * onSessionExpired only from the session-expired dialog.
 */
@Composable
fun SettingChangePasswordScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onSessionExpired: () -> Unit,
    loginUsername: String,
    accountCode: String,
    accountName: String,
    model: SettingChangePasswordViewModel = hiltViewModel(),
) {
    // The three entries are created here rather than in InternalScreen so the dialog handlers
    // below can clear them. They use remember, not rememberSaveable, so typed text survives
    // recomposition but not activity recreation.
    val oldPassword = remember { mutableStateOf("") }
    val newPassword = remember { mutableStateOf("") }
    val confirmNewPassword = remember { mutableStateOf("") }

    // Both flags are collected with the lifecycle-aware collector, which by default stops
    // collecting while the lifecycle is below STARTED.
    val showLoadingDialog by model.isShowLoadingDialog.collectAsStateWithLifecycle()
    val showSessionExpiredDialog by model.isShowSessionExpiredDialog.collectAsStateWithLifecycle()

    // A null value means no message dialog. Any other value picks exactly one branch of the when
    // below.
    val messageDialogType by model.messageDialogType.collectAsStateWithLifecycle()

    // onSessionExpired is invoked first, and only then is the model asked to clear the flag so the
    // dialog stops being drawn.
    if (showSessionExpiredDialog) SessionExpiredDialog { onSessionExpired(); model.setShowSessionExpiredDialog(false) }
    // Drawn for as long as the model's loading flag is true. Nothing on this screen clears that
    // flag, so hiding the dialog is left to the model.
    if (showLoadingDialog) LoadingDialog(message = SR.strings.setting_change_password_changing_password())

    // Binding the value to type lets the ChangePasswordFailed branch read its message through a
    // smart cast, and orEmpty turns a null message into blank text. Every branch closes its dialog
    // by setting the type back to null. onDismissRequest only closes the dialog, while the confirm
    // button in the failure and validation branches also empties all three fields. So after an
    // error the user either starts over (confirm) or keeps the typed text (dismiss).
    when (val type = messageDialogType) {
        // The confirm button clears the dialog type and then calls onBack, leaving the page.
        // Dismissing the dialog any other way closes it but keeps the user here with the typed
        // values still in the fields.
        SettingChangePasswordDialogType.ChangePasswordSuccess -> UtradeMessageDialog(
            onDismissRequest = { model.setMessageDialogType(null) },
            message = SR.strings.setting_change_password_success(),
            buttonRight = DialogButton(
                text = SR.strings.action_confirm(),
                onClick = { model.setMessageDialogType(null); onBack() }
            )
        )

        is SettingChangePasswordDialogType.ChangePasswordFailed -> UtradeMessageDialog(
            onDismissRequest = { model.setMessageDialogType(null) },
            message = type.message.orEmpty(),
            buttonRight = DialogButton(
                text = SR.strings.action_confirm(),
                onClick = {
                    oldPassword.value = ""
                    newPassword.value = ""
                    confirmNewPassword.value = ""
                    model.setMessageDialogType(null)
                }
            )
        )

        // This branch and the three after it follow the failure branch's pattern, but each shows a
        // fixed localized message. Which of them appears for a given input is decided inside
        // updatePassword, not on this screen.
        SettingChangePasswordDialogType.ChangePasswordOldPasswordEmpty -> UtradeMessageDialog(
            onDismissRequest = { model.setMessageDialogType(null) },
            message = SR.strings.setting_change_password_empty_old_password(),
            buttonRight = DialogButton(
                text = SR.strings.action_confirm(),
                onClick = {
                    oldPassword.value = ""
                    newPassword.value = ""
                    confirmNewPassword.value = ""
                    model.setMessageDialogType(null)
                }
            )
        )

        // Same handling as the empty old-password case, with the message for an empty new
        // password.
        SettingChangePasswordDialogType.ChangePasswordNewPasswordEmpty -> UtradeMessageDialog(
            onDismissRequest = { model.setMessageDialogType(null) },
            message = SR.strings.setting_change_password_empty_new_password(),
            buttonRight = DialogButton(
                text = SR.strings.action_confirm(),
                onClick = {
                    oldPassword.value = ""
                    newPassword.value = ""
                    confirmNewPassword.value = ""
                    model.setMessageDialogType(null)
                }
            )
        )

        // Same handling again, with the message for an empty confirmation field.
        SettingChangePasswordDialogType.ChangePasswordConfirmNewPasswordEmpty -> UtradeMessageDialog(
            onDismissRequest = { model.setMessageDialogType(null) },
            message = SR.strings.setting_change_password_empty_confirm_new_password(),
            buttonRight = DialogButton(
                text = SR.strings.action_confirm(),
                onClick = {
                    oldPassword.value = ""
                    newPassword.value = ""
                    confirmNewPassword.value = ""
                    model.setMessageDialogType(null)
                }
            )
        )

        // For a mismatch between new password and confirmation, the confirm button clears the
        // current password as well, not only the two new entries, so all three must be typed
        // again.
        SettingChangePasswordDialogType.ChangePasswordNewPasswordNoMatch -> UtradeMessageDialog(
            onDismissRequest = { model.setMessageDialogType(null) },
            message = SR.strings.setting_change_password_new_password_mismatch(),
            buttonRight = DialogButton(
                text = SR.strings.action_confirm(),
                onClick = {
                    oldPassword.value = ""
                    newPassword.value = ""
                    confirmNewPassword.value = ""
                    model.setMessageDialogType(null)
                }
            )
        )

        // No dialog is drawn. This branch also makes the when cover every value of the nullable
        // type.
        null -> {}
    }

    // onSubmit reads the states' values when the button is clicked, not when this line composes,
    // so the latest typed text is sent. For example, typing "a", "b" and "b" into the three fields
    // and pressing submit calls updatePassword("a", "b", "b").
    InternalScreen(
        modifier,
        onSubmit = { model.updatePassword(oldPassword.value, newPassword.value, confirmNewPassword.value) },
        loginUsername, accountCode, accountName, oldPassword, newPassword, confirmNewPassword
    )
}

/**
 * Stateless layout: it reads and writes the three MutableState holders it is given and calls
 * onSubmit without checking their values. Because it does not touch the view model, the preview at
 * the end can render it with plain states.
 */
@Composable
private fun InternalScreen(
    modifier: Modifier = Modifier,
    onSubmit: () -> Unit,
    loginUsername: String,
    accountCode: String,
    accountName: String,
    oldPassword: MutableState<String>,
    newPassword: MutableState<String>,
    confirmNewPassword: MutableState<String>
) {
    // Copies the ambient text style with includeFontPadding turned on, and this style is used for
    // every label and content text. The password fields build their own style from LocalTextStyle
    // instead, so they do not get this setting.
    val textStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    // Stacks three parts: header, scrolling content and button. The outer column fills the screen,
    // so the weight on the content gives it all the height the header and button leave. The header
    // title appends the login username in brackets, so "user01" gives the title followed by "
    // [user01]". An empty username gives the title alone, because ifEmpty turns it into null and
    // orEmpty then adds nothing.
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize()
    ) {
        // 1. Header View
        SettingSectionHeader(
            "${SR.strings.setting_change_password()}${loginUsername.ifEmpty { null }?.let { " [$it]" }.orEmpty()}",
            Modifier
        )

        // 2. Content
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // Each row splits its width 40/60 between label and value through the 0.4 and 0.6
            // weights, inside 16 dp of horizontal padding. Every row below uses the same split, so
            // the label column lines up down the page.
            Row(
                modifier = Modifier
                    .background(SR.colors.surface_primary())
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Every label and value here passes the same 8 to 14 sp range with a 1 sp step and
                // maxLines of 1, so none of them takes more than one line.
                AutoWidthText(
                    text = SR.strings.setting_change_username_client_account_code(),
                    fontSizeRange = FontSizeRange(8.sp, 14.sp, 1.sp),
                    color = SR.colors.text_primary(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    modifier = Modifier.weight(0.4f),
                    style = textStyle
                )
                // Shows the account code exactly as passed in. An empty string leaves the value
                // cell blank.
                AutoWidthText(
                    text = accountCode,
                    fontSizeRange = FontSizeRange(8.sp, 14.sp, 1.sp),
                    color = SR.colors.text_primary(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    modifier = Modifier.weight(0.6f),
                    style = textStyle
                )
            }
            // Account name row, laid out the same way as the account code row.
            Row(
                modifier = Modifier
                    .background(SR.colors.surface_primary())
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AutoWidthText(
                    text = SR.strings.setting_change_username_client_account_name(),
                    fontSizeRange = FontSizeRange(8.sp, 14.sp, 1.sp),
                    color = SR.colors.text_primary(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    modifier = Modifier.weight(0.4f),
                    style = textStyle
                )
                AutoWidthText(
                    text = accountName,
                    fontSizeRange = FontSizeRange(8.sp, 14.sp, 1.sp),
                    color = SR.colors.text_primary(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    modifier = Modifier.weight(0.6f),
                    style = textStyle
                )
            }
            // Here the login username is shown as given, even when empty. The header differs: it
            // drops the bracketed part for an empty name.
            Row(
                modifier = Modifier
                    .background(SR.colors.surface_primary())
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AutoWidthText(
                    text = SR.strings.setting_change_username_login_username(),
                    fontSizeRange = FontSizeRange(8.sp, 14.sp, 1.sp),
                    color = SR.colors.text_primary(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    modifier = Modifier.weight(0.4f),
                    style = textStyle
                )
                AutoWidthText(
                    text = loginUsername,
                    fontSizeRange = FontSizeRange(8.sp, 14.sp, 1.sp),
                    color = SR.colors.text_primary(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    modifier = Modifier.weight(0.6f),
                    style = textStyle
                )
            }

            // Each password row puts the label in the 0.4 part and a 32 dp high field in the 0.6
            // part. Centring the row vertically keeps the single-line label level with the field.
            Row(
                modifier = Modifier
                    .background(SR.colors.surface_primary())
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AutoWidthText(
                    text = SR.strings.setting_change_password_current_password(),
                    fontSizeRange = FontSizeRange(8.sp, 14.sp, 1.sp),
                    color = SR.colors.text_primary(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    modifier = Modifier.weight(0.4f),
                    style = textStyle
                )
                // CURRENT PASSWORD
                SimpleTextField(
                    value = oldPassword.value,
                    onValueChange = { oldPassword.value = it },
                    contentPadding = PaddingValues(horizontal = 8.dp),
                    shape = RoundedCornerShape(8.dp),
                    borderColor = SR.colors.border_primary(),
                    textStyle = LocalTextStyle.current.copy(
                        color = SR.colors.text_primary(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = -0.4.sp
                    ),
                    modifier = Modifier
                        .weight(0.6f)
                        .height(32.dp),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
                    visualTransformation = PasswordVisualTransformation(),
                )
            }

            // Like the current-password field, this field requests Next as its IME action.
            // Submitting happens only through the button at the bottom.
            Row(
                modifier = Modifier
                    .background(SR.colors.surface_primary())
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AutoWidthText(
                    text = SR.strings.setting_change_password_new_password(),
                    fontSizeRange = FontSizeRange(8.sp, 14.sp, 1.sp),
                    color = SR.colors.text_primary(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    modifier = Modifier.weight(0.4f),
                    style = textStyle
                )

                // Edits write straight into the shared state, so the outer screen's onSubmit and
                // dialog handlers see them without any extra callback.
                SimpleTextField(
                    value = newPassword.value,
                    onValueChange = { newPassword.value = it },
                    contentPadding = PaddingValues(horizontal = 8.dp),
                    shape = RoundedCornerShape(8.dp),
                    borderColor = SR.colors.border_primary(),
                    textStyle = LocalTextStyle.current.copy(
                        color = SR.colors.text_primary(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = -0.4.sp
                    ),
                    modifier = Modifier
                        .weight(0.6f)
                        .height(32.dp),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
                    visualTransformation = PasswordVisualTransformation(),
                )
            }

            // Confirmation row, laid out like the two password rows above it.
            Row(
                modifier = Modifier
                    .background(SR.colors.surface_primary())
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AutoWidthText(
                    text = SR.strings.setting_change_password_confirm_password(),
                    fontSizeRange = FontSizeRange(8.sp, 14.sp, 1.sp),
                    color = SR.colors.text_primary(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    modifier = Modifier.weight(0.4f),
                    style = textStyle
                )

                // The last field requests Done instead of Next. PasswordVisualTransformation masks
                // only what is drawn, while the state keeps the plain text that gets submitted.
                SimpleTextField(
                    value = confirmNewPassword.value,
                    onValueChange = { confirmNewPassword.value = it },
                    contentPadding = PaddingValues(horizontal = 8.dp),
                    shape = RoundedCornerShape(8.dp),
                    borderColor = SR.colors.border_primary(),
                    textStyle = LocalTextStyle.current.copy(
                        color = SR.colors.text_primary(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = -0.4.sp
                    ),
                    modifier = Modifier
                        .weight(0.6f)
                        .height(32.dp),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                    visualTransformation = PasswordVisualTransformation(),
                )
            }

            // The rule and note rows align to the top because their right-hand text can wrap onto
            // several lines. Top alignment keeps the label beside the first line.
            Row(
                modifier = Modifier
                    .background(SR.colors.surface_primary())
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                AutoWidthText(
                    text = SR.strings.setting_change_password_rule(),
                    fontSizeRange = FontSizeRange(8.sp, 14.sp, 1.sp),
                    color = SR.colors.text_primary(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    modifier = Modifier.weight(0.4f),
                    style = textStyle
                )
                // A plain Text with no maxLines, so the rule content wraps within the 0.6 part
                // instead of being kept to one line like the labels.
                Text(
                    text = SR.strings.setting_change_password_rule_content(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.weight(0.6f),
                    style = textStyle
                )
            }

            // Note row, laid out like the rule row above.
            Row(
                modifier = Modifier
                    .background(SR.colors.surface_primary())
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                AutoWidthText(
                    text = SR.strings.setting_change_password_note(),
                    fontSizeRange = FontSizeRange(8.sp, 14.sp, 1.sp),
                    color = SR.colors.text_primary(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    modifier = Modifier.weight(0.4f),
                    style = textStyle
                )
                // Like the rule content, the note content can wrap over several lines within its
                // part of the row.
                Text(
                    text = SR.strings.setting_change_password_note_content(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.weight(0.6f),
                    style = textStyle
                )
            }
        }

        // 3. Submit Button
        RoundedTextButton(
            onClick = onSubmit,
            text = SR.strings.setting_change_password_button(),
            style = ButtonStyle.RED,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Light and dark previews of the layout alone, with fixed sample values and empty fields. No view
 * model is created, so no dialog appears and onSubmit does nothing.
 */
@PreviewLightDark
@Composable
private fun _P_InternalScreen() = UtradeTheme {
    InternalScreen(
        onSubmit = {},
        loginUsername = "Username",
        accountCode = "12345",
        accountName = "TEST USER",
        oldPassword = remember { mutableStateOf("") },
        newPassword = remember { mutableStateOf("") },
        confirmNewPassword = remember { mutableStateOf("") }
    )
}
