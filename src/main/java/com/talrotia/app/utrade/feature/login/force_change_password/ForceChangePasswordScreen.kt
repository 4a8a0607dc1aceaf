/*
 * Shows a form for a required password change and reports the outcome through dialogs driven by
 * the view model. ForceChangePasswordScreen keeps the three password fields as local Compose
 * state. It collects the loading, session-expired and message-dialog flows from
 * ForceChangePasswordViewModel and draws the form with the stateless InternalScreen. Submitting
 * passes the current texts, plus isFirstLogin and username, to postChangePassword. The view model
 * answers by setting a dialog type, and each dialog hides itself by setting that type back to null
 * before running any follow-up, such as navigating or clearing the fields.
 */
package com.talrotia.app.utrade.feature.login.force_change_password

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.utrade.component.TextFieldWithPaddingOptions
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.LoadingDialog
import com.talrotia.app.utrade.compose.dialog.SessionExpiredDialog
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.shared.resource.SR.colors
import com.talrotia.app.utrade.shared.resource.SR.strings
import com.talrotia.app.utrade.util.invoke

/**
 * Ties the view model's dialog state to navigation callbacks. The only way out is onSuccess, after
 * the success dialog is confirmed. The plain remember calls below keep the field texts across
 * recompositions, but not across a configuration change.
 */
@Composable
fun ForceChangePasswordScreen(
    onSessionExpired: () -> Unit,
    onCancel: () -> Unit,
    onSuccess: () -> Unit,
    isFirstLogin: Boolean,
    username: String?,
    modifier: Modifier = Modifier,
    model: ForceChangePasswordViewModel = hiltViewModel(),
) {
    // The field values live here rather than in the view model, so clearInput can reset them
    // directly from the dialog buttons.
    val oldPassword = remember { mutableStateOf(TextFieldValue()) }
    val newPassword = remember { mutableStateOf(TextFieldValue()) }
    val confirmPassword = remember { mutableStateOf(TextFieldValue()) }

    // These flows are collected only while the lifecycle is at least STARTED, so a value emitted
    // while the screen is in the background is shown once it returns.
    val showLoading by model.isShowLoadingDialog.collectAsStateWithLifecycle()
    val showSessionExpired by model.isShowSessionExpiredDialog.collectAsStateWithLifecycle()
    val dialogType by model.messageDialogType.collectAsStateWithLifecycle()

    // The callback runs before the flag is reset. The dialog stays composed until the view model's
    // flow emits false.
    if (showSessionExpired) {
        SessionExpiredDialog {
            onSessionExpired()
            model.setShowSessionExpiredDialog(false)
        }
    }

    // The loading dialog is drawn on top of the form and does not replace it, so any message
    // dialog and the fields stay composed underneath.
    if (showLoading) {
        LoadingDialog()
    }

    // 根據對話框類型顯示對應的訊息對話框
    when (val state = dialogType) {
        // Dismissing from outside only clears the dialog type. Only the confirm button calls
        // onSuccess, so dismissing stays on this screen with the typed passwords intact.
        ForceChangePasswordDialogType.ForceChangePasswordSuccess -> {
            UtradeMessageDialog(
                onDismissRequest = {
                    model.setMessageDialogType(null)
                },
                message = strings.setting_change_password_success(),
                buttonRight = DialogButton(strings.action_confirm()) {
                    // The type is cleared first, so the dialog is gone from state even if
                    // onSuccess navigates away at once.
                    model.setMessageDialogType(null)
                    onSuccess()
                },
            )
        }

        is ForceChangePasswordDialogType.ForceChangePasswordFailed -> {
            // The server-side failure message may be null. In that case the dialog shows an empty
            // message instead of failing.
            UtradeMessageDialog(
                onDismissRequest = {
                    model.setMessageDialogType(null)
                },
                message = state.message ?: "",
                buttonRight = DialogButton(strings.action_confirm()) {
                    model.setMessageDialogType(null)
                    // After a failed change, all three fields are emptied, and the user must
                    // retype even the fields that were correct.
                    clearInput(oldPassword, newPassword, confirmPassword)
                },
            )
        }

        // Each validation branch below has the same shape and differs only in its message string.
        // Confirming clears the dialog and all three fields. Dismissing from outside clears only
        // the dialog and keeps the text.
        ForceChangePasswordDialogType.ForceChangePasswordOldPasswordEmpty -> {
            UtradeMessageDialog(
                onDismissRequest = {
                    model.setMessageDialogType(null)
                },
                message = strings.setting_change_password_empty_old_password(),
                buttonRight = DialogButton(strings.action_confirm()) {
                    model.setMessageDialogType(null)
                    clearInput(oldPassword, newPassword, confirmPassword)
                },
            )
        }

        ForceChangePasswordDialogType.ForceChangePasswordNewPasswordEmpty -> {
            UtradeMessageDialog(
                onDismissRequest = {
                    model.setMessageDialogType(null)
                },
                message = strings.setting_change_password_empty_new_password(),
                buttonRight = DialogButton(strings.action_confirm()) {
                    model.setMessageDialogType(null)
                    clearInput(oldPassword, newPassword, confirmPassword)
                },
            )
        }

        ForceChangePasswordDialogType.ForceChangePasswordConfirmNewPasswordEmpty -> {
            UtradeMessageDialog(
                onDismissRequest = {
                    model.setMessageDialogType(null)
                },
                message = strings.setting_change_password_empty_confirm_new_password(),
                buttonRight = DialogButton(strings.action_confirm()) {
                    model.setMessageDialogType(null)
                    clearInput(oldPassword, newPassword, confirmPassword)
                },
            )
        }

        // Mismatch between the new and confirm fields uses the same reset. For example, typing
        // "abc" and "abd" clears both, and the old password as well.
        ForceChangePasswordDialogType.ForceChangePasswordNewPasswordNoMatch -> {
            UtradeMessageDialog(
                onDismissRequest = {
                    model.setMessageDialogType(null)
                },
                message = strings.setting_change_password_new_password_mismatch(),
                buttonRight = DialogButton(strings.action_confirm()) {
                    model.setMessageDialogType(null)
                    clearInput(oldPassword, newPassword, confirmPassword)
                },
            )
        }


        else -> {}
    }

    // onSubmit reads each state's value when the button is tapped, not when the lambda is created,
    // so it always sends the latest text.
    InternalScreen(
        onCancel = onCancel,
        onSubmit = {
            model.postChangePassword(
                isFirstLogin,
                username,
                oldPassword.value.text,
                newPassword.value.text,
                confirmPassword.value.text,
            )
        },
        onOldPasswordChange = { oldPassword.value = it },
        onNewPasswordChange = { newPassword.value = it },
        onConfirmPasswordChange = { confirmPassword.value = it },
        oldPassword = oldPassword.value,
        newPassword = newPassword.value,
        confirmPassword = confirmPassword.value,
        modifier = modifier,
    )
}

