/*
 * Shows a failure dialog only while the shared state holds ForceUpdateFailedDialogData and shows
 * nothing when it is null. Writing the state therefore opens the dialog, and setting it to null
 * closes it. Dismissing outside the button clears the state without exiting.
 */
package com.talrotia.app.utrade.compose.dialog.check_client_version

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.client_version.ClientVersionHandler
import com.talrotia.app.utrade.util.invoke

@Composable
fun ForceUpdateFailedDialogModal(
    forceUpdateFailedDialogMessage: MutableState<ForceUpdateFailedDialogData?>,
) {
    // Reading value here makes this composable recompose whenever the version dialogs set or clear
    // the state.
    forceUpdateFailedDialogMessage.value?.let { data ->
        UtradeMessageDialog(
            onDismissRequest = {
                forceUpdateFailedDialogMessage.value = null
            },
            title = SR.strings.check_client_version_title(),
            message = data.message,
            buttonRight = DialogButton(
                text = SR.strings.check_client_version_close(),
                onClick = {
                    if (data.isExitApp) {
                        // The app exits only for a forced-update failure, and the state is cleared
                        // afterwards either way.
                        ClientVersionHandler.exitApplication()
                    }
                    // Clear dialog status
                    forceUpdateFailedDialogMessage.value = null
                }
            )
        )
    }
}
