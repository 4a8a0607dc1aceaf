/*
 * Renders the username row of the lazy login list. Typing goes to viewModel.updateUsername, and
 * the shown text is read back from the username State, so the field changes only after the view
 * model updates that state. The help button turns the HELP_USERNAME string into a custom dialog
 * message on the view model.
 */
package com.talrotia.app.utrade.feature.login

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Item is an extension on LazyItemScope, so it can only be called inside a lazy list item block.
 */
class LoginScreen21_3(
    private val first: FocusRequester,
    private val second: FocusRequester,
    private val username: State<String>,
    private val coroutineScope: CoroutineScope,
    private val state: LazyListState,
    private val viewModel: LoginViewModel,
    private val context: Context
) {
    @Composable
    fun LazyItemScope.Item() {
        UsernameInput(
            modifier = Modifier
                .focusRequester(first)
                .focusProperties {
                    // Sends the next focus move to second, which links this field to the password
                    // row when the caller passes the same requester to LoginScreen21_4.
                    next = second
                }
                .onFocusChanged {
                    // Scroll the field into view once it gains focus
                    if (it.isFocused) {
                        // The scroll suspends, so it is launched in the caller's scope rather than
                        // run in the focus callback; here it targets index 3.
                        coroutineScope.launch {
                            state.animateScrollToItem(3)
                        }
                    }
                },
            onHelpClick = {
                viewModel.updateDialogMessage(
                    LoginViewModel.LoginDialogMessage.CustomDialogMessage(
                        message = context.getString(
                            HelpType.HELP_USERNAME.stringRes
                        )
                    )
                )
            },
            onUsernameChange = { viewModel.updateUsername(it) },
            username = username.value
        )
    }
}
