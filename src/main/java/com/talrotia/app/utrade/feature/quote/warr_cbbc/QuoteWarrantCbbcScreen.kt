/*
 * Shows the warrants and CBBCs for the stock code held in a shared State, with a filter row, a
 * sortable table that scrolls sideways, a remark bar and pull to refresh. The screen passes each
 * new stock code, sort choice and refresh request to the view model. It reads back the rows, the
 * current sort, the price colour convention, the filter container and the access remarks as
 * lifecycle-aware state. warrantCbbcTableComposer turns the rows and the sort into a
 * DataTableComposer, whose header row every branch of the list body draws. The open filter type is
 * kept only in this screen, and while one is set an overlay covers the column.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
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
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.data_table.DataTableComposer
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.FilterType
import com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterRow
import com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterTypeOverlay
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Warrant/CBBC quote list: filter row, sortable data table and pull to refresh.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun QuoteWarrantCbbcScreen(
    onChangeStockCode: (String) -> Unit,
    modifier: Modifier = Modifier,
    stockCode: State<StockCode>,
    viewModel: QuoteWarrantCbbcViewModel = hiltViewModel(),
) {
    // The effect is keyed on the State holder, not on its value, so it starts once per holder.
    // snapshotFlow emits the current code at once and then each later changed value, so the view
    // model gets the first code on entry and every switch after that without the effect
    // restarting.
    LaunchedEffect(stockCode) {
        snapshotFlow { stockCode.value }
                .collect { viewModel.updateStockCode(it) }
    }
    // isGreenUp picks the colour convention for price moves and reaches the code, change and
    // percent-change cells through the table composer.
    val isGreenUp by viewModel.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val sorting by viewModel.sorting.collectAsStateWithLifecycle()
    val stockData by viewModel.stockData.collectAsStateWithLifecycle()
    // This source needs an explicit initial value, so the remark bar below receives null until the
    // first emission arrives.
    val remarks by viewModel.quotationAccessRightRemarks.collectAsStateWithLifecycle(initialValue = null)

    // Null means no filter type is open. Setting a type both marks it in the filter row and shows
    // the overlay drawn at the end of the Box.
    val selectedFilter = remember { mutableStateOf<FilterType?>(null) }
    val container by viewModel.warrantCbbcFilterContainer.collectAsStateWithLifecycle()

    UtradePullToRefreshBox(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize(),
        onRefresh = { viewModel.refresh() },
    ) {
        // Any result without success data, such as an error, becomes an empty list here. Unless it
        // is Loading, it then lands in the empty branch below.
        val data = stockData.successData ?: emptyList()
        // Remembering on the callback keeps one click lambda across recompositions until
        // onChangeStockCode itself changes. A click reports the tapped row's stock code in its
        // server request format.
        val onStockClick = remember(onChangeStockCode) {
            { item: QuoteWarrantCbbcData ->
                onChangeStockCode(item.stockCode.stringInServerRequestFormat)
            }
        }
        // This is called with no explicit receiver, so it relies on the refresh box content
        // providing a BoxWithConstraintsScope, whose maxWidth becomes the table's default width.
        // Header clicks go straight to the view model as a new sorting.
        val composer = warrantCbbcTableComposer(
            onStockClick = onStockClick,
            onSortClick = { sort -> viewModel.updateSorting(sort) },
            currentSorting = sorting,
            data = data,
            isGreenUp = isGreenUp,
        )
        Box(contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxSize()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxSize(),
            ) {
                QuoteWarrantCbbcFilterRow(
                    onFilterTypeClicked = { type -> selectedFilter.value = type },
                    modifier = Modifier.fillMaxWidth(),
                    type = selectedFilter.value,
                    warrantCbbcFilterContainer = container,
                )
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = SR.colors.border_primary(),
                )
                // Loading is tested first, so a Loading result shows the loading block whatever
                // data holds at that moment.
                when {
                    stockData is ApiResult.Loading -> {
                        // In both the loading and the empty branch, the header row is still drawn
                        // above the block so the column titles stay on screen. weight(1f) gives
                        // the body the height left between the divider and the remark bar.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            composer.HeaderRow()
                            LoadingBlock()
                        }
                    }
                    data.isEmpty() -> {
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            composer.HeaderRow()
                            EmptyDataBlock()
                        }
                    }
                    else -> {
                        // This list state is remembered only inside this branch. When the body
                        // switches to loading or empty and back, a fresh state starts at the top,
                        // and the keyed effect below restarts with it.
                        val listState = rememberLazyListState()
                        // Report the visible rows, widened by 20, to the view model once scrolling
                        // settles.
                        LaunchedEffect(listState) {
                            RangeSyncTask(listState, viewModel).collectRanges()
                        }
                        LazyColumn(
                            modifier = Modifier
                                .background(SR.colors.surface_tertiary_1())
                                .fillMaxWidth()
                                .weight(1f)
                                // Not focusable while the filter overlay is open.
                                .focusable(enabled = selectedFilter.value == null),
                            state = listState,
                        ) {
                            // The header is pinned while rows scroll underneath. It comes from the
                            // same composer as the rows, and that composer was created with a
                            // single horizontal scroll state.
                            stickyHeader { composer.HeaderRow() }
                            // One item is added per row position, with no keys, and each wraps the
                            // shared composer together with its index.
                            for (index in 0 until data.size) {
                                item { with(WarrantContentItem(composer, index)) { Content() } }
                            }
                        }
                    }
                }
                // The remark bar sits below the body in every branch, including loading and empty.
                QuotationAccessRightRemarkBar(s = remarks)
            }
            // The overlay is drawn after the Column inside the same Box, so it lies on top of the
            // table. Dismissing it clears the type, which hides it and makes the list focusable
            // again. Choosing another type inside it replaces the current selection.
            if (selectedFilter.value != null) {
                QuoteWarrantCbbcFilterTypeOverlay(
                    onDismissRequest = { selectedFilter.value = null },
                    onFilterTypeClicked = { type -> selectedFilter.value = type },
                    type = selectedFilter.value,
                )
            }
        }
    }
}

/**
 * Describes the table as a list of columns, each holding one or more sortable fields. Widths are
 * fractions of tableWidth: with a tableWidth of 360dp, the first column is 360 × 5 / 12 = 150dp
 * and each later column is 360 × 3 / 12 = 90dp. The default scrollState is remembered per call
 * site, so one composition keeps its horizontal position across recompositions.
 */
