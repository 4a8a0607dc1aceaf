/*
 * Renders the Cn server checkbox: toggles go to viewModel.updateUseCnServer, and the checked state
 * is read from isUseCnDomain.
 */
package com.talrotia.app.utrade.feature.login

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class LoginScreen21_6(
    private val isUseCnDomain: State<Boolean>,
    private val viewModel: LoginViewModel,
    private val context: Context
) {
    @Composable
    fun LazyItemScope.Item() {
        // The help click looks up HELP_CN_LOGIN through context at click time. It hands the text
        // to the view model as a custom dialog message instead of showing a dialog itself.
        LoginFromMLChinaCheckbox(
            onCheckedChange = { viewModel.updateUseCnServer(it) },
            onHelpClick = {
                viewModel.updateDialogMessage(
                    LoginViewModel.LoginDialogMessage.CustomDialogMessage(
                        message = context.getString(
                            HelpType.HELP_CN_LOGIN.stringRes
                        )
                    )
                )
            },
            isCnDomain = isUseCnDomain.value
        )
    }
}
