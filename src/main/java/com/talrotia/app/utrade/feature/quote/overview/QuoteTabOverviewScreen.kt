/*
 * Renders the quote overview tab as a composable screen, fed by a view model and by values from
 * the caller. QuoteTabOverviewScreen watches the stock code and refresh flag, collects the view
 * model flows, and hosts the interval sheet and the company score dialog. It then passes plain
 * values and a few State holders to InternalQuoteTabOverviewScreen, which either shows a short
 * column or builds a lazy list of blocks. The key statistics block (MoreItem) gets its rows from
 * keyStatistics, which picks them by the quote data's subtype and the kind of stock. The list
 * scroll state and the expanded flag are remembered in the outer function so they outlive the
 * inner layout's recompositions.
 */
package com.talrotia.app.utrade.feature.quote.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.StockType
import com.talrotia.app.shared.dclb.model.quote.QuoteBasicData
import com.talrotia.app.shared.dclb.model.quote.QuoteDtdcData
import com.talrotia.app.shared.dclb.model.quote.QuoteHKBasicData
import com.talrotia.app.shared.dclb.model.quote.QuoteUSBasicData
import com.talrotia.app.shared.dclb.model.quote.UnderlyingData
import com.talrotia.app.shared.util.format
import com.talrotia.app.utrade.compose.button.RotatingArrowButton
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.data.domain.UsMarketStatus
import com.talrotia.app.utrade.feature.quote.QuotePlaceholderScreen
import com.talrotia.app.utrade.feature.talrotia_chart.ChartIntervalBottomSheetDialog
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.DFORMAT_COMMA_2DP
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatLargeNumberEN
import com.talrotia.app.utrade.util.formatNumbersByMarket
import com.talrotia.app.utrade.util.invoke
import com.talrotia.chart.library.data.config.Interval
import java.util.Locale

/**
 * Owns all view model access and the two dialog flags, so the inner screen only renders.
 * Stock-code changes and refreshes reach the view model through the effects below. The basic quote
 * result comes from the caller and defaults to ApiResult.Loading. The other blocks' data comes
 * from the view model's flows.
 */
