/*
 * Renders the trade portfolio screen in Jetpack Compose: an account summary header that expands on
 * tap, a row of portfolio tabs, and a pull-to-refresh list of holdings whose selected entry opens
 * into quote and profit details. TradePortfolioScreen collects the view model's flows and keeps
 * local UI state for header expansion, first-entry auto-selection and the US promotion dialog. It
 * passes plain values and callbacks down to InternalTradePortfolioScreen, which has no view model,
 * so previews can drive it directly. The list branches on the portfolio ApiResult into a loading
 * row, an error message, an empty row, or one row per holding followed by a quotation remark.
 * PortfolioItem always draws the summary part and, when details are requested, draws either a
 * loading block or the expanded part, which takes detail values first and falls back to the
 * holding's own values.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.compose.dialog.SessionExpiredDialog
import com.talrotia.app.utrade.compose.dialog.TradeUsPromotionDialog
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.talrotia.app.shared.dclb.model.TradePortfolioData
import com.talrotia.app.shared.dclb.model.TradePortfolioDetailData
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.tab.PrimaryTabRow
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.compose.tab.PrimaryTabText
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.trade.AccountInfoResponseData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.ErrorCodeMappingUtil
import com.talrotia.app.utrade.util.invoke
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.imageVector
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.appendCurrency
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatComma4Dp
import com.talrotia.app.utrade.util.formatSignedComma2Dp
import com.talrotia.app.utrade.util.formatUsNumber
import com.talrotia.app.utrade.util.removeTrailingZeros
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import androidx.constraintlayout.compose.Dimension
import com.talrotia.app.utrade.compose.DottedDivider
import com.talrotia.app.utrade.compose.change_up_down_text.getUpDownColor
import com.talrotia.app.utrade.feature.quote.QuoteBidAskBlock
import com.talrotia.app.utrade.util.DFORMAT_COMMA
import com.talrotia.app.utrade.util.formatLargeNumberEN
import com.talrotia.app.utrade.util.painter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.talrotia.app.utrade.compose.style.UtradeTheme

/**
 * Stateful entry point that turns view model flows into Compose state, owns the local UI flags,
 * shows the session-expired and US promotion dialogs, and forwards everything as plain values to
 * InternalTradePortfolioScreen.
 */
@Composable
fun TradePortfolioScreen(modifier: Modifier = Modifier, onSessionExpired: () -> Unit, onLandToPlaceOrder: (StockCode, Double?, Int?) -> Unit, viewModel: TradePortfolioViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // Read through a delegate because only its value is needed; selectedTab and portfolioResult
    // below are kept as State objects so the effects can key on them and read .value inside
    // snapshotFlow.
    val priceUpDownGreenUp by viewModel.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val selectedTab = viewModel.selectedTab.collectAsStateWithLifecycle()
    val selectedCode = viewModel.selectedCode.collectAsStateWithLifecycle()
    val accountInfoResult = viewModel.accountInfoResult.collectAsStateWithLifecycle()
    val portfolioResult = viewModel.portfolioResult.collectAsStateWithLifecycle()
    val portfolioDetailResult = viewModel.portfolioDetailResult.collectAsStateWithLifecycle()
    // Collected with an initial value of null, so the remark is null until the first emission and
    // is then passed down as an empty string.
    val quotationAccessRightRemarks by viewModel.quotationAccessRightRemarks.collectAsStateWithLifecycle(null)
    // Local, not in the view model: toggled only by tapping the account header and read as
    // showAccountInfo.
    var isExpanded = remember { mutableStateOf(false) }
    // Shared by the two collectors below and starts as true, so the first portfolio load is
    // handled with auto-selection on.
    var isAutoSelectFirstEntry = remember { mutableStateOf(true) }
    val sessionExpired = viewModel.isShowSessionExpiredDialog.collectAsStateWithLifecycle()
    // Set only when the US tab is tapped without US trading permission, and cleared by the
    // dialog's dismiss callback.
    val usPromotionShown = remember { mutableStateOf(false) }

    // Switching tabs re-enables selecting the first holding automatically
    LaunchedEffect(selectedTab) {
        // The key is the State holder rather than its value, so the effect does not restart on
        // every tab change; snapshotFlow emits each new tab to AutoSelectTabCollector instead.
        snapshotFlow { selectedTab.value }.collect(AutoSelectTabCollector(isAutoSelectFirstEntry))
    }

    // Same pattern for the portfolio result: each new result reaches FirstEntrySelectionCollector
    // together with the view model and the auto-select flag.
    LaunchedEffect(portfolioResult) {
        snapshotFlow { portfolioResult.value }.collect(FirstEntrySelectionCollector(viewModel, isAutoSelectFirstEntry))
    }

    // The dialog callback runs onSessionExpired first and only then clears the flag in the view
    // model, so the dialog stays up until the navigation callback has run.
    if (sessionExpired.value) {
        SessionExpiredDialog {
            onSessionExpired()
            viewModel.setShowSessionExpiredDialog(false)
        }
    }

    // Context is passed in so the dialog can use it; its dismiss callback only clears the local
    // flag.
    if (usPromotionShown.value) {
        TradeUsPromotionDialog(context) { usPromotionShown.value = false }
    }

    // Wires UI events to the view model: refresh and tab or code changes go to the view model, the
    // header tap only flips the local flag, and the sell-all callback is passed through unchanged
    // as onLandToPlaceOrder.
    InternalTradePortfolioScreen(
        modifier = modifier,
        onRefresh = {
            viewModel.refresh()
        },
        onHeaderAction = { isExpanded.value = !isExpanded.value },
        onTabChange = {
            if (it == TradePortfolioTab.US && !ConfigurationUtils.US.isAllowUSTrade) {
                // The US tab without US trading permission only opens the promotion dialog; the
                // selected tab in the view model stays unchanged, so the tab row keeps
                // highlighting the previous tab.
                usPromotionShown.value = true
            } else {
                // Every other tab, and the US tab when allowed, goes straight to the view model,
                // which drives selectedTab and the effect above.
                viewModel.updateSelectedTab(it)
            }
        },
        onItemClick = { viewModel.updateSelectedCode(it) },
        onSellAllClick = onLandToPlaceOrder,
        context = context,
        accountInfoResult = accountInfoResult.value,
        showAccountInfo = isExpanded.value,
        selectedTab = selectedTab.value,
        portfolioResult = portfolioResult.value,
        quotationAccessRightRemarks = quotationAccessRightRemarks ?: "",
        selectedCode = selectedCode.value,
        portfolioDetailResult = portfolioDetailResult.value,
        isPriceUpDownGreenUp = priceUpDownGreenUp
    )
}

