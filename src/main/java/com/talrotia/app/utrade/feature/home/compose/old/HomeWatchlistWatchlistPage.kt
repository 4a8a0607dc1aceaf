/*
 * Shows one watchlist tab's stocks either as a three-column card grid or as a sortable data table,
 * using state that HomeWatchlistWatchlistPage collects from a WatchlistViewModel.TabModel. The
 * page gathers the colour preference, current sorting, sorted result and access-right remark, then
 * passes them to WatchlistView (header, grid and remark bar) or to WatchlistTable, whose rows come
 * from watchlistTableComposer. Sort taps go back to the model through updateSorting, and a refresh
 * flag that turns true calls refresh(). Only table mode reports its on-screen row range, through
 * ActiveDataRangeUpdater(tabViewModel).
 */
package com.talrotia.app.utrade.feature.home.compose.old

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.data_table.DataTableComposer
import com.talrotia.app.utrade.feature.home.WatchlistViewModel
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.rangeOfDisplayedItems
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Picks grid or table from isGridView and fills the full width on the primary surface colour.
 * BoxWithConstraints supplies the maxWidth that both layouts use to size their columns.
 */
@Composable
fun HomeWatchlistWatchlistPage(
    modifier: Modifier = Modifier,
    onItemClick: (StockDataNew) -> Unit,
    isRefreshing: State<Boolean>,
    isGridView: Boolean,
    tabViewModel: WatchlistViewModel.TabModel,
) {
    // The effect is keyed on the State holder, not its value, so it keeps running while the value
    // flips. snapshotFlow skips equal consecutive values, so refresh() runs once per change to
    // true; staying true does not refresh again, and false is ignored.
    LaunchedEffect(isRefreshing) {
        snapshotFlow { isRefreshing.value }.collect {
            if (it) {
                tabViewModel.refresh()
            }
        }
    }

    val isPriceUpDownGreenUp by tabViewModel.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val sorting by tabViewModel.sorting.collectAsStateWithLifecycle()
    // Starts as Loading until the first emission, so the table first shows its header above the
    // loading block.
    val sortedStockDataResult by tabViewModel.sortedStockDataResult.collectAsStateWithLifecycle(ApiResult.Loading)
    // Starts as null, which is handed to QuotationAccessRightRemarkBar until a remark arrives.
    val quotationAccessRightRemarks by tabViewModel.quotationAccessRightRemarks.collectAsStateWithLifecycle(null)

    BoxWithConstraints(
        modifier =
            modifier
                .fillMaxWidth()
                .background(SR.colors.surface_primary()),
    ) {
        if (isGridView) {
            WatchlistView(
                onSortClick = tabViewModel::updateSorting,
                onItemClick = onItemClick,
                result = sortedStockDataResult,
                maxWidth = maxWidth,
                sorting = sorting,
                quotationAccessRightRemarks = quotationAccessRightRemarks,
                isPriceUpDownGreenUp = isPriceUpDownGreenUp,
            )
        } else {
            // Only this branch gets a range callback; WatchlistView has no range reporting.
            WatchlistTable(
                onSortClick = tabViewModel::updateSorting,
                onItemClick = onItemClick,
                onActiveDataRangeChange = ActiveDataRangeUpdater(tabViewModel),
                result = sortedStockDataResult,
                maxWidth = maxWidth,
                sorting = sorting,
                quotationAccessRightRemarks = quotationAccessRightRemarks,
                isPriceUpDownGreenUp = isPriceUpDownGreenUp,
            )
        }
    }
}

/**
 * Stacks the sortable header, a divider, the card grid and the remark bar in a column exactly
 * maxWidth wide.
 */