/**
 * Assigning a fresh TextFieldValue resets the text and also the cursor and selection. Each
 * assignment triggers recomposition of the fields.
 */
private fun clearInput(
    oldPassword: MutableState<TextFieldValue>,
    newPassword: MutableState<TextFieldValue>,
    confirmPassword: MutableState<TextFieldValue>
) {
    oldPassword.value = TextFieldValue()
    newPassword.value = TextFieldValue()
    confirmPassword.value = TextFieldValue()
}


/**
 * A stateless form that renders the given values and reports edits and button taps through
 * callbacks. It can therefore be previewed without a view model.
 */
@Composable
private fun InternalScreen(
    onCancel: () -> Unit,
    onSubmit: () -> Unit,
    onOldPasswordChange: (TextFieldValue) -> Unit,
    onNewPasswordChange: (TextFieldValue) -> Unit,
    onConfirmPasswordChange: (TextFieldValue) -> Unit,
    oldPassword: TextFieldValue,
    newPassword: TextFieldValue,
    confirmPassword: TextFieldValue,
    modifier: Modifier = Modifier,
) {
    // createRefs yields the requesters that are destructured into three. They are remembered so
    // the same instances stay bound to the fields across recompositions; new ones each time would
    // break the focus links.
    val (fr1, fr2, fr3) = remember { FocusRequester.createRefs() }
    // Used only by the Done action on the last field to drop focus, which also hides the soft
    // keyboard.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier
            .background(colors.surface_primary())
            .fillMaxSize()
            .padding(16.dp)
    ) {
        // The weight makes this scrolling column take all the height left over, so the button row
        // below stays pinned at the bottom while long text scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = 8.dp,
                    vertical = 4.dp
                )
        ) {
            // Built once and shared by every label so they all keep font padding. RowInput builds
            // the same style on its own as its default.
            val style = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))

            Text(
                text = strings.setting_change_password_current_password(),
                color = colors.text_primary(),
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                letterSpacing = (-0.4).sp,
                fontWeight = FontWeight.Normal,
                style = style
            )
            // Setting next to fr2 makes the field's default Next IME action move focus to the
            // new-password field.
            RowInput(
                modifier = Modifier
                    .focusRequester(fr1)
                    .focusProperties {
                        next = fr2
                    }.padding(top = 2.dp),
                onValueChange = onOldPasswordChange,
                value = oldPassword,
            )

            Text(
                text = strings.setting_change_password_new_password(),
                color = colors.text_primary(),
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                letterSpacing = (-0.4).sp,
                fontWeight = FontWeight.Normal,
                style = style
            )
            // Moves Next from the new-password field to the confirmation field. Unlike the confirm
            // label, the label above this field has no extra top padding.
            RowInput(
                modifier = Modifier
                    .focusRequester(fr2)
                    .focusProperties {
                        next = fr3
                    }.padding(top = 2.dp),
                onValueChange = onNewPasswordChange,
                value = newPassword,
            )

            Text(
                text = strings.setting_change_password_confirm_password(),
                color = colors.text_primary(),
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                letterSpacing = (-0.4).sp,
                fontWeight = FontWeight.Normal,
                style = style,
                modifier = Modifier.padding(top = 8.dp)
            )
            // This last field sets no next target. It replaces RowInput's default Next action with
            // Done, which clears focus instead of moving on.
            RowInput(
                modifier = Modifier
                    .focusRequester(fr3)
                    .padding(top = 2.dp),
                onValueChange = onConfirmPasswordChange,
                value = confirmPassword,
                options = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                ),
                actions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                    }
                )
            )

            // The rule heading and its content come from string resources. The content text is
            // drawn in the uob_red color.
            Text(
                text = strings.setting_change_password_rule(),
                color = colors.text_primary(),
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                letterSpacing = (-0.4).sp,
                fontWeight = FontWeight.Normal,
                style = style,
                modifier = Modifier.padding(top = 8.dp)
            )
            Text(
                text = strings.setting_change_password_rule_content(),
                color = colors.uob_red(),
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                letterSpacing = (-0.4).sp,
                fontWeight = FontWeight.Normal,
                style = style,
                modifier = Modifier.padding(top = 2.dp)
            )

            // The note heading uses uob_red_secondary, while the note content below it uses the
            // primary text color.
            Text(
                text = strings.setting_change_password_note(),
                color = colors.uob_red_secondary(),
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                letterSpacing = (-0.4).sp,
                fontWeight = FontWeight.Normal,
                style = style,
                modifier = Modifier.padding(top = 8.dp)
            )
            Text(
                text = strings.setting_change_password_note_content(),
                color = colors.text_primary(),
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                letterSpacing = (-0.4).sp,
                fontWeight = FontWeight.Normal,
                style = style,
                modifier = Modifier.padding(top = 2.dp)
            )
        }

        // The row sits outside the scrolling column, so Cancel and Submit stay visible. Equal
        // weights split the width evenly, with 8 dp between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 8.dp,
                    vertical = 4.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Cancel only forwards onCancel. It does not clear the fields or touch the view model.
            RoundedTextButton(
                onClick = onCancel,
                text = strings.action_cancel(),
                style = ButtonStyle.LIGHT,
                modifier = Modifier.weight(1f)
            )
            // Submit does no checks of its own. Empty or mismatched inputs are reported back as
            // dialog types.
            RoundedTextButton(
                onClick = onSubmit,
                text = strings.action_submit(),
                style = ButtonStyle.BRAND_PRIMARY,
                modifier = Modifier.weight(1f)
            )
        }
    }
}


