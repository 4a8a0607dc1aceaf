/*
 * Holds the dialog flags and exposes the history UI state as a restartable state flow. That flow
 * is built from the use case flow and this view model, which lets the collector set dialogs while
 * it maps results. The locale, session id and domain flag are read once, when the view model is
 * built.
 */
package com.talrotia.app.utrade.feature.eipo.history

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.compose.dialog.SimpleMessageDialogType
import com.talrotia.app.utrade.data.domain.eipo.GetEIPOHistoryDataUseCase
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class EipoHistoryViewModel @Inject constructor(
    @ApplicationContext applicationContext: Context,
    getHistoryItems: GetEIPOHistoryDataUseCase,
    loginSessionHandler: LoginSessionHandler
) : ViewModel() {
    /**
     * Starts false. The collector sets it to true when a session expired error arrives.
     */
    private val _isShowSessionExpiredDialog: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isShowSessionExpiredDialog: StateFlow<Boolean> = _isShowSessionExpiredDialog.asStateFlow()

    /**
     * Null means no message dialog. The collector sets a value for custom gateway errors, using
     * the error's message.
     */
    private val _messageDialogType: MutableStateFlow<SimpleMessageDialogType?> = MutableStateFlow(null)
    /**
     * Kept private. Screens read it through getMessageDialogType.
     */
    private val messageDialogType: StateFlow<SimpleMessageDialogType?> = _messageDialogType.asStateFlow()

    // Maps the history API results to UI states, kept alive for 100 ms after the last subscriber leaves
    val eipoHistoryUiState: RestartableStateFlow<EipoHistoryUiState> = EipoHistoryUiStateFlow(
        getHistoryItems(
            getCurrentAppLocale(applicationContext),
            loginSessionHandler.sessionId,
            loginSessionHandler.isUseCnDomain
        ),
        this
    ).restartableStateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(100L),
        EipoHistoryUiState.Loading
    )

    /**
     * Returns the launched Job. The update replaces the value whatever it was before.
     */
    fun setShowSessionExpiredDialog(isShowSessionExpiredDialog: Boolean) = viewModelScope.launch {
        _isShowSessionExpiredDialog.update { isShowSessionExpiredDialog }
    }

    fun getMessageDialogType(): StateFlow<SimpleMessageDialogType?> = messageDialogType

    fun setMessageDialogType(messageDialogType: SimpleMessageDialogType?) = viewModelScope.launch {
        _messageDialogType.update { messageDialogType }
    }

    /**
     * The upstream flow was built once, at construction, so a restart uses the same locale,
     * session id and domain flag as the first load.
     */
    fun refresh() = viewModelScope.launch {
        eipoHistoryUiState.restart()
    }
}
