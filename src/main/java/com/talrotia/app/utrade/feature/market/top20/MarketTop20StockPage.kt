/*
 * Builds the Hong Kong top-20 ranking screens for stocks, warrants and CBBCs, which differ only in
 * their view model and the ranking types they offer. Each entry point passes its view model to one
 * shared page. That page keeps the chosen ranking type in Compose state, streams every change of
 * it into the view model, and renders the view model's ranking result as a table. The table's
 * columns come from top20TableComposer, which sizes itself from maxWidth and so must be called
 * inside a BoxWithConstraintsScope. Pulling to refresh calls refreshData, and the list's scroll
 * state is handed to MarketTop20DisplayedRangeSync together with the view model.
 */
package com.talrotia.app.utrade.feature.market.top20

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.talrotia.app.utrade.compose.data_table.DataTableComposer
import com.talrotia.app.utrade.compose.data_table.DataTableCustomColumn
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValue
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueRange
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.feature.market.common.compose.QuotationTimestamp
import com.talrotia.app.utrade.feature.market.common.compose.QuotationTimestampData
import com.talrotia.app.utrade.feature.market.common.compose.stock_ranking.ContentSwitchingBottomSheet
import com.talrotia.app.utrade.feature.market.common.compose.stock_ranking.HKRankingType
import com.talrotia.app.utrade.feature.market.common.compose.stock_ranking.RankingType
import com.talrotia.app.utrade.feature.market.common.compose.stock_ranking.RankingTypeSwitch
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatNumbersByMarket
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.ConfigurationUtils

/**
 * Stock variant: offers every HKRankingType entry in the switcher and starts on top gainers by
 * percent.
 */
@Composable
fun MarketTop20StockPage(
    modifier: Modifier = Modifier,
    onItemClick: (StockDataNew) -> Unit,
    model: MarketTop20StockViewModel = hiltViewModel(),
) {
    MarketTop20BasePage(
        modifier = modifier,
        onItemClick = onItemClick,
        list = HKRankingType.entries,
        type = HKRankingType.TOP_GAINERS_PERCENT,
        model
    )
}

/**
 * Warrant variant: limits the switcher to four ranking types, the same four as the CBBC page, and
 * starts on top gainers by percent.
 */
@Composable
fun MarketTop20WarrantPage(
    modifier: Modifier = Modifier,
    onItemClick: (StockDataNew) -> Unit,
    model: MarketTop20WarrantViewModel = hiltViewModel(),
) {
    MarketTop20BasePage(
        modifier = modifier,
        onItemClick = onItemClick,
        list = listOf(
            HKRankingType.TOP_GAINERS_PERCENT,
            HKRankingType.TOP_LOSERS_PERCENT,
            HKRankingType.TOP_TURNOVER,
            HKRankingType.TOP_VOLUME
        ),
        type = HKRankingType.TOP_GAINERS_PERCENT,
        model
    )
}

/**
 * Module-internal CBBC variant with the same four ranking types and starting selection as the
 * warrant page; only the injected view model differs.
 */
@Composable
internal fun MarketTop20CBBCPage(
    modifier: Modifier = Modifier,
    onItemClick: (StockDataNew) -> Unit,
    model: MarketTop20CBBCViewModel = hiltViewModel(),
) {
    MarketTop20BasePage(
        modifier = modifier,
        onItemClick = onItemClick,
        list = listOf(
            HKRankingType.TOP_GAINERS_PERCENT,
            HKRankingType.TOP_LOSERS_PERCENT,
            HKRankingType.TOP_TURNOVER,
            HKRankingType.TOP_VOLUME
        ),
        type = HKRankingType.TOP_GAINERS_PERCENT,
        model
    )
}