@Composable
private fun WatchlistView(
    onSortClick: (QuoteseDataSorting) -> Unit,
    onItemClick: (StockDataNew) -> Unit,
    result: ApiResult<List<StockDataNew>>,
    maxWidth: Dp,
    sorting: QuoteseDataSorting?,
    quotationAccessRightRemarks: String?,
    isPriceUpDownGreenUp: Boolean = true,
) {
    Column(
        modifier = Modifier.width(maxWidth),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header gets the full available width as its unit.
        HomeWatchlistTableHeader(
            onSortClick = onSortClick,
            unit = maxWidth,
            sorting = sorting,
        )
        HorizontalDivider(thickness = 1.dp, color = SR.colors.border_primary())
        WatchlistGrid(result = result, onItemClick = onItemClick, isPriceUpDownGreenUp = isPriceUpDownGreenUp)
        QuotationAccessRightRemarkBar(s = quotationAccessRightRemarks)
    }
}

/**
 * Builds the table and shows one of three bodies under its header: a loading block, an empty
 * block, or one content row plus divider per stock. Every body ends with the remark bar.
 */
@Composable
private fun WatchlistTable(
    onSortClick: (QuoteseDataSorting) -> Unit,
    onItemClick: (StockDataNew) -> Unit,
    onActiveDataRangeChange:  suspend (IntRange) -> Unit,
    result: ApiResult<List<StockDataNew>>,
    maxWidth: Dp,
    sorting: QuoteseDataSorting?,
    quotationAccessRightRemarks: String?,
    isPriceUpDownGreenUp: Boolean = true,
) {
    // A missing successData becomes an empty list, so the composer can be built and the header
    // drawn in every state.
    val list = result.successData.orEmpty()
    val tableComposer = watchlistTableComposer(maxWidth, onItemClick, onSortClick, list, sorting, isPriceUpDownGreenUp)
    // Loading is checked first, so a loading result never reaches the empty branch even though its
    // list is empty.
    when {
        (result is ApiResult.Loading) -> {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                tableComposer.HeaderRow()
                LoadingBlock()
                QuotationAccessRightRemarkBar(s = quotationAccessRightRemarks)
            }
        }

        // Any non-loading result with no rows ends here, including a success with an empty list.
        list.isEmpty() -> {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                tableComposer.HeaderRow()
                EmptyDataBlock(modifier = Modifier.fillMaxWidth().height(75.dp))
                QuotationAccessRightRemarkBar(s = quotationAccessRightRemarks)
            }
        }

        else -> {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val lazyListState = rememberLazyListState()

                // Reports the displayed item range, limited to the data list, once scrolling settles
                LaunchedEffect(lazyListState, list) {
                    // The mapping clamps the range to valid data indexes. For example, a displayed
                    // range of 0..15 with 10 stocks becomes 0..9. The 200 ms debounce waits for
                    // scrolling to pause, and distinctUntilChanged keeps the same range from being
                    // sent twice. Keying on list restarts the effect and re-clamps when the data
                    // changes.
                    snapshotFlow { lazyListState.rangeOfDisplayedItems() }
                        .map { range -> range.first.coerceAtLeast(0)..range.last.coerceAtMost(list.lastIndex) }
                        .debounce(200)
                        .distinctUntilChanged()
                        .collect(onActiveDataRangeChange)
                }

                tableComposer.HeaderRow()
                // Each row is composed eagerly from its index; the item itself is not used,
                // because the composer already holds the list.
                list.forEachIndexed { index, item ->
                    tableComposer.ContentRow(index)
                    tableComposer.Divider()
                }
                QuotationAccessRightRemarkBar(s = quotationAccessRightRemarks)
            }
        }
    }
}

/**
 * Defines the table's three columns and their stacked, optionally sortable fields for the given
 * rows and width. Row taps go to onItemClick.
 */