@Composable
fun QuoteTabOverviewScreen(
    onChangeUserScrollEnabled: (Boolean) -> Unit,
    goToLogin: () -> Unit,
    onChangeStockCode: (String) -> Unit,
    onFullScreenChartClicked: () -> Unit,
    onCompanyScoreClicked: (CompanyScorePart) -> Unit,
    userScrollEnabled: Boolean,
    isRefreshing: State<Boolean>,
    stockCode: State<StockCode?>,
    usMarketStatus: UsMarketStatus,
    notice: String?,
    modifier: Modifier = Modifier,
    result: ApiResult<out QuoteBasicData> = ApiResult.Loading,
    viewModel: QuoteTabOverviewViewModel = hiltViewModel()
) {
    // Remembered here, not in the list, so the stock-code effect can scroll the same list back to
    // the top.
    val listState = rememberLazyListState()

    // Keyed on the State object rather than its value, so the effect starts once and snapshotFlow
    // emits the current code, then each new one. The first emission sends the initial code, even
    // null, to updateStockCode. Switching codes while the list sits at item 3 then jumps it back
    // to item 0, offset 0.
    LaunchedEffect(stockCode) {
        snapshotFlow { stockCode.value }
            .collect {
                viewModel.updateStockCode(it)
                // scrollToItem suspends, so the check skips the call when the list is already at
                // index 0 with no offset.
                if (listState.firstVisibleItemIndex != 0 || listState.firstVisibleItemScrollOffset != 0) {
                    listState.scrollToItem(0)
                }
            }
    }

    // This mirrors the stock-code effect: each time the refreshing flag turns true the view model
    // reloads its data.
    LaunchedEffect(isRefreshing) {
        // snapshotFlow emits only when the value changes, so a flag that stays true refreshes
        // once. It must fall to false and rise again to trigger another refresh. A flag that is
        // already true on first composition refreshes at once.
        snapshotFlow { isRefreshing.value }
            .collect { if (it) viewModel.refresh() }
    }

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so these
    // states keep their last value while the screen is in the background.
    val priceUpDownGreenUpState = viewModel.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val intervalState = viewModel.interval.collectAsStateWithLifecycle()
    val chartDataState = viewModel.chartDataUiState.collectAsStateWithLifecycle()
    val dtdcCodeState = viewModel.dtdcCode.collectAsStateWithLifecycle()
    val dtdcResultState = viewModel.dtdcDataApiResult.collectAsStateWithLifecycle()
    val underlyingCodeState = viewModel.underlyingCode.collectAsStateWithLifecycle()
    val underlyingResultState = viewModel.underlyingApiResult.collectAsStateWithLifecycle()
    val companyScoreState = viewModel.quoteCompanyScoreUiState.collectAsStateWithLifecycle()
    val isAdrState = viewModel.isAdr.collectAsStateWithLifecycle()

    // Hoisted so the key statistics stay expanded when that list item scrolls off screen and is
    // disposed. MoreItem flips it.
    val moreState = remember { mutableStateOf(false) }
    // The sheet is composed only while this is true. Its dismiss callback is the only place here
    // that clears it. Picking an interval only forwards the choice to the view model.
    val showIntervalSheet = remember { mutableStateOf(false) }
    if (showIntervalSheet.value) {
        // Offers eight intervals, from one minute to a month. The highlighted one is the view
        // model's current interval.
        ChartIntervalBottomSheetDialog(
            onDismissRequest = { showIntervalSheet.value = false },
            intervals = listOf(
                Interval.MIN_1,
                Interval.MIN_5,
                Interval.MIN_15,
                Interval.MIN_30,
                Interval.MIN_60,
                Interval.DAY,
                Interval.WEEK,
                Interval.MONTH
            ),
            selectedInterval = intervalState.value,
            onIntervalSelected = { viewModel.updateInterval(it) },
        )
    }

    // Set only when the overall company score part is tapped. The dialog leaves composition once
    // it is dismissed.
    val showCompanyScoreInfo = remember { mutableStateOf(false) }
    if (showCompanyScoreInfo.value) {
        QuoteCompanyScoreInformationDialog(
            onDismissRequest = { showCompanyScoreInfo.value = false }
        )
    }

    // Interval and chart data go down as State objects, not values. The read then happens inside
    // the chart view, so this function does not recompose on chart updates. All other flows are
    // unwrapped here.
    InternalQuoteTabOverviewScreen(
        modifier = modifier,
        onChangeUserScrollEnabled = onChangeUserScrollEnabled,
        goToLogin = goToLogin,
        onChangeStockCode = onChangeStockCode,
        onIntervalClicked = { showIntervalSheet.value = true },
        onFullScreenChartClicked = onFullScreenChartClicked,
        // The overall score opens the information dialog; other parts are handed to the caller
        onCompanyScoreClicked = {
            when (it) {
                is CompanyScorePart.Overall -> showCompanyScoreInfo.value = true
                else -> onCompanyScoreClicked(it)
            }
        },
        userScrollEnabled = userScrollEnabled,
        moreState = moreState,
        stockCode = stockCode.value,
        notice = notice,
        result = result,
        intervalState = intervalState,
        chartDataState = chartDataState,
        dtdcStockCode = dtdcCodeState.value,
        dtdcResult = dtdcResultState.value,
        underlyingCode = underlyingCodeState.value,
        underlyingResult = underlyingResultState.value,
        companyScoreState = companyScoreState.value,
        isAdr = isAdrState.value,
        usMarketStatus = usMarketStatus,
        listState = listState,
        isPriceUpDownGreenUp = priceUpDownGreenUpState.value
    )
}

/**
 * Stateless apart from the holders it is given: every branch and item below is chosen from its
 * arguments alone.
 */
