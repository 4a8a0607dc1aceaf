/*
 * Works out which EDDA registration status the deposit screen shows and exposes it as read-only
 * StateFlows backed by private MutableStateFlows, along with loading, session-expired and
 * message-dialog flags. requestRegistrationHistory first shows the loading flag and clears the
 * status. It then either sets RECOMMEND at once when no user is logged in, or sends a history
 * request with the session id and maps the reply to a status. Every flag and the status are
 * written only through setters that launch a coroutine in viewModelScope, so the writes stop once
 * the ViewModel is cleared.
 */
package com.talrotia.app.utrade.feature.fund.deposit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.utrade.IRequestState
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaRegistrationStatus
import com.talrotia.app.utrade.feature.fund.deposit.model.FundMainMessageDialogType
import com.talrotia.app.utrade.shared.api.gateway.edda.EddaRegistrationHistory
import com.talrotia.app.utrade.shared.api.gateway.edda.EddaRegistrationHistoryRequestParameter
import com.talrotia.app.utrade.shared.api.model.edda.EddaRegistrationHistoryStruct
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class FundDepositViewModel @Inject constructor(
    private val loginSessionHandler: LoginSessionHandler
) : ViewModel(), IRequestState<FundMainMessageDialogType> {

    private val _isShowLoadingDialog = MutableStateFlow(false)
    override val isShowLoadingDialog: StateFlow<Boolean> = _isShowLoadingDialog.asStateFlow()

    private val _isShowSessionExpiredDialog = MutableStateFlow(false)
    override val isShowSessionExpiredDialog: StateFlow<Boolean> =
        _isShowSessionExpiredDialog.asStateFlow()

    private val _messageDialog =
        MutableStateFlow<FundMainMessageDialogType?>(null)
    override val messageDialog: StateFlow<FundMainMessageDialogType?> =
        _messageDialog.asStateFlow()


    private val _eddaRegistrationStatus = MutableStateFlow<EddaRegistrationStatus?>(null)
    val eddaRegistrationStatus: StateFlow<EddaRegistrationStatus?> =
        _eddaRegistrationStatus.asStateFlow()

    fun requestRegistrationHistory() {
        setLoadingDialog(true)
        // Clearing to null first means observers see no status while the request runs, rather than
        // the previous result.
        updateEddaRegistrationStatus(null)

        // Without a login there is no session id to send, so the request is skipped and RECOMMEND
        // is shown.
        if (!loginSessionHandler.isLoggedIn()) {
            setLoadingDialog(false)
            updateEddaRegistrationStatus(EddaRegistrationStatus.RECOMMEND)
            return
        }

        // isUseCnDomain decides how the gateway is built; each of the three callbacks after the
        // parameter hides the loading flag.
        EddaRegistrationHistory(loginSessionHandler.isUseCnDomain()).sendRequest(
            EddaRegistrationHistoryRequestParameter(
                loginSessionHandler.getSessionId()
            ),
            { gatewayResponse ->
                setLoadingDialog(false)
                // Only this error code opens the session-expired dialog; any other error code just
                // hides the loading flag and leaves the status null, as the second callback also
                // does.
                if (gatewayResponse.errorCode == "RTN00003") {
                    showSessionExpiredDialog()
                }
            },
            { _ ->
                setLoadingDialog(false)
            },
            { response: EddaRegistrationHistoryStruct ->
                setLoadingDialog(false)
                // A null or empty record list maps to RECOMMEND; otherwise only the first record's
                // status is passed to fromKey, so records [A, B] use A's status.
                if (response.record.isNullOrEmpty()) {
                    updateEddaRegistrationStatus(EddaRegistrationStatus.RECOMMEND)
                } else {
                    updateEddaRegistrationStatus(
                        EddaRegistrationStatus.fromKey(response.record?.firstOrNull()?.status)
                    )
                }
            }
        )
    }

    private fun updateEddaRegistrationStatus(status: EddaRegistrationStatus?): Job = viewModelScope.launch {
        _eddaRegistrationStatus.update { status }
    }

    override fun setLoadingDialog(isShowLoadingDialog: Boolean) {
        viewModelScope.launch {
            _isShowLoadingDialog.update { isShowLoadingDialog }
        }
    }

    override fun setSessionExpiredDialog(isShowSessionExpiredDialog: Boolean) {
        viewModelScope.launch {
            _isShowSessionExpiredDialog.update { isShowSessionExpiredDialog }
        }
    }

    override fun showMessageDialog(messageDialog: FundMainMessageDialogType?) {
        viewModelScope.launch {
            _messageDialog.update { messageDialog }
        }
    }
}
