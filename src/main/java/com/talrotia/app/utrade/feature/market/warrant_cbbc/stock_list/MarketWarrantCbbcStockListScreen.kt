package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.data_table.DataTableComposer
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.feature.market.warrant_cbbc.MarketWarrantCbbcCodeHeader
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.FilterType
import com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterRow
import com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterTypeOverlay
import com.talrotia.app.utrade.navigation.navigateToQuote
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun MarketWarrantCbbcStockListScreen(
    onSearchCode: () -> Unit,
    appState: AppState,
    code: State<String>,
    modifier: Modifier = Modifier,
    viewModel: MarketWarrantCbbcStockListViewModel = hiltViewModel(),
) {
    // The effect is keyed on the State object, not its value, so it starts once and keeps running.
    // snapshotFlow reads code.value inside a snapshot and emits again only when that value changes
    // to a different one, and each emission goes to UnderlyingCodeCollector. A new collection
    // starts only when a different State instance is passed in.
    LaunchedEffect(code) { snapshotFlow { code.value }.collect(UnderlyingCodeCollector(viewModel)) }

    // Each of these flows is collected only while the lifecycle is at least STARTED, and each
    // change recomposes the whole screen body below.
    val isPriceUpDownGreenUp by viewModel.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val currentSorting by viewModel.sorting.collectAsStateWithLifecycle()
    val stockData by viewModel.stockData.collectAsStateWithLifecycle()
    // This flow is collected with an explicit initial value of null, so
    // QuotationAccessRightRemarkBar receives null until the first remark value arrives.
    val quotationAccessRightRemarks by viewModel.quotationAccessRightRemarks.collectAsStateWithLifecycle(null)
    val underlyingCode by viewModel.underlyingCode.collectAsStateWithLifecycle()
    val underlyingApiResult by viewModel.underlyingApiResult.collectAsStateWithLifecycle()
//  region filter
    var selectedFilterType by remember { mutableStateOf<FilterType?>(null) }
    // The filter row reads this container; the overlay's selection is held separately in
    // selectedFilterType.
    val warrantCbbcFilterContainer by viewModel.warrantCbbcFilterContainer.collectAsStateWithLifecycle()
    // endregion

    UtradePullToRefreshBox(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize(),
        onRefresh = { viewModel.refresh() },
    ) {
        // successData is read without checking the result type, so a failed or still-loading
        // result gives an empty list here. The branches below then show the loading block or the
        // empty block.
        val list = stockData.successData.orEmpty()
        // The table composer is rebuilt on every recomposition from the current list, sorting and
        // colour setting. Header clicks only forward the chosen QuoteseDataSorting to the view
        // model, and the table redraws once viewModel.sorting emits it. Row clicks open the quote
        // page for that row's stockCode.
        val tableComposer = marketWarrantCbbcTableComposer(
            onItemClick = { appState.navController.navigateToQuote(it.stockCode) },
            onSortClick = { viewModel.updateSorting(it) },
            currentSorting = currentSorting,
            list = list,
            isPriceUpDownGreenUp = isPriceUpDownGreenUp,
        )

        Column(modifier = Modifier.fillMaxSize()) {
            // The name and price fields are null until the underlying result is a success, while
            // the code comes from a separate flow and falls back to an empty string.
            MarketWarrantCbbcCodeHeader(
                onSearchCode = onSearchCode,
                code = underlyingCode.orEmpty(),
                name = underlyingApiResult.successData?.name,
                nominal = underlyingApiResult.successData?.nominal,
                change = underlyingApiResult.successData?.change,
                percentChange = underlyingApiResult.successData?.percentChange,
                isPriceUpDownGreenUp = isPriceUpDownGreenUp,
            )
            // The Box stacks the filter overlay on top of the content column, because the overlay
            // is declared after the column.
            Box(modifier = Modifier.fillMaxSize()) {
                Column(modifier = Modifier.fillMaxSize()) {
                    QuoteWarrantCbbcFilterRow(
                        onFilterTypeClicked = { selectedFilterType = it },
                        modifier = Modifier.fillMaxWidth(),
                        warrantCbbcFilterContainer = warrantCbbcFilterContainer,
                    )
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = SR.colors.border_primary(),
                    )

                    // Loading is checked before emptiness, so a refresh shows the spinner rather
                    // than the empty block. The header row stays visible in both cases so the
                    // column titles do not jump.
                    if (stockData is ApiResult.Loading) {
                        Column(modifier = Modifier.weight(1f)) {
                            tableComposer.HeaderRow()
                            LoadingBlock()
                        }
                    } else {
                        // This branch covers both a successful but empty list and a failed
                        // request, since both leave the list empty.
                        if (list.isEmpty()) {
                            Column(modifier = Modifier.weight(1f)) {
                                tableComposer.HeaderRow()
                                EmptyDataBlock()
                            }
                        } else {
                            // The list state is remembered only inside this branch. When the
                            // screen goes to loading or empty, this state leaves composition, so
                            // the next non-empty list starts scrolled to the top.
                            val listState = rememberLazyListState()
                            // DisplayedRangeSync starts once for each list state. It is cancelled
                            // when this branch leaves composition, for example on a refresh that
                            // goes back to Loading.
                            LaunchedEffect(listState) {
                                DisplayedRangeSync(listState, viewModel).collectDisplayedRanges()
                            }
                            LazyColumn(
                                modifier = Modifier
                                    .background(SR.colors.surface_tertiary_1())
                                    .fillMaxWidth()
                                    .weight(1f)
                                    // the list gives up focus while the filter overlay is shown
                                    .focusable(enabled = selectedFilterType == null),
                                state = listState,
                            ) {
                                // The header row is pinned at the top of the LazyColumn while the
                                // rows scroll under it, which needs the ExperimentalFoundationApi
                                // opt-in above.
                                stickyHeader { with(StickyHeaderContent(tableComposer)) { invoke() } }
                                // Each row is added by index and without a key, so Compose matches
                                // rows by position. After a re-sort, position 0 keeps its slot but
                                // shows whatever element is now first.
                                for (index in 0 until list.size) {
                                    item { with(ItemRowContent(tableComposer, index)) { invoke() } }
                                }
                            }
                        }
                    }

                    // The remark bar sits under the table in every state, including loading and
                    // empty.
                    QuotationAccessRightRemarkBar(quotationAccessRightRemarks)
                }
//              region Filter Overlay
                if (selectedFilterType != null) {
                    // Tapping a type inside the overlay replaces the selection. Dismissing it sets
                    // the selection back to null, which removes the overlay and makes the list
                    // focusable again.
                    QuoteWarrantCbbcFilterTypeOverlay(
                        onDismissRequest = { selectedFilterType = null },
                        type = selectedFilterType,
                        onFilterTypeClicked = { selectedFilterType = it },
                    )
                }
//              endregion
            }
        }
    }
}

