/*
 * Shows the REIT sector list as a sortable data table inside a pull-to-refresh box, reading
 * sorting, colour preference, row data and access-right remarks from MarketSectorReitViewModel.
 * The content result picks one of three layouts (loading, empty, or a lazy list), and all three
 * show the same header row. In the list layout, the visible row range is widened, debounced and
 * written back to the view model's activeDataRange. reitTableComposer builds the table from the
 * current list: three columns of 5/12, 4/12 and 3/12 of the width, each stacking two fields.
 * Tapping a sortable header calls model.updateSorting.
 */
package com.talrotia.app.utrade.feature.market.sector.reit

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.unit.times
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.data_table.DataTableComposer
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeName
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValue
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValueChange
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallStockCodeWithReminder
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueChange
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueRange
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.expandWithinBoundary
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatHkNumbers
import com.talrotia.app.utrade.util.formatSignedComma2Dp
import com.talrotia.app.utrade.util.formatSignedComma3Dp
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.quote.QuoteIndicatorUtil
import com.talrotia.app.utrade.util.rangeOfDisplayedItems
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Market → Sector → REIT page. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MarketSectorReitPage(
    modifier: Modifier = Modifier,
    onItemClick: (StockDataNew) -> Unit,
    model: MarketSectorReitViewModel = hiltViewModel(),
) {
    // Read here in composition because the code-column reminders below need a Context, and a
    // composable lookup can't run inside the cell lambdas.
    val context = LocalContext.current

    val isPriceUpDownGreenUp by model.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val sorting by model.sorting.collectAsStateWithLifecycle()
    val contentData by model.contentData.collectAsStateWithLifecycle()
    // The remarks are null until the flow's first emission, and that null is passed as-is to
    // QuotationAccessRightRemarkBar.
    val quotationAccessRightRemarks by model.quotationAccessRightRemarks.collectAsStateWithLifecycle(initialValue = null)

    // Wrap REIT in a pull-to-refresh so the user can force a reload.
    UtradePullToRefreshBox(
        modifier = modifier
            .background(color = SR.colors.surface_primary())
            .fillMaxSize(),
        onRefresh = { model.refresh() },
    ) {
        // successData is null for any non-success result, so orEmpty lets the composer and the
        // branch checks below always work on a list.
        val stockList = contentData.successData.orEmpty()
        // Rebuilt on every recomposition so that header sort state, colours and rows follow the
        // latest collected values. It needs this box's BoxWithConstraintsScope because the
        // composer takes its width from maxWidth.
        val tableComposer = reitTableComposer(
            context = context,
            sorting = sorting,
            list = stockList,
            isPriceUpDownGreenUp = isPriceUpDownGreenUp,
            onSortClick = model::updateSorting,
            onItemClick = onItemClick,
        )
        // Order matters: Loading is checked before emptiness, because the list is also empty while
        // loading and would otherwise show the empty block instead of the spinner.
        when {
            contentData is ApiResult.Loading -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    tableComposer.HeaderRow()
                    LoadingBlock()
                }
            }

            // Reached for any finished result without rows, which includes a failed load, since
            // its missing successData became an empty list.
            stockList.isEmpty() -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    tableComposer.HeaderRow()
                    EmptyDataBlock(Modifier.fillMaxWidth().height(75.dp))
                }
            }

            else -> {
                // Remembered only inside this branch, so switching to the loading or empty layout
                // drops it and the scroll position starts again from the top.
                val listState = rememberLazyListState()

                // Report the visible row range, expanded by 20 rows within the list bounds, to the view model.
                LaunchedEffect(listState) {
                    // The widening bounds come from the indices of model.stockCodes, not from
                    // stockList. If stockCodes has no success data, null is reported instead of a
                    // range. The 200 ms debounce holds back ranges while scrolling and sends only
                    // the one where the list settles. distinctUntilChanged then skips writing a
                    // range equal to the last one. The effect is keyed on listState, so it
                    // restarts only when a new list state is created.
                    snapshotFlow { listState.rangeOfDisplayedItems() }
                        .map { range ->
                            val total = model.stockCodes.value.successData?.indices
                            if (total != null) range.expandWithinBoundary(20, total)
                            else null
                        }
                        .debounce(200)
                        .distinctUntilChanged()
                        .collect { range -> model.activeDataRange.value = range }
                }

                // Lazily compose only the visible rows; sticky header keeps the column title row pinned at the top.
                LazyColumn(state = listState) {
                    // The sticky header keeps the sortable column titles visible while rows scroll
                    // under it.
                    stickyHeader { tableComposer.HeaderRow() }

                    // Each row is its own unkeyed lazy item, so items are tracked by position, and
                    // a re-sort rebinds positions to different stocks.
                    for (row in stockList.indices) {
                        item {
                            // The row index points into the same stockList that was handed to the
                            // composer, so both must come from the same recomposition.
                            tableComposer.ContentRow(row)
                            tableComposer.Divider()
                        }
                    }

                    // Quotation access right remarks below the table.
                    item {
                        // Added as the last lazy item, so the remarks scroll with the table
                        // instead of staying pinned.
                        QuotationAccessRightRemarkBar(quotationAccessRightRemarks)
                    }
                }
            }
        }
    }
}

