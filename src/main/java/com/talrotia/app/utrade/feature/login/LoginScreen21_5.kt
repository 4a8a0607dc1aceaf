/*
 * Renders the remember-username checkbox: each toggle goes to viewModel.updateRememberUsername,
 * and the checked state is read back from isRememberUsername.
 */
package com.talrotia.app.utrade.feature.login

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class LoginScreen21_5(
    private val isRememberUsername: State<Boolean>,
    private val viewModel: LoginViewModel
) {
    @Composable
    fun LazyItemScope.Item() {
        RememberUsernameCheckbox(
            onCheckedChange = { viewModel.updateRememberUsername(it) },
            isRememberUsername = isRememberUsername.value
        )
    }
}