/**
 * Builds the sortable, horizontally scrolling table used for both the header row and the item
 * rows. The first column, with name and code, is sticky, and the sixteen columns after it each
 * take 3/12 of the width. For example, with maxWidth = 360dp the first column is 150dp and every
 * other column is 90dp, about 53/12 of the visible width in total, so the rest is reached by
 * horizontal scrolling on scrollState. Inside the builder lambda, maxWidth is the lambda's
 * parameter and shadows the BoxWithConstraintsScope value given as defaultWidth. isSortDescending
 * is read from the single current sorting, so only the active field's arrow reflects it.
 */
@Composable
private fun BoxWithConstraintsScope.marketWarrantCbbcTableComposer(
    onItemClick: (QuoteWarrantCbbcData) -> Unit,
    onSortClick: (QuoteseDataSorting) -> Unit,
    currentSorting: QuoteseDataSorting,
    list: List<QuoteWarrantCbbcData>,
    scrollState: ScrollState = rememberScrollState(),
    isPriceUpDownGreenUp: Boolean = true,
) = DataTableComposer.create(
    dataList = list,
    defaultWidth = maxWidth,
    state = scrollState,
    onRowClick = onItemClick,
    isFirstColumnSticky = true,
) { maxWidth ->
    val context = LocalContext.current

    // This column holds two fields, name and code, and each one sorts on its own. A field is
    // active only when the current sorting is by it; a tap always requests the Descending
    // variant, and this code never toggles direction.
    addSimpleDataColumn(width = maxWidth * 5 / 12) {
        // The name field shows an arrow only when sorting is by name, and a tap asks for
        // ByName.Descending.
        addField(
            { WarrantCbbcTitleName() },
            isSortActive = currentSorting is QuoteseDataSorting.ByName,
            onSortClick = { onSortClick(QuoteseDataSorting.ByName.Descending) },
            isSortDescending = currentSorting.isSortDescending,
            content = nameCell,
        )
        // The code cell is drawn by WarrantCbbcRowContent. That helper is built with the
        // LocalContext read above and the colour setting, and it is called with the row item.
        addField(
            { WarrantCbbcCodeLabel() },
            isSortActive = currentSorting is QuoteseDataSorting.ByCode,
            onSortClick = { onSortClick(QuoteseDataSorting.ByCode.Descending) },
            isSortDescending = currentSorting.isSortDescending,
        ) { with(WarrantCbbcRowContent(context, isPriceUpDownGreenUp)) { invoke(it) } }
    }

    // The numeric columns below all share the same layout: values aligned to the end (right), with
    // content centred vertically in the cell.
    addSimpleDataColumn(
        width = maxWidth * 3 / 12,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // This column sorts by nominal price and uses the nominalCell renderer.
        addField(
            { WarrantCbbcTitleNominal() },
            isSortActive = currentSorting is QuoteseDataSorting.ByNominal,
            onSortClick = { onSortClick(QuoteseDataSorting.ByNominal.Descending) },
            isSortDescending = currentSorting.isSortDescending,
            content = nominalCell,
        )
    }
    addSimpleDataColumn(
        width = maxWidth * 3 / 12,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // The change cell is built per call with the colour setting, then invoked with the field
        // scope passed in explicitly as this, together with the row item.
        addField(
            { WarrantCbbcTitleChange() },
            isSortActive = currentSorting is QuoteseDataSorting.ByChange,
            onSortClick = { onSortClick(QuoteseDataSorting.ByChange.Descending) },
            isSortDescending = currentSorting.isSortDescending,
        ) { WarrantCbbcChangeCell(isPriceUpDownGreenUp)(this, it) }
    }
    addSimpleDataColumn(
        width = maxWidth * 3 / 12,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // The percent-change cell is built once per table build with the colour setting and passed
        // as the content value.
        addField(
            { WarrantCbbcTitlePerchange() },
            isSortActive = currentSorting is QuoteseDataSorting.ByPerChange,
            onSortClick = { onSortClick(QuoteseDataSorting.ByPerChange.Descending) },
            isSortDescending = currentSorting.isSortDescending,
            content = PercentChangeCell(isPriceUpDownGreenUp),
        )
    }
    addSimpleDataColumn(
        width = maxWidth * 3 / 12,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // This title is passed as a value, not as a composable lambda the way most other titles in
        // this table are.
        addField(
            WarrantCbbcVolumeTitle,
            isSortActive = currentSorting is QuoteseDataSorting.ByVolume,
            onSortClick = { onSortClick(QuoteseDataSorting.ByVolume.Descending) },
            isSortDescending = currentSorting.isSortDescending,
            content = volumeCell,
        )
    }
    addSimpleDataColumn(
        width = maxWidth * 3 / 12,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // Turnover is sortable on its own, separately from volume.
        addField(
            WarrantCbbcTurnoverTitle,
            isSortActive = currentSorting is QuoteseDataSorting.ByTurnover,
            onSortClick = { onSortClick(QuoteseDataSorting.ByTurnover.Descending) },
            isSortDescending = currentSorting.isSortDescending,
            content = turnoverCell,
        )
    }
    addSimpleDataColumn(
        width = maxWidth * 3 / 12,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // This column is active only under ByExercisePrice sorting and is drawn by
        // exercisePriceCell.
        addField(
            WarrantCbbcExercisePriceTitle,
            isSortActive = currentSorting is QuoteseDataSorting.ByExercisePrice,
            onSortClick = { onSortClick(QuoteseDataSorting.ByExercisePrice.Descending) },
            isSortDescending = currentSorting.isSortDescending,
            content = exercisePriceCell,
        )
    }
    addSimpleDataColumn(
        width = maxWidth * 3 / 12,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // This column is matched to QuoteseDataSorting.ByPercentIv for its sort state.
        addField(
            WarrantCbbcIvTitle,
            isSortActive = currentSorting is QuoteseDataSorting.ByPercentIv,
            onSortClick = { onSortClick(QuoteseDataSorting.ByPercentIv.Descending) },
            isSortDescending = currentSorting.isSortDescending,
            content = percentIvCell,
        )
    }
    addSimpleDataColumn(
        width = maxWidth * 3 / 12,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // This column is matched to ByPercentMoneyness and is drawn by perMoneynessCell.
        addField(
            WarrantCbbcMoneynessTitle,
            isSortActive = currentSorting is QuoteseDataSorting.ByPercentMoneyness,
            onSortClick = { onSortClick(QuoteseDataSorting.ByPercentMoneyness.Descending) },
            isSortDescending = currentSorting.isSortDescending,
            content = perMoneynessCell,
        )
    }
    addSimpleDataColumn(
        width = maxWidth * 3 / 12,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // The delta column uses the same end alignment and Descending-only tap request as its
        // neighbours.
        addField(
            { WarrantCbbcTitleDelta() },
            isSortActive = currentSorting is QuoteseDataSorting.ByDelta,
            onSortClick = { onSortClick(QuoteseDataSorting.ByDelta.Descending) },
            isSortDescending = currentSorting.isSortDescending,
            content = deltaCell,
        )
    }
    addSimpleDataColumn(
        width = maxWidth * 3 / 12,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // This column is matched to ByPercentPremium for its active state and its tap request.
        addField(
            { WarrantCbbcTitlePrem() },
            isSortActive = currentSorting is QuoteseDataSorting.ByPercentPremium,
            onSortClick = { onSortClick(QuoteseDataSorting.ByPercentPremium.Descending) },
            isSortDescending = currentSorting.isSortDescending,
            content = perPremiumCell,
        )
    }
    addSimpleDataColumn(
        width = maxWidth * 3 / 12,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // This column is matched to ByEffectiveGearingRatio and is drawn by egrCell.
        addField(
            { WarrantCbbcTitleEgratio() },
            isSortActive = currentSorting is QuoteseDataSorting.ByEffectiveGearingRatio,
            onSortClick = { onSortClick(QuoteseDataSorting.ByEffectiveGearingRatio.Descending) },
            isSortDescending = currentSorting.isSortDescending,
            content = egrCell,
        )
    }
    addSimpleDataColumn(
        width = maxWidth * 3 / 12,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // Outstanding quantity and its percentage are separate columns, each with its own sorting
        // type.
        addField(
            { WarrantCbbcTitleOutstanding() },
            isSortActive = currentSorting is QuoteseDataSorting.ByOutstandingQuantity,
            onSortClick = { onSortClick(QuoteseDataSorting.ByOutstandingQuantity.Descending) },
            isSortDescending = currentSorting.isSortDescending,
            content = outQuantityCell,
        )
    }
    addSimpleDataColumn(
        width = maxWidth * 3 / 12,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // This column is matched to ByPercentOutstandingQuantity and is drawn by
        // perOutQuantityCell.
        addField(
            { WarrantCbbcTitlePeroutstanding() },
            isSortActive = currentSorting is QuoteseDataSorting.ByPercentOutstandingQuantity,
            onSortClick = { onSortClick(QuoteseDataSorting.ByPercentOutstandingQuantity.Descending) },
            isSortDescending = currentSorting.isSortDescending,
            content = perOutQuantityCell,
        )
    }
    addSimpleDataColumn(
        width = maxWidth * 3 / 12,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // This column is matched to ByEntitlementRatio and is drawn by entitleRatioCell.
        addField(
            { WarrantCbbcTitleEtratio() },
            isSortActive = currentSorting is QuoteseDataSorting.ByEntitlementRatio,
            onSortClick = { onSortClick(QuoteseDataSorting.ByEntitlementRatio.Descending) },
            isSortDescending = currentSorting.isSortDescending,
            content = entitleRatioCell,
        )
    }
    addSimpleDataColumn(
        width = maxWidth * 3 / 12,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // This column is matched to ByAvailableTradingDay and is drawn by availableTradingDayCell.
        addField(
            { WarrantCbbcTitleDaystoexp() },
            isSortActive = currentSorting is QuoteseDataSorting.ByAvailableTradingDay,
            onSortClick = { onSortClick(QuoteseDataSorting.ByAvailableTradingDay.Descending) },
            isSortDescending = currentSorting.isSortDescending,
            content = availableTradingDayCell,
        )
    }
    addSimpleDataColumn(
        width = maxWidth * 3 / 12,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // This is the last column added, so it is the right-most column when the table is scrolled
        // fully to the end. It is matched to ByLastTradingDate.
        addField(
            { WarrantCbbcTitleLastTrDay() },
            isSortActive = currentSorting is QuoteseDataSorting.ByLastTradingDate,
            onSortClick = { onSortClick(QuoteseDataSorting.ByLastTradingDate.Descending) },
            isSortDescending = currentSorting.isSortDescending,
            content = lastTradeDayCell,
        )
    }
}
