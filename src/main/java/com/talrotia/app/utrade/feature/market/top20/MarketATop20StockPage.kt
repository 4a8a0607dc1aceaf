/*
 * Shows a top-twenty stock ranking for two market variants, which differ only in the view model
 * they inject and share one page body. That body collects the price colour preference, the ranking
 * result and the access-right remarks as lifecycle-aware state. It draws a timestamp row above a
 * pull-to-refresh area whose content is picked from the ranking result: a header with a loading
 * block, a header with an empty block, or a scrolling table. While the table is shown, the range
 * of visible rows is widened, debounced and written to the model's activeDataRange. Pulling to
 * refresh calls model.refresh().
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
import androidx.compose.runtime.getValue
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
import com.talrotia.app.utrade.feature.market.common.compose.QuotationTimestampData
import com.talrotia.app.utrade.feature.market.common.compose.QuotationTimestamp
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.expandWithinBoundary
import com.talrotia.app.utrade.util.rangeOfDisplayedItems
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The view model defaults to one supplied by Hilt for this screen, and the call passes straight
 * through to the shared body; the Sz variant below has the same shape.
 */
@Composable
fun MarketATop20ShPage(
    modifier: Modifier = Modifier,
    onItemClick: (StockDataNew) -> Unit,
    model: MarketATop20ShViewModel = hiltViewModel(),
) {
    MarketATop20BasePage(
        modifier = modifier,
        onItemClick = onItemClick,
        model = model,
    )
}

@Composable
fun MarketATop20SzPage(
    modifier: Modifier = Modifier,
    onItemClick: (StockDataNew) -> Unit,
    model: MarketATop20SzViewModel = hiltViewModel(),
) {
    MarketATop20BasePage(
        modifier = modifier,
        onItemClick = onItemClick,
        model = model,
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MarketATop20BasePage(
    modifier: Modifier = Modifier,
    onItemClick: (StockDataNew) -> Unit,
    model: MarketATop20BaseViewModel,
) {
    val context = LocalContext.current

    val isPriceUpDownGreenUp by model.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val stockRankingDataResult by model.stockRankingDataResult.collectAsStateWithLifecycle()
    // This is collected with an initial value of null, so the footnote bar gets null until the
    // flow first emits.
    val quotationAccessRightRemarks by model.quotationAccessRightRemarks.collectAsStateWithLifecycle(null)

    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Last updated time
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 8.dp, end = 8.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The chip style comes from the current HK quotation right, and the date, time and
            // zone come from the ranking result's success fields.
            QuotationTimestamp(
                data = QuotationTimestampData(
                    style = QuotationStatusChipStyle.fromQuotationRightHk(
                        ConfigurationUtils.currentQuotationRight.hkRight
                    ),
                    localDateTime = stockRankingDataResult.successLocalDateTime,
                    timeZone = stockRankingDataResult.successTimeZone,
                ),
                modifier = Modifier.align(Alignment.CenterEnd),
                horizontal = Alignment.End,
            )
        }

        UtradePullToRefreshBox(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            onRefresh = { model.refresh() },
        ) {
            // A missing successData becomes an empty list, so the composer always gets a list and
            // a result with no data falls into the empty branch.
            val stockDataList = stockRankingDataResult.successData ?: emptyList()
            // The composer is built from the same stockDataList that the rows below index into, so
            // every index from stockDataList.indices is valid for ContentRow.
            val tableComposer = top20TableComposer(
                onItemClick = onItemClick,
                context = context,
                dataList = stockDataList,
                isPriceUpDownGreenUp = isPriceUpDownGreenUp,
            )

            // The order of the branches matters: Loading is tested first, so the loading block
            // shows whatever stockDataList holds, and the table is reached only when the result is
            // not Loading and there is at least one row.
            when {
                stockRankingDataResult is ApiResult.Loading -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        tableComposer.HeaderRow()
                        LoadingBlock()
                    }
                }

                stockDataList.isEmpty() -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        tableComposer.HeaderRow()
                        EmptyDataBlock(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(75.dp)
                        )
                    }
                }

                else -> {
                    val listState = rememberLazyListState()
                    // The effect is keyed on listState, so one collector runs for as long as this
                    // branch stays composed. It is cancelled when the page switches to loading or
                    // empty.
                    LaunchedEffect(listState) {
                        // Scroll positions are mapped to an index range, held until they have been
                        // still for 200 ms, and dropped if equal to the last one sent, so fast
                        // scrolling writes to the model only once it settles.
                        snapshotFlow { listState.rangeOfDisplayedItems() }
                            .map {
                                // The stock codes are read once for each range, not observed. If
                                // they are not a success, null is emitted. The widening uses the
                                // indices of the code list, not of stockDataList.
                                model.stockCodes.value.successData
                                    ?.let { stockCodes ->
                                        it.expandWithinBoundary(20, stockCodes.indices)
                                    }
                            }
                            .debounce(200L)
                            .distinctUntilChanged()
                            .collect {
                                model.activeDataRange.value = it
                            }
                    }
                    LazyColumn(
                        modifier = Modifier
                            .background(SR.colors.surface_tertiary_1())
                            .fillMaxSize(),
                        state = listState,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The header is a sticky item, so the column titles stay pinned while rows
                        // scroll under them.
                        stickyHeader {
                            tableComposer.HeaderRow()
                        }

                        for (index in stockDataList.indices) {
                            item {
                                // Each row draws its content followed by a divider inside one
                                // item, so the divider scrolls with its row.
                                tableComposer.ContentRow(index)
                                tableComposer.Divider()
                            }
                        }

                        // Footnote
                        item {
                            // The remarks bar is the last list item, so it scrolls in after the
                            // final row rather than staying fixed.
                            QuotationAccessRightRemarkBar(
                                quotationAccessRightRemarks,
                            )
                        }
                    }
                }
            }
        }
    }
}
