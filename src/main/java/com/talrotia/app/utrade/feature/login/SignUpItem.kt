/*
 * Supplies the login list's sign-up button as an item and passes taps to the stored callback; the
 * item scope is unused.
 */
package com.talrotia.app.utrade.feature.login

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class SignUpItem(
    private val onSignUpClick: () -> Unit,
) {
/**     * Item content for the login list.     */
    @Composable
    fun Item(itemScope: LazyItemScope) {
        SignUpButton(onSignUpClick = onSignUpClick)
    }
}