/**
 * Generic over the ranking type so that each caller's list and starting type agree in type; the
 * selection state is widened to RankingType so the bottom sheet and the switch can share it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun <T : RankingType> MarketTop20BasePage(
    modifier: Modifier = Modifier,
    onItemClick: (StockDataNew) -> Unit,
    list: List<T>,
    type: T,
    model: MarketTop20StockBaseViewModel,
) {
    val context = LocalContext.current
    // remember keeps the selection across recompositions, and the starting type is read only on
    // first composition, so a later change of the type argument does not reset it.
    val topFilterSelection = remember {
        mutableStateOf<RankingType>(
            type
        )
    }

    // Keyed on the remembered state object, which stays the same, so the collector starts once.
    // snapshotFlow emits the current selection first and then each distinct new value, so the view
    // model receives the starting type as well as every later switch, and choosing the same type
    // again emits nothing.
    LaunchedEffect(topFilterSelection) {
        snapshotFlow { topFilterSelection.value }.collect(MarketTop20RankingSortingCollector(model))
    }

    // Shared visibility flag: the switch below sets it true to open the sheet, and the sheet
    // receives the state object itself rather than its value.
    val isShowingFilterBottomSheet = remember { mutableStateOf(false) }
    ContentSwitchingBottomSheet(
        onRankingTypesSelected = { item ->
            topFilterSelection.value = item
        },
        rankingTypes = list,
        rankingTypeState = topFilterSelection,
        state = isShowingFilterBottomSheet,
    )

    val isPriceUpDownGreenUp by model.isPriceUpDownGreenUp.collectAsStateWithLifecycle()

    val stockRankingDataResult by model.stockRankingDataResult.collectAsStateWithLifecycle()
    // Collected from a flow with no current value, so it is null until the first emission; the
    // State object itself, not its value, is passed to the remark bar.
    val quotationAccessRightRemarks = model.quotationAccessRightRemarks.collectAsStateWithLifecycle(
        initialValue = null
    )
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary.invoke())
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 8.dp, end = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Rebuilt on each recomposition from the latest result, pairing the chip style for the
            // HK quotation right with the time and zone carried by the result.
            val quotationTimestampData = QuotationTimestampData(
                style = QuotationStatusChipStyle.fromQuotationRightHk(
                    ConfigurationUtils.getCurrentQuotationRight().hkRight
                ),
                localDateTime = stockRankingDataResult.successLocalDateTime,
                timeZone = stockRankingDataResult.successTimeZone
            )
            QuotationTimestamp(
                data = quotationTimestampData,
                modifier = Modifier
                    .align(alignment = Alignment.CenterEnd),
                horizontal = Alignment.End
            )
        }
        RankingTypeSwitch(
            modifier = Modifier.padding(horizontal = 8.dp),
            onClick = {
                isShowingFilterBottomSheet.value = true
            },
            rankingTypeState = topFilterSelection
        )
        // weight(1f) gives the table all the height left after the timestamp and the switch;
        // top20TableComposer is called inside this content, so that content must be a
        // BoxWithConstraintsScope.
        UtradePullToRefreshBox(
            modifier = Modifier.weight(1f),
            onRefresh = { model.refreshData() }
        ) {
            // A null payload is treated as no rows, so it shows the empty block unless the result
            // is Loading.
            val list = stockRankingDataResult.successData ?: emptyList()
            val composer =
                top20TableComposer(
                    onItemClick = onItemClick,
                    context = context,
                    dataList = list,
                    isPriceUpDownGreenUp = isPriceUpDownGreenUp
                )
            // Loading is checked before emptiness, so the loading block shows whatever the row
            // count; the header row stays visible in both the loading and the empty case.
            if (stockRankingDataResult is ApiResult.Loading) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top
                ) {
                    composer.HeaderRow()
                    LoadingBlock()
                }
            } else if (list.isEmpty()) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top
                ) {
                    composer.HeaderRow()
                    EmptyDataBlock(modifier = Modifier
                        .fillMaxWidth()
                        .height(75.dp))
                }
            } else {
                // The list state and its sync effect exist only while rows are shown; moving to
                // the loading or empty branch drops them, so the scroll position starts at the top
                // again when rows return.
                val scrollState = rememberLazyListState()
                LaunchedEffect(scrollState) {
                    MarketTop20DisplayedRangeSync(scrollState, model)
                }
                LazyColumn(
                    modifier = Modifier
                        .background(SR.colors.surface_tertiary_1.invoke())
                        .fillMaxSize(),
                    state = scrollState,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // stickyHeader is the reason the page opts in to ExperimentalFoundationApi; it
                    // keeps the column titles pinned while the rows scroll.
                    stickyHeader {
                        MarketTop20StickyHeader(composer)
                    }
                    // Rows are addressed by index into the composer's data list, so the item count
                    // and the composer must come from the same list, as they do above.
                    items(list.size) {
                        MarketTop20ContentRow(composer, it)
                    }
                    // The remark bar follows the last row, so it comes into view only when the
                    // list is scrolled to its end.
                    item {
                        MarketTop20AccessRightRemarkBar(quotationAccessRightRemarks)
                    }
                }
            }
        }
    }
}

/**
 * Extension on BoxWithConstraintsScope so that the table's default width is the available
 * maxWidth. Three columns split twelve units 5, 4 and 3: if unitWidth is 360.dp, they get 150.dp,
 * 120.dp and 90.dp. Each column stacks two fields, and the name column draws its content through
 * Top20StockRowContent with the same data list and colour flag.
 */
@Composable
fun BoxWithConstraintsScope.top20TableComposer(
    onItemClick: (StockDataNew) -> Unit,
    context: Context,
    dataList: List<StockDataNew>,
    isPriceUpDownGreenUp: Boolean = true
): DataTableComposer<StockDataNew> {
    return DataTableComposer.create(
        dataList = dataList,
        defaultWidth = maxWidth,
        onRowClick = onItemClick,
    ) { unitWidth ->
        // full 12 units
        addCustomDataColumn(
            width = unitWidth * 5 / 12,
            fields = listOf(
                DataTableCustomColumn.Field({ MarketHkStockRankingName.label() }),
                DataTableCustomColumn.Field({ MarketHkStockRankingCode.label() })
            ),
            content = { modifier, column, index, col -> Top20StockRowContent(dataList, context, isPriceUpDownGreenUp)(modifier, column, index, col) }
        )
        // A null nominal, low or high reaches its cell as null instead of a formatted string.
        addSimpleDataColumn(
            width = unitWidth * 4 / 12,
            alignment = Alignment.End
        ) {
            // Nominal is formatted by the stock's market; low and high to three decimals.
            addField({ Top20NominalLabel() }) { data ->
                DataCellLargeValue(data.nominal?.formatNumbersByMarket(data.stockCode))
            }
            addField({ Top20LowHighLabel() }) { data ->
                DataCellSmallValueRange(data.low?.formatComma3Dp(), data.high?.formatComma3Dp())
            }
        }
        // Both change fields take the same up/down colour flag as the name column, so the colours
        // in a row stay consistent.
        addSimpleDataColumn(
            width = unitWidth * 3 / 12,
            alignment = Alignment.End
        ) {
            // Each value builder returns a cell lambda that is called straight away with the
            // current scope and row item.
            addField({ Top20PercentChangeLabel() }) { Top20PercentChangeValue(isPriceUpDownGreenUp)(this, it) }
            addField({ Top20ChangeLabel() }) { Top20ChangeValue(isPriceUpDownGreenUp)(this, it) }
        }
    }
}
