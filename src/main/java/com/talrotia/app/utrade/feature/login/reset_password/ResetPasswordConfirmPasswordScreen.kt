/*
 * Builds the last step of a password reset, where the user types a new password twice and submits
 * it. The outer composable owns both field states and the success-dialog flag, and it watches the
 * view model's loading and message flows to show dialogs. InternalScreen is stateless: it draws
 * the labels, the rule and note texts, the two masked inputs and the Cancel/Submit row, and it
 * reports edits and clicks back through lambdas. Submit sends both texts to
 * model.postResetPassword. Success opens a dialog whose confirm button calls onCancel, and failure
 * empties both fields.
 */
package com.talrotia.app.utrade.feature.login.reset_password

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
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * The isEmail flag is forwarded unchanged as isUseCnDomain, and account as loginToken, so this
 * screen never checks or changes either value itself.
 */
@Composable
fun ResetPasswordConfirmPasswordScreen(
    modifier: Modifier = Modifier,
    onCancel: () -> Unit,
    isEmail: Boolean,
    account: String?,
    model: ResetPasswordConfirmPasswordViewModel = hiltViewModel(),
) {
    // The field states are kept here rather than in the view model, so the onFailed callback can
    // reset them directly through clearInput. Being remembered, they last across recompositions
    // but not across a configuration change.
    val password = remember { mutableStateOf(TextFieldValue()) }
    val reenterPassword = remember { mutableStateOf(TextFieldValue()) }

    // collectAsStateWithLifecycle collects the flows only while the lifecycle is at least STARTED.
    // The delegated values then drive which dialogs appear on each recomposition.
    val isShowLoadingDialog by model.isShowLoadingDialog.collectAsStateWithLifecycle()
    val messageDialog by model.messageDialog.collectAsStateWithLifecycle()

    if (isShowLoadingDialog) {
        LoadingDialog()
    }

    // Both dismissing and confirming set the view model's message to null, which removes this
    // dialog on the next recomposition. Because messageDialog is a delegated property, Kotlin
    // cannot smart-cast it after the null check, which is why orEmpty() is used to get a non-null
    // String.
    if (messageDialog != null) {
        UtradeMessageDialog(
            onDismissRequest = { model.updateMessageDialog(null) },
            buttonRight = DialogButton(
                text = SR.strings.action_confirm(),
                onClick = { model.updateMessageDialog(null) },
            ),
            message = messageDialog.orEmpty(),
        )
    }

    // Shown once the password has been reset; confirming leaves the screen
    val isShowSuccessDialog = remember { mutableStateOf(false) }
    // onDismissRequest here only clears the view model's message and leaves isShowSuccessDialog
    // unchanged. The confirm button is the only path that resets the flag and calls onCancel to
    // leave the screen.
    if (isShowSuccessDialog.value) {
        UtradeMessageDialog(
            onDismissRequest = { model.updateMessageDialog(null) },
            buttonRight = DialogButton(
                text = SR.strings.action_confirm(),
                onClick = {
                    isShowSuccessDialog.value = false
                    onCancel()
                },
            ),
            message = SR.strings.reset_password_success(),
        )
    }

    // onSubmit reads password.value.text and reenterPassword.value.text when the button is
    // clicked, not when this lambda is created, so the latest typed text is what gets submitted.
    InternalScreen(
        modifier = modifier,
        onCancel = onCancel,
        onSubmit = {
            model.postResetPassword(
                isUseCnDomain = isEmail,
                loginToken = account,
                password = password.value.text,
                confirmPassword = reenterPassword.value.text,
                onSuccess = { isShowSuccessDialog.value = true },
                onFailed = { clearInput(password, reenterPassword) },
            )
        },
        onPasswordChange = {
            password.value = it
        },
        onReenterChange = {
            reenterPassword.value = it
        },
        password = password.value,
        reenterPassword = reenterPassword.value,
    )
}

/**
 * Assigning a fresh TextFieldValue resets both the text and the cursor or selection to empty.
 * Since the states are observed, both fields redraw blank after a failed submit.
 */
private fun clearInput(
    password: MutableState<TextFieldValue>,
    reenterPassword: MutableState<TextFieldValue>,
) {
    password.value = TextFieldValue()
    reenterPassword.value = TextFieldValue()
}

/**
 * The inner scrolling column takes weight(1f), so it fills whatever height is left, and the button
 * row stays pinned at the bottom even when the text scrolls.
 */
