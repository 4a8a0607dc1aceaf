/*
 * Renders the two-factor step of a password reset, where the user types a numeric token or opens a
 * token app, and submits it through ResetPassword2faLoginViewModel. The public composable owns the
 * text field state and watches the view model's loading and error-message flows, showing a dialog
 * for each. It hands the state to the stateless InternalScreen, which draws the form and reports
 * events back through callbacks. On Next, checkResetPassword2fa sends the typed token with the
 * caller's flag and reference id, moves on through onNext on success, and clears the field on
 * failure.
 */
package com.talrotia.app.utrade.feature.login.reset_password

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.LoadingDialog
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text_field.SimpleTextField
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.tfa.Login2faUtil

@Composable
fun ResetPassword2faLoginScreen(
    modifier: Modifier = Modifier,
    onCancel: () -> Unit,
    onNext: () -> Unit,
    onOpenTokenApp: () -> Unit,
    checkFlag: Boolean,
    referenceId: String?,
    model: ResetPassword2faLoginViewModel = hiltViewModel()
) {
    // The token text lives here rather than in the view model so that the failure callback in
    // checkResetPassword2fa can reset it. A plain remember keeps it across recompositions but not
    // across activity recreation.
    val valueState = remember { mutableStateOf(TextFieldValue("")) }
    // Both flows are collected only while the lifecycle is at least STARTED, so the dialogs
    // reflect the view model's latest values whenever the screen is visible.
    val isShowLoadingDialog by model.isShowLoadingDialog.collectAsStateWithLifecycle()
    val messageDialog by model.messageDialog.collectAsStateWithLifecycle()

    if (isShowLoadingDialog) {
        LoadingDialog()
    }

    // The error dialog appears whenever the message is non-null. Dismissing it and pressing
    // confirm both clear the message to null, which removes the dialog on the next recomposition.
    messageDialog?.let { message ->
        UtradeMessageDialog(
            onDismissRequest = { model.updateMessageDialog(null) },
            title = SR.strings.login_tfa_download_dialog_title_error(),
            message = message,
            buttonRight = DialogButton(
                text = SR.strings.action_confirm(),
                onClick = { model.updateMessageDialog(null) }
            )
        )
    }

    InternalScreen(
        modifier = modifier,
        onCancel = onCancel,
        value = valueState.value,
        onValueChange = {
            valueState.value = it
        },
        onNext = {
            checkResetPassword2fa(
                model = model,
                checkFlag = checkFlag,
                referenceId = referenceId,
                valueState = valueState,
                onNext = onNext
            )
        },
        onOpenTokenApp = onOpenTokenApp
    )
}

/**
 * Maps screen inputs onto the view model call: checkFlag becomes isUseCnDomain, referenceId
 * becomes loginToken, and the field text becomes the token. Nothing is checked locally, so an
 * empty field is sent as an empty token.
 */
private fun checkResetPassword2fa(
    model: ResetPassword2faLoginViewModel,
    checkFlag: Boolean,
    referenceId: String?,
    valueState: MutableState<TextFieldValue>,
    onNext: () -> Unit
) {
    model.postCheck2FAResetPassword(
        isUseCnDomain = checkFlag,
        loginToken = referenceId,
        token = valueState.value.text,
        onProceed = onNext,
        onFailed = {
            valueState.value = TextFieldValue("")
        }
    )
}

/**
 * Stateless layout of the form. Every user action leaves through a callback, which is why the
 * preview can run it with no-op lambdas and a fixed value.
 */