@Composable
private fun BoxWithConstraintsScope.warrantCbbcTableComposer(
    onStockClick: (QuoteWarrantCbbcData) -> Unit,
    onSortClick: (QuoteseDataSorting) -> Unit,
    currentSorting: QuoteseDataSorting,
    data: List<QuoteWarrantCbbcData>,
    scrollState: ScrollState = rememberScrollState(),
    isGreenUp: Boolean = true,
): DataTableComposer<QuoteWarrantCbbcData> {
    // The first column is set as sticky, and a row click hands the whole record to onStockClick.
    // The trailing lambda adds the columns in display order.
    return DataTableComposer.create(
        dataList = data,
        defaultWidth = maxWidth,
        state = scrollState,
        onRowClick = onStockClick,
        isFirstColumnSticky = true,
    ) { tableWidth ->
        // The code cell carries the stock's quote and event reminders.
        val codeCell = WarrantCellContent(LocalContext.current, isGreenUp)
        // Column widths are in twelfths of the table width. This column stacks two fields, name
        // above code; each is a separate sortable header, and every header click passes the
        // Descending variant of its sort.
        addSimpleDataColumn(width = tableWidth * 5 / 12) {
            // Each field's active flag compares currentSorting with that field's own sorting type.
            // The descending flag passed to it is the same value for every field in the table.
            addField(
                { SR.strings.name() },
                currentSorting is QuoteseDataSorting.ByName,
                { onSortClick(QuoteseDataSorting.ByName.Descending) },
                currentSorting.isSortDescending,
                `ComposableSingletons$QuoteWarrantCbbcScreenKt`.lambda_1,
            )
            // Every row's code cell is drawn through the single codeCell created above, along with
            // its colour setting.
            addField(
                { SR.strings.code() },
                currentSorting is QuoteseDataSorting.ByCode,
                { onSortClick(QuoteseDataSorting.ByCode.Descending) },
                currentSorting.isSortDescending,
                { item -> with(codeCell) { Cell(item) } },
            )
        }
        // Every column after the first is 3/12 of the table width and end-aligned.
        addSimpleDataColumn(width = tableWidth * 3 / 12, alignment = Alignment.End) {
            addField(
                { SR.strings.nominal() },
                currentSorting is QuoteseDataSorting.ByNominal,
                { onSortClick(QuoteseDataSorting.ByNominal.Descending) },
                currentSorting.isSortDescending,
                `ComposableSingletons$QuoteWarrantCbbcScreenKt`.lambda_2,
            )
        }
        // The change cell and the percent-change cell below both receive isGreenUp, so the colour
        // of a move follows the convention read from the view model.
        addSimpleDataColumn(width = tableWidth * 3 / 12, alignment = Alignment.End) {
            addField(
                { SR.strings.change() },
                currentSorting is QuoteseDataSorting.ByChange,
                { onSortClick(QuoteseDataSorting.ByChange.Descending) },
                currentSorting.isSortDescending,
                WarrantCbbcChangeCell(isGreenUp),
            )
        }
        addSimpleDataColumn(width = tableWidth * 3 / 12, alignment = Alignment.End) {
            addField(
                { SR.strings.percent_change() },
                currentSorting is QuoteseDataSorting.ByPerChange,
                { onSortClick(QuoteseDataSorting.ByPerChange.Descending) },
                currentSorting.isSortDescending,
                WarrantCbbcPercentChangeCell(isGreenUp),
            )
        }
        addSimpleDataColumn(width = tableWidth * 3 / 12, alignment = Alignment.End) {
            addField(
                { SR.strings.volume() },
                currentSorting is QuoteseDataSorting.ByVolume,
                { onSortClick(QuoteseDataSorting.ByVolume.Descending) },
                currentSorting.isSortDescending,
                `ComposableSingletons$QuoteWarrantCbbcScreenKt`.lambda_3,
            )
        }
        addSimpleDataColumn(width = tableWidth * 3 / 12, alignment = Alignment.End) {
            addField(
                { SR.strings.turnover() },
                currentSorting is QuoteseDataSorting.ByTurnover,
                { onSortClick(QuoteseDataSorting.ByTurnover.Descending) },
                currentSorting.isSortDescending,
                `ComposableSingletons$QuoteWarrantCbbcScreenKt`.lambda_4,
            )
        }
        addSimpleDataColumn(width = tableWidth * 3 / 12, alignment = Alignment.End) {
            addField(
                { SR.strings.exercise_price() },
                currentSorting is QuoteseDataSorting.ByExercisePrice,
                { onSortClick(QuoteseDataSorting.ByExercisePrice.Descending) },
                currentSorting.isSortDescending,
                `ComposableSingletons$QuoteWarrantCbbcScreenKt`.lambda_5,
            )
        }
        // The value columns from here on follow the same pattern as the ones before: a title, an
        // active check against their own sorting type, and a click that sends that type's
        // Descending sorting.
        addSimpleDataColumn(width = tableWidth * 3 / 12, alignment = Alignment.End) {
            addField(
                { SR.strings.percent_iv() },
                currentSorting is QuoteseDataSorting.ByPercentIv,
                { onSortClick(QuoteseDataSorting.ByPercentIv.Descending) },
                currentSorting.isSortDescending,
                `ComposableSingletons$QuoteWarrantCbbcScreenKt`.lambda_6,
            )
        }
        addSimpleDataColumn(width = tableWidth * 3 / 12, alignment = Alignment.End) {
            addField(
                { SR.strings.percent_moneyness() },
                currentSorting is QuoteseDataSorting.ByPercentMoneyness,
                { onSortClick(QuoteseDataSorting.ByPercentMoneyness.Descending) },
                currentSorting.isSortDescending,
                `ComposableSingletons$QuoteWarrantCbbcScreenKt`.lambda_7,
            )
        }
        addSimpleDataColumn(width = tableWidth * 3 / 12, alignment = Alignment.End) {
            addField(
                { SR.strings.delta() },
                currentSorting is QuoteseDataSorting.ByDelta,
                { onSortClick(QuoteseDataSorting.ByDelta.Descending) },
                currentSorting.isSortDescending,
                `ComposableSingletons$QuoteWarrantCbbcScreenKt`.lambda_8,
            )
        }
        addSimpleDataColumn(width = tableWidth * 3 / 12, alignment = Alignment.End) {
            addField(
                { SR.strings.percent_premium() },
                currentSorting is QuoteseDataSorting.ByPercentPremium,
                { onSortClick(QuoteseDataSorting.ByPercentPremium.Descending) },
                currentSorting.isSortDescending,
                `ComposableSingletons$QuoteWarrantCbbcScreenKt`.lambda_9,
            )
        }
        addSimpleDataColumn(width = tableWidth * 3 / 12, alignment = Alignment.End) {
            addField(
                { SR.strings.effective_gearing_ratio() },
                currentSorting is QuoteseDataSorting.ByEffectiveGearingRatio,
                { onSortClick(QuoteseDataSorting.ByEffectiveGearingRatio.Descending) },
                currentSorting.isSortDescending,
                `ComposableSingletons$QuoteWarrantCbbcScreenKt`.lambda_10,
            )
        }
        addSimpleDataColumn(width = tableWidth * 3 / 12, alignment = Alignment.End) {
            addField(
                { SR.strings.outstanding_quantity() },
                currentSorting is QuoteseDataSorting.ByOutstandingQuantity,
                { onSortClick(QuoteseDataSorting.ByOutstandingQuantity.Descending) },
                currentSorting.isSortDescending,
                `ComposableSingletons$QuoteWarrantCbbcScreenKt`.lambda_11,
            )
        }
        addSimpleDataColumn(width = tableWidth * 3 / 12, alignment = Alignment.End) {
            addField(
                { SR.strings.percent_outstanding_quantity() },
                currentSorting is QuoteseDataSorting.ByPercentOutstandingQuantity,
                { onSortClick(QuoteseDataSorting.ByPercentOutstandingQuantity.Descending) },
                currentSorting.isSortDescending,
                `ComposableSingletons$QuoteWarrantCbbcScreenKt`.lambda_12,
            )
        }
        addSimpleDataColumn(width = tableWidth * 3 / 12, alignment = Alignment.End) {
            addField(
                { SR.strings.entitlement_ratio() },
                currentSorting is QuoteseDataSorting.ByEntitlementRatio,
                { onSortClick(QuoteseDataSorting.ByEntitlementRatio.Descending) },
                currentSorting.isSortDescending,
                `ComposableSingletons$QuoteWarrantCbbcScreenKt`.lambda_13,
            )
        }
        addSimpleDataColumn(width = tableWidth * 3 / 12, alignment = Alignment.End) {
            addField(
                { SR.strings.available_trading_day() },
                currentSorting is QuoteseDataSorting.ByAvailableTradingDay,
                { onSortClick(QuoteseDataSorting.ByAvailableTradingDay.Descending) },
                currentSorting.isSortDescending,
                `ComposableSingletons$QuoteWarrantCbbcScreenKt`.lambda_14,
            )
        }
        // This is the last column. Sixteen 3/12 columns plus the 5/12 first column add up to 53/12
        // of tableWidth, about 1590dp at a tableWidth of 360dp. Most of the table is therefore
        // reached by scrolling sideways.
        addSimpleDataColumn(width = tableWidth * 3 / 12, alignment = Alignment.End) {
            addField(
                { SR.strings.last_trading_date() },
                currentSorting is QuoteseDataSorting.ByLastTradingDate,
                { onSortClick(QuoteseDataSorting.ByLastTradingDate.Descending) },
                currentSorting.isSortDescending,
                `ComposableSingletons$QuoteWarrantCbbcScreenKt`.lambda_15,
            )
        }
    }
}
