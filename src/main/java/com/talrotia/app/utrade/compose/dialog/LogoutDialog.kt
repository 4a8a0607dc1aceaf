/*
 * Asks the user to confirm logging out. Only the right button is wired, to onConfirmation; the
 * left back button gets no click handler here.
 */
package com.talrotia.app.utrade.compose.dialog

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun LogoutDialog(onDismissRequest: () -> Unit, onConfirmation: () -> Unit) {
    UtradeMessageDialog(
        onDismissRequest = onDismissRequest,
        message = (SR.strings.logout_now)(),
        buttonLeft = DialogButton(text = (SR.strings.action_back)()),
        buttonRight = DialogButton(text = (SR.strings.action_confirm)(), onClick = onConfirmation)
    )
}
