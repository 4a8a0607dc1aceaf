/*
 * Builds the order-entry screen as a pull-to-refresh box that holds a scrolling list and a pinned
 * buy/sell footer, with all form state read from TradePlaceOrderViewModel flows collected with
 * lifecycle awareness. The list always starts with the search and quote items. It adds a chart for
 * markets other than A-share, then one market-specific form item, then, for HK quotes, queue items
 * chosen by the quote's connection tag. The A-market, order-type, order-condition and
 * good-til-date sheets are opened by local flags that the list items set, and each sheet's dismiss
 * callback clears its own flag; selections go back to the view model. A buy or sell tap reads the
 * current view-model values into a PlaceOrderDto and passes it to onPlaceOrderRequest.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.TradeStockQuoteData
import com.talrotia.app.utrade.compose.dialog.QuoteCountRunOutDialog
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.talrotia_chart.ChartIntervalBottomSheetDialog
import com.talrotia.app.utrade.feature.trade.data.TradeAOrderType
import com.talrotia.app.utrade.feature.trade.data.TradeHkOrderType
import com.talrotia.app.utrade.feature.trade.data.TradeOrderCondition
import com.talrotia.app.utrade.feature.trade.data.TradeUsOrderType
import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderMarket
import com.talrotia.app.utrade.feature.trade.place_order.dialog.GoodTilDateDialog
import com.talrotia.app.utrade.feature.trade.place_order.dialog.TradeOrderConditionDialog
import com.talrotia.app.utrade.feature.trade.place_order.dialog.TradeOrderTypeDialog
import com.talrotia.app.utrade.feature.trade.place_order.dialog.TradePlaceOrderAMarketDialog
import com.talrotia.app.utrade.navigation.ObserveOrderConfirmationResult
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.rememberKeyboardVisibility
import com.talrotia.chart.library.data.config.Interval
import kotlinx.coroutines.CoroutineScope

private const val TAG = "TradePlaceOrderScreen"

/**
 * Used twice, as the trailing spacer at the end of the list and as the height and negative offset
 * of the gradient over the footer. This lets the last list item scroll fully clear of the fade, so
 * changing it moves both together.
 */
val GRADIENT_BLOCK_HEIGHT: Dp = 24.dp

