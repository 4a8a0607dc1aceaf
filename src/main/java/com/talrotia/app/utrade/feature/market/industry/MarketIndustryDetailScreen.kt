package com.talrotia.app.utrade.feature.market.industry

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.data_table.DataTableComposer
import com.talrotia.app.utrade.compose.data_table.DataTableCustomColumn
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun MarketIndustryDetailScreen(
    onIndustryNameRequested: (String?) -> Unit,
    onItemClick: (StockDataNew) -> Unit,
    industryCode: String,
    modifier: Modifier = Modifier,
    initialSorting: QuoteseDataSorting? = null,
    viewModel: MarketIndustryDetailViewModel = hiltViewModel(),
) {
    // This effect is keyed on Unit, so it runs once when the screen enters composition. A later,
    // different industryCode is not sent. The industry code is set before the initial sorting is
    // applied.
    LaunchedEffect(Unit) {
        viewModel.updateSelectedIndustryCode(industryCode)
        initialSorting?.let(viewModel::setSorting)
    }
    val isPriceUpDownGreenUp by viewModel.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val industryNameUiState = viewModel.industryNameUiState.collectAsStateWithLifecycle()
    val industryAduiData by viewModel.industryAduiData.collectAsStateWithLifecycle()
    val industryOverviewDataResult by viewModel.industryOverviewDataResult.collectAsStateWithLifecycle()
    val currentSorting by viewModel.sorting.collectAsStateWithLifecycle()
    // The remarks item stays empty until the first value arrives.
    val quotationAccessRightRemarks by viewModel.quotationAccessRightRemarks.collectAsStateWithLifecycle(initialValue = null)

    // The State object stays the same across recompositions, so this collector starts once.
    // snapshotFlow emits only when the value changes; each change passes on the loaded name, or
    // null while loading or on failure.
    LaunchedEffect(industryNameUiState) {
        snapshotFlow { industryNameUiState.value }.collect(IndustryNameCollector(onIndustryNameRequested))
    }

    // This screen and the US screen differ only in the view model type. The table, bar and paging
    // logic are shared here.
    InternalMarketIndustryDetailScreen(
        sorting = currentSorting,
        state = industryAduiData,
        result = industryOverviewDataResult,
        isPriceUpDownGreenUp = isPriceUpDownGreenUp,
        onRefresh = viewModel::refresh,
        onItemClick = onItemClick,
        onUpdateSorting = viewModel::updateSorting,
        onExpandWithinBoundary = {
            viewModel.stockCodes.value.successData?.indices
        },
        postActiveDataRange = {
            viewModel.activeDataRange.value = it
        },
        quotationAccessRightRemarks = quotationAccessRightRemarks,
        modifier = modifier,
    )
}

