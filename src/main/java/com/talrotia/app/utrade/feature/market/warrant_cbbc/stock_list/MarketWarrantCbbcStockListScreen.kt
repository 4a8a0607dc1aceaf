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
fun MarketWarrantCbbcStockListScreen(
    onSearchCode: () -> Unit,
    appState: AppState,
    code: State<String>,
    modifier: Modifier = Modifier,
    viewModel: MarketWarrantCbbcStockListViewModel = hiltViewModel(),
) {
    // The effect is keyed on the State object, not its value, so it starts once per State
    // instance. snapshotFlow emits the current code first and then each distinct change, which
    // keeps the view model's underlying code in step without restarting the effect.
    LaunchedEffect(code) { snapshotFlow { code.value }.collect { viewModel.setUnderlyingCode(it) } }

    // The same colour flag drives both the underlying header and the table cells, so the two
    // always agree on up and down colours.
    val isPriceUpDownGreenUp by viewModel.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val currentSorting by viewModel.sorting.collectAsStateWithLifecycle()
    val stockData by viewModel.stockData.collectAsStateWithLifecycle()
    // This flow is collected with an explicit initial value, so the remark bar gets null until the
    // first emission arrives.
    val quotationAccessRightRemarks by viewModel.quotationAccessRightRemarks.collectAsStateWithLifecycle(null)
    val underlyingCode by viewModel.underlyingCode.collectAsStateWithLifecycle()
    val underlyingApiResult by viewModel.underlyingApiResult.collectAsStateWithLifecycle()
//  region filter
    var selectedFilterType by remember { mutableStateOf<FilterType?>(null) }
    val warrantCbbcFilterContainer by viewModel.warrantCbbcFilterContainer.collectAsStateWithLifecycle()
    // endregion

    UtradePullToRefreshBox(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize(),
        onRefresh = { viewModel.refresh() },
    ) {
        // successData is null while loading or on failure, so orEmpty gives the table an empty
        // list in those states.
        val list = stockData.successData.orEmpty()
        // Built inside the pull-to-refresh content because marketWarrantCbbcTableComposer needs a
        // BoxWithConstraintsScope receiver for maxWidth. One composer serves the header row and
        // every data row.
        val tableComposer = marketWarrantCbbcTableComposer(
            onItemClick = { appState.navController.navigateToQuote(it.stockCode) },
            onSortClick = { viewModel.updateSorting(it) },
            currentSorting = currentSorting,
            list = list,
            isPriceUpDownGreenUp = isPriceUpDownGreenUp,
        )

        Column(modifier = Modifier.fillMaxSize()) {
            // The header sits outside the Box below, so the filter overlay never covers it.
            MarketWarrantCbbcCodeHeader(
                onSearchCode = onSearchCode,
                code = underlyingCode.orEmpty(),
                name = underlyingApiResult.successData?.name,
                nominal = underlyingApiResult.successData?.nominal,
                change = underlyingApiResult.successData?.change,
                percentChange = underlyingApiResult.successData?.percentChange,
                isPriceUpDownGreenUp = isPriceUpDownGreenUp,
            )
            // The Box stacks the filter overlay over the filter row, the table and the remark bar.
            Box(modifier = Modifier.fillMaxSize()) {
                Column(modifier = Modifier.fillMaxSize()) {
                    // Choosing a filter type opens the overlay further down.
                    QuoteWarrantCbbcFilterRow(
                        onFilterTypeClick = { selectedFilterType = it },
                        modifier = Modifier.fillMaxWidth(),
                        warrantCbbcFilterContainer = warrantCbbcFilterContainer,
                    )
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = SR.colors.border_primary(),
                    )

                    // The header row stays visible while loading, and weight(1f) keeps the remark
                    // bar pinned to the bottom.
                    if (stockData is ApiResult.Loading) {
                        Column(modifier = Modifier.weight(1f)) {
                            tableComposer.HeaderRow()
                            LoadingBlock()
                        }
                    } else {
                        // This branch also covers a failed load, since the list is empty whenever
                        // there is no success data.
                        if (list.isEmpty()) {
                            Column(modifier = Modifier.weight(1f)) {
                                tableComposer.HeaderRow()
                                EmptyDataBlock()
                            }
                        } else {
                            // The list state exists only while rows are shown. Switching to
                            // loading or empty drops it, so the next list starts again at the top.
                            val listState = rememberLazyListState()
                            // Indices count the sticky header as item 0, so data row n sits at
                            // index n + 1. The effect restarts with each new list state, so index
                            // 0 is reported again after the list is rebuilt.
                            LaunchedEffect(listState) {
                                snapshotFlow { listState.firstVisibleItemIndex }
                                    .collect { viewModel.onFirstVisibleItemChanged(it) }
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
                                // The sticky header uses the same composer as the rows, so titles
                                // stay visible and keep the same column widths as the data.
                                stickyHeader { tableComposer.HeaderRow() }
                                // Items are added by position with no keys, so a row's identity is
                                // its index in the current list.
                                for (index in 0 until list.size) {
                                    item { tableComposer.DataRow(index) }
                                }
                            }
                        }
                    }

                    // Placed after the weighted content, so it stays at the bottom in every state.
                    QuotationAccessRightRemarkBar(quotationAccessRightRemarks)
                }
//              region Filter Overlay
                if (selectedFilterType != null) {
                    // Drawn after the Column inside the Box, so it sits on top. Picking another
                    // type switches the overlay without closing it, and only onDismiss clears it.
                    QuoteWarrantCbbcFilterTypeOverlay(
                        onDismiss = { selectedFilterType = null },
                        selectedFilterType = selectedFilterType,
                        onFilterTypeClick = { selectedFilterType = it },
                    )
                }
//              endregion
            }
        }
    }
}