/**
 * accountId goes into every PlaceOrderDto the footer builds. onChangeUserScrollEnabled is handed
 * to the chart item. navController is used to observe the order-confirmation result, which resets
 * the user's input through ResetUserInputOnChange.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TradePlaceOrderScreen(
    onChangeUserScrollEnabled: (Boolean) -> Unit,
    onPlaceOrderRequest: (PlaceOrderDto) -> Unit,
    navController: NavController,
    accountId: String,
    viewModel: TradePlaceOrderViewModel,
    modifier: Modifier = Modifier,
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    val context = LocalContext.current
    // Passed to the search popup as isDismissDisabled, so the results popup cannot be dismissed
    // while the keyboard is up.
    val isKeyboardShowing by rememberKeyboardVisibility()
    // Several flows are kept as State objects rather than only delegated values, because child
    // items receive the State itself and read it when they compose.
    val isPriceUpDownGreenUpState = viewModel.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val stockQuoteDataResultState = viewModel.stockQuoteData.collectAsStateWithLifecycle()
    val stockQuoteDataResult by stockQuoteDataResultState
    val intervalState = viewModel.interval.collectAsStateWithLifecycle()
    val interval by intervalState
    val chartDataUiState = viewModel.chartDataUiState.collectAsStateWithLifecycle()
    val selectedMarketState = viewModel.selectedMarket.collectAsStateWithLifecycle()
    val selectedMarket by selectedMarketState
    val stockCodeQuery = viewModel.stockCodeQuery.collectAsStateWithLifecycle()

    val lazyListState = rememberLazyListState()
    // Show the collapsed quote block once the quote section has scrolled out of view
    val isShowCollapsedQuoteBlock by remember {
        // derivedStateOf makes this recompose only when the boolean flips, not on every scroll
        // offset change. Index 0 is the search item and index 1 is the quote item, so the block
        // appears once both have left the top. For example, firstVisibleItemIndex 1 gives false,
        // and 2 gives true only if quote data has loaded.
        derivedStateOf {
            stockQuoteDataResult.successData != null &&
                lazyListState.firstVisibleItemIndex >= 2
        }
    }
    // Held at screen level and passed to the chart item, so the expanded or collapsed chart state
    // is owned here rather than inside that item.
    val isChartExpandedState = remember { mutableStateOf(false) }
    val selectedStockCode = viewModel.selectedStockCode.collectAsStateWithLifecycle()
    val selectedAMarketState = viewModel.selectedAMarket.collectAsStateWithLifecycle()
    val selectedAMarket by selectedAMarketState
    val isAMarketSheetShowing = remember { mutableStateOf(false) }
    val isOrderTypeSheetShowing = remember { mutableStateOf(false) }
    // null: hidden, true: US conditions, false: HK conditions
    val isOrderConditionSheetShowing = remember { mutableStateOf<Boolean?>(null) }
    val isGoodTilDateSheetShowing = remember { mutableStateOf(false) }
    // Local only; the footer puts goodTilDate into the DTO only while this is true, otherwise it
    // sends null for that field.
    val isEnableValidUntil = remember { mutableStateOf(false) }

    val orderPrice = viewModel.orderPrice.collectAsStateWithLifecycle()
    val orderQuantity = viewModel.orderQuantity.collectAsStateWithLifecycle()
    val orderTypeState = viewModel.orderType.collectAsStateWithLifecycle()
    val orderType by orderTypeState
    val orderConditionState = viewModel.orderCondition.collectAsStateWithLifecycle()
    val orderCondition by orderConditionState
    val orderTriggerPrice = viewModel.orderTriggerPrice.collectAsStateWithLifecycle()
    val orderStopPrice = viewModel.orderStopPrice.collectAsStateWithLifecycle()
    val goodTilDateState = viewModel.goodTilDate.collectAsStateWithLifecycle()
    val goodTilDate by goodTilDateState

    // Written by the search item and read here to place the results popup under the search box;
    // both start at zero until the search item reports a value.
    val searchBoxSize = remember { mutableStateOf(IntSize.Zero) }
    val searchBoxOffset = remember { mutableStateOf(IntOffset.Zero) }
    val isShowSearchResultPopup by viewModel.isShowSearchResultPopup.collectAsStateWithLifecycle()
    val searchResultUiState by viewModel.searchResultUiState.collectAsStateWithLifecycle()

    // The else-if chain means that if more than one of these four flags is set at once, only the
    // first in this order is shown.
    if (isAMarketSheetShowing.value) {
        TradePlaceOrderAMarketDialog(
            onDismissRequest = { isAMarketSheetShowing.value = false },
            onMarketSelected = { selectedAMarket -> viewModel.resetUserInputData(selectedAMarket) },
            first = selectedAMarket,
        )
    } else if (isOrderTypeSheetShowing.value) {
        TradeOrderTypeDialog(
            onDismissRequest = { isOrderTypeSheetShowing.value = false },
            onOrderTypeSelected = { orderType -> viewModel.updateOrderType(orderType) },
            first = orderType,
            items = when (selectedMarket) {
                PlaceOrderMarket.HK -> TradeHkOrderType.enabledTypes
                PlaceOrderMarket.ASHARE -> TradeAOrderType.enabledTypes
                PlaceOrderMarket.US -> TradeUsOrderType.enabledTypes
            },
        )
    } else if (isOrderConditionSheetShowing.value != null) {
        // true selects the US condition list; false, the only other non-null value reaching this
        // branch, selects the HK list.
        val isUsCondition = isOrderConditionSheetShowing.value == true
        TradeOrderConditionDialog(
            onDismissRequest = { isOrderConditionSheetShowing.value = null },
            onOrderConditionSelected = { orderCondition -> viewModel.updateOrderCondition(orderCondition) },
            selectedCondition = orderCondition,
            orderConditions = if (isUsCondition) TradeOrderCondition.usConditions else TradeOrderCondition.hkConditions,
        )
    } else if (isGoodTilDateSheetShowing.value) {
        GoodTilDateDialog(
            onDismissRequest = { isGoodTilDateSheetShowing.value = false },
            onGoodTilDateSelected = { goodTilDate -> viewModel.updateGoodTilDate(goodTilDate) },
            selected = goodTilDate ?: viewModel.goodTillDates.firstOrNull(),
            goodTilDates = viewModel.goodTillDates,
        )
    }

    // This sheet sits outside the else-if chain above, so it can be shown together with one of
    // those sheets.
    val isChartIntervalSheetShowing = remember { mutableStateOf(false) }
    if (isChartIntervalSheetShowing.value) {
        // The offered intervals are this fixed list of eight, from one minute to one month.
        ChartIntervalBottomSheetDialog(
            onDismissRequest = { isChartIntervalSheetShowing.value = false },
            intervals = listOf(
                Interval.MIN_1,
                Interval.MIN_5,
                Interval.MIN_15,
                Interval.MIN_30,
                Interval.MIN_60,
                Interval.DAY,
                Interval.WEEK,
                Interval.MONTH,
            ),
            selectedInterval = interval,
            onIntervalSelected = { interval -> viewModel.updateInterval(interval) },
        )
    }

    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    if (isShowSearchResultPopup) {
        // The anchor is the search box's offset shifted 16dp right and 8dp down, converted to
        // pixels by the private Dp plus extension below.
        PlaceOrderSearchResultPopup(
            onDismissRequest = { viewModel.setShowSearchResultPopup(false) },
            onItemClick = { searchResult ->
                focusManager.clearFocus()
                viewModel.confirmSearchCode(searchResult.stockCode)
            },
            anchorOffset = searchBoxOffset.value.plus(16.dp, 8.dp),
            anchorSize = searchBoxSize.value,
            isDismissDisabled = isKeyboardShowing,
            state = searchResultUiState,
        )
    }

    val isRefreshing = remember { mutableStateOf(false) }
    // The key is the remembered state object, which never changes, so this collector starts once
    // and lives for the whole composition. It calls viewModel.refresh() only on a transition to
    // true and then clears the flag. The false emission this produces is ignored.
    LaunchedEffect(isRefreshing) {
        snapshotFlow { isRefreshing.value }.collect { refreshing ->
            if (refreshing) {
                viewModel.refresh()
                isRefreshing.value = false
            }
        }
    }

    val quotationStatusChipStyle = viewModel.quotationStatusChipStyle.collectAsStateWithLifecycle()
    val isShowQuoteCountRunOutDialog by viewModel.isShowQuoteCountRunOutDialog.collectAsStateWithLifecycle()
    // The dialog's dismiss callback clears the flag in the view model, which removes the dialog on
    // the next composition.
    if (isShowQuoteCountRunOutDialog) QuoteCountRunOutDialog { viewModel.updateShowQuoteCountRunOutDialog(false) }

    UtradePullToRefreshBox(
        modifier = modifier.fillMaxSize(),
        onRefresh = remember { suspend { isRefreshing.value = true } },
        content = {
            val successData = stockQuoteDataResult.successData

            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) gives the list all the height the footer does not use, so the footer
                // stays visible below it.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .background(SR.colors.surface_primary()),
                    state = lazyListState,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // The item factory's result is invoked with the LazyItemScope receiver (this)
                    // of the enclosing item block.
                    item {
                        TradePlaceOrderSearchItem(
                            searchFieldFocusRequester = focusRequester,
                            searchBoxSize = searchBoxSize,
                            searchBoxOffset = searchBoxOffset,
                            selectedMarket = selectedMarketState,
                            stockCodeQuery = stockCodeQuery,
                            viewModel = viewModel,
                        )(this)
                    }

                    item {
                        TradePlaceOrderQuoteItem(
                            stockData = successData,
                            quotationStatusChipStyle = quotationStatusChipStyle,
                            viewModel = viewModel,
                            selectedMarket = selectedMarketState,
                            stockQuoteDataResult = stockQuoteDataResultState,
                            isPriceUpDownGreenUp = isPriceUpDownGreenUpState,
                        )(this)
                    }

                    // The chart is skipped for A-share. The collapsed-quote threshold is
                    // unaffected because search and quote remain the first two items.
                    if (selectedMarket != PlaceOrderMarket.ASHARE) {
                        item {
                            TradePlaceOrderChartItem(
                                onChangeUserScrollEnabled = onChangeUserScrollEnabled,
                                selectedStockCode = selectedStockCode,
                                interval = intervalState,
                                chartDataUiState = chartDataUiState,
                                isChartExpandedState = isChartExpandedState,
                                isShowingChartIntervalBottomSheetDialog = isChartIntervalSheetShowing,
                            )(this)
                        }
                    }

                    // Exactly one form item is added per market. HK also receives the stop price,
                    // US does not, and A-share receives only quantity, price and its market-sheet
                    // flag.
                    when (selectedMarket) {
                        PlaceOrderMarket.HK -> {
                            // Each market form object exposes a content property that is used
                            // directly as the item's content lambda.
                            item(
                                content = TradePlaceOrderScreenHkItem(
                                    viewModel = viewModel,
                                    stockData = successData,
                                    isEnableValidUntil = isEnableValidUntil,
                                    orderTypeDelegate = orderTypeState,
                                    isOrderTypeSheetShowing = isOrderTypeSheetShowing,
                                    orderConditionDelegate = orderConditionState,
                                    isOrderConditionSheetShowing = isOrderConditionSheetShowing,
                                    orderQuantityDelegate = orderQuantity,
                                    orderPriceDelegate = orderPrice,
                                    orderTriggerPriceDelegate = orderTriggerPrice,
                                    orderStopPriceDelegate = orderStopPrice,
                                    goodTilDateDelegate = goodTilDateState,
                                    isGoodTilDateSheetShowing = isGoodTilDateSheetShowing,
                                ).content
                            )
                        }

                        PlaceOrderMarket.ASHARE -> {
                            item(
                                content = TradePlaceOrderScreenAItem(
                                    selectedAMarket = selectedAMarketState,
                                    stockData = successData,
                                    isAMarketSheetShowing = isAMarketSheetShowing,
                                    viewModel = viewModel,
                                    orderQuantityDelegate = orderQuantity,
                                    orderPriceDelegate = orderPrice,
                                ).content
                            )
                        }

                        PlaceOrderMarket.US -> {
                            item(
                                content = TradePlaceOrderScreenUsItem(
                                    viewModel = viewModel,
                                    stockData = successData,
                                    isEnableValidUntil = isEnableValidUntil,
                                    orderTypeDelegate = orderTypeState,
                                    isOrderTypeSheetShowing = isOrderTypeSheetShowing,
                                    orderConditionDelegate = orderConditionState,
                                    isOrderConditionSheetShowing = isOrderConditionSheetShowing,
                                    orderQuantityDelegate = orderQuantity,
                                    orderPriceDelegate = orderPrice,
                                    orderTriggerPriceDelegate = orderTriggerPrice,
                                    goodTilDateDelegate = goodTilDateState,
                                    isGoodTilDateSheetShowing = isGoodTilDateSheetShowing,
                                ).content
                            )
                        }
                    }

                    // Queue items depend on the loaded stock's own market rather than on
                    // selectedMarket, and nothing is added while quote data is absent.
                    if (successData != null && successData.stockCode?.stockMarket == StockMarket.HK) {
                        when (stockQuoteDataResult.successConnectionTag) {
                            // A delayed snapshot or a missing connection tag adds no queue items.
                            ApiResult.ConnectionTag.Snapshot.Delayed, null -> Unit

                            ApiResult.ConnectionTag.Streaming -> {
                                item { Spacer(modifier = Modifier.height(8.dp)) }
                                val bid = successData.bid
                                val ask = successData.ask
                                // A missing spreadType becomes an empty string and a missing bid
                                // becomes NaN before the spread lookup; bid and ask themselves are
                                // passed on unchanged.
                                val spread = viewModel.findSpread(
                                    successData.spreadType.orEmpty(),
                                    successData.bid ?: Double.NaN
                                )
                                item {
                                    SummaryQueueStreamingItem(
                                        bid = bid,
                                        ask = ask,
                                        spread = spread,
                                        stockData = successData,
                                    )(this)
                                }
                                // Within a streaming connection, the broker queue is added only
                                // when the current HK quotation right is Streaming; the summary
                                // queue is added either way.
                                if (ConfigurationUtils.HK.HKQuoteType.Streaming == ConfigurationUtils.currentQuotationRight.hkRight) {
                                    item {
                                        BrokerQueueItem(
                                            bid = bid,
                                            ask = ask,
                                            spread = spread,
                                            stockData = successData
                                        )(this)
                                    }
                                }
                            }

                            // A real-time snapshot adds the summary queue and the snapshot broker
                            // queue without checking the HK quotation right.
                            ApiResult.ConnectionTag.Snapshot.RealTime -> {
                                val bid = successData.bid
                                val ask = successData.ask
                                val spread = viewModel.findSpread(
                                    successData.spreadType.orEmpty(),
                                    successData.bid ?: Double.NaN
                                )
                                item { Spacer(modifier = Modifier.height(8.dp)) }
                                item {
                                    SummaryQueueItem(
                                        bid = bid,
                                        ask = ask,
                                        spread = spread,
                                        stockData = successData,
                                    )(this)
                                }
                                item {
                                    TradePlaceOrderBrokerQueueItem(
                                        bid = bid,
                                        ask = ask,
                                        spread = spread,
                                        stockData = successData,
                                    )(this)
                                }
                            }
                        }
                    }

                    // This spacer matches the gradient height, so scrolling to the end lifts the
                    // last item above the fade drawn over the footer.
                    item { Spacer(modifier = Modifier.height(GRADIENT_BLOCK_HEIGHT)) }
                }

                // Placed after the LazyColumn in the same Column, so it stays pinned below the
                // list instead of scrolling with it.
                BuySellButtonFooter(
                    focusManager,
                    accountId,
                    successData,
                    selectedMarket,
                    viewModel,
                    isEnableValidUntil,
                    goodTilDate,
                    onPlaceOrderRequest,
                    context,
                )
            }

            if (isShowCollapsedQuoteBlock) {
                // Composed after the Column inside the same refresh box, so it is drawn on top of
                // the list and aligned to the box's top.
                PlaceOrderCollapsedQuoteBlock(
                    modifier = Modifier.align(Alignment.TopCenter),
                    data = successData,
                )
            }

            ObserveOrderConfirmationResult(navController) { result ->
                ResetUserInputOnChange(viewModel)(result)
            }
        })
}

/**
 * Order fields are read from view-model .value at tap time. successData, selectedMarket and
 * goodTilDate are the values captured at the last composition.
 */