@Composable
fun MarketUsIndustryDetailScreen(
    onIndustryNameRequested: (String?) -> Unit,
    onItemClick: (StockDataNew) -> Unit,
    industryCode: String,
    modifier: Modifier = Modifier,
    initialSorting: QuoteseDataSorting? = null,
    viewModel: MarketUsIndustryDetailViewModel = hiltViewModel(),
) {
    LaunchedEffect(Unit) {
        viewModel.updateSelectedIndustryCode(industryCode)
        initialSorting?.let(viewModel::setSorting)
    }
    val isPriceUpDownGreenUp by viewModel.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val industryNameUiState = viewModel.industryNameUiState.collectAsStateWithLifecycle()
    val industryAduiData by viewModel.industryAduiData.collectAsStateWithLifecycle()
    val industryOverviewDataResult by viewModel.industryOverviewDataResult.collectAsStateWithLifecycle()
    val currentSorting by viewModel.sorting.collectAsStateWithLifecycle()
    val quotationAccessRightRemarks by viewModel.quotationAccessRightRemarks.collectAsStateWithLifecycle(initialValue = null)

    LaunchedEffect(industryNameUiState) {
        snapshotFlow { industryNameUiState.value }.collect(UsIndustryNameCollector(onIndustryNameRequested))
    }

    InternalMarketIndustryDetailScreen(
        sorting = currentSorting,
        state = industryAduiData,
        result = industryOverviewDataResult,
        isPriceUpDownGreenUp = isPriceUpDownGreenUp,
        onRefresh = viewModel::refresh,
        onItemClick = onItemClick,
        onUpdateSorting = viewModel::updateSorting,
        onExpandWithinBoundary = {
            viewModel.stockCodes.value.successData?.indices
        },
        postActiveDataRange = {
            viewModel.activeDataRange.value = it
        },
        quotationAccessRightRemarks = quotationAccessRightRemarks,
        modifier = modifier,
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun InternalMarketIndustryDetailScreen(
    sorting: QuoteseDataSorting,
    quotationAccessRightRemarks: String?,
    onRefresh: () -> Unit,
    onItemClick: (StockDataNew) -> Unit,
    onUpdateSorting: (QuoteseDataSorting) -> Unit,
    onExpandWithinBoundary: () -> IntRange?,
    postActiveDataRange: (IntRange?) -> Unit,
    modifier: Modifier = Modifier,
    state: IndustryAduiUiState = IndustryAduiUiState.Loading,
    result: ApiResult<List<StockDataNew>> = ApiResult.Loading,
    isPriceUpDownGreenUp: Boolean = true,
) {
    val context = LocalContext.current
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        IndustryADUIBar(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            isPriceUpDownGreenUp = isPriceUpDownGreenUp,
        )
        UtradePullToRefreshBox(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            onRefresh = onRefresh,
        ) {
            // Outside Success, the list is empty so the composer can still be built for the header
            // row.
            val list = result.successData ?: emptyList()
            val composer = industryDetailTableComposer(
                scope = this,
                sorting = sorting,
                onItemClick = onItemClick,
                onUpdateSorting = onUpdateSorting,
                context = context,
                isPriceUpDownGreenUp = isPriceUpDownGreenUp,
                dataList = list,
            )
            // Loading and Error both keep the header row visible above their placeholder.
            when (result) {
                is ApiResult.Loading -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        composer.HeaderRow()
                        LoadingBlock()
                    }
                }

                is ApiResult.Error -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        composer.HeaderRow()
                        EmptyDataBlock(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(75.dp),
                        )
                    }
                }

                is ApiResult.Success -> {
                    val listState = rememberLazyListState()
                    // listState is remembered, so this collector starts once each time the Success
                    // branch enters composition.
                    LaunchedEffect(listState) {
                        collectActiveRanges(listState, onExpandWithinBoundary, postActiveDataRange)
                    }
                    LazyColumn(
                        modifier = Modifier.background(color = SR.colors.surface_tertiary_1()).fillMaxSize(),
                        state = listState
                    ) {
                        stickyHeader {
                            IndustryDetailStickyHeader(composer)
                        }
                        for (i in list.indices) {
                            item {
                                IndustryDetailItemRow(composer, i)
                            }
                        }
                        // The remarks item comes after every data row.
                        item {
                            IndustryDetailAccessRightRemark(quotationAccessRightRemarks)
                        }
                    }
                }
            }
        }
    }

}

@Composable
private fun IndustryADUIBar(
    state: IndustryAduiUiState = IndustryAduiUiState.Loading,
    isPriceUpDownGreenUp: Boolean = true,
    modifier: Modifier = Modifier,
) {
    when (state) {
        is IndustryAduiUiState.Error -> Unit
        IndustryAduiUiState.Loading -> {
            LoadingBlock(modifier)
        }

        is IndustryAduiUiState.Success -> {
            // Invalid data draws nothing at all, not even an empty bar.
            if (state.data.isValid.not()) return
            val data = state.data
            val sum = data.sum
            Row(
                modifier = modifier.height(20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Segments are drawn in the order up, down, unchanged, no turnover. Segments that
                // return null are omitted, and the rest split the width by their shares. The up
                // and down colours swap when isPriceUpDownGreenUp is false.
                data.up.calculateWeight(sum)?.let {
                    IndustryADUIBarItem(
                        modifier = Modifier
                            .background(
                                if (isPriceUpDownGreenUp) SR.colors.market_industry_adui_up()
                                else SR.colors.market_industry_adui_down()
                            )
                            .fillMaxHeight()
                            .weight(it.second),
                        text = it.first.toString(),
                    )
                }
                data.down.calculateWeight(sum)?.let { c ->
                    IndustryADUIBarItem(
                        modifier = Modifier
                            .background(
                                if (isPriceUpDownGreenUp) SR.colors.market_industry_adui_down()
                                else SR.colors.market_industry_adui_up()
                            )
                            .fillMaxHeight()
                            .weight(c.second),
                        text = c.first.toString(),
                    )
                }
                data.unchg.calculateWeight(sum)?.let {
                    IndustryADUIBarItem(
                        modifier = Modifier
                            .background(SR.colors.market_industry_adui_no_chg())
                            .fillMaxHeight()
                            .weight(it.second),
                        text = it.first.toString(),
                    )
                }
                data.noTrv.calculateWeight(sum)?.let { c ->
                    IndustryADUIBarItem(
                        modifier = Modifier
                            .background(SR.colors.market_industry_adui_no_trv())
                            .fillMaxHeight()
                            .weight(c.second),
                        text = c.first.toString(),
                    )
                }
            }

        }
    }

}

@Composable
private fun IndustryADUIBarItem(
    text: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.Center),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            color = SR.colors.text_primary(),
            lineHeight = 18.sp,
        )
    }
}

