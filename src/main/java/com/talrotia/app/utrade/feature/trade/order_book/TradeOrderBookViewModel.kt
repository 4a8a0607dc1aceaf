/*
 * Drives an order book screen by chaining state flows: the selected tab feeds a transform that
 * produces the order list state, and each new value of that state feeds a second transform that
 * loads stock data into orderBookUiState. Separately, a reference number flow feeds the order
 * details state. Dialog visibility and selection live in private MutableStateFlows that are
 * exposed read-only and changed only through the launch-based setters. Cancel and release requests
 * read the login session at call time and pass their results to collector objects that receive
 * this view model and the caller's context.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.quotese.TradeOrderBookDataSorting
import com.talrotia.app.utrade.compose.dialog.MessageDialogType
import com.talrotia.app.utrade.compose.dialog.SimpleMessageDialogType
import com.talrotia.app.utrade.data.domain.trade.GetTradeOrderBookOrderDetailsUseCase
import com.talrotia.app.utrade.data.domain.trade.GetTradeOrderBookStockCodeUseCase
import com.talrotia.app.utrade.data.domain.trade.GetTradeOrderBookStockDataUseCase
import com.talrotia.app.utrade.data.domain.trade.RequestTradeCancelOrderUseCase
import com.talrotia.app.utrade.data.domain.trade.RequestTradeReleaseOrderUseCase
import com.talrotia.app.utrade.feature.trade.order_book.data.OrderBookData
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * All dependencies are injected by Hilt, and the three query use cases are used only while the
 * derived flows are being built.
 */