@Composable
private fun BuySellButtonFooter(
    focusManager: FocusManager,
    accountId: String,
    successData: TradeStockQuoteData?,
    selectedMarket: PlaceOrderMarket,
    viewModel: TradePlaceOrderViewModel,
    isEnableValidUntil: MutableState<Boolean>,
    goodTilDate: String?,
    onPlaceOrderRequest: (PlaceOrderDto) -> Unit,
    context: Context,
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The stock's own exchange code is used when it is non-empty; otherwise the selected
        // market's code is used, for example when the code is an empty string or quote data is
        // missing. The side is "B" for buy and "S" for sell. NaN or null prices become null, and
        // other prices use Double.toString, so 12.5 is sent as "12.5".
        val onClick: (Boolean) -> Unit = { isBuy ->
            focusManager.clearFocus()
            val dto = PlaceOrderDto(
                accountId,
                successData?.stockCode?.stockMarket?.exchangeCode?.takeIf { it.isNotEmpty() }
                    ?: selectedMarket.exchangeCode,
                successData?.currency,
                viewModel.orderType.value.code,
                if (isBuy) "B" else "S",
                successData?.stockCode?.stringInGatewayRequestFormat,
                successData?.name,
                viewModel.orderPrice.value?.takeUnless { it.isNaN() }?.toString(),
                viewModel.orderQuantity.value?.toString(),
                if (isEnableValidUntil.value) goodTilDate else null,
                viewModel.orderCondition.value.code,
                viewModel.orderTriggerPrice.value?.takeUnless { it.isNaN() }?.toString(),
                viewModel.orderStopPrice.value?.takeUnless { it.isNaN() }?.toString(),
            )
            if (validateInput(dto)) {
                onPlaceOrderRequest(dto)
            } else {
                Toast.makeText(context, "Invalid request", Toast.LENGTH_SHORT).show()
            }
        }
        PlaceOrderBuySellButtons(
            modifier = Modifier.padding(bottom = 2.dp),
            onBuyClick = { onClick(true) },
            onSellClick = { onClick(false) },
        )
        // The negative offset lifts the gradient by its own height, so it sits just above the
        // buttons. Because later Box children draw on top, it fades the bottom of the list into
        // the surface color.
        GradientView(
            modifier = Modifier.offset(y = -GRADIENT_BLOCK_HEIGHT)
                .height(GRADIENT_BLOCK_HEIGHT),
        )
    }
}