/**
 * The opt-in is needed for stickyHeader in the LazyColumn below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun InternalTradePortfolioScreen(
    modifier: Modifier = Modifier,
    onRefresh: suspend () -> Unit,
    onHeaderAction: () -> Unit,
    onTabChange: (TradePortfolioTab) -> Unit,
    onItemClick: (TradePortfolioSelectedStockCode?) -> Unit,
    onSellAllClick: (StockCode, Double?, Int?) -> Unit,
    context: Context,
    accountInfoResult: ApiResult<AccountInfoResponseData>,
    showAccountInfo: Boolean,
    selectedTab: TradePortfolioTab,
    portfolioResult: ApiResult<List<TradePortfolioData>>,
    quotationAccessRightRemarks: String,
    selectedCode: TradePortfolioSelectedStockCode?,
    portfolioDetailResult: ApiResult<TradePortfolioDetailData>,
    isPriceUpDownGreenUp: Boolean = true,
) {
    // Fills the screen top to bottom: account header, tab row, then the refreshable list, which
    // takes the height that remains.
    Column(
        modifier =
            modifier
                .background(SR.colors.surface_primary())
                .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Receives the result and the expanded flag unchanged; the header tap calls
        // onHeaderAction, which only flips the expansion state owned by the caller.
        PortfolioAccountInfoHeader(
            Modifier,
            onHeaderAction,
            accountInfoResult,
            showAccountInfo,
        )

        val tabStyle = PrimaryTabStyle.LIGHT
        // The highlighted index is the enum ordinal, which matches the tab's position because the
        // tabs below are emitted in entries order.
        PrimaryTabRow(
            selectedTabIndex = selectedTab.ordinal,
            tabStyle = tabStyle,
            modifier = Modifier.fillMaxWidth(),
            false,
        ) {
            // One tab per enum entry, labelled with its string resource; a click reports the tab
            // and does not select it locally, so the caller decides whether the selection changes.
            TradePortfolioTab.entries.forEach { tab ->
                PrimaryTabText(
                    text = stringResource(tab.stringRes),
                    selected = selectedTab == tab,
                    tabStyle = tabStyle,
                    onClick = { onTabChange(tab) },
                )
            }
        }

        // weight(1f) gives the refresh box all the height left under the header and tabs; the
        // suspend onRefresh is handed to it as is.
        UtradePullToRefreshBox(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
            onRefresh = onRefresh,
        ) {
            // The list keeps the same background as the screen so empty space below a short list
            // matches the rest of the screen.
            LazyColumn(
                modifier =
                    Modifier
                        .background(SR.colors.surface_primary())
                        .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The sticky header is added before the when branch, so it stays pinned above the
                // loading, error, empty and filled states alike.
                stickyHeader {
                    TradePortfolioListHeader()
                }

                // successData is read for every state; it falls back to an empty list when there
                // is none, so portfolioList is only meaningful in the Success branch.
                val portfolioList = portfolioResult.successData ?: emptyList<TradePortfolioData>()

                when (portfolioResult) {
                    is ApiResult.Loading -> {
                        item { TradePortfolioLoadingItem() }
                    }

                    is ApiResult.Error -> {
                        // Gateway exceptions that carry a code and message are mapped to a
                        // localized text through ErrorCodeMappingUtil; any other exception shows
                        // the generic RTN00001 string.
                        val errorMessage =
                            when (val exception = portfolioResult.exception) {
                                is GatewayException.CustomGatewayException -> {
                                    ErrorCodeMappingUtil.getErrorMessage(
                                        context = context,
                                        errorCode = exception.errorCode,
                                        errorMessage = exception.errorMessage,
                                    )
                                }
                                else -> {
                                    SR.strings.RTN00001.getString(context)
                                }
                            }
                        // The item object is built with the message and then invoked with the lazy
                        // item scope as its receiver.
                        item { EmptyPortfolioMessageItem(errorMessage)(this) }
                    }

                    is ApiResult.Success -> {
                        // A successful but empty list shows one empty-state row and no quotation
                        // remark.
                        if (portfolioList.isEmpty()) {
                            item { TradePortfolioEmptyItem() }
                        } else {
                            // One row per holding: the whole list, the selected code and the
                            // detail result go to every row, and the index passed as it lets the
                            // row pick its own holding.
                            items(
                                count = portfolioList.size,
                                // Called, not handed on: the class has no bridge for the list's generic invoke.
                                itemContent = {
                                    PortfolioItemRow(
                                        items = portfolioList,
                                        selectedCode = selectedCode,
                                        onSellAllClick = onSellAllClick,
                                        portfolioDetailResult = portfolioDetailResult,
                                        isPriceUpDownGreenUp = isPriceUpDownGreenUp,
                                        onItemClick = onItemClick,
                                    )(this, it)
                                },
                            )
                            // The quotation remark row is added only after a non-empty successful
                            // list, as the last item.
                            item { QuotationAccessRightRemarkItem(quotationAccessRightRemarks)(this) }
                        }
                    }
                }
            }
        }
    }
}

// Portfolio account info header: a clickable summary column showing cash, net,
// used buying power, further rows when expanded, and the expand/collapse arrow.
// Each line is drawn by PortfolioAccountInfoHeaderRow, declared elsewhere in this file.
@Composable
fun PortfolioAccountInfoHeader(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    result: ApiResult<AccountInfoResponseData?>,
    expanded: Boolean,
) {
    // The whole padded column is the tap target because clickable comes before padding;
    // animateContentSize animates the height change over 300 ms when the extra rows appear or
    // disappear.
    Column(modifier = modifier
        .background(SR.colors.surface_tertiary_1.invoke())
        .fillMaxWidth()
        .clickable(onClick = onClick)
        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 4.dp)
        .animateContentSize(animationSpec = tween(
            durationMillis = 300,
            easing = LinearOutSlowInEasing
        )),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        val data = result.successData
        val marketValue = data?.totalMktValue?.toDoubleOrNull()
        val availableFund = data?.cashBalance?.toDoubleOrNull()
        // Net is null only when both parts are missing; otherwise a missing part counts as zero.
        // With the sample data, 35000.00 + 500000.00 gives 535000.0, and with cash set to
        // -10000.00 it gives 25000.0.
        val net = if (marketValue == null && availableFund == null) null else (marketValue
            ?: 0.0) + (availableFund ?: 0.0)
        // May be null or empty; each row falls back to HKD on its own.
        val currency = data?.ccy

        // Cash shows cashBalance, the same value that feeds net.
        PortfolioAccountInfoHeaderRow(
            title = SR.strings.trade_portfolio_cash.invoke(),
            amount = availableFund?.formatComma2Dp() ?: "--",
            currency = currency
        )

        PortfolioAccountInfoHeaderRow(
            modifier = Modifier.padding(top = 4.dp),
            title = SR.strings.trade_portfolio_net.invoke(),
            amount = net?.formatComma2Dp() ?: "--",
            currency = currency
        )

        // Used buying power is always shown, even when the header is collapsed.
        val buyingPower = data?.usedPurchasingPower?.toDoubleOrNull()
        PortfolioAccountInfoHeaderRow(
            modifier = Modifier.padding(top = 4.dp),
            title = SR.strings.trade_portfolio_used_buying_power.invoke(),
            amount = buyingPower?.formatComma2Dp() ?: "--",
            currency = currency
        )

        // The three extra rows are only composed while expanded; animateContentSize above animates
        // the height change.
        if (expanded) {
            val pendingBuy = data?.outstandingBuy?.toDoubleOrNull()
            PortfolioAccountInfoHeaderRow(
                modifier = Modifier.padding(top = 4.dp),
                title = SR.strings.trade_portfolio_oustanding_buy.invoke(),
                amount = pendingBuy?.formatComma2Dp() ?: "--",
                currency = currency
            )

            val allowance =
                data?.allowance?.toDoubleOrNull()
            PortfolioAccountInfoHeaderRow(
                modifier = Modifier.padding(top = 4.dp),
                title = SR.strings.trade_portfolio_allowance.invoke(),
                amount = allowance?.formatComma2Dp() ?: "--",
                currency = currency
            )

            val nonFacilityBuyingPower = data?.bpWithoutAllowance?.toDoubleOrNull()
            PortfolioAccountInfoHeaderRow(
                modifier = Modifier.padding(top = 4.dp),
                title = SR.strings.trade_portfolio_buying_Bower_allowance.invoke(),
                amount = nonFacilityBuyingPower?.formatComma2Dp() ?: "--",
                currency = currency
            )
        }

        // The icon's own align(Alignment.Center) takes precedence over the box's TopStart
        // alignment, so the arrow sits centred across the full width.
        Box(modifier = Modifier.padding(top = 4.dp).fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // The arrow points up while expanded and down while collapsed, showing which way a tap
            // will toggle.
            val icon = if (expanded) SR.images.arrow_up_s_line.imageVector() else
                SR.images.arrow_down_s_line.imageVector()
            DefaultIcon(icon, modifier = Modifier
                .size(13.dp)
                .align(Alignment.Center), tint = SR.colors.icon_default.invoke())
        }
    }
}

// Account information header row: a title, an amount and a currency code side by side.
// The currency falls back to "HKD" when missing or empty.
@Composable
internal fun PortfolioAccountInfoHeaderRow(
    modifier: Modifier = Modifier,
    title: String,
    amount: String,
    currency: String?,
) {
    // The title takes its natural width; the inner row has weight(1f) and End arrangement, which
    // pushes the "$", the amount and the currency to the right edge.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier,
            color = SR.colors.text_primary(),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 16.sp,
        )
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // The "$" prefix is a fixed literal whatever the currency text shows.
            Text(
                text = "$",
                modifier = Modifier.alignByBaseline(),
                color = SR.colors.text_primary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 16.sp,
            )
            // alignByBaseline lines up the 16.sp bold amount with the 13.sp prefix and currency
            // despite their different sizes.
            Text(
                text = amount,
                modifier = Modifier.alignByBaseline().padding(start = 2.dp),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 20.sp,
            )
            Text(
                text = currency?.takeIf { it.isNotEmpty() } ?: "HKD",
                modifier = Modifier.alignByBaseline().padding(start = 2.dp),
                color = SR.colors.text_primary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 16.sp,
            )
        }
    }
}

// Header row of the portfolio list: a tinted bar with the field labels for
// name, code, market value and quantity, followed by an empty column.
@Composable
internal fun PortfolioHeader(modifier: Modifier = Modifier) {
    // Only includeFontPadding is changed on the current style; the explicit size, weight and
    // alignment arguments on each Text override the rest.
    val baseStyle = LocalTextStyle.current
    val fieldStyle = baseStyle.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
    Row(
        modifier = modifier
            .background(SR.colors.surface_tertiary_1())
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The weights 3.5, 4 and 2.5 add up to 10, giving the label columns 35% and 40% of the
        // width and leaving the last 25% empty.
        Column(
            modifier = Modifier.weight(3.5f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = SR.strings.trade_portfolio_field_name(),
                modifier = Modifier.fillMaxWidth(),
                color = SR.colors.text_primary(),
                fontWeight = FontWeight.Normal,
                fontSize = 13.sp,
                textAlign = TextAlign.Start,
                lineHeight = 16.sp,
                maxLines = 1,
                style = fieldStyle,
            )
            Text(
                text = SR.strings.trade_portfolio_field_code(),
                modifier = Modifier.fillMaxWidth(),
                color = SR.colors.text_primary(),
                fontWeight = FontWeight.Normal,
                fontSize = 13.sp,
                textAlign = TextAlign.Start,
                lineHeight = 16.sp,
                maxLines = 1,
                style = fieldStyle,
            )
        }
        Column(
            modifier = Modifier.weight(4f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = SR.strings.trade_portfolio_field_market_value(),
                modifier = Modifier.fillMaxWidth(),
                color = SR.colors.text_primary(),
                fontWeight = FontWeight.Normal,
                fontSize = 13.sp,
                textAlign = TextAlign.End,
                lineHeight = 16.sp,
                maxLines = 1,
                style = fieldStyle,
            )
            Text(
                text = SR.strings.trade_portfolio_field_quantity(),
                modifier = Modifier.fillMaxWidth(),
                color = SR.colors.text_primary(),
                fontWeight = FontWeight.Normal,
                fontSize = 13.sp,
                textAlign = TextAlign.End,
                lineHeight = 16.sp,
                maxLines = 1,
                style = fieldStyle,
            )
        }
        // Empty weighted box that keeps the final quarter of the header width blank.
        Box(modifier = Modifier.weight(2.5f))
    }
}

/**
 * One holding: the summary part always shows, and when showDetails is set it adds either a loading
 * block (result is Loading) or the expanded quote section built from the detail result, with each
 * missing detail field falling back to the holding's own value.
 */