@Composable
private fun InternalScreen(
    modifier: Modifier = Modifier,
    onCancel: () -> Unit,
    onNext: () -> Unit,
    onOpenTokenApp: () -> Unit,
    onValueChange: (TextFieldValue) -> Unit,
    value: TextFieldValue,
    referenceId: String? = null,
) {
    // Captured during composition because the link listener below runs outside composition and
    // cannot read LocalContext itself.
    val context = LocalContext.current
    // Used only by the keyboard Done action.
    val focusManager = LocalFocusManager.current

    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize(),
    ) {
        // weight(1f) gives this column all height left after the button row, which keeps Cancel
        // and Next pinned to the bottom of the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 4.dp)
        ) {
            Text(
                text = SR.strings.login_tfa_info_token(),
                color = SR.colors.text_primary(),
                fontSize = 13.sp,
                textAlign = TextAlign.Start
            )

            // The keyboard is numeric. Done only clears focus to hide the keyboard and does not
            // submit; submitting happens only through the Next button.
            SimpleTextField(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .height(44.dp),
                value = value,
                onValueChange = onValueChange,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                    }
                ),
                shape = RoundedCornerShape(8.dp),
                borderColor = SR.colors.border_primary(),
                textStyle = LocalTextStyle.current.copy(
                    color = SR.colors.text_primary(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = (-0.4).sp
                ),
                placeholder = {
                    Text(
                        text = SR.strings.etc_reset_password_token_id_hint(),
                        color = SR.colors.text_primary(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = (-0.4).sp
                    )
                }
            )

            // The red line shows only when referenceId is non-null and non-empty; with the default
            // null it is skipped.
            referenceId?.takeIf { it.isNotEmpty() }?.let { referenceId ->
                Text(
                    modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                    text = referenceId,
                    color = SR.colors.core_red(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = (-0.4).sp,
                    textAlign = TextAlign.Start
                )
            }

            // "Or" separator drawn on top of a divider line
            Box(
                modifier = Modifier.padding(top = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = SR.colors.border_primary()
                )

                // The label's background uses the same colour as the page, so it hides the middle
                // of the divider behind it and the line looks broken around the word.
                Text(
                    text = SR.strings.login_tfa_token_or(),
                    modifier = Modifier
                        .background(SR.colors.surface_primary()),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }

            // Forwards straight to onOpenTokenApp; this screen does no work of its own on the
            // click.
            RoundedTextButton(
                text = SR.strings.reset_password_tfa_connect_token(),
                onClick = onOpenTokenApp,
                style = ButtonStyle.BRAND_PRIMARY,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                cornerShape = RoundedCornerShape(12.dp),
                fontSize = 13.sp,
                maxLines = 1
            )

            // Splits one localized sentence into plain, bold and link runs. Example: full "Use Tok
            // or tap Here.", first "Tok" at index 4 gives plain "Use ", bold "Tok", then second
            // "Here" at 15 gives plain substring(7, 15) " or tap ", link "Here", and tail
            // substring(19) ".".
            val annotated = buildAnnotatedString {
                val full = SR.strings.login_tfa_token_download()
                val first = SR.strings.login_tfa_token_download_bold()
                val second = SR.strings.login_tfa_token_download_href()

                // This requires first to occur in full. indexOf returns -1 when it does not, and
                // substring(0, -1) throws. Only the earliest occurrence is used.
                val firstIndex = full.indexOf(first)
                append(full.substring(startIndex = 0, endIndex = firstIndex))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(first)
                }

                // This requires second to occur in full at or after the end of first. Otherwise
                // the range runs backwards or the index is -1, and substring throws.
                val secondIndex = full.indexOf(second)
                append(full.substring(startIndex = firstIndex + first.length, endIndex = secondIndex))
                withLink(
                    link = LinkAnnotation.Clickable(
                        tag = "download",
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                color = SR.colors.accent_blue()
                            )
                        ),
                        linkInteractionListener = {
                            kotlin.runCatching {
                                // runCatching discards any exception thrown while opening the
                                // download, so a tap that fails does nothing visible and does not
                                // crash the screen.
                                Login2faUtil.downloadTokenApp(context)
                            }
                        }
                    )
                ) {
                    append(second)
                }
                // Whatever follows the link text, which may be empty, is appended as plain text.
                append(full.substring(startIndex = secondIndex + second.length))
            }

            Text(
                text = annotated,
                modifier = Modifier.padding(top = 16.dp),
                color = SR.colors.text_primary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.Start
            )

        }

        // Both buttons use weight(1f), so they split the row width equally after the 8.dp gap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            RoundedTextButton(
                modifier = Modifier.weight(1f),
                text = SR.strings.action_cancel(),
                onClick = onCancel,
                style = ButtonStyle.LIGHT,
            )

            RoundedTextButton(
                modifier = Modifier.weight(1f),
                text = SR.strings.action_next(),
                onClick = onNext,
                style = ButtonStyle.BRAND_PRIMARY,
            )
        }
    }
}


/**
 * Design-time preview inside UtradeTheme with an empty field. The reference-id line is absent
 * because referenceId stays at its default.
 */
@Composable
@Preview
private fun _P_InternalScreen() {
    UtradeTheme {
        InternalScreen(
            onCancel = {},
            onNext = {},
            onOpenTokenApp = {},
            onValueChange = {},
            value = TextFieldValue("")
        )
    }
}