@Composable
private fun InternalScreen(
    modifier: Modifier = Modifier,
    onCancel: () -> Unit,
    onSubmit: () -> Unit,
    onPasswordChange: (TextFieldValue) -> Unit,
    onReenterChange: (TextFieldValue) -> Unit,
    password: TextFieldValue,
    reenterPassword: TextFieldValue,
) {
    // createRefs returns a factory whose component functions hand out new FocusRequesters, and
    // these are destructured here into two requesters. Wrapping it in remember keeps the same
    // instances across recompositions, which focusProperties needs so its next link keeps pointing
    // at the attached requester.
    val (passwordFocus, reenterPasswordFocus) = remember { FocusRequester.createRefs() }
    val focusManager = LocalFocusManager.current

    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = 16.dp,
                    vertical = 4.dp,
                ),
        ) {
            // includeFontPadding = true keeps the platform's extra font padding. The same style is
            // reused by every Text below so that line heights stay the same.
            val textStyle = LocalTextStyle.current.copy(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = true,
                ),
            )
            Text(
                text = SR.strings.reset_password_reset_field_password(),
                color = SR.colors.text_primary(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = (-0.40).sp,
                textAlign = TextAlign.Start,
                style = textStyle,
            )
            // The first field uses RowInput's default ImeAction.Next, and focusProperties.next
            // sends that move to the re-enter field.
            RowInput(
                modifier = Modifier
                    .focusRequester(passwordFocus)
                    .focusProperties { next = reenterPasswordFocus }
                    .padding(top = 2.dp),
                onValueChange = onPasswordChange,
                value = password,
            )
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = SR.strings.reset_password_reset_field_reenet(),
                color = SR.colors.text_primary(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = (-0.40).sp,
                textAlign = TextAlign.Start,
                style = textStyle,
            )
            // This field overrides the default options with ImeAction.Done, and onDone clears
            // focus instead of moving to another field.
            RowInput(
                modifier = Modifier
                    .focusRequester(reenterPasswordFocus)
                    .padding(top = 2.dp),
                onValueChange = onReenterChange,
                value = reenterPassword,
                options = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                ),
                actions = KeyboardActions(
                    onDone = { focusManager.clearFocus() },
                ),
            )
            // The rule and note blocks below are static texts. This screen does not check the
            // typed password against them, and any checks happen in postResetPassword.
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = SR.strings.reset_password_reset_rule_title(),
                color = SR.colors.text_primary(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = (-0.40).sp,
                textAlign = TextAlign.Start,
                style = textStyle,
            )
            Text(
                modifier = Modifier.padding(top = 2.dp),
                text = SR.strings.reset_password_reset_rule_content(),
                color = SR.colors.uob_red(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = (-0.40).sp,
                textAlign = TextAlign.Start,
                style = textStyle,
            )
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = SR.strings.reset_password_reset_note_title(),
                color = SR.colors.uob_red_secondary(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = (-0.40).sp,
                textAlign = TextAlign.Start,
                style = textStyle,
            )
            Text(
                modifier = Modifier.padding(top = 2.dp),
                text = SR.strings.reset_password_reset_note_content(),
                color = SR.colors.text_primary(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = (-0.40).sp,
                textAlign = TextAlign.Start,
                style = textStyle,
            )
        }
        // The button row sits outside the scrolling column, so Cancel and Submit stay visible no
        // matter how far the text is scrolled.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 8.dp,
                    vertical = 4.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RoundedTextButton(
                modifier = Modifier.weight(1f),
                onClick = onCancel,
                text = SR.strings.action_cancel(),
                style = ButtonStyle.LIGHT,
            )
            // Submit is always enabled, so empty or mismatched entries still reach the view model,
            // which is left to decide what happens.
            RoundedTextButton(
                modifier = Modifier.weight(1f),
                onClick = onSubmit,
                text = SR.strings.action_submit(),
                style = ButtonStyle.BRAND_PRIMARY,
            )
        }
    }
}

/**
 * Draws one masked, single-line password field inside a 1dp rounded border. Container colors are
 * fixed to white and the indicator lines are made transparent, so the border is the only outline
 * shown. Both RowInput calls in this file omit style, so each field uses the default text style
 * with font padding turned on.
 */
@Composable
private fun RowInput(
    modifier: Modifier = Modifier,
    onValueChange: (TextFieldValue) -> Unit,
    value: TextFieldValue,
    options: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Password,
        imeAction = ImeAction.Next,
    ),
    actions: KeyboardActions = KeyboardActions(),
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    // The same shape is passed to both the border and the text field, so the background clip and
    // the outline line up at 4dp corners.
    val shape = RoundedCornerShape(4.dp)

    TextFieldWithPaddingOptions(

        value = value,
        onValueChange = onValueChange,

        modifier = modifier
            .border(1.dp, SR.colors.border_dark(), shape)
            .fillMaxWidth(),

        textStyle = style,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            disabledContainerColor = Color.White,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        ),

        keyboardOptions = options,
        keyboardActions = actions,
        maxLines = 1,

        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
        shape = shape,

        visualTransformation = PasswordVisualTransformation(),
    )
}

/**
 * Renders InternalScreen with empty values and no-op callbacks. Since it is stateless, no view
 * model or Hilt setup is needed to preview it.
 */
@Preview
@Composable
private fun _P_InternalScreen() = InternalScreen(
    onCancel = {},
    onSubmit = {},
    onPasswordChange = {},
    onReenterChange = {},
    password = TextFieldValue(),
    reenterPassword = TextFieldValue(),
)
