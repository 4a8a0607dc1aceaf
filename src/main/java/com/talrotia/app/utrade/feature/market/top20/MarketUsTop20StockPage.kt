/*
 * Builds the US top-20 stock ranking screens. Five public entry composables each get a Hilt view
 * model for one market and hand it, with USRankingType.enabledTypes, to one private base page. The
 * base page collects the view model's flows for ranking type, price colour rule, stock data result
 * and access-right remarks. It then draws a timestamp row, a ranking-type switch that opens a
 * bottom sheet, and a pull-to-refresh table. While scrolling, the table writes its visible range,
 * widened within the stock code indices, back to the view model's activeDataRange.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.chip.QuotationStatusChipStyle
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.feature.market.common.compose.QuotationTimestamp
import com.talrotia.app.utrade.feature.market.common.compose.QuotationTimestampData
import com.talrotia.app.utrade.feature.market.common.compose.stock_ranking.ContentSwitchingBottomSheet
import com.talrotia.app.utrade.feature.market.common.compose.stock_ranking.RankingTypeSwitch
import com.talrotia.app.utrade.feature.market.common.compose.stock_ranking.USRankingType
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.rangeOfDisplayedItems
import com.talrotia.app.utrade.util.expandWithinBoundary
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Each wrapper differs only in the view model type it asks Hilt for, so layout changes belong in
 * MarketUsTop20BasePage, not here.
 */
@Composable
fun MarketUsTop20AllPage(
    modifier: Modifier = Modifier,
    onItemClick: (StockDataNew) -> Unit,
    model: MarketUsTop20AllViewModel = hiltViewModel()
) {
    MarketUsTop20BasePage(
        modifier = modifier,
        onItemClick = onItemClick,
        rankingTypes = USRankingType.enabledTypes,
        model = model
    )
}

@Composable
fun MarketUsTop20NasdaqPage(
    modifier: Modifier = Modifier,
    onItemClick: (StockDataNew) -> Unit,
    model: MarketUsTop20NasdaqViewModel = hiltViewModel()
) {
    MarketUsTop20BasePage(
        modifier = modifier,
        onItemClick = onItemClick,
        rankingTypes = USRankingType.enabledTypes,
        model = model
    )
}

@Composable
fun MarketUsTop20NyscPage(
    modifier: Modifier = Modifier,
    onItemClick: (StockDataNew) -> Unit,
    model: MarketUsTop20NyscViewModel = hiltViewModel()
) {
    MarketUsTop20BasePage(
        modifier = modifier,
        onItemClick = onItemClick,
        rankingTypes = USRankingType.enabledTypes,
        model = model
    )
}

@Composable
fun MarketUsTop20NysePage(
    modifier: Modifier = Modifier,
    onItemClick: (StockDataNew) -> Unit,
    model: MarketUsTop20NyseMarketViewModel = hiltViewModel()
) {
    MarketUsTop20BasePage(
        modifier = modifier,
        onItemClick = onItemClick,
        rankingTypes = USRankingType.enabledTypes,
        model = model
    )
}

@Composable
fun MarketUsTop20ArcaPage(
    modifier: Modifier = Modifier,
    onItemClick: (StockDataNew) -> Unit,
    model: MarketUsTop20ArcaMarketViewModel = hiltViewModel()
) {
    MarketUsTop20BasePage(
        modifier = modifier,
        onItemClick = onItemClick,
        rankingTypes = USRankingType.enabledTypes,
        model = model
    )
}

