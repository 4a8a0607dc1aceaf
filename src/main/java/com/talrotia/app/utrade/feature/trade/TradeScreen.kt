/*
 * Builds the trade area as an account header above a tab row and a horizontal pager with one page
 * per entry of tabs. The tab row and the pager share one PagerState, so tapping a tab scrolls the
 * pager and swiping the pager moves the selected tab. A single place-order view model is created
 * at this level. The place-order page and the tab clicks both use it, and the portfolio page can
 * prefill it and then jump back to page 0. The place-order page can also turn off swiping through
 * a flag held here.
 */
package com.talrotia.app.utrade.feature.trade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.tab.PrimaryTabRow
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.compose.tab.PrimaryTabText
import com.talrotia.app.utrade.feature.trade.cash_overview.TradeCashOverviewScreen
import com.talrotia.app.utrade.feature.trade.data.TradeAOrderType
import com.talrotia.app.utrade.feature.trade.data.TradeHkOrderType
import com.talrotia.app.utrade.feature.trade.data.TradeOrderCondition
import com.talrotia.app.utrade.feature.trade.data.TradeUsOrderType
import com.talrotia.app.utrade.feature.trade.history.TradeHistoryScreen
import com.talrotia.app.utrade.feature.trade.order_book.TradeOrderBookScreen
import com.talrotia.app.utrade.feature.trade.place_order.OrderModificationDto
import com.talrotia.app.utrade.feature.trade.place_order.PlaceOrderDto
import com.talrotia.app.utrade.feature.trade.place_order.TradePlaceOrderScreen
import com.talrotia.app.utrade.feature.trade.place_order.TradePlaceOrderViewModel
import com.talrotia.app.utrade.feature.trade.portfolio.TradePortfolioScreen
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private const val TAG = "TradeScreen"

/**
 * The pager builds its pages by reading tabs[index], so a custom pagerState must report the same
 * page count as tabs. The default pagerState does this by sizing itself from tabs.size.
 */
