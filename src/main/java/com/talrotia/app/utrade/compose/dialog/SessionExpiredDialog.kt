/*
 * Shows the RTN00003 message with one confirm button and leaves dismissal to the caller's
 * onDismissRequest.
 */
package com.talrotia.app.utrade.compose.dialog

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun SessionExpiredDialog(
    onDismissRequest: () -> Unit,
) {
    // The confirm button carries no onClick of its own.
    UtradeMessageDialog(
        onDismissRequest = onDismissRequest,
        message = SR.strings.RTN00003(),
        buttonRight = DialogButton(
            text = SR.strings.action_confirm(),
        ),
    )
}
