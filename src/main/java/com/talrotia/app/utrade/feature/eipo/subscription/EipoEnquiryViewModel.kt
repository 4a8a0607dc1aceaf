/*
 * Turns the e-IPO enquiry data stream into a restartable UI state and runs the BCAN check before a
 * subscription step continues. Loading, Success and Error results from the use cases drive three
 * dialog flows: session expired, loading and message. The enquiry mapping also raises dialogs when
 * it sees certain gateway errors. The screen reads the flows and resets the dialog flags itself
 * through the public setters.
 */
package com.talrotia.app.utrade.feature.eipo.subscription

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.eipo.EIPOEnquiryData
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.data.domain.eipo.CheckEIPOSuitabilityUseCase
import com.talrotia.app.utrade.data.domain.eipo.GetEIPOEnquiryDataUseCase
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class EipoEnquiryViewModel @Inject internal constructor(
    @ApplicationContext applicationContext: Context,
    getEipoEnquiryData: GetEIPOEnquiryDataUseCase,
    private val checkEipoBCAN: CheckEIPOSuitabilityUseCase,
    private val loginSessionHandler: LoginSessionHandler,
) : ViewModel() {

    /**
     * Set to true only by the enquiry mapping on a SessionExpiredException, and cleared only when
     * the screen calls setShowSessionExpiredDialog(false).
     */
    private val _isShowSessionExpiredDialog = MutableStateFlow(false)
    val isShowSessionExpiredDialog: StateFlow<Boolean> = _isShowSessionExpiredDialog.asStateFlow()

    private val _isShowLoadingDialog = MutableStateFlow(false)
    val isShowLoadingDialog: StateFlow<Boolean> = _isShowLoadingDialog.asStateFlow()

    /**
     * Null means no message dialog is shown; it is filled by a custom gateway error or by a failed
     * BCAN check.
     */
    private val _messageDialogType = MutableStateFlow<EipoEnquiryMessageDialogType?>(null)
    val messageDialogType: StateFlow<EipoEnquiryMessageDialogType?> =
        _messageDialogType.asStateFlow()

    /**
     * Assigned once in init; it is restartable so that refresh can collect the enquiry again.
     */
    val eipoEnquiryUiState: RestartableStateFlow<EipoEnquiryUiState>

    init {
        // The locale, session id and domain flag are read once, here; restart collects this same
        // flow object again and does not rebuild it.
        val eipoEnquiryDataFlow: Flow<ApiResult<List<EIPOEnquiryData>>> =
            getEipoEnquiryData(
                appLocale = getCurrentAppLocale(applicationContext),
                sessionId = loginSessionHandler.sessionId,
                isUseCnDomain = loginSessionHandler.isUseCnDomain,
            )

        // WhileSubscribed(100) stops the upstream 100 ms after the last collector leaves; new
        // collectors see Loading until the first result arrives.
        eipoEnquiryUiState =
            eipoEnquiryDataFlow.map { result ->
                when (result) {
                    is ApiResult.Error -> {
                        val exception = result.exception
                        // These dialog updates run inside map, so they fire again for each error
                        // the upstream emits while it is collected, including after a restart.
                        when (exception) {
                            is GatewayException.SessionExpiredException -> {
                                setShowSessionExpiredDialog(true)
                            }

                            is GatewayException.CustomGatewayException -> {
                                setMessageDialogType(
                                    EipoEnquiryMessageDialogType.DefaultMessageDialogType(
                                        message = exception.errorMessage
                                    )
                                )
                            }
                            else -> {}
                        }
                        // Any error becomes Error state, whatever its type; exceptions other than
                        // the two gateway types get no dialog.
                        EipoEnquiryUiState.Error(t = result.exception)
                    }

                    ApiResult.Loading -> EipoEnquiryUiState.Loading

                    is ApiResult.Success -> EipoEnquiryUiState.Success(dataList = result.data)
                }
            }.restartableStateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 100),
                initialValue = EipoEnquiryUiState.Loading,
            )
    }

    /**
     * The update runs in a launched coroutine, so it is not applied yet when the call returns; the
     * Job is returned.
     */
    fun setShowSessionExpiredDialog(isShowSessionExpiredDialog: Boolean) =
        viewModelScope.launch {
            _isShowSessionExpiredDialog.update { isShowSessionExpiredDialog }
        }

    private fun setShowLoadingDialog(isShowLoadingDialog: Boolean) =
        viewModelScope.launch { _isShowLoadingDialog.update { isShowLoadingDialog } }

    fun setMessageDialogType(messageDialogType: EipoEnquiryMessageDialogType?) =
        viewModelScope.launch { _messageDialogType.update { messageDialogType } }

    /**
     * Restarting collects the upstream flow again, so the screen goes back through Loading and the
     * mapping, including its dialogs.
     */
    fun refresh() = viewModelScope.launch { eipoEnquiryUiState.restart() }

    fun checkBCAN(ipoId: String, onSuccess: () -> Unit) =
        viewModelScope.launch {
            // The loading dialog is set before the use case is called, so it shows even if the
            // flow emits no Loading.
            setShowLoadingDialog(isShowLoadingDialog = true)
            val ipoBCANFlow =
                checkEipoBCAN(
                    sessionId = loginSessionHandler.sessionId,
                    isUseCnDomain = loginSessionHandler.isUseCnDomain,
                    ipoId = ipoId,
                )
            // collect suspends until the check flow completes. For example, Loading then
            // Success(true) sets loading to true, then to false, then calls onSuccess.
            ipoBCANFlow.collect { result ->
                when (result) {
                    is ApiResult.Error -> {
                        setShowLoadingDialog(isShowLoadingDialog = false)
                        // The error details are dropped; every failure shows the same BCAN dialog.
                        setMessageDialogType(EipoEnquiryMessageDialogType.BCANCheckingFailed)
                    }

                    ApiResult.Loading -> {
                        setShowLoadingDialog(isShowLoadingDialog = true)
                    }

                    is ApiResult.Success -> {
                        setShowLoadingDialog(isShowLoadingDialog = false)
                        // A false result counts as a failed check and gets the same dialog as an
                        // error.
                        if (result.data) {
                            onSuccess()
                        } else {
                            setMessageDialogType(EipoEnquiryMessageDialogType.BCANCheckingFailed)
                        }
                    }
                }
            }
        }
}
