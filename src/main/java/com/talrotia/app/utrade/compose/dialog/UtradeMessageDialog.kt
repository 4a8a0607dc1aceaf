/*
 * Shows a modal message card with an optional title, a message and one or two buttons, plus a
 * themed preview of it. UtradeMessageDialog hosts the content in a Dialog whose properties stop
 * back presses and outside taps from calling onDismissRequest, so buttons (or the caller) decide
 * when it closes. The content stacks the title, the message and a button row. Any DialogButton
 * without its own onClick runs onDismissRequest instead. Buttons split the row width through
 * weight.
 */
package com.talrotia.app.utrade.compose.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * buttonRight is required and buttonLeft is optional, so the dialog always has at least one
 * button.
 */
@Composable
fun UtradeMessageDialog(
    onDismissRequest: () -> Unit,
    title: String? = null,
    message: String,
    messageTextAlign: TextAlign = TextAlign.Center,
    buttonLeft: DialogButton? = null,
    buttonRight: DialogButton
) {
    // With both flags false, back and outside taps do nothing. The dialog stays visible until the
    // caller stops composing it.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        UtradeMessageDialogContent(
            onDismissRequest,
            title,
            message,
            messageTextAlign,
            buttonLeft,
            buttonRight
        )
    }
}

/**
 * Repeats the public defaults, but the only caller shown passes every argument.
 */
@Composable
private fun UtradeMessageDialogContent(
    onDismissRequest: () -> Unit,
    title: String? = null,
    message: String,
    messageTextAlign: TextAlign = TextAlign.Center,
    buttonLeft: DialogButton? = null,
    buttonRight: DialogButton
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = SR.colors.surface_primary())
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Null and "" both skip the title and its spacer. The check also smart-casts title to
            // a non-null String for Text.
            if (!title.isNullOrEmpty()) {
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 8.dp, 8.dp, 8.dp),
                    color = SR.colors.text_primary(),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 21.sp
                )

                // This Spacer has no size of its own, so its 4dp bottom padding becomes a 4dp gap.
                Spacer(modifier = Modifier.padding(bottom = 4.dp))
            }

            // After the named start, the positional values fill top and end. The result is 8dp on
            // start, top and end, and none on the bottom.
            Text(
                text = message,
                modifier = Modifier.padding(start = 8.dp, 8.dp, 8.dp),
                color = SR.colors.text_primary(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = messageTextAlign,
                lineHeight = 18.sp
            )
            // Order matters here: the 16dp top padding sits outside the fixed 48dp height, so the
            // row takes 64dp vertically. The horizontal padding is applied inside that height.
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .height(48.dp)
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A button without its own click handler dismisses the dialog
                buttonLeft?.let {
                    // The left button always uses the LIGHT style and is followed by a 12dp gap.
                    DialogButton(
                        onDismissRequest = it.onClick ?: onDismissRequest,
                        text = it.text,
                        style = ButtonStyle.LIGHT
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                }
                // The right button is always DARK. When it is alone, its weight lets it take the
                // whole row.
                DialogButton(
                    onDismissRequest = buttonRight.onClick ?: onDismissRequest,
                    text = buttonRight.text,
                    style = ButtonStyle.DARK
                )
            }
        }
    }
}

/**
 * This is an extension on RowScope so that Modifier.weight is available. With two buttons, each
 * gets an equal share of the width left after the 12dp spacer.
 */
@Composable
private fun RowScope.DialogButton(
    onDismissRequest: () -> Unit,
    text: String,
    style: ButtonStyle
) {
    RoundedTextButton(
        onClick = onDismissRequest,
        text = text,
        style = style,
        modifier = Modifier.weight(1f),
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center
    )
}

/**
 * Draws the dialog inside UtradeTheme, using sample text supplied through _PPP_UtradeMessageDialog
 * as pp.
 */
@Composable
fun _P_UtradeMessageDialog(
    @PreviewParameter(_PPP_UtradeMessageDialog::class) pp: _PP_UtradeMessageDialog
) {
    UtradeTheme {
        // Fills the preview area with the theme background and 20dp padding, then centres the
        // dialog.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(20.dp),
            contentAlignment = Alignment.Center
        ) {
            // The buttons are built from text only, so both fall back to the empty dismiss lambda.
            // A left button exists only when buttonLeftText is non-null.
            UtradeMessageDialog(
                onDismissRequest = {},
                title = pp.title,
                message = pp.message,
                buttonRight = DialogButton(pp.buttonRightText),
                buttonLeft = pp.buttonLeftText?.let { DialogButton(it) }
            )
        }
    }
}
