/*
 * Shows a modal dialog where the user types a name for a stock screener strategy and hands the
 * accepted name back through a callback. The outer composable owns the typed text as remembered
 * state, sizes the dialog from the screen width and validates the name when confirm is pressed.
 * The inner Content holds no state of its own: it draws a title, a prompt, a single-line text
 * field and cancel and confirm buttons, and reports edits and clicks upward. Each edit goes up
 * through onTextChange into the outer state and comes back down as input on the next
 * recomposition. Back press and taps outside are turned off, so the dialog closes only when the
 * caller reacts to the cancel or confirm callbacks.
 */
package com.talrotia.app.utrade.feature.screener

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.talrotia.app.utrade.component.TextFieldWithPaddingOptions
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun StockScreenerStrategyNameEditDialog(
    onDismissRequest: () -> Unit,
    onConfirmNewStrategyName: (name: String) -> Unit,
    initialName: String?
) {
    // Read here, outside the Dialog content, so the toasts in onConfirm can use it.
    val context = LocalContext.current
    // initialName may be null, and null is shown as an empty field. remember has no keys, so a
    // different initialName passed in later does not reset text that is already in the field.
    var input by remember { mutableStateOf(value = initialName) }
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        )
    ) {
        // Dialog spans 85% of the screen width
        val width = with(LocalDensity.current) {
            (LocalContext.current.resources.displayMetrics.widthPixels * .85f).toDp()
        }
        // Confirm checks the name in order. Null or empty shows the input prompt toast. More than
        // 15 characters, for example a 16-letter name, shows the max-length toast. Anything else,
        // such as the 10-character "MyStrategy", goes to onConfirmNewStrategyName. The "?: \"\""
        // in the last branch is never reached, because null has already been caught by the first
        // check.
        Content(
            modifier = Modifier.width(width),
            input = input ?: "",
            onTextChange = { input = it },
            onCancel = onDismissRequest,
            onConfirm = {
                if (input.isNullOrEmpty())
                    Toast.makeText(
                        context,
                        SR.strings.stock_screener_message_input.getString(context),
                        Toast.LENGTH_SHORT
                    ).show()
                else if (input!!.length > 15)
                    Toast.makeText(
                        context,
                        SR.strings.stock_screener_message_max_char.getString(context),
                        Toast.LENGTH_SHORT
                    ).show()
                else
                    onConfirmNewStrategyName(input ?: "")
            }
        )
    }
}

/**
 * Draws the dialog body from the given input and sends every edit and button press to its
 * callbacks, so the caller decides what the text is and what confirming does.
 */
@Composable
internal fun Content(
    onTextChange: (String) -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    input: String,
    modifier: Modifier = Modifier
) {
    // Used to clear focus, which hides the keyboard, on the IME Done action and before either
    // button runs its callback.
    val focusManager = LocalFocusManager.current
    // Copies the current text style with font padding turned on. Only the two labels use it; the
    // text field has its own style.
    val textStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        )
    )
    // The four CardColors arguments set the container, content, disabled container and disabled
    // content colors, and all four use surface_primary. The six elevation values give the same 8dp
    // in every interaction state.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardColors(
            SR.colors.surface_primary(),
            SR.colors.surface_primary(),
            SR.colors.surface_primary(),
            SR.colors.surface_primary()
        ),
        elevation = CardDefaults.cardElevation(8.dp, 8.dp, 8.dp, 8.dp, 8.dp, 8.dp),
        border = BorderStroke(2.dp, SR.colors.border_secondary())
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title line, bold and centered.
            Text(
                text = SR.strings.stock_screener_message_save(),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = textStyle
            )
            // Prompt line. It uses the same string resource as the empty-name toast in the outer
            // dialog.
            Text(
                text = SR.strings.stock_screener_message_input(),
                color = SR.colors.text_primary(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                style = textStyle
            )
            // The field is 36dp tall and has a 1dp border drawn with the same 8dp corner radius as
            // its shape. Its white container and transparent indicators mean the border is the
            // only outline.
            TextFieldWithPaddingOptions(
                onValueChange = remember(onTextChange) {
                    {
                        // Any edit that contains a line break is dropped whole, so pasting "a\nb"
                        // leaves the earlier text unchanged rather than stripping the break.
                        // remember(onTextChange) keeps this lambda the same object until a new
                        // callback is passed in.
                        if (!it.contains("\n"))
                            onTextChange(it)
                    }
                },
                value = input,
                contentPadding = PaddingValues(8.dp, 4.dp),
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .height(36.dp)
                    .border(
                        1.dp,
                        SR.colors.border_primary(),
                        RoundedCornerShape(8.dp)
                    ),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White,
                    disabledContainerColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                ),
                textStyle = TextStyle.Default.copy(fontSize = 16.sp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                singleLine = true,
                maxLines = 1,
            )
            // Both buttons have weight 1f, so they split the row width equally after the 16dp gap.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cancel clears focus first, so the keyboard is gone before the caller closes the
                // dialog.
                RoundedTextButton(
                    onClick = {
                        focusManager.clearFocus()
                        onCancel()
                    },
                    text = SR.strings.action_cancel(),
                    modifier = Modifier.weight(1f),
                    style = ButtonStyle.LIGHT,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
                // Confirm also clears focus first, and then onConfirm runs the validation supplied
                // by the outer dialog.
                RoundedTextButton(
                    onClick = {
                        focusManager.clearFocus()
                        onConfirm()
                    },
                    text = SR.strings.action_confirm(),
                    modifier = Modifier.weight(1f),
                    style = ButtonStyle.DARK,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Previews the body in light and dark themes with fixed sample text and callbacks that do nothing.
 */
@PreviewLightDark
@Composable
private fun PContent() {
    UtradeTheme {
        Content(
            input = "Strategy Name",
            onTextChange = {},
            onCancel = {},
            onConfirm = {}
        )
    }
}