/**
 * maxWidth inside the builder lambda is the value passed by DataTableComposer, and it shadows
 * BoxWithConstraintsScope.maxWidth. The first column takes 5/12 of it and each of the 16 other
 * columns takes 3/12, so the table is 53/12 widths wide. For example, at 360dp the first column is
 * 150dp, each other column is 90dp, and the table is 1590dp in all. One scrollState is handed to
 * the composer for all rows.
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
    list = list,
    maxWidth = maxWidth,
    scrollState = scrollState,
    onItemClick = onItemClick,
    hasFixLeftColumn = true,
    hasFixRightColumn = true,
) { maxWidth ->
    run {
        // Read once here and captured by the code cell, which needs a Context.
        val context = LocalContext.current

        // This column holds two fields, name and code, and each one sorts on its own.
        addSimpleDataColumn(width = maxWidth * 5 / 12) {
            // isSortable is true only when the current sorting is by this field. isSortDescending
            // comes from the current sorting, so it is the same for every field. A tap always
            // requests the Descending variant, and this code never toggles direction.
            addField(
                title = { SR.strings.name() },
                isSortable = currentSorting is QuoteseDataSorting.ByName,
                onSorting = { onSortClick(QuoteseDataSorting.ByName.Descending) },
                isSortDescending = currentSorting.isSortDescending(),
            ) { data, _ -> nameContent(data) }

            addField(
                title = { SR.strings.code() },
                isSortable = currentSorting is QuoteseDataSorting.ByCode,
                onSorting = { onSortClick(QuoteseDataSorting.ByCode.Descending) },
                isSortDescending = currentSorting.isSortDescending(),
            ) { data, _ -> codeContent(data, context, isPriceUpDownGreenUp) }
        }

        // Numeric columns are aligned to the end and centred vertically against the two-line first
        // column.
        addSimpleDataColumn(
            width = maxWidth * 3 / 12,
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Center,
        ) {
            addField(
                title = { SR.strings.nominal() },
                isSortable = currentSorting is QuoteseDataSorting.ByNominal,
                onSorting = { onSortClick(QuoteseDataSorting.ByNominal.Descending) },
                isSortDescending = currentSorting.isSortDescending(),
            ) { data, _ -> nominalContent(data) }
        }
        addSimpleDataColumn(
            width = maxWidth * 3 / 12,
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Center,
        ) {
            addField(
                title = { SR.strings.change() },
                isSortable = currentSorting is QuoteseDataSorting.ByChange,
                onSorting = { onSortClick(QuoteseDataSorting.ByChange.Descending) },
                isSortDescending = currentSorting.isSortDescending(),
            ) { data, _ -> changeContent(data, isPriceUpDownGreenUp) }
        }
        addSimpleDataColumn(
            width = maxWidth * 3 / 12,
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Center,
        ) {
            addField(
                title = { SR.strings.percent_change() },
                isSortable = currentSorting is QuoteseDataSorting.ByPerChange,
                onSorting = { onSortClick(QuoteseDataSorting.ByPerChange.Descending) },
                isSortDescending = currentSorting.isSortDescending(),
            ) { data, _ -> perChangeContent(data, isPriceUpDownGreenUp) }
        }
        addSimpleDataColumn(
            width = maxWidth * 3 / 12,
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Center,
        ) {
            addField(
                title = { SR.strings.volume() },
                isSortable = currentSorting is QuoteseDataSorting.ByVolume,
                onSorting = { onSortClick(QuoteseDataSorting.ByVolume.Descending) },
                isSortDescending = currentSorting.isSortDescending(),
            ) { data, _ -> volumeContent(data) }
        }
        addSimpleDataColumn(
            width = maxWidth * 3 / 12,
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Center,
        ) {
            addField(
                title = { SR.strings.turnover() },
                isSortable = currentSorting is QuoteseDataSorting.ByTurnover,
                onSorting = { onSortClick(QuoteseDataSorting.ByTurnover.Descending) },
                isSortDescending = currentSorting.isSortDescending(),
            ) { data, _ -> turnoverContent(data) }
        }
        addSimpleDataColumn(
            width = maxWidth * 3 / 12,
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Center,
        ) {
            addField(
                title = { SR.strings.exercise_price() },
                isSortable = currentSorting is QuoteseDataSorting.ByExercisePrice,
                onSorting = { onSortClick(QuoteseDataSorting.ByExercisePrice.Descending) },
                isSortDescending = currentSorting.isSortDescending(),
            ) { data, _ -> exercisePriceContent(data) }
        }
        addSimpleDataColumn(
            width = maxWidth * 3 / 12,
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Center,
        ) {
            addField(
                title = { SR.strings.percent_iv() },
                isSortable = currentSorting is QuoteseDataSorting.ByPercentIv,
                onSorting = { onSortClick(QuoteseDataSorting.ByPercentIv.Descending) },
                isSortDescending = currentSorting.isSortDescending(),
            ) { data, _ -> percentIvContent(data) }
        }
        addSimpleDataColumn(
            width = maxWidth * 3 / 12,
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Center,
        ) {
            addField(
                title = { SR.strings.percent_moneyness() },
                isSortable = currentSorting is QuoteseDataSorting.ByPercentMoneyness,
                onSorting = { onSortClick(QuoteseDataSorting.ByPercentMoneyness.Descending) },
                isSortDescending = currentSorting.isSortDescending(),
            ) { data, _ -> percentMoneynessContent(data) }
        }
        addSimpleDataColumn(
            width = maxWidth * 3 / 12,
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Center,
        ) {
            addField(
                title = { SR.strings.delta() },
                isSortable = currentSorting is QuoteseDataSorting.ByDelta,
                onSorting = { onSortClick(QuoteseDataSorting.ByDelta.Descending) },
                isSortDescending = currentSorting.isSortDescending(),
            ) { data, _ -> deltaContent(data) }
        }
        addSimpleDataColumn(
            width = maxWidth * 3 / 12,
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Center,
        ) {
            addField(
                title = { SR.strings.percent_premium() },
                isSortable = currentSorting is QuoteseDataSorting.ByPercentPremium,
                onSorting = { onSortClick(QuoteseDataSorting.ByPercentPremium.Descending) },
                isSortDescending = currentSorting.isSortDescending(),
            ) { data, _ -> percentPremiumContent(data) }
        }
        addSimpleDataColumn(
            width = maxWidth * 3 / 12,
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Center,
        ) {
            addField(
                title = { SR.strings.effective_gearing_ratio() },
                isSortable = currentSorting is QuoteseDataSorting.ByEffectiveGearingRatio,
                onSorting = { onSortClick(QuoteseDataSorting.ByEffectiveGearingRatio.Descending) },
                isSortDescending = currentSorting.isSortDescending(),
            ) { data, _ -> effectiveGearingRatioContent(data) }
        }
        addSimpleDataColumn(
            width = maxWidth * 3 / 12,
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Center,
        ) {
            addField(
                title = { SR.strings.outstanding_quantity() },
                isSortable = currentSorting is QuoteseDataSorting.ByOutstandingQuantity,
                onSorting = { onSortClick(QuoteseDataSorting.ByOutstandingQuantity.Descending) },
                isSortDescending = currentSorting.isSortDescending(),
            ) { data, _ -> outstandingQuantityContent(data) }
        }
        addSimpleDataColumn(
            width = maxWidth * 3 / 12,
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Center,
        ) {
            addField(
                title = { SR.strings.percent_outstanding_quantity() },
                isSortable = currentSorting is QuoteseDataSorting.ByPercentOutstandingQuantity,
                onSorting = { onSortClick(QuoteseDataSorting.ByPercentOutstandingQuantity.Descending) },
                isSortDescending = currentSorting.isSortDescending(),
            ) { data, _ -> percentOutstandingQuantityContent(data) }
        }
        addSimpleDataColumn(
            width = maxWidth * 3 / 12,
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Center,
        ) {
            addField(
                title = { SR.strings.entitlement_ratio() },
                isSortable = currentSorting is QuoteseDataSorting.ByEntitlementRatio,
                onSorting = { onSortClick(QuoteseDataSorting.ByEntitlementRatio.Descending) },
                isSortDescending = currentSorting.isSortDescending(),
            ) { data, _ -> entitlementRatioContent(data) }
        }
        addSimpleDataColumn(
            width = maxWidth * 3 / 12,
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Center,
        ) {
            addField(
                title = { SR.strings.available_trading_day() },
                isSortable = currentSorting is QuoteseDataSorting.ByAvailableTradingDay,
                onSorting = { onSortClick(QuoteseDataSorting.ByAvailableTradingDay.Descending) },
                isSortDescending = currentSorting.isSortDescending(),
            ) { data, _ -> availableTradingDayContent(data) }
        }
        addSimpleDataColumn(
            width = maxWidth * 3 / 12,
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Center,
        ) {
            addField(
                title = { SR.strings.last_trading_date() },
                isSortable = currentSorting is QuoteseDataSorting.ByLastTradingDate,
                onSorting = { onSortClick(QuoteseDataSorting.ByLastTradingDate.Descending) },
                isSortDescending = currentSorting.isSortDescending(),
            ) { data, _ -> lastTradingDateContent(data) }
        }
    }
}