@Composable
fun PortfolioItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onItemClick: (stockCode: StockCode, nominal: Double?, volume: Int?) -> Unit,
    data: TradePortfolioData,
    result: ApiResult<TradePortfolioDetailData>?,
    showDetails: Boolean,
    isPriceUpDownGreenUp: Boolean = true,
) {
    // clickable comes after fillMaxWidth, so a tap anywhere on the full-width item calls onClick;
    // sell-all handles its own click inside.
    val itemModifier = modifier
        .background(SR.colors.surface_primary())
        .fillMaxWidth()
        .clickable(onClick = onClick)
    Column(modifier = itemModifier) {
        // Sell-all reports the code, the nominal price and the quantity converted with toInt,
        // which truncates, so a holding of 100.9 is reported as 100.
        PortfolioItemDefaultPart(
            onSellAllClick = { onItemClick(data.stockCode, data.nominal, data.stockOnHand?.toInt()) },
            stockCode = data.stockCode.stringInDisplayFormat(),
            stockName = data.stockName ?: "",
            marketValue = (data.marketValue?.formatComma2Dp()?.removeTrailingZeros() ?: "--").appendCurrency(data.currency),
            quantity = data.stockOnHand?.formatComma() ?: "",
        )
        if(showDetails) {
            // Loading is compared by equality; a null result or an Error goes to the else branch,
            // where resultData is null and every value falls back to the holding data.
            if(result == ApiResult.Loading){
                LoadingBlock()
            }else{
                val resultData = result?.successData
                val exchangeCode = data.exchangeCode
                // The comparison ignores case, so "us" and "US" both select the US number formats
                // below.
                val isUs = exchangeCode.equals("US", true)
                val thisPrice = resultData?.nominal ?: data.nominal
                val chg = resultData?.chg
                val chgPct = resultData?.chgPercent
                // The arrow direction comes from the sign of the percent change: above zero is up,
                // below zero is down, and zero, NaN or missing gives null, which later shows no
                // arrow.
                val isChgPositive = chgPct?.takeIf { !it.isNaN() }?.let { when { it > 0 -> true; it < 0 -> false; else -> null } }
                val bid = resultData?.bid ?: data.bid
                val ask = resultData?.ask ?: data.ask
                val previousClose = resultData?.previousClose ?: data.previousClose
                // Previous-close market value is previous close times quantity, null if either is
                // missing or NaN; the sample holding gives 345.0 × 100.0 = 34500.0.
                val createdClpValue = previousClose?.takeIf { !it.isNaN() }?.let { prev -> data.stockOnHand?.takeIf { !it.isNaN() }?.let { prev * it } }
                // Unrealized P/L is (price − reference cost) × quantity, with the price taken from
                // the detail nominal first; the sample gives (350.0 − 300.0) × 100.0 = 5000.0.
                val createdProfitLoss = thisPrice?.takeIf { !it.isNaN() }?.let { price ->
                    data.referenceCost?.takeIf { !it.isNaN() }?.let { cost ->
                        data.stockOnHand?.takeIf { !it.isNaN() }?.let { (price - cost) * it }
                    }
                }
                // The P/L colour follows its sign in the same way: 5000.0 gives true, a loss gives
                // false, and exactly zero gives null.
                val isPriceChangeUp = createdProfitLoss?.takeIf { !it.isNaN() }?.let { when { it > 0 -> true; it < 0 -> false; else -> null } }
                // Values are preformatted here: US prices use formatUsNumber and other prices use
                // three decimals, reference cost uses four decimals for US and two otherwise, and
                // the currency shows only when the detail result has one.
                PortfolioItemExpandedPart(
                    code = data.stockCode,
                    isUs = isUs,
                    nominal = thisPrice?.let { if (isUs) it.formatUsNumber() else it.formatComma3Dp() } ?: "--",
                    currency = resultData?.currency ?: "",
                    isUp = isChgPositive,
                    chgPercent = chgPct?.formatSignedComma2Dp()?.addPercent() ?: "--",
                    chg = chg?.formatComma3Dp() ?: "--",
                    bid = bid,
                    bidVolume = resultData?.bidVolume,
                    bidSize = resultData?.bidSize,
                    ask = ask,
                    askVolume = resultData?.askVolume,
                    askSize = resultData?.askSize,
                    previousClose = previousClose?.let { if (isUs) it.formatUsNumber() else it.formatComma3Dp() } ?: "--",
                    previousMarketValue =  createdClpValue?.formatComma2Dp() ?: "--",
                    referenceCost = data.referenceCost?.let { if(isUs) it.formatComma4Dp() else it.formatComma2Dp() } ?: "--",
                    unrealizedPl =  createdProfitLoss?.formatSignedComma2Dp() ?: "--",
                    isUnrealizedPlUp = isPriceChangeUp,
                    connectionTag = result?.successConnectionTag,
                    isPriceUpDownGreenUp = isPriceUpDownGreenUp,
                )
            }
        }
    }

}

