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
    // snapshotFlow emits only when the value changes, and each change is passed on through
    // toString().
    LaunchedEffect(industryNameUiState) {
        snapshotFlow { industryNameUiState.value }.collect {
            onIndustryNameRequested(it.toString())
        }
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
        snapshotFlow { industryNameUiState.value }.collect {
            onIndustryNameRequested(it.toString())
        }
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
    postActiveDataRange: (IntRange) -> Unit,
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
                        modifier = modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        composer.HeaderRow()
                        LoadingBlock()
                    }
                }

                is ApiResult.Error -> {
                    Column(
                        modifier = modifier.fillMaxSize(),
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
                        // The first list item is the sticky header, so list indices are one ahead of the data.
                        snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.index - 1 } }.collect { visible ->
                            val boundary = onExpandWithinBoundary() ?: return@collect
                            if (visible.isEmpty() || boundary.isEmpty()) return@collect
                            // Converts the visible list positions to a data range and clamps it
                            // into the data bounds. With 20 rows (boundary 0..19) and list items
                            // 0..6 on screen, the visible values are -1..5 and the posted range is
                            // 0..5. The header's -1 and the remarks item's index (list.size) both
                            // clamp to valid data indices.
                            postActiveDataRange(visible.min().coerceIn(boundary)..visible.max().coerceIn(boundary))
                        }
                    }
                    LazyColumn(
                        modifier = Modifier.background(color = SR.colors.surface_tertiary_1()).fillMaxSize(),
                        state = listState
                    ) {
                        // This header is list item 0, which is why the visible indices above are
                        // shifted down by one.
                        stickyHeader {
                            composer.HeaderRow()
                        }
                        for (i in list.indices) {
                            item {
                                composer.Row(i)
                            }
                        }
                        // The remarks item comes after every data row, so its list index is one
                        // past the last data index and is clamped away above.
                        item {
                            quotationAccessRightRemarks?.let { Text(text = it) }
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
            if (state.data.isValid().not()) return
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
        width = maxWidth,
        onItemClick = onItemClick,
        isPriceUpDownGreenUp = true,
    ) { w ->
        addCustomDataColumn(
            weight = (w * 5) / 12f,
            fields = listOf(
                DataTableCustomColumn.Field(
                    { SR.strings.name() },
                    isSelected = sorting is QuoteseDataSorting.ByName,
                    isSortDescending = sorting.isSortDescending(),
                    onClick = { onUpdateSorting(QuoteseDataSorting.ByName.Descending) }
                ),
                DataTableCustomColumn.Field(
                    { SR.strings.code() },
                    isSelected = sorting is QuoteseDataSorting.ByCode,
                    isSortDescending = sorting.isSortDescending(),
                    onClick = { onUpdateSorting(QuoteseDataSorting.ByCode.Descending) },
                )
            ),
        ) { d, col ->
            if (d == null) {
                // A null row value shows the market_chg_united_industry text instead of a name and
                // code.
                Text(text = SR.display.market_chg_united_industry.getString(context))
            } else {
                // A row may arrive wrapped in DataTableFlag. Anything that is neither a
                // DataTableFlag nor a StockDataNew throws ClassCastException here.
                val data = (d as? DataTableFlag<StockDataNew>)?.data ?: d as StockDataNew
                Column(Modifier.fillMaxWidth()) {
                    // Even columns show the name from DataTableNameText. Odd columns use
                    // DataTableNameChtText. Both show the code underneath.
                    if (col % 2 == 0) {
                        DataTableNameText(
                            modifier = Modifier.fillMaxWidth(),
                            context = context,
                            data = data,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        DataTableCodeText(
                            modifier = Modifier.fillMaxWidth(),
                            data = data,
                            context = context,
                        )
                    } else {
                        DataTableNameChtText(
                            modifier = Modifier.fillMaxWidth(),
                            data = data,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        DataTableCodeText(
                            modifier = Modifier.fillMaxWidth(),
                            data = data,
                            context = context,
                        )
                    }
                }
            }
        }
        addSimpleDataColumn(weight = (w * 4) / 12f, gravity = Alignment.End) {
            addField(
                { SR.strings.nominal() },
                isSelected = sorting is QuoteseDataSorting.ByNominal,
                onClick = { onUpdateSorting(QuoteseDataSorting.ByNominal.Descending) },
                isSortDescending = sorting.isSortDescending(),
            ) { data, _ ->
                Text(
                    text = num2StringNomNumComma(
                        d = data.nominal,
                        d1 = data.lasPrice,
                    )
                )
            }
            addField({ SR.strings.turnover() }) { data, _ ->
                Text(text = data.turnover?.toString() ?: "")
            }
        }
        addSimpleDataColumn(weight = (w * 3) / 12f, gravity = Alignment.End) {
            addField(
                { SR.strings.per_change() },
                isSelected = sorting is QuoteseDataSorting.ByPerChange,
                onClick = { onUpdateSorting(QuoteseDataSorting.ByPerChange.Descending) },
                isSortDescending = sorting.isSortDescending(),
            ) { data, _ ->
                val value = data.perChange ?: 0.0
                Text(
                    text = num2StringNomNumComma(
                        d = data.perChange,
                        d1 = data.lasPrice,
                        baseD = data.baseClosePrice,
                    ),
                    color = when {
                        // Positive values take the up colour and negative values the down colour.
                        // isPriceUpDownGreenUp swaps which resource each uses, matching the bar
                        // above.
                        value > 0 -> if (isPriceUpDownGreenUp) SR.colors.market_industry_adui_up() else SR.colors.market_industry_adui_down()
                        value < 0 -> if (isPriceUpDownGreenUp) SR.colors.market_industry_adui_down() else SR.colors.market_industry_adui_up()
                        else -> SR.colors.text_primary()
                    },
                )
            }

            addField(
                { SR.strings.change() },
                isSelected = sorting is QuoteseDataSorting.ByChange,
                onClick = { onUpdateSorting(QuoteseDataSorting.ByChange.Descending) },
                isSortDescending = sorting.isSortDescending(),
            ) { data, _ ->
                val value = data.change ?: 0.0
                Text(
                    text = num2StringNomNumComma(
                        d = data.change,
                        d1 = data.lasPrice,
                        baseD = data.baseClosePrice,
                    ),
                    color = when {
                        value > 0 -> if (isPriceUpDownGreenUp) SR.colors.market_industry_adui_up() else SR.colors.market_industry_adui_down()
                        value < 0 -> if (isPriceUpDownGreenUp) SR.colors.market_industry_adui_down() else SR.colors.market_industry_adui_up()
                        else -> SR.colors.text_primary()
                    },
                )
            }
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
