/*
 * Renders the second-factor login step as a card with an instruction chosen by Login2faType, a
 * numeric code field, an optional error line and two bottom buttons, Cancel and Login. When the
 * type is TOKEN it also shows a block for opening or downloading the token app. The composable
 * keeps no state of its own. Typed text leaves through onTokenChanged and comes back through
 * token, so the caller owns the value. The buttons only call the caller's callbacks, and the
 * download link only calls Login2faUtil. Nothing here checks the code itself.
 */
package com.talrotia.app.utrade.feature.login.tfa

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text_field.SimpleTextField
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.tfa.Login2faType
import com.talrotia.app.utrade.util.login.tfa.Login2faUtil

/**
 * The field is controlled: it always shows token.value, so the caller must write each change from
 * onTokenChanged back into token or typing will not appear. A null or empty errorMessage hides the
 * error line. NONE renders the card with an empty instruction.
 */
@Composable
fun Login2faValidationScreen(
    modifier: Modifier = Modifier,
    onTokenChanged: (String) -> Unit,
    onOpenTokenApp: () -> Unit,
    onCancelClicked: () -> Unit,
    onConfirmClicked: () -> Unit,
    login2faType: Login2faType,
    token: State<String>,
    errorMessage: String? = null,
) {
    // Captured here in composable scope because the link listener below runs outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current

    // Every colour slot and every elevation state use the same value, so the card looks the same
    // whether enabled, pressed, focused, hovered or dragged.
    Card(
        modifier = modifier.fillMaxSize(),
        shape = RoundedCornerShape(8.dp),
        colors = CardColors(
            containerColor = SR.colors.surface_primary(),
            contentColor = SR.colors.surface_primary(),
            disabledContainerColor = SR.colors.surface_primary(),
            disabledContentColor = SR.colors.surface_primary(),
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp,
            pressedElevation = 8.dp,
            focusedElevation = 8.dp,
            hoveredElevation = 8.dp,
            draggedElevation = 8.dp,
            disabledElevation = 8.dp,
        ),
        border = BorderStroke(
            width = 2.dp,
            color = SR.colors.border_secondary()
        ),
    ) {
        // The outer column splits the card into the scrolling content above and the fixed button
        // row below.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .background(color = SR.colors.surface_primary())
                .padding(24.dp),
        ) {
            // weight(1f) gives this column all height left after the button row, and
            // verticalScroll lets long content scroll inside that space. The Cancel and Login
            // buttons therefore stay visible at the bottom.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(
                        state = rememberScrollState()
                    )
            ) {
                // content
                Text(
                    text = when (login2faType) {
                        Login2faType.EMAIL -> SR.strings.login_tfa_info_email()
                        Login2faType.SMS -> SR.strings.login_tfa_info_sms()
                        Login2faType.TOKEN -> SR.strings.login_tfa_info_token()
                        // NONE has no message of its own, so it falls back to an empty string, and
                        // the code field is still shown.
                        Login2faType.NONE -> ""
                    },
                    modifier = Modifier,
                    fontSize = 13.sp,
                    color = SR.colors.text_primary(),
                    textAlign = TextAlign.Start
                )

                // The keyboard is numeric with a Done action, but the entered text is not
                // filtered, so any characters passed through onValueChange reach the caller.
                SimpleTextField(
                    value = token.value,
                    onValueChange = { onTokenChanged(it) },
                    modifier = Modifier
                        .padding(
                            top = 8.dp,
                        )
                        .fillMaxWidth()
                        .height(44.dp),
                    borderColor = SR.colors.border_primary(),
                    textStyle = LocalTextStyle.current.copy(
                        color = SR.colors.text_primary(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = -0.4.sp
                    ),
                    shape = RoundedCornerShape(8.dp),
                    placeholder = {
                        Text(
                            text = SR.strings.login_tfa_placeholder_token(),
                            color = SR.colors.text_secondary(),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal,
                            letterSpacing = -0.4.sp
                        )
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    )
                )

                // isNullOrEmpty covers both null and "", so a blank message leaves no empty gap
                // under the field.
                if (!errorMessage.isNullOrEmpty()) {
                    Text(
                        text = errorMessage,
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 4.dp,
                        ),
                        textAlign = TextAlign.Start,
                        color = SR.colors.core_red(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = -0.4.sp,
                    )
                }

                // Only the TOKEN type gets the divider, the retrieve button and the download text.
                // EMAIL, SMS and NONE end after the field and any error.
                if (login2faType == Login2faType.TOKEN) {
                    // The Box stacks the divider and the label on the same centre point, so the
                    // label sits on top of the line.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier.padding(top = 4.dp)
                    ) {
                        HorizontalDivider(
                            thickness = 1.dp,
                            color = SR.colors.border_primary(),
                            modifier = Modifier.fillMaxWidth()
                        )

                        // The label's background matches the card surface, which hides the divider
                        // behind it and leaves a gap in the line around the word.
                        Text(
                            text = SR.strings.login_tfa_token_or(),
                            color = SR.colors.text_primary(),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal,
                            modifier = Modifier.background(
                                color = SR.colors.surface_primary()
                            ),
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                        )
                    }

                    // Opening the token app is left entirely to the onOpenTokenApp callback.
                    RoundedTextButton(
                        onClick = onOpenTokenApp,
                        text = SR.strings.login_tfa_token_retrieve(),
                        style = ButtonStyle.BRAND_PRIMARY,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        cornerShape = RoundedCornerShape(12.dp),
                        fontSize = 13.sp,
                        maxLines = 1
                    )
                    // The three strings must fit together: prefix is the whole sentence, and both
                    // boldString and hrefString must appear inside it, with hrefString after
                    // boldString, because their indexes are used directly as substring bounds.
                    val prefix = SR.strings.login_tfa_token_download()
                    val boldString = SR.strings.login_tfa_token_download_bold()
                    val hrefString = SR.strings.login_tfa_token_download_href()
                    Text(
                        text = buildAnnotatedString {
                            // The sentence is rebuilt in up to five runs: plain text, bold text,
                            // plain text, the link, and any plain tail. For example, with prefix
                            // "Get the App here", bold "App" and link "here", boldIndex is 8 and
                            // "Get the " is appended first.
                            val boldIndex = prefix.indexOf(boldString)
                            append(prefix.substring(0, boldIndex))
                            withStyle(
                                style = SpanStyle(
                                    fontWeight = FontWeight.Bold,
                                )
                            ) {
                                append(boldString)
                            }
                            // Continuing the example, currentIndex becomes 8 + 3 = 11, just past
                            // the bold run, and hrefIndex is 12.
                            var currentIndex = boldIndex + boldString.length
                            val hrefIndex = prefix.indexOf(hrefString)
                            // This appends the text between the bold run and the link, which is "
                            // " (indexes 11 to 12) in the example.
                            append(prefix.substring(currentIndex, hrefIndex))
                            currentIndex = hrefIndex + hrefString.length
                            // The link text is cut from prefix rather than taken from hrefString.
                            // Because both start at hrefIndex with the same length, it is the same
                            // text, "here" at indexes 12 to 16 in the example.
                            val linkText = prefix.substring(hrefIndex, currentIndex)
                            // Only the link run is coloured and clickable. Tapping it calls
                            // Login2faUtil.downloadTokenApp with the captured context.
                            val clickable = LinkAnnotation.Clickable(
                                tag = "download",
                                styles = TextLinkStyles(
                                    style = SpanStyle(
                                        color = SR.colors.accent_blue(),
                                    )
                                ),
                                linkInteractionListener = {
                                    try {
                                        // Any Throwable thrown here is caught and dropped, so a
                                        // failed download attempt gives the user no feedback and
                                        // does not reach the caller.
                                        Login2faUtil.downloadTokenApp(context)
                                    } catch (e: Throwable) {
                                        // ignore
                                    }
                                }
                            )
                            withLink(
                                link = clickable,
                            ) {
                                append(linkText)
                            }
                            // This appends whatever follows the link. In the example currentIndex
                            // is 16, the full length, so an empty string is appended.
                            append(prefix.substring(currentIndex, prefix.length))
                        },
                        modifier = Modifier.padding(top = 16.dp),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = -0.4.sp,
                        color = SR.colors.text_primary(),
                        textAlign = TextAlign.Start
                    )
                }
            }

            // Both buttons have weight 1f, so they split the row width equally with 8 dp between
            // them. Both use the LIGHT style, so they differ only in text and callback.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RoundedTextButton(
                    onClick = onCancelClicked,
                    text = SR.strings.action_cancel(),
                    style = ButtonStyle.LIGHT,
                    modifier = Modifier
                        .weight(1f),
                    cornerShape = RoundedCornerShape(12.dp),
                    fontSize = 13.sp,
                    maxLines = 1
                )

                RoundedTextButton(
                    onClick = onConfirmClicked,
                    text = SR.strings.action_login(),
                    style = ButtonStyle.LIGHT,
                    modifier = Modifier
                        .weight(1f),
                    cornerShape = RoundedCornerShape(12.dp),
                    fontSize = 13.sp,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Each preview passes a fresh empty token and no error message, so none of them shows the error
 * line.
 */
@Preview
@Composable
private fun Login2faValidationScreenSmsPreview() {
    UtradeTheme {
        Login2faValidationScreen(
            onTokenChanged = {},
            onOpenTokenApp = {},
            onCancelClicked = {},
            onConfirmClicked = {},
            login2faType = Login2faType.SMS,
            token = remember { mutableStateOf("") },
        )
    }
}

@Preview
@Composable
private fun Login2faValidationScreenEmailPreview() {
    UtradeTheme {
        Login2faValidationScreen(
            onTokenChanged = {},
            onOpenTokenApp = {},
            onCancelClicked = {},
            onConfirmClicked = {},
            login2faType = Login2faType.EMAIL,
            token = remember { mutableStateOf("") },
        )
    }
}

/**
 * This is the only preview that renders the TOKEN-only block, including the annotated download
 * sentence, so the three string resources must fit the rule described above for it to render.
 */
@Preview
@Composable
private fun Login2faValidationScreenTokenPreview() {
    UtradeTheme {
        Login2faValidationScreen(
            onTokenChanged = {},
            onOpenTokenApp = {},
            onCancelClicked = {},
            onConfirmClicked = {},
            login2faType = Login2faType.TOKEN,
            token = remember { mutableStateOf("") },
        )
    }
}
