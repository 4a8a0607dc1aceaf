/*
 * Shows a two-button exit confirmation on top of UtradeMessageDialog, using the shared string
 * resources for its message and button labels.
 */
package com.talrotia.app.utrade.compose.dialog

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun QuitAppDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
) {
    // The cancel button has no click handler of its own, so only the confirm button calls
    // onConfirmation.
    UtradeMessageDialog(
        onDismissRequest = onDismissRequest,
        message = SR.strings.exit_app(),
        buttonLeft = DialogButton(
            text = SR.strings.action_cancel(),
        ),
        buttonRight = DialogButton(
            text = SR.strings.action_confirm(),
            onClick = onConfirmation,
        ),
    )
}
