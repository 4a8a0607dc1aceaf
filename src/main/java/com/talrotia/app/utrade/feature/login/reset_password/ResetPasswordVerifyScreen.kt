/*
 * Builds the reset-password verification form, which collects a username, an identifier code and
 * an email, and sends the three texts to the view model. ResetPasswordVerifyScreen holds the field
 * state and the help-dialog flags. It passes values and change callbacks down to the stateless
 * InternalScreen, which lays out the form and reports edits and button taps back up. The view
 * model's loading and message flows drive overlay dialogs. Pressing next hands the inputs and
 * adaptVersion to postVersionAdapt, together with the outer onNext as the proceed callback and
 * clearInput as the failure callback. RowTitleWithIcon and RowInput are the shared builders for
 * labelled titles and single-line fields.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.utrade.component.TextFieldWithPaddingOptions
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.LoadingDialog
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

/**
 * Stateful entry point that owns the three field values and the dialog flags, so InternalScreen
 * can stay a pure function of its arguments. The view model comes from Hilt unless a caller
 * supplies one.
 */
@Composable
fun ResetPasswordVerifyScreen(
    modifier: Modifier = Modifier,
    onCancel: () -> Unit,
    onNext: (String) -> Unit,
    adaptVersion: Boolean,
    model: ResetPasswordVerifyViewModel = hiltViewModel()
) {
    // Each field keeps a full TextFieldValue (text plus selection), so the cursor survives
    // recomposition; only the text part is sent to the model. Plain remember keeps these only
    // while the composable stays in the composition, not across configuration changes.
    val username = remember { mutableStateOf(TextFieldValue()) }
    val identifier = remember { mutableStateOf(TextFieldValue()) }
    val email = remember { mutableStateOf(TextFieldValue()) }

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. While the
    // flow is true, a LoadingDialog is composed over the screen.
    val showLoadingDialog by model.isShowLoadingDialog.collectAsStateWithLifecycle()
    if (showLoadingDialog) LoadingDialog()

    val messageDialog by model.messageDialog.collectAsStateWithLifecycle()
    // A null or empty message shows no dialog. Dismissing passes null to updateMessageDialog, so
    // clearing the message is left to the model.
    messageDialog?.takeIf { it.isNotEmpty() }?.let { dialogMessage ->
        UtradeMessageDialog(
            onDismissRequest = { model.updateMessageDialog(null) },
            message = dialogMessage,
            buttonRight = DialogButton(SR.strings.action_confirm.invoke())
        )
    }

    // Local flags that are set by the help icons in InternalScreen and reset when their dialog is
    // dismissed.
    var showUsernameHelp by remember { mutableStateOf(false) }
    var showIdentifierExample by remember { mutableStateOf(false) }
    // Because of the else-if, at most one help dialog is composed. If both flags were true, the
    // username help would show first, and the identifier example would appear once that dialog is
    // dismissed.
    if (showUsernameHelp) {
        UtradeMessageDialog(
            onDismissRequest = { showUsernameHelp = false },
            message = SR.strings.login_help_username.invoke(),
            messageTextAlign = TextAlign.Start,
            buttonRight = DialogButton(SR.strings.action_confirm.invoke())
        )
    } else if (showIdentifierExample) {
        UtradeMessageDialog(
            onDismissRequest = { showIdentifierExample = false },
            message = SR.strings.reset_password_verify_identifier_example.invoke(),
            messageTextAlign = TextAlign.Start,
            buttonRight = DialogButton(SR.strings.action_confirm.invoke())
        )
    }

    // Resets all three fields to an empty TextFieldValue, which also drops their selections; it is
    // handed to the model as the failure callback.
    fun clearInput() {
        username.value = TextFieldValue()
        identifier.value = TextFieldValue()
        email.value = TextFieldValue()
    }

    // Inside this local function, the bare name onNext resolves to the (String) -> Unit parameter,
    // because a function only becomes a value through ::. So onProceed is the caller's callback,
    // while ::onNext below refers to this local function. Field texts are read at call time, so
    // the values current at the tap are sent.
    fun onNext() {
        model.postVersionAdapt(
            username = username.value.text,
            idCode = identifier.value.text,
            email = email.value.text,
            isUseCnDomain = adaptVersion,
            onProceed = onNext,
            onFailed = ::clearInput
        )
    }

    // Wires local state into the stateless layout. Each change callback replaces the whole
    // TextFieldValue, which triggers recomposition with the new value.
    InternalScreen(
        onCancel = onCancel,
        onNext = ::onNext,
        onUsernameHelp = { showUsernameHelp = true },
        onIdentifierHelp = { showIdentifierExample = true },
        onUsernameChange = { username.value = it },
        onIdentifierChange = { identifier.value = it },
        onEmailChange = { email.value = it },
        username = username.value,
        identifier = identifier.value,
        email = email.value,
        modifier = modifier
    )
}

