/*
 * Tracks whether the soft keyboard is showing and uses that to warn once about third-party input
 * methods. rememberKeyboardVisibility re-reads the window's IME insets on every layout pass of the
 * host view and writes the result into remembered state, and ThirdPartyInputMethodCheckingModal
 * reads that state to run its check the first time the keyboard appears.
 */
package com.talrotia.app.utrade.util

import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.AndroidLogger.log
import com.talrotia.app.utrade.util.secure.isThirdPartyInputMethodEnabled

@Composable
fun rememberKeyboardVisibility(): State<Boolean> {
    // Starts false, so the keyboard counts as hidden until the first layout pass.
    val keyboardVisible = remember { mutableStateOf(false) }
    val view = LocalView.current
    val viewTreeObserver = view.viewTreeObserver

    // Keyed on the observer: if the view hands out a new observer, the listener moves from the old
    // one to the new one.
    DisposableEffect(viewTreeObserver) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val insetsCompat = ViewCompat.getRootWindowInsets(view)
            // Without insets the keyboard is treated as visible
            keyboardVisible.value = insetsCompat?.isVisible(WindowInsetsCompat.Type.ime()) ?: true
        }

        viewTreeObserver.addOnGlobalLayoutListener(listener)

        // Clean up the listener when the composable leaves the composition
        onDispose {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    return keyboardVisible
}

@Composable
fun ThirdPartyInputMethodCheckingModal() {
    val context = LocalContext.current
    val keyboardVisible by rememberKeyboardVisibility()
    // Remembered, so the check runs at most once while this composable stays in composition, and
    // leaving and re-entering resets it.
    var first by remember { mutableStateOf(true) }
    var thirdPartyKeyboardSuspect by remember { mutableStateOf(false) }

    if (keyboardVisible) {
        if (first) {
            // Cleared before the check, so later keyboard appearances never check again.
            first = false
            if (context.isThirdPartyInputMethodEnabled()) {
                //show warning modal
                thirdPartyKeyboardSuspect = true
            }
        }
        "isKeyboardVisible".log("MainCompose")
    }

    if (thirdPartyKeyboardSuspect)
        // Dismissing clears the flag, and because first is already false, the dialog does not come
        // back.
        UtradeMessageDialog(
            onDismissRequest = { thirdPartyKeyboardSuspect = false },
            message = "You have enabled 3rd party input method. For security measure, we recommend disabling any 3rd party input method.",
            buttonRight = DialogButton(SR.strings.action_confirm())
        )
}
