/*
 * Renders the second footer text; its terms click posts the HELP_CHANGE_PASSWORD string to the
 * view model as a custom dialog message.
 */
package com.talrotia.app.utrade.feature.login

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class LoginScreen21_9(
    private val viewModel: LoginViewModel,
    private val context: Context,
) {
    @Composable
    fun LazyItemScope.Item() {
        // The string is looked up through context on each click, so it follows that context's
        // current resources.
        FooterText2(
            onTermsClicked = {
                viewModel.updateDialogMessage(
                    LoginViewModel.LoginDialogMessage.CustomDialogMessage(
                        message = context.getString(
                            HelpType.HELP_CHANGE_PASSWORD.stringRes
                        )
                    )
                )
            },
        )
    }

}