// This part of the screen file lays out one portfolio item: stock name and code,
// market value and quantity, and a sell-all button, placed with constraints.
@Composable
private fun PortfolioItemDefaultPart(
  modifier: Modifier = Modifier,
  onSellAllClick: () -> Unit,
  stockCode: String,
  stockName: String,
  marketValue: String,
  quantity: String,
) {
  // Places the three blocks left to right: the name column starts at the parent start, the value
  // column starts at the name's end, and the sell-all column spans from the value's end to the
  // parent end.
  ConstraintLayout(
    modifier = modifier
      .fillMaxWidth()
      .padding(
        horizontal = 16.dp,
        vertical = 8.dp,
      )
  ) {
    // One reference per block, in the order they are constrained below.
    val (
      textName,
      textValue,
      actionSellAll
    ) = createRefs()


    Column(

      modifier = Modifier
        .constrainAs(

          ref = textName,

          constrainBlock = {
            start.linkTo(parent.start)
            centerVerticallyTo(parent)
          },
        ),

      verticalArrangement = Arrangement.Top,

      horizontalAlignment = Alignment.Start,

      ) {

      // The name is cut with an ellipsis on one line, while the code below is clipped rather than
      // ellipsized.
      Text(

        modifier = Modifier
          .padding(
            bottom = 1.dp
          )
          .fillMaxWidth(),

        text = stockName,

        textAlign = TextAlign.Start,

        overflow = TextOverflow.Ellipsis,

        maxLines = 1,

        color = SR.colors.text_primary(),

        fontSize = 16.sp,

        fontWeight = FontWeight.Bold,

        lineHeight = 20.sp,
      )

      Text(

        modifier = Modifier
          .padding(
            top = 1.dp
          )
          .fillMaxWidth(),

        text = stockCode,

        textAlign = TextAlign.Start,

        overflow = TextOverflow.Clip,

        maxLines = 1,

        color = SR.colors.text_ticker(),

        fontSize = 16.sp,

        fontWeight = FontWeight.SemiBold,

        lineHeight = 20.sp,
      )
    }

    Column(

      modifier = Modifier
        .constrainAs(

          ref = textValue,

          constrainBlock = {
            start.linkTo(textName.end)
            centerVerticallyTo(parent)
          },
        ),

      verticalArrangement = Arrangement.Top,

      horizontalAlignment = Alignment.Start,

      ) {

      // Unlike the fixed 16.sp quantity, the market value gets a font-size range of 1.sp to 16.sp
      // in 1.sp steps.
      AutoWidthText(

        modifier = Modifier
          .padding(
            bottom = 1.dp
          )
          .fillMaxWidth(),

        text = marketValue,

        textAlign = TextAlign.End,

        maxLines = 1,

        color = SR.colors.text_primary(),

        fontWeight = FontWeight.Bold,

        lineHeight = 20.sp,

        fontSizeRange = FontSizeRange(

          min = 1.sp,

          max = 16.sp,

          step = 1.sp
        ),
      )

      Text(

        modifier = Modifier
          .padding(
            top = 1.dp
          )
          .fillMaxWidth(),

        text = quantity,

        textAlign = TextAlign.End,

        overflow = TextOverflow.Clip,

        maxLines = 1,

        color = SR.colors.text_primary(),

        fontSize = 16.sp,

        fontWeight = FontWeight.Normal,

        lineHeight = 20.sp,
      )
    }

    // End alignment inside this column pushes the button against the parent end, between the
    // constraints it is given.
    Column(

      modifier = Modifier
        .constrainAs(

          ref = actionSellAll,

          constrainBlock = {
            start.linkTo(textValue.end)
            end.linkTo(parent.end)
            centerVerticallyTo(parent)
          },
        ),

      verticalArrangement = Arrangement.Center,

      horizontalAlignment = Alignment.End,

      ) {

      // clip comes before background so the fill and the click ripple follow the 16.dp rounded
      // shape; padding comes after clickable so the padding is part of the tap area.
      Box(

        modifier = Modifier
          .clip(
            shape = RoundedCornerShape(16.dp)
          )
          .background(
            color = SR.colors.icon_default()
          )
          .clickable(
            onClick = onSellAllClick,
          )
          .padding(

            horizontal = 12.dp,

            vertical = 8.dp,
          ),

        contentAlignment = Alignment.TopStart,
      ) {

        Text(

          text = SR.strings.trade_portfolio_sell_all(),

          textAlign = TextAlign.Center,

          overflow = TextOverflow.Clip,

          maxLines = 1,

          color = SR.colors.text_invert(),

          fontSize = 13.sp,

          fontWeight = FontWeight.Bold,

          lineHeight = 16.sp,
        )
      }
    }
  }
}

