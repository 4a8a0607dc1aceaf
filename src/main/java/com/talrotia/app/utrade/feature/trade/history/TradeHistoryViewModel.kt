/*
 * Shows a user's trade history filtered by an exchange tab and by one of up to seven recent days,
 * and turns gateway failures into dialog state. The tab and date flows feed one pipeline that
 * calls the history use case again whenever either value changes. Each API result becomes a UI
 * state, and some errors also raise a session-expired flag or a message dialog. The selectable
 * days come from the login session's good-til timestamp once, when the view model is built. The
 * screen changes the selection, clears dialogs and asks for a refresh through the public setters.
 */
package com.talrotia.app.utrade.feature.trade.history

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.util.DEFAULT_TIMEZONE
import com.talrotia.app.shared.util.addDays
import com.talrotia.app.shared.util.atStartOfDay
import com.talrotia.app.shared.util.toLocalDateTime
import com.talrotia.app.shared.util.toUnixMillis
import com.talrotia.app.utrade.compose.dialog.SimpleMessageDialogType
import com.talrotia.app.utrade.data.domain.trade.GetTradeHistoryDataUseCase
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.model.SimpleDateObject
import com.talrotia.app.utrade.shared.api.model.toSimpleDateObject
import com.talrotia.app.utrade.util.ErrorCodeMappingUtil
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.toLocalDateTime as toLocalDateTimeFromInstant

@HiltViewModel
class TradeHistoryViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    loginSessionHandler: LoginSessionHandler,
    getTradeHistoryData: GetTradeHistoryDataUseCase
) : ViewModel() {
    /**
     * The starting tab is ALL, so the first request uses that tab's exchange code.
     */
    private val _selectedTab = MutableStateFlow(TradeHistoryTab.ALL)
    val selectedTab = _selectedTab.asStateFlow()

    /**
     * This is built once at construction and never updated afterwards, so a later change to the
     * login session does not alter the list of days.
     */
    private val _goodTilDates: MutableStateFlow<List<SimpleDateObject>> =
        MutableStateFlow(
            processGoodTilDates(
                goodTillDate = loginSessionHandler.current?.gatewayLoginSession?.goodTileDates
            )
        )
    val goodTilDates: StateFlow<List<SimpleDateObject>> = _goodTilDates.asStateFlow()

    /**
     * This must stay declared after _goodTilDates because it reads that flow's value during
     * initialization. It starts on the first day in the list, which is the good-til day, or null
     * when the list is empty, in which case requestDate is passed as null.
     */
    private val _selectedDate = MutableStateFlow(goodTilDates.value.firstOrNull())
    val selectedDate: StateFlow<SimpleDateObject?> = _selectedDate.asStateFlow()

    private val _isShowSessionExpiredDialog: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    val isShowSessionExpiredDialog: StateFlow<Boolean> = _isShowSessionExpiredDialog.asStateFlow()

    private val _messageDialogType = MutableStateFlow<SimpleMessageDialogType?>(null)
    val messageDialogType = _messageDialogType.asStateFlow()

    /**
     * The nested flatMapLatest cancels any fetch still running when the tab or the date changes,
     * so only results for the latest pair reach the state. Locale, quotation right, domain flag
     * and session id are read again on every new fetch.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val tradeHistoryUiState: RestartableStateFlow<TradeHistoryUiState> =
        selectedTab
            .flatMapLatest { tab ->
                selectedDate.flatMapLatest { date ->
                    getTradeHistoryData(
                        appLocale = getCurrentAppLocale(applicationContext),
                        quotationRight = ConfigurationUtils.getCurrentQuotationRight(),
                        isUseCnDomain = loginSessionHandler.isUseCnDomain,
                        sessionId = loginSessionHandler.sessionId,
                        requestDate = date?.requestTime,
                        exchangeCode = tab.exchangeCode
                    )
                }
            }
            .map { apiResult ->
                when (apiResult) {
                    is ApiResult.Success -> {
                        TradeHistoryUiState.Success(
                            data = apiResult.data
                        )
                    }

                    is ApiResult.Error -> {
                        // Dialog flags are set as side effects inside map, so they are set again
                        // each time an error is emitted, for example after a restart.
                        if (apiResult.exception is GatewayException.SessionExpiredException) {
                            setShowSessionExpiredDialog(true)
                        } else if (apiResult.exception is GatewayException.CustomGatewayException) {
                            // The error code and message are turned into display text through
                            // ErrorCodeMappingUtil before they are shown.
                            setMessageDialogType(
                                SimpleMessageDialogType(
                                    message = ErrorCodeMappingUtil.getErrorMessage(
                                        context = applicationContext,
                                        errorCode = apiResult.exception.errorCode,
                                        errorMessage = apiResult.exception.errorMessage
                                    )
                                )
                            )
                        }
                        // Every error, including those that open no dialog, still becomes an Error
                        // state carrying the exception.
                        TradeHistoryUiState.Error(
                            t = apiResult.exception
                        )
                    }

                    ApiResult.Loading -> {
                        TradeHistoryUiState.Loading
                    }
                }
            }
            .restartableStateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 500L),
                initialValue = TradeHistoryUiState.Loading
            )

    /**
     * update replaces the value with the new tab, and a tab equal to the current one emits nothing
     * and starts no fetch.
     */
    fun updateSelectedTab(tab: TradeHistoryTab) = viewModelScope.launch {
        _selectedTab.update { tab }
    }

    /**
     * A missing timestamp or the value -1 means there is no good-til date, and the result is an
     * empty list.
     */
    @OptIn(ExperimentalTime::class)
    private fun processGoodTilDates(goodTillDate: Long?): List<SimpleDateObject> {
        if (goodTillDate != null && goodTillDate != -1L) { // goodTillDate is set and is not -1
            val returnList = mutableListOf<SimpleDateObject>()
            val timeZone = DEFAULT_TIMEZONE
            // runCatching swallows any failure in the date conversion, so the list can come back
            // shorter than seven or empty.
            runCatching {
                // start from the beginning of the good til day
                var goodTillDateStartTime =
                    goodTillDate.toLocalDateTime(timeZone).atStartOfDay()

                // list the good til date and the days before it, 7 in total
                val maxGoodTillDateCount = 7
                // The list is ordered newest first. For a good-til day D it holds the starts of D,
                // D-1 and so on down to D-6.
                repeat(maxGoodTillDateCount) {
                    returnList.add(
                        (goodTillDateStartTime.toUnixMillis(
                            timeZone
                        )).toSimpleDateObject(timeZone)
                    )
                    // The cursor moves back one day in the same time zone, so every entry is a
                    // start of day.
                    goodTillDateStartTime =
                        goodTillDateStartTime
                            .addDays(-1, timeZone)
                            .toLocalDateTimeFromInstant(timeZone)
                }
            }

            // Days added before a failure are kept and returned.
            return returnList
        }

        return listOf()
    }

    fun updateSelectedDate(date: SimpleDateObject?) = viewModelScope.launch {
        _selectedDate.update { date }
    }

    /**
     * The UI sets this back to false after it has shown the dialog.
     */
    fun setShowSessionExpiredDialog(isShowSessionExpiredDialog: Boolean) = viewModelScope.launch {
        _isShowSessionExpiredDialog.update { isShowSessionExpiredDialog }
    }

    fun setMessageDialogType(messageDialogType: SimpleMessageDialogType?) = viewModelScope.launch {
        _messageDialogType.update { messageDialogType }
    }

    /**
     * Only restart is called on the shared state, and the tab and date selections are left
     * unchanged.
     */
    fun refresh() = viewModelScope.launch {
        tradeHistoryUiState.restart()
    }
}
