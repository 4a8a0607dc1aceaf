package com.talrotia.app.utrade.feature.login

import androidx.compose.ui.input.key.KeyEvent

/** Consumes no key event, so the text field handles every key itself. */
internal object CredentialsTextInputKeyFilter : (KeyEvent) -> Boolean {
    /**
     * Returning false leaves the event unconsumed, so it keeps propagating.
     */
    override fun invoke(event: KeyEvent): Boolean = false
}