/**
 * A single-line masked password field whose keyboard options and actions default to Password with
 * Next. Callers override them only for the last field.
 */
@Composable
private fun RowInput(
    modifier: Modifier,
    onValueChange: (TextFieldValue) -> Unit,
    value: TextFieldValue,
    options: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
    actions: KeyboardActions = KeyboardActions(),
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    // The same shape is used for the border modifier and the field's own shape, so the drawn
    // outline matches the white container's corners.
    val shape = RoundedCornerShape(4.dp)
    TextFieldWithPaddingOptions(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .border(
                width = 1.dp,
                color = colors.border_dark(),
                shape = shape,
            )
            .fillMaxWidth(),
        contentPadding = PaddingValues(
            horizontal = 8.dp,
            vertical = 4.dp
        ),
        maxLines = 1,
        textStyle = style,
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = options,
        keyboardActions = actions,
        shape = shape,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            disabledContainerColor = Color.White,
            // 隱藏 indicator
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        )
    )
}

/**
 * Passes no-op callbacks and empty values in declaration order, so the preview renders the empty
 * form without Hilt or a view model.
 */
@Preview
@Composable
private fun _P_InternalScreen() {
    InternalScreen(
        {},
        {},
        {},
        {},
        {},
        TextFieldValue(),
        TextFieldValue(),
        TextFieldValue(),
        Modifier.fillMaxSize(),
    )
}