/**
 * Stateless layout with a fixed header, a scrolling form and a bottom button row. All values come
 * in as arguments and all events go out through callbacks, which lets the preview render it
 * without a view model.
 */
@Composable
private fun InternalScreen(
    modifier: Modifier = Modifier,
    onCancel: () -> Unit,
    onNext: () -> Unit,
    onUsernameHelp: () -> Unit,
    onIdentifierHelp: () -> Unit,
    onUsernameChange: (TextFieldValue) -> Unit,
    onIdentifierChange: (TextFieldValue) -> Unit,
    onEmailChange: (TextFieldValue) -> Unit,
    username: TextFieldValue,
    identifier: TextFieldValue,
    email: TextFieldValue
) {
    // createRefs returns a destructurable set of FocusRequesters. remember keeps the same
    // instances across recompositions, so the focusRequester and focusProperties links stay valid.
    val (usernameRef, identifierRef, emailRef) = remember { FocusRequester.createRefs() }
    val focusManager = LocalFocusManager.current
    // Shared style that turns on font padding. It is applied to each Text here, and
    // RowTitleWithIcon and RowInput use the same default.
    val textStyle =
        LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary.invoke())
            .fillMaxSize()
    ) {
        // weight(1f) gives this column all the height left after the button row, which keeps the
        // buttons pinned to the bottom. The header stays fixed while only the nested column
        // scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 4.dp)
        ) {
            Text(
                text = SR.strings.reset_password_verify_header.invoke(),
                color = SR.colors.text_secondary.invoke(),
                fontWeight = FontWeight.Normal,
                fontSize = 12.sp,
                letterSpacing = (-0.4).sp,
                style = textStyle,
                textAlign = TextAlign.Start,
                modifier = Modifier.fillMaxWidth()
            )
            // Only this inner column scrolls, so long content or an open keyboard does not push
            // the header away.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Text(
                    text = SR.strings.reset_password_verify_into.invoke(),
                    color = SR.colors.text_primary.invoke(),
                    fontWeight = FontWeight.Normal,
                    fontSize = 14.sp,
                    letterSpacing = (-0.4).sp,
                    style = textStyle,
                    textAlign = TextAlign.Start
                )

                RowTitleWithIcon(
                    title = SR.strings.reset_password_verify_field_username.invoke(),
                    onClick = onUsernameHelp,
                    modifier = Modifier.padding(top = 8.dp)
                )
                // With RowInput's default ImeAction.Next and empty KeyboardActions, the keyboard's
                // next key moves focus, and focusProperties sends it to the identifier field. The
                // identifier field forwards in turn to the email field.
                RowInput(
                    value = username,
                    onValueChange = onUsernameChange,
                    modifier = Modifier
                        .focusRequester(usernameRef)
                        .focusProperties { next = identifierRef }
                        .padding(top = 2.dp),
                )
                RowTitleWithIcon(
                    title = SR.strings.reset_password_verify_field_identifier_1.invoke(),
                    onClick = onIdentifierHelp,
                    modifier = Modifier.padding(top = 8.dp)
                )
                // Second line of the identifier label: a plain part followed by a bold part, built
                // as one annotated string so they wrap together.
                Text(
                    text = buildAnnotatedString {
                        append(SR.strings.reset_password_verify_field_identifier_2.invoke())
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(SR.strings.reset_password_verify_field_identifier_2_bold.invoke())
                        }
                    },
                    color = SR.colors.text_primary.invoke(),
                    fontWeight = FontWeight.Normal,
                    fontSize = 14.sp,
                    letterSpacing = (-0.4).sp,
                    style = textStyle,
                    textAlign = TextAlign.Start
                )

                RowInput(
                    value = identifier,
                    onValueChange = onIdentifierChange,
                    modifier = Modifier
                        .focusRequester(identifierRef)
                        .focusProperties { next = emailRef }
                        .padding(top = 2.dp),
                )
                Text(
                    text = SR.strings.reset_password_verify_field_email.invoke(),
                    color = SR.colors.text_primary.invoke(),
                    fontWeight = FontWeight.Normal,
                    fontSize = 14.sp,
                    letterSpacing = (-0.4).sp,
                    style = textStyle,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.padding(top = 8.dp)
                )
                // The email field is the last in the chain, so it overrides the default with
                // ImeAction.Done and sets no next target. Done clears focus from the form instead
                // of moving it.
                RowInput(
                    value = email,
                    onValueChange = onEmailChange,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { focusManager.clearFocus() }
                    ),
                    modifier = Modifier
                        .focusRequester(emailRef)
                        .padding(top = 2.dp),
                )
                Text(
                    text = SR.strings.reset_password_verify_enquiry.invoke(),
                    color = SR.colors.text_primary.invoke(),
                    fontWeight = FontWeight.Normal,
                    fontSize = 14.sp,
                    letterSpacing = (-0.4).sp,
                    style = textStyle,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }
        // Both buttons get weight(1f), so they split the row width equally after the 8.dp gap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RoundedTextButton(
                text = SR.strings.action_cancel.invoke(),
                onClick = onCancel,
                style = ButtonStyle.LIGHT,
                modifier = Modifier.weight(1f)
            )
            RoundedTextButton(
                text = SR.strings.action_next.invoke(),
                onClick = onNext,
                style = ButtonStyle.BRAND_PRIMARY,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * Title text with a tappable question icon at its end. The icon invokes onClick.
 */
@Composable
private fun RowTitleWithIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    title: String,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
) {
    // The placeholder id "icon" must match the key in inlineContentMap below; otherwise no icon is
    // drawn. The alternate text is what accessibility services read in its place.
    val inlineContent = buildAnnotatedString {
        append(text = title)
        // Append an "[icon]" placeholder for the inline content
        appendInlineContent(id = "icon", alternateText = "[icon]")
    }

    // Define the inline content for the "icon" placeholder
    val inlineContentMap = mapOf(
        "icon" to InlineTextContent(
            placeholder = Placeholder(
                width = 18.sp, height = 18.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            // The placeholder is sized in sp and the button in dp. At a font scale of 1 they match
            // at 18, but at larger font scales the placeholder grows while the button stays 18.dp.
            IconButton(
                onClick = onClick,
                modifier = Modifier.size(18.dp),
                content = { DefaultIcon(SR.images.question_line.imageVector()) }
            )
        }
    )

    // Passing inlineContentMap lets Text replace the placeholder span with the IconButton
    // composable, so the icon wraps and aligns with the title text.
    Text(
        text = inlineContent,
        inlineContent = inlineContentMap,
        modifier = modifier,
        color = SR.colors.text_primary.invoke(),
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        letterSpacing = (-0.4).sp,
        style = style,
        textAlign = TextAlign.Start,
    )
}

/**
 * Single-line bordered text field used for all three inputs. By default the IME action is Next
 * with no custom handler, so focus moves along the focusProperties chain set by the caller.
 */
@Composable
private fun RowInput(
    modifier: Modifier = Modifier,
    onValueChange: (TextFieldValue) -> Unit,
    value: TextFieldValue,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    ),
    keyboardActions: KeyboardActions = KeyboardActions(),
    textStyle: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    // The outline comes from the border modifier. All indicator colors are transparent and the
    // container is white in every state, so only the 4.dp rounded border frames the field.
    TextFieldWithPaddingOptions(
        value = value,
        onValueChange = onValueChange,
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
        modifier = modifier
            .border(
                width = 1.dp,
                color = SR.colors.border_dark.invoke(),
                shape = RoundedCornerShape(4.dp)
            )
            .fillMaxWidth(),
        textStyle = textStyle,
        shape = RoundedCornerShape(4.dp),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        maxLines = 1,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            disabledContainerColor = Color.White,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        )
    )
}

/**
 * Preview of the stateless layout with empty fields and no-op callbacks. No view model or Hilt
 * graph is needed because InternalScreen takes everything as arguments.
 */
@Preview
@Composable
private fun _P_InternalScreen() {
    // Wraps the preview in the app theme so the colors and text styles read from SR and
    // LocalTextStyle resolve as on screen.
    UtradeTheme {
        InternalScreen(
            onCancel = {},
            onNext = {},
            onUsernameHelp = {},
            onIdentifierHelp = {},
            onUsernameChange = {},
            onIdentifierChange = {},
            onEmailChange = {},
            username = TextFieldValue(),
            identifier = TextFieldValue(),
            email = TextFieldValue(),
        )
    }
}