@Composable
private fun watchlistTableComposer(
    maxWidth: Dp,
    onItemClick: (StockDataNew) -> Unit,
    onSortClick: ((QuoteseDataSorting) -> Unit)?,
    list: List<StockDataNew>,
    sorting: QuoteseDataSorting?,
    isPriceUpDownGreenUp: Boolean,
) = DataTableComposer.create(list, maxWidth, onRowClick = onItemClick) { tableWidth ->
    val context = LocalContext.current
    // Widths split the table 5:4:3 in twelfths. For example, a 360 dp table gives columns of 150,
    // 120 and 90 dp.
    val name = tableWidth * 5 / 12
    // Tapping a sortable field always asks for the Descending variant. The descending flag is
    // shared, but the first boolean marks only the matching field as the active sort.
    val isSortDescending = sorting?.isSortDescending == true
    // The first column stacks name above code; both fields are sortable.
    addSimpleDataColumn(name) {
        addField(
            { NameHeaderLabel() },
            sorting is QuoteseDataSorting.ByName,
            { onSortClick?.invoke(QuoteseDataSorting.ByName.Descending) },
            isSortDescending,
            content = ComposableSingletonsHomeWatchlistWatchlistPageKt.lambda1,
        )
        addField(
            { CodeHeaderLabel() },
            sorting is QuoteseDataSorting.ByCode,
            { onSortClick?.invoke(QuoteseDataSorting.ByCode.Descending) },
            isSortDescending,
        ) { data -> StockCodeWithReminderCell(context, isPriceUpDownGreenUp)(this, data) }
    }

    val nominal = tableWidth * 4 / 12
    addSimpleDataColumn(nominal, alignment = Alignment.End) {
        addField(
            { NominalHeaderLabel() },
            sorting is QuoteseDataSorting.ByNominal,
            { onSortClick?.invoke(QuoteseDataSorting.ByNominal.Descending) },
            isSortDescending,
            content = ComposableSingletonsHomeWatchlistWatchlistPageKt.lambda2,
        )
        // This field gets no sort flag or callback, so it does not take part in sorting.
        addField({ LowHighHeaderLabel() }, content = ComposableSingletonsHomeWatchlistWatchlistPageKt.lambda3)
    }

    val perChange = tableWidth * 3 / 12
    // The last column stacks percent change above absolute change, both coloured according to
    // isPriceUpDownGreenUp.
    addSimpleDataColumn(perChange, alignment = Alignment.End) {
        addField(
            { PercentChangeHeaderLabel() },
            sorting is QuoteseDataSorting.ByPerChange,
            { onSortClick?.invoke(QuoteseDataSorting.ByPerChange.Descending) },
            isSortDescending,
        ) { data -> PercentChangeValueCell(isPriceUpDownGreenUp)(this, data) }
        addField(
            { ChangeHeaderLabel() },
            sorting is QuoteseDataSorting.ByChange,
            { onSortClick?.invoke(QuoteseDataSorting.ByChange.Descending) },
            isSortDescending,
        ) { data -> ChangeValueCell(isPriceUpDownGreenUp)(this, data) }
    }
}

/**
 * Chooses the grid body from the result type: a loading block, an empty block on error, or a fixed
 * three-column card grid on success.
 */
@Composable
private fun WatchlistGrid(
    result: ApiResult<List<StockDataNew>>,
    onItemClick: (StockDataNew) -> Unit,
    isPriceUpDownGreenUp: Boolean = true,
) {
    // Copies the ambient style with font padding included, and passes it to every card.
    val textStyle =
        LocalTextStyle.current.copy(
            platformStyle =
                PlatformTextStyle(
                    includeFontPadding = true,
                ),
        )
    when (result) {
        ApiResult.Loading -> {
            LoadingBlock()
        }

        is ApiResult.Error -> {
            EmptyDataBlock(modifier = Modifier.fillMaxWidth().height(75.dp))
        }

        is ApiResult.Success -> {
            LazyVerticalGrid(
                modifier =
                    Modifier
                        .background(SR.colors.surface_primary())
                        .fillMaxWidth()
                        .height(((105.dp + 8.dp) * ((result.data.size + 2) / 3)) + 8.dp),
                columns = GridCells.Fixed(3),
                contentPadding = PaddingValues(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each cell gets the whole list plus its index and picks its own stock from them.
                items(result.data.size) { index ->
                    StockItemContent(
                        items = result.data,
                        isPriceUpDownGreenUp = isPriceUpDownGreenUp,
                        textStyle = textStyle,
                        onItemClick = onItemClick,
                    )(this, index)
                }
            }
        }
    }
}
