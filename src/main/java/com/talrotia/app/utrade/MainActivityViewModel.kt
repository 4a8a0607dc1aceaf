/*
 * Drives the main screen's startup. The Hilt view model exposes a state flow that starts as
 * Loading, and when collection begins it runs loadData to start company verification, the client
 * version check, BMP token syncing and several reference-data loads. The state becomes Success
 * only when the quote resource repository's init calls back.
 */
package com.talrotia.app.utrade

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
import com.talrotia.app.utrade.debug.DebugConfiguration
import com.talrotia.app.utrade.shared.api.app_data.EtfJson
import com.talrotia.app.utrade.shared.api.app_data.IndexJson
import com.talrotia.app.utrade.shared.api.chartse.BmpLogin
import com.talrotia.app.utrade.shared.api.chartse.BuySellSignal
import com.talrotia.app.utrade.shared.api.extras.UatTradeAccountDataSource
import com.talrotia.app.utrade.shared.api.mcontent.ms_ib_mapping.UsMsIbMapping
import com.talrotia.app.utrade.top.MainActivityUiState
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.client_version.ClientVersionHandler
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.verify_company.VerifyCompanyHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val quoteseResourceDataRepository: QuoteseResourceDataRepository,
    private val loginSessionHandler: LoginSessionHandler,
    private val verifyCompanyHandler: VerifyCompanyHandler,
    private val clientVersionHandler: ClientVersionHandler,
) :
    ViewModel() {

    private val _uiState: MutableStateFlow<MainActivityUiState> =
        MutableStateFlow(MainActivityUiState.Loading)

    /**
     * With SharingStarted.Eagerly, collection starts as soon as the view model is built, so
     * onStart and loadData run at construction rather than on the first subscriber.
     */
    val uiState: StateFlow<MainActivityUiState> = _uiState
        .onStart {
            AndroidLogger.log("uiState onStart", TAG)
            loadData()
        }
        .onCompletion {
            AndroidLogger.log("uiState onCompletion", TAG)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, MainActivityUiState.Loading)


    /**
     * Each write happens in its own launched coroutine, so it lands after the caller returns, not
     * inline.
     */
    private fun updateUiState(state: MainActivityUiState) = viewModelScope.launch {
        _uiState.update { state }
    }

    /**
     * The calls run in written order inside one coroutine, so a slow call delays every call after
     * it.
     */
    private fun loadData() = viewModelScope.launch {
        updateUiState(MainActivityUiState.Loading)

        // UAT accounts are loaded only when DebugConfiguration.isDebugging() returns true.
        if (DebugConfiguration.isDebugging()) {
            UatTradeAccountDataSource.loadUatAccounts()
        }

        verifyCompanyHandler.postVerifyCompany()

        clientVersionHandler.postCheckClientVersion()

        // Keeps the login session's BMP token in step with the latest BMP login data
        BmpLogin.getBmpLoginData()
            .map {
                // When the login data is null, a null token is passed to the session handler.
                loginSessionHandler.updateBmpToken(it?.token)
                Unit
            }
            .stateIn(viewModelScope)

        UsMsIbMapping.loadUsStockMapping()

        IndexJson.loadIndexJson()
        EtfJson.loadEtfJson()
        BuySellSignal.loadBuySellSignal()

        // Success is set only from this callback, so if the callback never runs, the UI stays in
        // Loading.
        quoteseResourceDataRepository.init(applicationContext) {
            updateUiState(MainActivityUiState.Success)
        }
    }


    companion object {
        private const val TAG = "MainActivityViewModel"
    }
}