/**
 * Expanded quote section: a price column and a bid/ask pair share the top row, a dotted divider
 * follows, and two rows of half-width label/value pairs list previous close, previous market
 * value, reference cost and unrealized P/L; it receives most values as ready-made strings and only
 * bid and ask as numbers.
 */
@Composable
private fun PortfolioItemExpandedPart(
    modifier: Modifier = Modifier,
    code: StockCode,
    isUs: Boolean,
    nominal: String,
    currency: String,
    isUp: Boolean?,
    chgPercent: String,
    chg: String,
    bid: Double?,
    bidVolume: Double?,
    bidSize: Double?,
    ask: Double?,
    askVolume: Double?,
    askSize: Double?,
    previousClose: String?,
    previousMarketValue: String?,
    referenceCost: String?,
    unrealizedPl: String?,
    isUnrealizedPlUp: Boolean?,
    connectionTag: ApiResult.ConnectionTag?,
    isPriceUpDownGreenUp: Boolean = true,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Two references: the flexible price column on the left and the bid/ask row on the
            // right.
            val (refLeftColumn, refBidAsk) = createRefs()

            Box(
                modifier = Modifier.constrainAs(refLeftColumn) {
                    // fillToConstraints makes the left column take whatever width is left between
                    // the parent start and the bid/ask row, minus the 8.dp margin.
                    width = Dimension.fillToConstraints
                    start.linkTo(parent.start)
                    end.linkTo(refBidAsk.start, margin = 8.dp)
                    centerVerticallyTo(parent)
                }
            ) {
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // A Snapshot.Delayed connection tag appends the delay label in parentheses;
                    // any other tag, including null, shows the plain nominal price label.
                    val label = if (ApiResult.ConnectionTag.Snapshot.Delayed == connectionTag) {
                        "${SR.strings.trade_portfolio_field_nominal_price()} (${SR.strings.trade_portfolio_delay()})"
                    } else {
                        SR.strings.trade_portfolio_field_nominal_price()
                    }
                    Text(
                        text = label,
                        color = SR.colors.text_tertiary(),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                        lineHeight = 13.sp,
                        maxLines = 1
                    )

                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The nominal price gets a font-size range of 1.sp to 20.sp and shares a
                        // baseline with the smaller currency text beside it.
                        AutoWidthText(
                            text = nominal,
                            fontSizeRange = FontSizeRange(min = 1.sp, max = 20.sp, step = 1.sp),
                            modifier = Modifier.alignByBaseline(),
                            color = SR.colors.text_primary(),
                            fontWeight = FontWeight.ExtraBold,
                            textAlign = TextAlign.Start,
                            lineHeight = 24.sp,
                            maxLines = 1,
                        )
                        Text(
                            text = currency,
                            modifier = Modifier
                                .padding(start = 2.dp)
                                .alignByBaseline(),
                            color = SR.colors.text_tertiary(),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Start,
                            lineHeight = 13.sp,
                            maxLines = 1
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // One colour, from the up/down flag and the user's green-up preference, is
                        // used for the arrow, the change and the percent.
                        val color = getUpDownColor(isUp, isPriceUpDownGreenUp)
                        if (isUp == null) {
                            // When there is no direction, an empty 13.dp box takes the arrow's
                            // place so the change text starts at the same position either way.
                            Box(Modifier.size(13.dp))
                        } else {
                            val p =
                                if (isUp) SR.images.arrow_up_line2_cropped.painter()
                                else SR.images.arrow_down_line2_cropped.painter()

                            DefaultIcon(
                                painter = p,
                                modifier = Modifier.size(13.dp),
                                tint = color
                            )
                        }

                        AutoWidthText(
                            text = chg,
                            fontSizeRange = FontSizeRange(min = 1.sp, max = 13.sp, step = 1.sp),
                            modifier = Modifier.alignByBaseline(),
                            color = color,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Start,
                            lineHeight = 16.sp,
                            maxLines = 1,
                        )

                        AutoWidthText(
                            text = chgPercent,
                            fontSizeRange = FontSizeRange(min = 1.sp, max = 13.sp, step = 1.sp),
                            modifier = Modifier.alignByBaseline(),
                            color = color,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Start,
                            lineHeight = 16.sp,
                            maxLines = 1,
                        )
                    }
                }
            }

            Row(
                modifier = Modifier.constrainAs(refBidAsk) {
                    start.linkTo(refLeftColumn.end, margin = 8.dp)
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                },
                verticalAlignment = Alignment.Top
            ) {
                // Bid uses the same US or three-decimal rule as the nominal price; a null bid is
                // passed to the block as null.
                val formattedBid = bid?.let { if (isUs) it.formatUsNumber() else it.formatComma3Dp() }
                // Delayed data shows the delay label instead of the volume and size
                val bidVolDelay = if (ApiResult.ConnectionTag.Snapshot.Delayed == connectionTag) {
                    SR.strings.trade_portfolio_delay()
                } else {
                    // Delayed data shows the delay label instead; otherwise the volume is
                    // formatted with formatLargeNumberEN, the size follows in parentheses ("-" if
                    // missing), and a missing volume makes the whole label null.
                    bidVolume?.let { formatLargeNumberEN(it, DFORMAT_COMMA, PortfolioExpandedFormatFirst) }
                        ?.let { "$it (${bidSize?.formatComma() ?: "-"})" }
                }
                QuoteBidAskBlock(
                    isBid = true,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .weight(1f),
                    value = formattedBid,
                    label = bidVolDelay
                )

                val formattedAsk = ask?.let { if (isUs) it.formatUsNumber() else it.formatComma3Dp() }
                // The ask side repeats the bid logic with its own volume and size, but uses
                // PortfolioExpandedFormatSecond in place of the bid's format argument.
                val askVolDelay = if (ApiResult.ConnectionTag.Snapshot.Delayed == connectionTag) {
                    SR.strings.trade_portfolio_delay()
                } else {
                    askVolume?.let { formatLargeNumberEN(it, DFORMAT_COMMA, PortfolioExpandedFormatSecond) }
                        ?.let { "$it (${askSize?.formatComma() ?: "-"})" }
                }
                QuoteBidAskBlock(
                    isBid = false,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .weight(1f),
                    value = formattedAsk,
                    label = askVolDelay
                )
            }
        }

        // The 8.dp vertical padding spaces the divider from the quote row above and the detail
        // rows below.
        DottedDivider(Modifier.padding(vertical = 8.dp).fillMaxWidth())

        Column(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            // Each pair takes half the width with weight(1f); the 4.dp end and start paddings give
            // an 8.dp gap between the halves.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                PortfolioItemExpandedRow(
                    modifier = Modifier.padding(end = 4.dp).weight(1f),
                    leftText = SR.strings.trade_portfolio_field_previous_close(),
                    rightText = previousClose ?: "--"
                )
                PortfolioItemExpandedRow(
                    modifier = Modifier.padding(start = 4.dp).weight(1f),
                    leftText = SR.strings.trade_portfolio_field_previous_market_value(),
                    rightText = previousMarketValue ?: "--"
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                PortfolioItemExpandedRow(
                    modifier = Modifier.padding(end = 4.dp).weight(1f),
                    leftText = SR.strings.trade_portfolio_field_reference_cost(),
                    rightText = referenceCost ?: "--"
                )

                // Only the unrealized P/L value is coloured, by the sign worked out in
                // PortfolioItem; the other values use the default text colour.
                val color = getUpDownColor(isUnrealizedPlUp, isPriceUpDownGreenUp)
                PortfolioItemExpandedRow(
                    modifier = Modifier.padding(start = 4.dp).weight(1f),
                    leftText = SR.strings.trade_portfolio_field_unrealized_pl(),
                    rightText = unrealizedPl ?: "--",
                    rightColor = color
                )
            }
        }
    }
}