// Adds a dp offset, converted to pixels, to this offset
@Composable
private fun IntOffset.plus(x: Dp, y: Dp): IntOffset {
    val density = LocalDensity.current
    // toPx multiplies by the screen density, and toInt truncates toward zero. For example, 16.dp
    // at density 2.75 gives 44.0 px, which becomes 44, and 8.dp gives 22.
    val offsetX = with(density) { x.toPx() }.toInt()
    val offsetY = with(density) { y.toPx() }.toInt()
    return this + IntOffset(offsetX, offsetY)
}

@Composable
private fun GradientView(modifier: Modifier = Modifier) {
    // The fade runs from transparent at the top to the primary surface color at the bottom,
    // matching the list background so the edge blends in.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(Color.Transparent, SR.colors.surface_primary()),
                )
            )
    )
}

/**
 * Each float coordinate is truncated toward zero and the integer shifts are added. For example,
 * Offset(10.7f, 3.2f) with offsetY = 5 gives IntOffset(10, 8). If building the result fails,
 * IntOffset.Zero is returned.
 */
fun Offset.toIntOffset(offsetX: Int = 0, offsetY: Int = 0): IntOffset {
    return runCatching {
        IntOffset(
            x.toInt() + offsetX,
            y.toInt() + offsetY
        )
    }.getOrNull() ?: IntOffset.Zero
}

// Moves this offset down by the height of the given size
operator fun IntOffset.plus(size: IntSize): IntOffset {
    // Only the height is used. For example, IntOffset(0, 100) plus IntSize(50, 40) gives
    // IntOffset(0, 140). If building the result fails, this offset is returned unchanged.
    return runCatching { IntOffset(this.x, this.y + size.height) }.getOrNull() ?: this
}

/**
 * Shows the buy and sell buttons inside UtradeTheme with callbacks that do nothing.
 */
@Composable
fun _P_InternalTradePlaceOrderScreen() {
    UtradeTheme {
        PlaceOrderBuySellButtons(
            onBuyClick = {},
            onSellClick = {},
        )
    }
}

@Composable
private fun _P_GradientView() {
    // Shows the gradient alone at the same height the screen uses for it.
    UtradeTheme {
        GradientView(modifier = Modifier.height(GRADIENT_BLOCK_HEIGHT))
    }
}

private fun validateInput(dto: PlaceOrderDto): Boolean {
    return true
}
