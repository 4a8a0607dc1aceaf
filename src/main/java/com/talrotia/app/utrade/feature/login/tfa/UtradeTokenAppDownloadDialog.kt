/*
 * Shows the two-factor login prompt that asks the user to download a token app, in a forced or a
 * reminder form. The isForced flag picks the title, the message and the left button. The right
 * Download button and the dismiss handler stay the same in both forms, and each button only
 * forwards to one caller callback.
 */
package com.talrotia.app.utrade.feature.login.tfa

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun UtradeTokenAppDownloadDialog(
    onDismissRequest: () -> Unit,
    onDownloadToken: () -> Unit,
    onCancelLogin: () -> Unit,
    onContinueLogin: () -> Unit,
    isForced: Boolean,
    expiryDate: String
) {
    // Context is read here because the reminder message needs a format argument, and the imported
    // invoke extension is not given one.
    val context = LocalContext.current
    val title = when (isForced) {
        true -> SR.strings.login_tfa_download_dialog_title_error
        false -> SR.strings.login_tfa_download_dialog_title_reminder
    }.invoke()
    // When forced, the text takes no argument; otherwise expiryDate is formatted into the string
    // as given, so "09/08/2025" appears unparsed.
    val content = if (isForced) {
        SR.strings.login_tfa_token_afterexpiry.invoke()
    } else {
        context.getString(
            SR.strings.login_tfa_token_beforeexpiry.resourceId,
            expiryDate
        )
    }
    // Forced mode offers Cancel, which ends login through onCancelLogin; reminder mode offers
    // Skip, which lets login go on through onContinueLogin.
    val leftButton = when (isForced) {
        true -> DialogButton(SR.strings.action_cancel.invoke(), { onCancelLogin() })
        false -> DialogButton(SR.strings.action_skip.invoke(), { onContinueLogin() })
    }
    // Dismissal goes only to onDismissRequest, which neither button calls.
    UtradeMessageDialog(
        onDismissRequest = onDismissRequest,
        title = title,
        message = content,
        buttonLeft = leftButton,
        buttonRight = DialogButton(SR.strings.action_download.invoke(), { onDownloadToken() })
    )
}

@Preview("forced", showBackground = true)
@Composable
private fun _P_UtradeTokenAppDownloadDialog_forced() {
    UtradeTheme {
        UtradeTokenAppDownloadDialog(
            isForced = true,
            expiryDate = "09/08/2025",
            onDismissRequest = {},
            onDownloadToken = {},
            onCancelLogin = {},
            onContinueLogin = {},
        )
    }
}

@Preview("not_forced", showBackground = true)
@Composable
private fun _P_UtradeTokenAppDownloadDialog_not_forced() {
    UtradeTheme {
        UtradeTokenAppDownloadDialog(
            isForced = false,
            expiryDate = "09/08/2025",
            onDismissRequest = {},
            onDownloadToken = {},
            onCancelLogin = {},
            onContinueLogin = {},
        )
    }
}