// Two single-line texts sharing the row equally: left-aligned label, right-aligned value,
// each shrinking its font between 1.sp and 13.sp to fit.
@Composable
private fun PortfolioItemExpandedRow(
    modifier: Modifier = Modifier,
    leftText: String,
    rightText: String,
    rightColor: Color = SR.colors.text_primary(),
) {
    // Both texts have weight(1f) and alignByBaseline, so the label and the value keep a common
    // baseline even when they are drawn at different sizes.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        AutoWidthText(
            leftText,
            FontSizeRange(1.sp, 13.sp, 1.sp),
            Modifier
                .weight(1f)
                .alignByBaseline(),
            SR.colors.text_primary(),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            lineHeight = 16.sp,
            maxLines = 1,
        )
        AutoWidthText(
            rightText,
            FontSizeRange(1.sp, 13.sp, 1.sp),
            Modifier
                .weight(1f)
                .alignByBaseline(),
            rightColor,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.End,
            lineHeight = 16.sp,
            maxLines = 1,
        )
    }
}

// region Preview

private fun samplePortfolioItems() = listOf(
    TradePortfolioData(
        stockCode = StockCode("00700", StockMarket.HK),
        stockName = "TENCENT",
        stockOnHand = 100.0,
        nominal = 350.0,
        currency = "HKD",
        exchangeCode = "HKEX",
        previousClose = 345.0,
        referenceCost = 300.0,
        recordIndex = 0,
    ),
)