/**
 * The column widths add up to 12/12, so the columns fill the width exactly. For example, 360 dp
 * gives 150, 120 and 90 dp. Each sortable header always asks for the Descending variant of its own
 * key. The shared isSortDescending flag comes from the current sorting and only matters for the
 * field whose isSortActive is true. The low/high field passes no sort arguments.
 */
@Composable
private fun BoxWithConstraintsScope.reitTableComposer(
    context: Context,
    sorting: QuoteseDataSorting,
    list: List<StockDataNew>,
    isPriceUpDownGreenUp: Boolean = true,
    onSortClick: (QuoteseDataSorting) -> Unit,
    onItemClick: (StockDataNew) -> Unit,
): DataTableComposer<StockDataNew> = DataTableComposer.create(
    dataList = list,
    defaultWidth = maxWidth,
    onRowClick = onItemClick,
) { totalWidth ->
    addSimpleDataColumn(width = 5 * totalWidth / 12) {
        addField(
            fieldNameProducer = { SR.strings.market_hk_stock_ranking_name() },
            isSortActive = sorting is QuoteseDataSorting.ByName,
            onSortClick = { onSortClick(QuoteseDataSorting.ByName.Descending) },
            isSortDescending = sorting.isSortDescending,
        ) {
            // A missing name shows as "--". The nominal and low/high cells below receive null
            // instead and leave the placeholder to the cell.
            DataCellLargeName(text = it.name ?: "--")
        }
        addField(
            fieldNameProducer = { SR.strings.market_hk_stock_ranking_code() },
            isSortActive = sorting is QuoteseDataSorting.ByCode,
            onSortClick = { onSortClick(QuoteseDataSorting.ByCode.Descending) },
            isSortDescending = sorting.isSortDescending,
        ) {
            val stockCode = it.stockCode.stringInDisplayFormat()
            // Each nullable flag is compared with true, so a null flag counts as off. The high/low
            // values for the day, the month and 52 weeks are passed as they are for the reminder
            // helper to compare.
            val reminders = QuoteIndicatorUtil.createQuoteAndEventReminders(
                context = context,
                isListedToday = it.isListedToday == true,
                isSuspended = it.isSuspended == true,
                isVcmStatusOn = it.isVcmStatusOn == true,
                isFinStatusOn = it.isFinStatus == true,
                high = it.high,
                w52High = it.w52High,
                mthHigh = it.mthHigh,
                low = it.low,
                w52Low = it.w52Low,
                mthLow = it.mthLow,
                eventStatus = it.eventStatus,
                isGreenUp = isPriceUpDownGreenUp,
            )
            DataCellSmallStockCodeWithReminder(stockCode, indicators = reminders)
        }
    }
    addSimpleDataColumn(width = 4 * totalWidth / 12, alignment = Alignment.End) {
        addField(
            fieldNameProducer = { SR.strings.market_hk_stock_ranking_nominal() },
            isSortActive = sorting is QuoteseDataSorting.ByNominal,
            onSortClick = { onSortClick(QuoteseDataSorting.ByNominal.Descending) },
            isSortDescending = sorting.isSortDescending,
        ) {
            // A null nominal skips formatting and reaches the cell as null text.
            DataCellLargeValue(text = it.nominal?.formatHkNumbers())
        }
        addField(
            fieldNameProducer = { SR.strings.market_hk_stock_ranking_low_high() },
        ) {
            // Both ends are formatted with commas and 2 decimals, and a missing end stays null on
            // its own side.
            DataCellSmallValueRange(low = it.low?.formatComma2Dp(), high = it.high?.formatComma2Dp())
        }
    }
    addSimpleDataColumn(width = totalWidth * 3 / 12, alignment = Alignment.End) {
        addField(
            fieldNameProducer = { SR.strings.market_hk_stock_ranking_percent_change() },
            isSortActive = sorting is QuoteseDataSorting.ByPerChange,
            onSortClick = { onSortClick(QuoteseDataSorting.ByPerChange.Descending) },
            isSortDescending = sorting.isSortDescending,
        ) {
            // Formatted with a sign and 2 decimals, then the percent mark is added, so for example
            // 1.5 should read as +1.50%. Null skips both steps.
            val displayString = it.percentChange?.formatSignedComma2Dp()?.addPercent()
            DataCellLargeValueChange(displayString, it.percentChange, colored = isPriceUpDownGreenUp)
        }
        addField(
            fieldNameProducer = { SR.strings.market_hk_stock_ranking_change() },
            isSortActive = sorting is QuoteseDataSorting.ByChange,
            onSortClick = { onSortClick(QuoteseDataSorting.ByChange.Descending) },
            isSortDescending = sorting.isSortDescending,
        ) {
            val displayString = it.change?.formatSignedComma3Dp()
            // Colour direction comes from percentChange, the same source the percent cell uses, so
            // both cells in the column always get the same colour.
            DataCellSmallValueChange(displayString, it.percentChange, colored = isPriceUpDownGreenUp)
        }
    }
}
