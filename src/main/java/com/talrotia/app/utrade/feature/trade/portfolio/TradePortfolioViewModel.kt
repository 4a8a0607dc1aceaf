/*
 * Holds the state behind a trade portfolio screen: the selected tab, the selected stock code, a
 * session-expired dialog flag, a price-colour setting and three restartable API result flows.
 * Changing the tab re-runs the holdings request with that tab's exchange code. Changing the
 * selected code re-runs the detail request, and flatMapLatest cancels any request still running
 * for the old value. An account-info result that is a session-expired gateway error turns on the
 * dialog flag. Every setter and refresh launch a coroutine in viewModelScope, so their changes
 * take effect after the call returns rather than during it.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.TradePortfolioData
import com.talrotia.app.shared.dclb.model.TradePortfolioDetailData
import com.talrotia.app.utrade.data.domain.trade.GetTradeAccountInfoDataUseCase
import com.talrotia.app.utrade.data.domain.trade.GetTradePortfolioHoldingDataUseCase
import com.talrotia.app.utrade.data.domain.trade.GetTradePortfolioHoldingDetailDataUseCase
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.trade.AccountInfoResponseData
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TradePortfolioViewModel
    @Inject
    constructor(
        @param:ApplicationContext private val applicationContext: Context,
        getAccountInfo: GetTradeAccountInfoDataUseCase,
        getPortfolioHolding: GetTradePortfolioHoldingDataUseCase,
        getPortfolioDetail: GetTradePortfolioHoldingDetailDataUseCase,
        appSettingsHandler: AppSettingsHandler,
        loginSessionHandler: LoginSessionHandler,
    ) : ViewModel() {
        // Eagerly starts collecting when the view model is built, so the setting is current before
        // any screen subscribes. The value reads true until the first setting arrives.
        val isPriceUpDownGreenUp: StateFlow<Boolean> =
            appSettingsHandler
                .isPriceUpDownGreenUp()
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.Eagerly,
                    initialValue = true,
                )

        // The first holdings request uses the exchange code of ALL, because that is the starting
        // tab.
        private val _selectedTab = MutableStateFlow(TradePortfolioTab.ALL)
        val selectedTab: StateFlow<TradePortfolioTab> = _selectedTab.asStateFlow()

        private val _isShowSessionExpiredDialog = MutableStateFlow(false)
        val isShowSessionExpiredDialog: StateFlow<Boolean> = _isShowSessionExpiredDialog.asStateFlow()

        // Null means no stock is chosen, and in that case portfolioDetailResult emits an error
        // instead of calling the detail use case.
        private val _selectedCode = MutableStateFlow<TradePortfolioSelectedStockCode?>(null)
        val selectedCode: StateFlow<TradePortfolioSelectedStockCode?> = _selectedCode.asStateFlow()

        // The session id and domain flag are read once, when the view model is built, and passed
        // into this single flow. Restarts do not read them again here.
        val accountInfoResult: RestartableStateFlow<ApiResult<AccountInfoResponseData>> =
            getAccountInfo(
                sessionId = loginSessionHandler.getSessionId(),
                isUseCnDomain = loginSessionHandler.isUseCnDomain(),
            ).onEach { result ->
                if (result is ApiResult.Error && result.exception is GatewayException.SessionExpiredException) {
                    // The setter launches a coroutine, so the dialog flag changes shortly after
                    // this emission, not inside it.
                    setShowSessionExpiredDialog(true)
                }
            }.restartableStateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 500L),
                initialValue = ApiResult.Loading,
            )

        // The session id, domain flag and quotation right are read inside flatMapLatest, so each
        // tab change uses their current values. WhileSubscribed(500) keeps the request alive for
        // 500 ms after the last subscriber leaves, so a brief gap in subscribers does not stop it.
        val portfolioResult: RestartableStateFlow<ApiResult<List<TradePortfolioData>>> =
            selectedTab
                .flatMapLatest { tab ->
                    getPortfolioHolding(
                        context = applicationContext,
                        quotationRight = ConfigurationUtils.currentQuotationRight,
                        isUseCnDomain = loginSessionHandler.isUseCnDomain(),
                        sessionId = loginSessionHandler.getSessionId(),
                        exchangeCode = tab.exchangeCode,
                    )
                }.restartableStateIn(
                    scope = viewModelScope,
                    started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 500L),
                    initialValue = ApiResult.Loading,
                )

        // The remark text is fixed; each portfolio update only re-emits it.
        val quotationAccessRightRemarks: Flow<String> =
            portfolioResult.map {
                val remark = QuotationAccessRightRemark.Trade.Portfolio
                remark.stringDesc.toString(applicationContext)
            }

        val portfolioDetailResult: RestartableStateFlow<ApiResult<TradePortfolioDetailData>> =
            selectedCode
                .flatMapLatest { code ->
                    if (code == null) {
                        // With no selection the screen sees Error rather than a lingering Loading
                        // state.
                        flowOf(ApiResult.Error())
                    } else {
                        // Only a non-null code reaches the detail use case, which is given
                        // code.stockCode.
                        getPortfolioDetail(
                            context = applicationContext,
                            quotationRight = ConfigurationUtils.currentQuotationRight,
                            isUseCnDomain = loginSessionHandler.isUseCnDomain(),
                            sessionId = loginSessionHandler.getSessionId(),
                            stockCode = code.stockCode,
                        )
                    }
                }.restartableStateIn(
                    scope = viewModelScope,
                    started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 200L),
                    initialValue = ApiResult.Loading,
                )

        // MutableStateFlow ignores a value equal to the current one. Selecting the tab that is
        // already active therefore does not start flatMapLatest again and sends no new request.
        fun updateSelectedTab(tab: TradePortfolioTab): Job =
            viewModelScope.launch {
                _selectedTab.update { tab }
            }

        fun setShowSessionExpiredDialog(isShowSessionExpiredDialog: Boolean): Job =
            viewModelScope.launch {
                _isShowSessionExpiredDialog.update { isShowSessionExpiredDialog }
            }

        // Runs the three restarts one after another in one coroutine. The tab and code are not
        // changed, so any new collection uses the current selection.
        fun refresh(): Job =
            viewModelScope.launch {
                accountInfoResult.restart()
                portfolioResult.restart()
                portfolioDetailResult.restart()
            }

        // Passing null clears the selection, which moves the detail flow to its error emission.
        fun updateSelectedCode(newCode: TradePortfolioSelectedStockCode?): Job =
            viewModelScope.launch {
                _selectedCode.update { newCode }
            }
    }