@Composable
fun TradeScreen(
    navController: NavController,
    onSessionExpired: () -> Unit,
    onPlaceOrderRequest: (PlaceOrderDto) -> Unit,
    onModifyOrderRequest: (OrderModificationDto) -> Unit,
    accountId: String?,
    stockCode: String?,
    tabs: List<TradeTab> = TradeTab.entries,
    pagerState: PagerState = rememberPagerState { tabs.size },
    style: PrimaryTabStyle = PrimaryTabStyle.TRADE,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    viewModel: TradeViewModel = hiltViewModel(),
) {
    val focusManager = LocalFocusManager.current

    // The view model comes from an assisted factory, so its starting values are fixed when it is
    // created. stockCode is normalised by viewModel.formatCode, price and quantity start as null,
    // trigger and stop prices start as NaN, and the order condition starts as NOW. Hilt runs
    // creationCallback only when it first creates the instance, so a later stockCode does not
    // change these defaults.
    val placeOrderViewModel = hiltViewModel<TradePlaceOrderViewModel, TradePlaceOrderViewModel.Factory>(
        creationCallback = {
            it.create(
                defaultValues = TradePlaceOrderViewModel.Factory.DefaultValues(
                    stockCode = viewModel.formatCode(stockCode),
                    orderPrice = null,
                    orderQuantity = null,
                    triggerPrice = Double.NaN,
                    stopPrice = Double.NaN,
                    hkOrderType = TradeHkOrderType.DEFAULT,
                    orderType = TradeHkOrderType.DEFAULT,
                    aOrderType = TradeAOrderType.DEFAULT,
                    usOrderType = TradeUsOrderType.DEFAULT,
                    orderCondition = TradeOrderCondition.NOW
                )
            )
        }
    )
    
    // The column fills the screen and stacks the header, the tab row and the pager from the top.
    // The pager takes whatever height is left.
    Column(
        modifier = Modifier
            .background(SR.colors.surface_primary.invoke())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null accountId is shown as an empty line, so the header keeps its padded height either
        // way.
        Text(
            text = accountId ?: "",
            modifier = Modifier
                .background(SR.colors.surface_primary.invoke())
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = SR.colors.text_primary.invoke(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            lineHeight = 24.sp
        )

        // The selected index is read from pagerState.currentPage rather than kept in separate
        // state, so a swipe and a tap both update the highlight.
        PrimaryTabRow(
            selectedTabIndex = pagerState.currentPage,
            tabStyle = style,
        ) {
            // Each tap drops focus from any text field and clears the place-order inputs, even
            // when the target tab is not the place-order page. It then jumps to that page without
            // animation.
            tabs.forEachIndexed { index, tab ->
                PrimaryTabText(
                    text = stringResource(tab.titleTextId),
                    selected = pagerState.currentPage == index,
                    tabStyle = style,
                    onClick = {
                        focusManager.clearFocus()
                        placeOrderViewModel.resetUserInputData()
                        coroutineScope.launch {
                            // scrollToPage is a suspend function, so it has to be launched in the
                            // remembered scope instead of being called from the click handler.
                            pagerState.scrollToPage(index)
                        }
                    }
                )
            }
        }
        
        // The place-order page sets this flag through onChangeUserScrollEnabled. While it is false
        // the pager ignores swipes, but tab taps still scroll it because they go through
        // scrollToPage.
        var isUserScrollEnabled by remember { mutableStateOf(true) }
        
        // Pages are chosen by the enum value at each index, not by position, so reordering tabs
        // moves the pages with them.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f),
            userScrollEnabled = isUserScrollEnabled,
            pageContent = { index ->
                when (tabs[index]) {
                    TradeTab.PLACE_ORDER -> {
                        // This page is given the shared view model instead of making its own. That
                        // lets the tab clicks and the portfolio callback reset or prefill the same
                        // input state it shows.
                        TradePlaceOrderScreen(
                            onChangeUserScrollEnabled = {
                                isUserScrollEnabled = it
                            },
                            onPlaceOrderRequest = {
                                onPlaceOrderRequest(it)
                            },
                            navController = navController,
                            accountId = accountId ?: "",
                            viewModel = placeOrderViewModel
                        )
                    }
                    
                    // An empty accountId is passed here when none is set, the same as for the
                    // place-order page.
                    TradeTab.ORDER_BOOK -> {
                        TradeOrderBookScreen(
                            onSessionExpired = onSessionExpired,
                            onModifyOrderRequest = onModifyOrderRequest,
                            accountId = accountId ?: ""
                        )
                    }
                    
                    TradeTab.PORTFOLIO -> {
                        // Picking a holding prefills the order form according to its market, then
                        // jumps to page 0, whichever tab sits at that index.
                        TradePortfolioScreen(
                            onSessionExpired = onSessionExpired,
                            onLandToPlaceOrder = { stockCode, price, quantity ->
                                when (stockCode?.stockMarket) {
                                    // For these markets the holding's price and quantity are
                                    // copied into the form unchanged.
                                    StockMarket.SH, StockMarket.SZ, StockMarket.US -> {
                                        placeOrderViewModel.resetUserInputData(
                                            stockCode = stockCode,
                                            price = price,
                                            quantity = quantity
                                        )
                                    }
                                    
                                    // For HK the quantity is always copied, but the price is left
                                    // out when the HK quote type is RTSS. For example, a holding
                                    // at 12.5 fills the price only under other quote types.
                                    StockMarket.HK -> {
                                        placeOrderViewModel.resetUserInputData(
                                            stockCode = stockCode,
                                            price = if (ConfigurationUtils.HK.currentQuoteType == ConfigurationUtils.HK.HKQuoteType.RTSS) null else price,
                                            quantity = quantity
                                        )
                                    }
                                    
                                    // A stock code with no market, or a null stock code, only
                                    // clears the form. Nothing is prefilled.
                                    null -> {
                                        placeOrderViewModel.resetUserInputData()
                                    }
                                }
                                
                                coroutineScope.launch {
                                    // The jump happens after the reset call, so the form already
                                    // holds the new values when page 0 comes into view.
                                    pagerState.scrollToPage(0)
                                }
                            }
                        )
                    }
                    
                    // The cash overview and history pages take only the session-expired callback.
                    // They are not given the account id or the order callbacks.
                    TradeTab.CASH_OVERVIEW -> {
                        TradeCashOverviewScreen(
                            onSessionExpired = onSessionExpired
                        )
                    }
                    
                    TradeTab.TRADE_HISTORY -> {
                        TradeHistoryScreen(
                            onSessionExpired = onSessionExpired
                        )
                    }
                }
            }
        )
    }
}

@Composable
fun _P_TradeScreen() {
    UtradeTheme {
    }
}