@Composable
private fun industryDetailTableComposer(
    scope: BoxWithConstraintsScope,
    sorting: QuoteseDataSorting,
    onItemClick: (StockDataNew) -> Unit,
    onUpdateSorting: (QuoteseDataSorting) -> Unit,
    context: Context,
    isPriceUpDownGreenUp: Boolean = true,
    dataList: List<StockDataNew>,
): DataTableComposer<StockDataNew> = with(scope) {
    DataTableComposer.create(
        dataList = dataList,
        defaultWidth = maxWidth,
        onRowClick = onItemClick,
    ) { w ->
        // Every sortable header requests the Descending variant of its field; the active field
        // shows the current direction.
        addCustomDataColumn(
            width = (w * 5) / 12f,
            fields = listOf(
                DataTableCustomColumn.Field(
                    { industryDetailTableComposerTitle() },
                    isSortActive = sorting is QuoteseDataSorting.ByName,
                    onSortClick = { onUpdateSorting(QuoteseDataSorting.ByName.Descending) },
                    isSortDescending = sorting.isSortDescending,
                ),
                DataTableCustomColumn.Field(
                    { CodeHeaderLabel() },
                    isSortActive = sorting is QuoteseDataSorting.ByCode,
                    onSortClick = { onUpdateSorting(QuoteseDataSorting.ByCode.Descending) },
                    isSortDescending = sorting.isSortDescending,
                )
            ),
        ) { modifier, column, row, col ->
            IndustryDetailRowContent(dataList, context, isPriceUpDownGreenUp)(modifier, column, row, col)
        }
        addSimpleDataColumn(width = (w * 4) / 12f, alignment = Alignment.End) {
            addField(
                { NominalHeaderLabel() },
                isSortActive = sorting is QuoteseDataSorting.ByNominal,
                onSortClick = { onUpdateSorting(QuoteseDataSorting.ByNominal.Descending) },
                isSortDescending = sorting.isSortDescending,
                content = detailLambda1,
            )
            addField({ LowHighHeaderLabel() }, content = detailLambda2)
        }
        addSimpleDataColumn(width = (w * 3) / 12f, alignment = Alignment.End) {
            addField(
                { PercentChangeHeaderLabel() },
                isSortActive = sorting is QuoteseDataSorting.ByPerChange,
                onSortClick = { onUpdateSorting(QuoteseDataSorting.ByPerChange.Descending) },
                isSortDescending = sorting.isSortDescending,
            ) { PercentChangeCell(isPriceUpDownGreenUp)(this, it) }
            addField(
                { ChangeHeaderLabel() },
                isSortActive = sorting is QuoteseDataSorting.ByChange,
                onSortClick = { onUpdateSorting(QuoteseDataSorting.ByChange.Descending) },
                isSortDescending = sorting.isSortDescending,
            ) { ChangeCell(isPriceUpDownGreenUp)(this, it) }
        }
    }
}

/**
 * Returns the count (truncated to Int) and its share of sum, for use as a Row weight. For example,
 * 30.0 of a sum of 120.0 gives (30, 0.25f). A null or NaN count gives null, so that segment is not
 * drawn.
 */
private fun Double?.calculateWeight(sum: Double): Pair<Int, Float>? {
    if (this == null || isNaN()) return null
    val weight = (this / sum).toFloat()
    // Also rejects a NaN ratio.
    if (!(weight > 0f)) return null
    return this.toInt() to weight
}

/**
 * Both orders map only to percentage-change sorting, in the matching direction.
 */
fun MarketIndustryDetailScreenSortingOrder.toQuoteseDataSorting(): QuoteseDataSorting.ByPerChange = when (this) {
    MarketIndustryDetailScreenSortingOrder.PERCENTAGE_CHANGE_ASCENDING -> QuoteseDataSorting.ByPerChange.Ascending
    MarketIndustryDetailScreenSortingOrder.PERCENTAGE_CHANGE_DESCENDING -> QuoteseDataSorting.ByPerChange.Descending
}
