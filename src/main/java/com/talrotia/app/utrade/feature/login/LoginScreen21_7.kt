/*
 * Renders the login and cancel button row; the login click runs performLogin with the shared view
 * model, context and app state.
 */
package com.talrotia.app.utrade.feature.login

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.talrotia.app.utrade.AppState

class LoginScreen21_7(
    private val isLoginButtonEnabled: State<Boolean>,
    private val viewModel: LoginViewModel,
    private val context: Context,
    private val appState: AppState,
) {

    /**
     * Reading isLoginButtonEnabled.value inside this composable subscribes it to that state, so
     * the button's enabled look updates whenever the flag changes.
     */
    @Composable
    fun LazyItemScope.Item() {
        LoginButtons(
            onLoginClick = {
                performLogin(
                    viewModel = viewModel,
                    context = context,
                    appState = appState
                )
            },
            onCancelClick = { },
            isLoginButtonEnabled = isLoginButtonEnabled.value
        )
    }
}