/**
 * Account values are strings because the header parses them; this sample gives a net of 35000.00 +
 * 500000.00 = 535000.0.
 */
private fun samplePortfolioState() = AccountInfoResponseData(
    ccy = "HKD",
    cashBalance = "500000.00",
    totalMktValue = "35000.00",
    usedPurchasingPower = "0",
    outstandingBuy = "0",
    allowance = "0",
    bpWithoutAllowance = "500000.00",
)

/**
 * Whole-screen preview with a collapsed header, the ALL tab, one sample holding, no selected code
 * and a loading detail result.
 */
@Preview(
    showBackground = true,
    widthDp = 360,
    heightDp = 760,
)
@Composable
private fun _P_InternalTradePortfolioScreen() {
    UtradeTheme {
        InternalTradePortfolioScreen(
            onRefresh = {},
            onHeaderAction = {},
            onTabChange = {},
            onItemClick = {},
            onSellAllClick = { _, _, _ -> },
            context = LocalContext.current,
            accountInfoResult = ApiResult.Success(samplePortfolioState()),
            showAccountInfo = false,
            selectedTab = TradePortfolioTab.ALL,
            portfolioResult = ApiResult.Success(samplePortfolioItems()),
            quotationAccessRightRemarks = "",
            selectedCode = null,
            portfolioDetailResult = ApiResult.Loading,
        )
    }
}