/**
 * Everything market-specific comes through model, so one body serves every exchange.
 * ExperimentalFoundationApi is opted in for the stickyHeader in the list.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MarketUsTop20BasePage(
    modifier: Modifier = Modifier,
    onItemClick: (StockDataNew) -> Unit,
    rankingTypes: List<USRankingType>,
    model: MarketUsTop20BaseViewModel
) {
    // Read once here and passed to top20TableComposer, which needs a Context to build the rows.
    val context = LocalContext.current

    // Ranking Type Selection
    val rankingTypeState = model.rankingTypeState.collectAsStateWithLifecycle()
    // The sheet's visibility is local UI state, not view model state, so it resets if this page
    // leaves composition. RankingTypeSwitch sets it to true, and the sheet gets the same state
    // object.
    val showSheet = remember { mutableStateOf(false) }
    ContentSwitchingBottomSheet(
        onRankingTypesSelected = { model.updateRankingTypeState(it) },
        rankingTypes = rankingTypes,
        rankingTypeState = rankingTypeState,
        state = showSheet
    )

    val isGreenUp = model.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val stockDataNew = model.stockDataResult.collectAsStateWithLifecycle()
    // The remarks flow needs an explicit initial value, so null is what the remark bar gets until
    // the first emission.
    val quotationAccessRightRemarks = model.quotationAccessRightRemarks.collectAsStateWithLifecycle(null)

    Column(
        modifier = modifier
            .background(color = SR.colors.surface_primary())
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        //region - Quotation Timestamp
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 8.dp, end = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The chip style is read from ConfigurationUtils during composition, not from a flow,
            // so a change in quotation rights only shows after something else recomposes this box.
            // The time and zone follow the current stockDataResult.
            val data = QuotationTimestampData(
                style = QuotationStatusChipStyle.fromQuotationRightUs(ConfigurationUtils.getCurrentQuotationRight().usRight),
                localDateTime = stockDataNew.value.successLocalDateTime,
                timeZone = stockDataNew.value.successTimeZone,
            )
            QuotationTimestamp(data = data, modifier = Modifier.align(Alignment.CenterEnd), horizontal = Alignment.End)
        }
        //endregion

        //region - Ranking Type Switch
        RankingTypeSwitch(
            modifier = Modifier.padding(horizontal = 8.dp),
            onClick = { showSheet.value = true },
            rankingTypeState = rankingTypeState
        )
        //endregion

        //region - Stock Ranking Table
        UtradePullToRefreshBox(
            modifier = Modifier.weight(1f),
            onRefresh = { model.refresh() }
        ) {
            // A result with no success data becomes an empty list, so any state that is neither
            // Loading nor carrying rows falls through to the empty branch below.
            val stockDataList = stockDataNew.value.successData ?: emptyList()
            val composer = top20TableComposer(
                onItemClick = onItemClick,
                context = context,
                dataList = stockDataList,
                isPriceUpDownGreenUp = isGreenUp.value
            )

            // The order of the checks matters. Loading is tested first, so a refresh shows the
            // loading block even if the list has rows, and emptiness is only judged for
            // non-loading results.
            when {
                stockDataNew.value is ApiResult.Loading -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        //region - Header Row
                        composer.HeaderRow()
                        //endregion

                        LoadingBlock()
                    }
                }

                stockDataList.isEmpty() -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        //region - Header Row
                        composer.HeaderRow()
                        //endregion

                        EmptyDataBlock(modifier = Modifier.fillMaxWidth().height(75.dp))
                    }
                }

                else -> {
                    // Because this is remembered inside the else branch, the scroll position is
                    // thrown away whenever the table moves to the loading or empty branch, for
                    // example on a pull-to-refresh.
                    val listState = rememberLazyListState()
                    // Keyed on listState, so the collector starts when the list enters composition
                    // and is cancelled when the branch leaves it.
                    LaunchedEffect(listState) {
                        // Each scroll frame yields a new visible range. It is widened by
                        // expandWithinBoundary with 20, inside the indices of model.stockCodes.
                        // The 200 ms debounce lets only a range that has held steady for 200 ms
                        // through, so a fling writes one value, not dozens. distinctUntilChanged
                        // then drops repeats of the same range.
                        snapshotFlow { listState.rangeOfDisplayedItems() }
                            .map { range ->
                                model.stockCodes.value.successData?.let { allStockCodes ->
                                    val paddedRange = range.expandWithinBoundary(20, allStockCodes.indices)
                                    // The whole let yields null when stockCodes has no success
                                    // data, and that null goes through debounce and is written to
                                    // activeDataRange like any range.
                                    paddedRange
                                }
                            }
                            .debounce(200L)
                            .distinctUntilChanged()
                            .collect {
                                // This is the only place the page writes to the view model besides
                                // refresh and updateRankingTypeState. The assignment runs on the
                                // LaunchedEffect's coroutine, not in a click handler.
                                model.activeDataRange.value = it
                            }
                    }

                    // The header, rows and remark bar share one lazy list, so they scroll
                    // together. Only the header is pinned.
                    LazyColumn(
                        modifier = Modifier
                            .background(SR.colors.surface_tertiary_1())
                            .fillMaxSize(),
                        state = listState,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        //region - Header Row
                        stickyHeader {
                            // The same composer.HeaderRow is drawn in all three branches, so
                            // column titles stay in the same place across loading, empty and
                            // loaded states.
                            composer.HeaderRow()
                        }
                        //endregion

                        repeat(stockDataList.size) { index ->
                            item {
                                //region - Content Row(s)
                                composer.ContentRow(index = index)
                                //endregion

                                composer.Divider()
                            }
                        }

                        // Added after the last row, so the remarks are only seen once the user
                        // scrolls to the end, and they are not shown at all in the loading or
                        // empty branches.
                        item {
                            // Shows null until the remarks flow first emits.
                            QuotationAccessRightRemarkBar(quotationAccessRightRemarks.value)
                        }
                    }
                }
            }
        }
        //endregion
    }
}
