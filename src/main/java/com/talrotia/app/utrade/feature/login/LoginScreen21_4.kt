/*
 * Renders the password row of the lazy login list. Edits go to viewModel.updatePassword and come
 * back through the password State. The help button posts a dialog message to the view model. The
 * reset link only sets isShowResetPasswordDialog, so the caller must show the dialog from that
 * flag.
 */
package com.talrotia.app.utrade.feature.login

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import com.talrotia.app.utrade.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginScreen21_4(
    private val second: FocusRequester,
    private val password: State<String>,
    private val coroutineScope: CoroutineScope,
    private val state: LazyListState,
    private val viewModel: LoginViewModel,
    private val context: Context,
    private val appState: AppState,
    private val isShowResetPasswordDialog: MutableState<Boolean>,
) {

    @Composable
    fun LazyItemScope.Item() {
        // onLoginClick calls performLogin with the same view model, context and app state as the
        // button row in LoginScreen21_7, so login behaves the same from either place.
        PasswordInput(
            modifier = Modifier
                .focusRequester(second)
                .onFocusChanged {
                    // Scroll the field into view once it gains focus
                    if (it.isFocused) {
                        coroutineScope.launch {
                            // Scrolls to index 4, one past the username row's index 3, from a
                            // coroutine because the scroll suspends.
                            state.animateScrollToItem(4)
                        }
                    }
                },
            onHelpClick = {
                viewModel.updateDialogMessage(
                    LoginViewModel.LoginDialogMessage.CustomDialogMessage(
                        message = context.getString(
                            HelpType.HELP_PASSWORD.stringRes
                        )
                    )
                )
            },
            onPasswordChange = { viewModel.updatePassword(it) },
            onLoginClick = {
                performLogin(
                    viewModel = viewModel,
                    context = context,
                    appState = appState
                )
            },
            onResetClick = {
                isShowResetPasswordDialog.value = true
            },
            password = password.value,
        )
    }

}
