/*
 * Loads the cash-in/out history for the current session and holds it, plus dialog flags, as
 * read-only StateFlows for the screen to observe. requestData builds the request from
 * LoginSessionHandler's domain flag and session id and shows the loading dialog. Each response
 * callback dismisses that dialog before routing the outcome to the records list, the
 * session-expired flag or a network-error message. Every write is launched on viewModelScope, so
 * pending writes are cancelled once the ViewModel is cleared. The selected record is kept apart
 * from the list and changes only through updateSelectedRecord.
 */
package com.talrotia.app.utrade.feature.fund.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talrotia.app.utrade.IRequestState
import com.talrotia.app.utrade.feature.fund.deposit.model.FundTransactionHistoryMessageDialogType
import com.talrotia.app.utrade.shared.api.gateway.edda.CashInOutHistory
import com.talrotia.app.utrade.shared.api.gateway.edda.CashInOutHistoryRequestParameter
import com.talrotia.app.utrade.shared.api.model.edda.CashInOutRecord
import com.talrotia.app.utrade.util.login.LoginSessionHandler

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FundTransactionHistoryViewModel @Inject constructor(
    private val loginSessionHandler: LoginSessionHandler
) : ViewModel(), IRequestState<FundTransactionHistoryMessageDialogType> {

    private val _isShowLoadingDialog = MutableStateFlow(false)
    override val isShowLoadingDialog: StateFlow<Boolean> = _isShowLoadingDialog.asStateFlow()

    override fun setLoadingDialog(isShowLoadingDialog: Boolean) {
        viewModelScope.launch {
            _isShowLoadingDialog.value = isShowLoadingDialog
        }
    }

    private val _isShowSessionExpiredDialog = MutableStateFlow(false)
    override val isShowSessionExpiredDialog: StateFlow<Boolean> = _isShowSessionExpiredDialog.asStateFlow()

    override fun setSessionExpiredDialog(isShowSessionExpiredDialog: Boolean) {
        viewModelScope.launch {
            _isShowSessionExpiredDialog.value = isShowSessionExpiredDialog
        }
    }

    /**
     * Null means no message dialog; requestData sets NetworkError when the request fails
     * unexpectedly.
     */
    private val _messageDialog = MutableStateFlow<FundTransactionHistoryMessageDialogType?>(null)
    override val messageDialog: StateFlow<FundTransactionHistoryMessageDialogType?> = _messageDialog.asStateFlow()

    override fun showMessageDialog(messageDialog: FundTransactionHistoryMessageDialogType?) {
        viewModelScope.launch {
            _messageDialog.value = messageDialog
        }
    }

    /**
     * Starts empty, so observers see an empty list before the first response arrives.
     */
    private val _records = MutableStateFlow<List<CashInOutRecord>>(emptyList())
    val records: StateFlow<List<CashInOutRecord>> = _records.asStateFlow()

    private val _selectedRecord = MutableStateFlow<CashInOutRecord?>(null)
    val selectedRecord: StateFlow<CashInOutRecord?> = _selectedRecord.asStateFlow()

    /**
     * Each call sends a fresh request, so it can serve as a refresh; whichever callback writes
     * last decides the list.
     */
    fun requestData() {
        showLoadingDialog()
        // On success a null records field is stored as an empty list.
        CashInOutHistory(loginSessionHandler.isUseCnDomain).sendRequest(
            requestData = CashInOutHistoryRequestParameter(loginSessionHandler.sessionId),
            onRespondedError = {
                dismissLoadingDialog()
                // "RTN00003" marks an expired session
                if (it.errorCode == "RTN00003") {
                    // This branch leaves the current records untouched, unlike every other failure
                    // path.
                    showSessionExpiredDialog()
                } else {
                    // Other server errors clear the list without showing a message dialog.
                    updateRecords(emptyList())
                }
            },
            onUnexpectedError = {
                dismissLoadingDialog()
                showMessageDialog(FundTransactionHistoryMessageDialogType.NetworkError)
                updateRecords(emptyList())
            },
            onSuccess = {
                dismissLoadingDialog()
                updateRecords(it.records ?: emptyList())
            }
        )
    }

    /**
     * Replaces the whole list rather than merging; the returned Job lets a caller wait for or
     * cancel the write.
     */
    private fun updateRecords(records: List<CashInOutRecord>): Job =
        viewModelScope.launch {
            _records.update { records }
        }

    /**
     * Passing null clears the selection.
     */
    fun updateSelectedRecord(record: CashInOutRecord?): Job =
        viewModelScope.launch {
            _selectedRecord.update { record }
        }
}
