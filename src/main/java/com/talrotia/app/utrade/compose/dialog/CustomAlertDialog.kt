/*
 * Shows a Material 3 alert dialog with OK and Cancel buttons, plus a light/dark preview fed with
 * sample data. OK calls onConfirmation, while Cancel and outside dismissal share onDismissRequest.
 * The icon and title slots draw nothing when their inputs are null or empty. The preview wraps the
 * dialog in UtradeTheme and builds the icon from an optional drawable resource id.
 */
package com.talrotia.app.utrade.compose.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.window.DialogProperties

import com.talrotia.app.utrade.R
import com.talrotia.app.utrade.compose.style.UtradeTheme

@Composable
fun CustomAlertDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
    icon: ImageVector? = null,
    dialogTitle: String? = null,
    dialogText: String,
) {
    // Cancel reuses the dismiss callback, so the caller cannot tell a Cancel tap from a back press
    // or an outside tap.
    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            TextButton(
                onClick = onConfirmation,
                content = {
                    Text(stringResource(R.string.btn_ok))
                },
            )
        },
        dismissButton = {
            TextButton(
                onClick = onDismissRequest,
                content = {
                    Text(stringResource(R.string.label_cancel))
                },
            )
        },
        icon = {
            icon?.let {
                // The content description is the same fixed text for every icon passed in.
                Icon(imageVector = icon, contentDescription = "Example Icon")
            }
        },
        title = {
            if (!dialogTitle.isNullOrEmpty()) {
                Text(dialogTitle)
            }
        },
        text = {
            Text(dialogText)
        },
        properties = DialogProperties(),
    )
}

@PreviewLightDark
@Composable
fun _P_CustomAlertDialog(
    @PreviewParameter(
        _PPP_CustomAlertDialog::class
    ) pp: _PP_CustomAlertDialog
) {
    UtradeTheme {
        // A null drawableResId yields a null icon, so that preview case shows the dialog without
        // an icon.
        CustomAlertDialog(
            onDismissRequest = { },
            onConfirmation = { },
            icon = pp.drawableResId?.let { ImageVector.vectorResource(it) },
            dialogTitle = pp.title,
            dialogText = pp.content,
        )
    }
}