@Composable
private fun InternalQuoteTabOverviewScreen(
    modifier: Modifier = Modifier,
    onChangeUserScrollEnabled: (Boolean) -> Unit,
    goToLogin: () -> Unit,
    onChangeStockCode: (String) -> Unit,
    onIntervalClicked: () -> Unit,
    onFullScreenChartClicked: () -> Unit,
    onCompanyScoreClicked: (CompanyScorePart) -> Unit,
    userScrollEnabled: Boolean,
    moreState: MutableState<Boolean>,
    stockCode: StockCode?,
    notice: String?,
    result: ApiResult<out QuoteBasicData>,
    intervalState: State<Interval>,
    chartDataState: State<QuoteChartDataUiState>,
    dtdcStockCode: StockCode?,
    dtdcResult: ApiResult<QuoteDtdcData>,
    underlyingCode: String?,
    underlyingResult: ApiResult<out UnderlyingData>,
    companyScoreState: QuoteCompanyScoreUiState,
    isAdr: Boolean,
    usMarketStatus: UsMarketStatus,
    listState: LazyListState,
    isPriceUpDownGreenUp: Boolean,
) {
    run {
        // A null code or null market gives false, so a missing stock code takes the lazy list
        // path. The flag is true only when the market's isA() returns true.
        val isShangHai = stockCode?.stockMarket?.let { with(it) { isA() } }
            ?: false
        // Shanghai stocks only show the price block and the data remarks
        if (isShangHai) {
            Column(
                modifier = modifier
                    .fillMaxSize(),
            ) {
                // The same result drives the price block here and the price item in the list
                // branch.
                QuotePriceDataBlock(
                    modifier = Modifier
                        .background(SR.colors.surface_primary.invoke())
                        .padding(top = 8.dp),
                    code = stockCode,
                    quoteDataResult = result
                )

                // Weight 1f takes the height left in the full-size column, pushing the remarks to
                // the bottom edge.
                Spacer(modifier = Modifier.weight(1f))
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // When the result carries no success time, as while loading or after an error,
                    // the remark shows "-" instead of a timestamp.
                    val time = result.successLocalDateTime?.format("yyyy/MM/dd HH:mm") ?: "-"

                    // The localised resource string holds a format placeholder that receives the
                    // time. softWrap false with maxLines 1 keeps each remark on one line and cuts
                    // off any overflow.
                    Text(
                        text = java.lang.String.format(
                            Locale.CHINA,
                            SR.strings.quote_remark_real_time.invoke(),
                            time
                        ),
                        color = SR.colors.text_primary.invoke(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        lineHeight = 16.sp,
                        softWrap = false,
                        maxLines = 1
                    )

                    Text(
                        text = SR.strings.quote_remark_information_provided_by_uob.invoke(),
                        color = SR.colors.text_primary.invoke(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        lineHeight = 16.sp,
                        softWrap = false,
                        maxLines = 1
                    )
                }
            }
        } else {
            // Items appear in this order: chart, active VCM, CAS or POS, price, two range bars,
            // VCM history, DTDC/ADR, underlying, key statistics, company score or login prompt,
            // divider, remarks. Conditional items add nothing when their data is absent, so item
            // indices vary from stock to stock.
            LazyColumn(
                modifier = modifier
                    .background(SR.colors.surface_primary.invoke())
                    .fillMaxSize(),
                state = listState,
            ) {
                // The chart is always the first item, whatever the result's state.
                item {
                    QuoteChartView(
                        modifier = Modifier,
                        onChartIntervalClick = onIntervalClicked,
                        onFullScreenChartClicked = onFullScreenChartClicked,
                        interval = intervalState,
                        uiState = chartDataState,
                    )
                }
                // Present only when the success data has an active VCM entry. Loading or error
                // results give null, and no item is added.
                result.successData?.vcmData?.activeItem?.let { vcmActiveData ->
                    item { with(QuoteVcmBlockItem(vcmActiveData)) { invoke() } }
                }
                (result.successData as? QuoteHKBasicData)?.let { hkBasicData ->
                    if (!hkBasicData.casStatus.isNullOrEmpty()) {
                        item {
                            with(QuoteCasBlockItem(hkBasicData)) { invoke() }
                        }
                    } else if (hkBasicData.posStatus == "1") {
                        // posStatus is compared as the string "1". Any other value, or null, shows
                        // no POS block.
                        item {
                            with(QuotePosBlockItem(hkBasicData)) { invoke() }
                        }
                    }
                }

                item {
                    // Always added, even with a null code or a result that is not a success, so
                    // the price area holds its place in the list.
                    with(QuotePriceDataItem(stockCode, result)) { invoke() }
                }
                // The range bars need the code's market to format their prices.
                stockCode?.let { code ->
                    item {
                        // Two range items are added for every non-null code. This one is built as
                        // an object and invoked inside the item.
                        with(
                            QuotePriceRangeItem(
                                result.successData,
                                code,
                                isPriceUpDownGreenUp = isPriceUpDownGreenUp
                            )
                        ) { invoke() }
                    }
                    // QuoteTabOverviewPriceRangeItem returns the item's content lambda directly,
                    // which item() accepts as its content parameter.
                    item(
                        content = QuoteTabOverviewPriceRangeItem(
                            result.successData,
                            code,
                            isPriceUpDownGreenUp = isPriceUpDownGreenUp
                        )
                    )
                }
                // One item per history entry. A null or empty list adds none.
                result.successData?.vcmData?.historyItems?.forEach { vcmHistoryData ->
                    item(content = QuoteTabOverviewVcmItem(vcmHistoryData))
                }
                // Only the DTDC code decides this, not whether the DTDC result succeeded. The item
                // is given the result in whatever state it is in.
                val hasDtdcData = dtdcStockCode != null
                // An ADR alone also adds the block, with isDtdc false.
                if (hasDtdcData || isAdr) {
                    item(
                        content = QuoteTabOverviewDtdcAdrItem(
                            isDtdc = hasDtdcData,
                            onChangeStockCode = onChangeStockCode,
                            dtdcDataApiResult = dtdcResult,
                            isPriceUpDownGreenUp = isPriceUpDownGreenUp,
                            isAdr = isAdr,
                            basicData = result.successData,
                            quoteDataResult = result,
                        )
                    )
                }
                // A null or empty underlying code skips the item.
                if (!underlyingCode.isNullOrEmpty()) {
                    item(
                        content = QuoteTabOverviewUnderlyingItem(
                            onChangeStockCode = onChangeStockCode,
                            underlyingApiResult = underlyingResult,
                            isPriceUpDownGreenUp = isPriceUpDownGreenUp
                        )
                    )
                }
                // A null stock code compares unequal to RTS, so key statistics still show when no
                // code is set. Only RTS stocks hide them.
                if (stockCode?.stockType != StockType.RTS) {
                    item {
                        MoreItem(
                            moreState = moreState,
                            stockCode = stockCode,
                            quoteData = result.successData,
                        )
                    }
                }
                // The caller passes the log-in state as userScrollEnabled: logged in, the company
                // score shows; otherwise a login prompt takes its place.
                if (userScrollEnabled) {
                    // Both branches add exactly one item, so the divider and remarks keep the same
                    // positions either way.
                    item {
                        QuoteCompanyScore(
                            onRowClicked = onCompanyScoreClicked,
                            state = companyScoreState
                        )
                    }
                } else {
                    item {
                        // The placeholder shows a static image of the company score block. Tapping
                        // it calls goToLogin.
                        QuotePlaceholderScreen(
                            onClick = goToLogin,
                            painter = painterResource(SR.images.quote_overlay_company_score.drawableResId),
                            contentDescription = SR.strings.quote_overlay_company_score(),
                        )
                    }
                }
                // Separates the blocks above from the access-right remarks.
                item {
                    HorizontalDivider(color = SR.colors.border_tertiary())
                }
                item {
                    // Always the last item. It receives the notice, market status and result,
                    // whatever state the result is in.
                    with(QuoteAccessRightRemarkItem(stockCode, notice, usMarketStatus, result)) { invoke() }
                }
            }
        }
    }
}

/**
 * Key statistics of the quote: the first rows always show, the others only while moreState is
 * expanded. Tapping the title row or its arrow toggles it.
 */
@Composable
private fun MoreItem(
    moreState: MutableState<Boolean>,
    stockCode: StockCode?,
    quoteData: QuoteBasicData?,
) {
    // Rebuilt on every recomposition of this item, so a new quote result or expanded flag gives
    // fresh rows.
    val statistics = keyStatistics(stockCode, quoteData)
    Column(
        modifier = Modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The whole title row is clickable, not just the text. The arrow shares moreState, so both
        // show the same expanded state.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { moreState.value = !moreState.value },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = SR.strings.quote_overview_key_statistics(),
                modifier = Modifier.weight(1f),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            // The arrow reads the same MutableState, so its rotation follows toggles made anywhere
            // in the row.
            RotatingArrowButton(state = moreState)
        }
        // A US quote has 4 default rows and 8 collapse rows (4 figures plus 4 technicals). That
        // gives 4 rows collapsed and 12 expanded.
        val rows = statistics.defaultList + if (moreState.value) statistics.collapseList else emptyList()
        rows.forEach { row ->
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = row.title,
                    modifier = Modifier.weight(1f),
                    color = SR.colors.text_secondary(),
                    fontSize = 14.sp,
                )
                // A null value shows "--", then any postfix. With no postfix only the value or
                // "--" remains.
                Text(
                    text = (row.value ?: "--") + row.valuePostfix.orEmpty(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
}

// Warrants and CBBCs list their terms; other HK securities their valuation, dividend and short
// selling; US securities their valuation, EPS, yields and per-share figures; every market adds the
// moving averages and RSI (US has no 9 RSI).
@Composable
private fun keyStatistics(stockCode: StockCode?, data: QuoteBasicData?): KeyStatisticsPairData {
    // listOfNotNull drops only the 9 RSI row, and only for US data, where takeIf returns null.
    // Other rows stay even with null values and show "--". This gives 5 technical rows outside US
    // and 4 for US.
    val technicals = listOfNotNull(
        KeyStatisticsData(SR.strings.quote_overview_10_sma(), data?.sma10?.formatNumbersByMarket(stockCode)),
        KeyStatisticsData(SR.strings.quote_overview_20_sma(), data?.sma20?.formatNumbersByMarket(stockCode)),
        KeyStatisticsData(SR.strings.quote_overview_50_sma(), data?.sma50?.formatNumbersByMarket(stockCode)),
        KeyStatisticsData(SR.strings.quote_overview_9_rsi(), data?.rsi9?.formatComma2Dp()).takeIf { data !is QuoteUSBasicData },
        KeyStatisticsData(SR.strings.quote_overview_14_rsi(), data?.rsi14?.formatComma2Dp()),
    )
    // The is check smart-casts data, so the US fields below are read without null checks. US data
    // returns here, before the HK cast.
    if (data is QuoteUSBasicData) return KeyStatisticsPairData(
        defaultList = listOf(
            KeyStatisticsData(SR.strings.quote_overview_pe_ratio_current(), data.peRatio?.formatComma2Dp()),
            KeyStatisticsData(SR.strings.quote_overview_eps_current(), data.eps?.formatComma2Dp()),
            KeyStatisticsData(SR.strings.quote_overview_eps_estimate(), data.estimateEps?.formatComma2Dp()),
            KeyStatisticsData(SR.strings.quote_overview_dividend_yield(), data.percentYield?.formatComma2Dp()?.addPercent()),
        ),
        collapseList = listOf(
            KeyStatisticsData(SR.strings.quote_overview_cash_flow_yield(), data.cashFlowYield?.formatComma2Dp()?.addPercent()),
            KeyStatisticsData(SR.strings.quote_overview_book_value_per_share(), data.bookValuePerShare?.formatComma2Dp()),
            KeyStatisticsData(SR.strings.quote_overview_total_revenue(), data.revenue?.let { formatLargeNumberEN(it, DFORMAT_COMMA_2DP) }),
            KeyStatisticsData(SR.strings.quote_overview_op_revenue_per_share(), data.opRevenuePerShare?.formatComma2Dp()),
        ) + technicals,
    )
    // Null data or any subtype other than US or HK gets only the technicals, in the collapse list.
    // Its default list is whatever KeyStatisticsPairData declares.
    val hk = data as? QuoteHKBasicData ?: return KeyStatisticsPairData(collapseList = technicals)
    // A null stock code yields false, so HK data without a code falls to the valuation rows.
    val isDerivative = stockCode?.run { isWarrant || isCBBC || isInlineWarrant } == true
    return if (isDerivative) {
        // A warrant gets 4 default rows and 12 collapse rows (7 terms plus 5 technicals). A CBBC
        // adds the 4 call rows, giving 16 collapse rows.
        KeyStatisticsPairData(
            defaultList = listOf(
                KeyStatisticsData(SR.strings.quote_overview_implied_volatility(), hk.iv?.formatComma2Dp()?.addPercent()),
                KeyStatisticsData(SR.strings.quote_overview_effective_gearing(), hk.effectiveGearing?.formatComma2Dp()),
                KeyStatisticsData(SR.strings.quote_overview_premium(), hk.premium?.formatComma2Dp()?.addPercent()),
                KeyStatisticsData(SR.strings.quote_overview_delta(), hk.delta?.formatComma3Dp()),
            ),
            collapseList = listOf(
                KeyStatisticsData(SR.strings.quote_overview_outstanding_qty(), hk.outQty?.let { formatLargeNumberEN(it, DFORMAT_COMMA_2DP) }),
                KeyStatisticsData(SR.strings.quote_overview_per_outstanding_qty(), hk.outQtyPercent?.formatComma2Dp()?.addPercent()),
                KeyStatisticsData(SR.strings.quote_overview_per_moneyness(), hk.perMoneyness?.formatComma2Dp()?.addPercent()),
                KeyStatisticsData(SR.strings.quote_overview_transaction_days(), hk.availableTrDays?.formatComma()),
                KeyStatisticsData(SR.strings.quote_overview_last_trade_date(), hk.lastTradeDate),
                KeyStatisticsData(SR.strings.quote_overview_expiry_date(), hk.expiryDate),
                KeyStatisticsData(SR.strings.quote_overview_entitle_ratio(), hk.entitledRatio?.formatComma()),
            ) + (if (stockCode?.isCBBC == true) listOf(
                KeyStatisticsData(SR.strings.quote_overview_call_price(), hk.callPrice?.formatNumbersByMarket(stockCode)),
                KeyStatisticsData(SR.strings.quote_overview_change_to_call(), hk.changeToCall?.formatNumbersByMarket(stockCode)),
                KeyStatisticsData(SR.strings.quote_overview_per_change_to_call(), hk.percentChangeToCall?.formatComma2Dp()?.addPercent()),
                KeyStatisticsData(SR.strings.quote_overview_called(), hk.isCalled?.let { if (it) "Y" else "N" }),
            ) else emptyList()) + technicals,
        )
    } else {
        // Non-derivative HK quotes get 4 valuation and dividend rows by default. Expanding adds 4
        // per-share and short selling rows plus 5 technicals, 9 in all.
        KeyStatisticsPairData(
            defaultList = listOf(
                KeyStatisticsData(SR.strings.quote_overview_pe_ratio_current(), hk.peRatio?.formatComma2Dp()),
                KeyStatisticsData(SR.strings.quote_overview_pe_ratio_estimate(), hk.estimatePeRatio?.formatComma2Dp()),
                KeyStatisticsData(SR.strings.quote_overview_dividend_yield_current(), hk.percentYield?.formatComma2Dp()?.addPercent()),
                KeyStatisticsData(SR.strings.quote_overview_dividend_yield_estimate(), hk.estimatePercentYield?.formatComma2Dp()?.addPercent()),
            ),
            collapseList = listOf(
                KeyStatisticsData(SR.strings.quote_overview_dividend_per_share(), hk.dps?.formatComma3Dp()),
                KeyStatisticsData(SR.strings.quote_overview_net_asset_value(), hk.nav?.formatComma3Dp()),
                KeyStatisticsData(SR.strings.quote_overview_short_sell_ratio(), hk.shortSellRatio?.formatComma2Dp()?.addPercent()),
                KeyStatisticsData(SR.strings.quote_overview_short_sell_turnover(), hk.shortSellTurnover?.let { formatLargeNumberEN(it, DFORMAT_COMMA_2DP) }),
            ) + technicals,
        )
    }
}

/**
 * This preview runs with no stock code and an open US market status.
 */
@Preview(showBackground = true)
@Composable
fun _P_InternalQuoteTabOverviewScreen() {
    // Supplies the app theme, so the SR colours and strings resolve as they do in the app.
    UtradeTheme {
        // The result parameter is left at ApiResult.Loading. A null code skips the short column,
        // and userScrollEnabled true shows the company score item instead of the login prompt.
        QuoteTabOverviewScreen(
            onChangeUserScrollEnabled = {},
            goToLogin = {},
            onChangeStockCode = {},
            onFullScreenChartClicked = {},
            onCompanyScoreClicked = {},
            userScrollEnabled = true,
            isRefreshing = remember { mutableStateOf(false) },
            stockCode = remember { mutableStateOf(null) },
            usMarketStatus = UsMarketStatus.OPEN,
            notice = null,
        )
    }
}