@Preview(showBackground = true, widthDp = 360)
@Composable
private fun _P_PortfolioHeader() {
    UtradeTheme { PortfolioHeader() }
}

@Preview(showBackground = true, widthDp = 360)
@Composable
private fun _P_PortfolioAccountInfoHeaderRow() {
    UtradeTheme {
        PortfolioAccountInfoHeaderRow(
            modifier = Modifier.padding(8.dp),
            title = "Loream Ipsum",
            amount = "Mock User",
            currency = null,
        )
    }
}

@Preview(showBackground = true, widthDp = 360)
@Composable
private fun _P_PortfolioAccountInfoHeader_Expanded() {
    UtradeTheme {
        PortfolioAccountInfoHeader(
            modifier = Modifier.padding(8.dp),
            onClick = {},
            result = ApiResult.Success(samplePortfolioState()),
            expanded = true,
        )
    }
}

/**
 * The collapsed preview overrides cash with -10000.00, so net shows 35000.0 − 10000.0 = 25000.0
 * and cash shows a negative amount.
 */
@Preview(showBackground = true, widthDp = 360)
@Composable
private fun _P_PortfolioAccountInfoHeader_Collapse() {
    UtradeTheme {
        PortfolioAccountInfoHeader(
            modifier = Modifier.padding(8.dp),
            onClick = {},
            result = ApiResult.Success(samplePortfolioState().copy(cashBalance = "-10000.00")),
            expanded = false,
        )
    }
}

/**
 * With showDetails set and a Loading result, the item shows the loading block under the summary
 * part instead of the expanded quote section.
 */
@Preview(showBackground = true, widthDp = 360)
@Composable
private fun _P_PortfolioItem_Expanded() {
    UtradeTheme {
        PortfolioItem(
            onClick = {},
            onItemClick = { _, _, _ -> },
            data = samplePortfolioItems().first(),
            result = ApiResult.Loading,
            showDetails = true,
        )
    }
}

/**
 * A null result with showDetails off shows only the summary part; the result is not read at all.
 */
@Preview(showBackground = true, widthDp = 360)
@Composable
private fun _P_PortfolioItem_Collapse() {
    UtradeTheme {
        PortfolioItem(
            onClick = {},
            onItemClick = { _, _, _ -> },
            data = samplePortfolioItems().first(),
            result = null,
            showDetails = false,
        )
    }
}

// endregion

@Composable
private fun _P_PortfolioItem_Expanded_check_trailing_zeros_1() { UtradeTheme { } }

@Composable
private fun _P_PortfolioItem_Expanded_check_trailing_zeros_2() { UtradeTheme { } }