@HiltViewModel
class TradeOrderBookViewModel @Inject constructor(
    @ApplicationContext internal val applicationContext: Context,
    getOrderBookStockCode: GetTradeOrderBookStockCodeUseCase,
    getOrderBookStockData: GetTradeOrderBookStockDataUseCase,
    getOrderBookOrderDetails: GetTradeOrderBookOrderDetailsUseCase,
    private val requestTradeCancelOrder: RequestTradeCancelOrderUseCase,
    private val requestTradeReleaseOrder: RequestTradeReleaseOrderUseCase,
    internal val loginSessionHandler: LoginSessionHandler,
) : ViewModel() {

    // region Variables

    private val _selectedTab = MutableStateFlow(TradeOrderBookTab.ALL)
    /**
     * Starts on ALL, and every new tab value restarts the downstream order loading through
     * transformLatest.
     */
    val selectedTab = _selectedTab.asStateFlow()

    /**
     * Starts on DEFAULT_SORTING, which sorts descending by reference number.
     */
    private val _sorting = MutableStateFlow<TradeOrderBookDataSorting>(DEFAULT_SORTING)
    val sorting = _sorting.asStateFlow()

    private val _isShowSessionExpiredDialog = MutableStateFlow(false)
    val isShowSessionExpiredDialog = _isShowSessionExpiredDialog.asStateFlow()

    private val _isShowLoadingDialog = MutableStateFlow(false)
    val isShowLoadingDialog = _isShowLoadingDialog.asStateFlow()

    /**
     * A null value means no confirm dialog is showing, and a non-null value carries the order the
     * dialog acts on.
     */
    private val _orderBookConfirmDialogType = MutableStateFlow<OrderBookConfirmDialogType?>(null)
    val orderBookConfirmDialogType = _orderBookConfirmDialogType.asStateFlow()

    private val _messageDialogType = MutableStateFlow<SimpleMessageDialogType?>(null)
    val messageDialogType = _messageDialogType.asStateFlow()

    private val _orderDetailsDialogReferenceNumber = MutableStateFlow<String?>(null)
    /**
     * Each new reference number cancels the details work still running for the previous one.
     * WhileSubscribed() has no timeout, so the upstream stops as soon as the last collector
     * leaves, and state starts as Gone.
     */
    val orderDetailsUiState = _orderDetailsDialogReferenceNumber.transformLatest(
        SpecialOrderDetailsFlatMapLatest(this, getOrderBookOrderDetails)
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = TradeOrderBookOrderDetailsUiState.Gone,
    )

    /**
     * This is the flow that refresh() restarts. It keeps its upstream running for 500 ms after the
     * last subscriber leaves, which spares quick resubscriptions a reload.
     */
    private val orders = TradeOrderBookResultFlow(
        selectedTab.transformLatest(TradeOrderBookTabFlatMapLatest(this, getOrderBookStockCode)),
        this,
    ).restartableStateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(500L),
        initialValue = TradeOrderBookUiState.Loading,
    )

    /**
     * Any new orders value cancels a stock data load still in progress, so only the latest order
     * state is processed. Because it sits downstream of orders, restarting orders also refreshes
     * this flow.
     */
    val orderBookUiState = TradeOrderBookStockDataResultFlow(
        orders.transformLatest(TradeOrderBookStateFlatMapLatest(this, getOrderBookStockData)),
        this,
    ).restartableStateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(500L),
        initialValue = TradeOrderBookUiState.Loading,
    )

    // endregion Variables

    // region Functions

    fun updateSelectedTab(tab: TradeOrderBookTab) = viewModelScope.launch {
        // Each setter launches in viewModelScope and returns the Job, so callers may ignore or
        // join it.
        _selectedTab.update { tab }
    }

    fun updateSortingType(sorting: TradeOrderBookDataSorting) = viewModelScope.launch {
        _sorting.update { sorting }
    }

    fun setShowSessionExpiredDialog(isShowSessionExpiredDialog: Boolean) = viewModelScope.launch {
        _isShowSessionExpiredDialog.update { isShowSessionExpiredDialog }
    }

    fun setShowLoadingDialog(isShowLoadingDialog: Boolean) = viewModelScope.launch {
        _isShowLoadingDialog.update { isShowLoadingDialog }
    }

    fun updateOrderBookConfirmDialogType(
        orderBookConfirmDialogType: OrderBookConfirmDialogType?,
    ) = viewModelScope.launch {
        _orderBookConfirmDialogType.update { orderBookConfirmDialogType }
    }

    fun setMessageDialogType(messageDialogType: SimpleMessageDialogType?) = viewModelScope.launch {
        _messageDialogType.update { messageDialogType }
    }

    fun updateOrderDetailsDialogReferenceNumber(
        orderDetailsDialogReferenceNumber: String?,
    ) = viewModelScope.launch {
        _orderDetailsDialogReferenceNumber.update { orderDetailsDialogReferenceNumber }
    }

    /**
     * Clearing the reference number to null is the only dismissal path, and orderDetailsUiState
     * then transforms from that null value.
     */
    fun dismissOrderDetailsDialog() = updateOrderDetailsDialogReferenceNumber(null)

    fun refresh() = viewModelScope.launch {
        // Only the upstream orders flow is restarted, and orderBookUiState reloads through its
        // transformLatest chain.
        orders.restart()
    }

    fun requestCancelOrder(
        context: Context,
        orderBookData: OrderBookData,
    ) = viewModelScope.launch {
        // isUseCnDomain and sessionId are read when the request is made, not when the view model
        // is created. Each emitted result goes to RequestCancelOrderCollector along with the
        // caller's context.
        requestTradeCancelOrder(
            isUseCnDomain = loginSessionHandler.isUseCnDomain,
            sessionId = loginSessionHandler.sessionId,
            referenceNumber = orderBookData.orderRefNumber,
            stockCode = orderBookData.stockCode,
        ).collect(RequestCancelOrderCollector(viewModel = this@TradeOrderBookViewModel, context = context))
    }

    fun requestReleaseOrder(
        context: Context,
        orderBookData: OrderBookData,
    ) = viewModelScope.launch {
        // Unlike cancel, release sends no stock code, but its collector also receives
        // orderBookData.
        requestTradeReleaseOrder(
            isUseCnDomain = loginSessionHandler.isUseCnDomain,
            sessionId = loginSessionHandler.sessionId,
            referenceNumber = orderBookData.orderRefNumber,
        ).collect(RequestReleaseOrderCollector(viewModel = this@TradeOrderBookViewModel, context = context, orderBookData = orderBookData))
    }

    // endregion Functions

    sealed class OrderBookConfirmDialogType(open val orderBookData: OrderBookData) :
        MessageDialogType {
        /**
         * Carries the order to be cancelled, so a confirmed dialog can pass it straight to
         * requestCancelOrder.
         */
        data class ConfirmCancelOrder(override val orderBookData: OrderBookData) :
            OrderBookConfirmDialogType(orderBookData)

        /**
         * Carries the order to be released, so a confirmed dialog can pass it to
         * requestReleaseOrder.
         */
        data class ConfirmReleaseOrder(override val orderBookData: OrderBookData) :
            OrderBookConfirmDialogType(orderBookData)
    }

    companion object {
        /**
         * This value is the starting value of the sorting flow.
         */
        private val DEFAULT_SORTING = TradeOrderBookDataSorting.ByRefNo.Descending
    }
}
