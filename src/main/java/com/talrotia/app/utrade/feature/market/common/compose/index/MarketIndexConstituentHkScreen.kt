/*
 * Shows a tab row above a horizontal pager, with one page per MarketIndexConstituentHkTab. Both
 * read and move the same pagerState, so tapping a tab animates the pager and swiping changes the
 * highlighted tab. Each page looks up its tab model in the shared view model and collects its
 * sorting, data result, colour flag and remarks. It then builds a three-column DataTableComposer.
 * Pull-to-refresh calls the tab model's refresh, and header sort taps call its updateSorting.
 */
package com.talrotia.app.utrade.feature.market.common.compose.index

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.data_table.DataTableComposer
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeName
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValue
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueRange
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.tab.PrimaryTabRow
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.compose.tab.PrimaryTabText
import com.talrotia.app.utrade.feature.market.MarketIndexConstituentHkTab
import com.talrotia.app.utrade.feature.market.MarketIndexConstituentHkViewModel
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.formatHkNumbers
import com.talrotia.app.utrade.util.invoke
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Cell composables for a constituent: name, nominal price, and low/high range.
 */
val constituentCells: List<@Composable ColumnScope.(StockDataNew) -> Unit> = listOf(
  {
    // Order matters: constituentTableComposer picks these cells by index 0, 1 and 2. A null name
    // shows "--".
    DataCellLargeName(
      text = it.name ?: "--"
    )
  },
  {
    // A null nominal passes null text straight to the cell instead of a placeholder.
    DataCellLargeValue(
      text = it.nominal?.formatHkNumbers()
    )
  },
  {
    // Low and high are formatted separately, so either side can be null on its own.
    DataCellSmallValueRange(
      low = it.low?.formatComma2Dp(),
      high = it.high?.formatComma2Dp()
    )
  }
)

/**
 * The default pageCount lambda reads tabs.size. A caller-supplied pagerState must have the same
 * page count, because each page indexes tabs[position]. The same model instance is handed to every
 * page.
 */
@Composable
fun MarketIndexConstituentHkScreen(
    modifier: Modifier = Modifier,
    onItemClick: (StockCode) -> Unit,
    tabs: List<MarketIndexConstituentHkTab> = MarketIndexConstituentHkTab.entries,
    pagerState: PagerState = rememberPagerState(pageCount = { tabs.size }),
    style: PrimaryTabStyle = PrimaryTabStyle.LIGHT,
    scope: CoroutineScope = rememberCoroutineScope(),
    model: MarketIndexConstituentHkViewModel = hiltViewModel(),
) {
    // The tab row keeps its own height, and weight(1f) gives the pager all the remaining height.
    Column(modifier = modifier) {
        PrimaryTabRow(
            selectedTabIndex = pagerState.currentPage,
            tabStyle = style,
        ) {
            // The forEachIndexed index is also the pager page index, so the order of tabs sets
            // both.
            tabs.forEachIndexed { index, indexTab ->
                PrimaryTabText(
                    text = stringResource(indexTab.textId),
                    selected = pagerState.currentPage == index,
                    tabStyle = style,
                    onClick = {
                        scope.launch {
                            // animateScrollToPage suspends, so it runs in the supplied scope,
                            // which must outlive the animation.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                )
            }
        }
        // Pages are composed on demand, and each one builds its own IndexConstituentTab from
        // tabs[position].
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) { position ->
            IndexConstituentTab(
                tab = tabs[position],
                onItemClick = onItemClick,
                model = model,
            )
        }
    }
}

@Composable
private fun IndexConstituentTab(
    modifier: Modifier = Modifier,
    onItemClick: (StockCode) -> Unit,
    tab: MarketIndexConstituentHkTab,
    model: MarketIndexConstituentHkViewModel
) {
    // Nothing is shown for a tab without a tab model
    val tabModel = model.tabToModel[tab] ?: return

    // Collect the tab model's flows as state
    val isPriceUpDownGreenUp by tabModel.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    // Any new sorting, result or colour flag recomposes this page and rebuilds the table composer.
    val sorting by tabModel.sorting.collectAsStateWithLifecycle()
    val constituentDataResult by tabModel.constituentDataResult.collectAsStateWithLifecycle()
    // This flow is collected with an explicit initial value, so the remark bar gets null until the
    // first emission.
    val quotationAccessRightRemarks by tabModel.quotationAccessRightRemarks.collectAsStateWithLifecycle(
        null
    )


    // Everything below sits inside the refresh box, and its BoxWithConstraintsScope supplies the
    // width for the table columns.
    UtradePullToRefreshBox(
        modifier = modifier
            .fillMaxSize()
            .background(SR.colors.surface_primary.invoke()),
        onRefresh = tabModel::refresh,
    ) {
        // With no successData the page falls back to an empty list, so the table always has a list
        // to render.
        val constituentDataList = constituentDataResult.successData ?: emptyList()
        // Row clicks forward only the row's stockCode to the caller.
        val tableComposer = constituentTableComposer(
            scope = this,
            list = constituentDataList,
            sorting = sorting,
            onRowClick = { onItemClick(it.stockCode) },
            onSortClick = tabModel::updateSorting,
            isPriceUpDownGreenUp = isPriceUpDownGreenUp,
        )

        // Loading is checked first, so a load shows the spinner even while earlier rows exist in
        // the list.
        when {
            constituentDataResult is ApiResult.Loading -> {
                Column {
                    tableComposer.HeaderRow()
                    LoadingBlock()
                }
            }

            // Any non-loading result whose successData is null or empty ends up here, with the
            // header kept so sorting stays visible.
            constituentDataList.isEmpty() -> {
                Column(modifier = Modifier.fillMaxSize()) {
                    tableComposer.HeaderRow()
                    EmptyDataBlock(modifier = Modifier
                        .fillMaxWidth()
                        .height(75.dp))
                }
            }

            else -> {
                // The list state is remembered only while this branch is in composition, so scroll
                // position resets after a Loading or empty phase.
                val listState = rememberLazyListState()
                // Keyed on listState, this effect starts once per list state and is cancelled when
                // the branch leaves composition.
                LaunchedEffect(listState) { indexConstituentRangeSync(listState, tabModel) }
                LazyColumn(state = listState) {
                    // The sticky header stays pinned while the rows scroll beneath it.
                    stickyHeader { IndexConstituentStickyHeader(tableComposer) }
                    // One item is added per row index, with no keys, so items are identified by
                    // their position.
                    for (index in constituentDataList.indices) {
                        item { IndexConstituentItem(tableComposer, index) }
                    }
                    // The remark bar follows the last row and scrolls with the list.
                    item { QuotationAccessRightRemarkBar(quotationAccessRightRemarks) }
                }
            }
        }
    }
}

// Columns take 5/12, 4/12 and 3/12 of the table width
@Composable
private fun constituentTableComposer(
    scope: BoxWithConstraintsScope,
    list: List<StockDataNew>,
    sorting: QuoteseDataSorting,
    onRowClick: ((StockDataNew) -> Unit)?,
    onSortClick: ((QuoteseDataSorting) -> Unit)?,
    isPriceUpDownGreenUp: Boolean = true,
) = DataTableComposer.create(
    list, scope.maxWidth, onRowClick = onRowClick
) { maxWidth ->
    val ctx = LocalContext.current
    // For a 360dp width the columns get 150dp, 120dp and 90dp, which add up to the full width.
    // Each column stacks two fields.
    addSimpleDataColumn(5 * maxWidth / 12) {
        // Every sort tap requests the Descending variant of its key. All sortable fields pass the
        // same sorting.isSortDescending, and only isSortActive differs between them.
        addField({ constituentNameTitle() },
            isSortActive = sorting is QuoteseDataSorting.ByName,
            onSortClick = { onSortClick?.invoke(QuoteseDataSorting.ByName.Descending) },
            isSortDescending = sorting.isSortDescending,
            content = constituentCells[0])
        // The code field uses StockCodeWithReminderCell, built with the context and the colour
        // flag, rather than an entry of constituentCells.
        addField({ constituentCodeTitle() }, isSortActive = sorting is QuoteseDataSorting.ByCode, onSortClick = {
            onSortClick?.invoke(QuoteseDataSorting.ByCode.Descending)
        }, isSortDescending = sorting.isSortDescending, content = StockCodeWithReminderCell(ctx, isPriceUpDownGreenUp))
    }
    addSimpleDataColumn(4 * maxWidth / 12, alignment = Alignment.End) {
        addField(NominalLabel, isSortActive = sorting is QuoteseDataSorting.ByNominal, onSortClick = {
            onSortClick?.invoke(QuoteseDataSorting.ByNominal.Descending)
        }, isSortDescending = sorting.isSortDescending, content = constituentCells[1])
        // This field passes no sort arguments, so the low/high range cannot be sorted.
        addField(LowHighLabel, content = constituentCells[2])
    }
    addSimpleDataColumn(maxWidth * 3 / 12, alignment = Alignment.End) {
        // Only the code, percent-change and change cells receive the colour flag from the tab
        // model.
        addField(PercentChangeLabel,
            isSortActive = sorting is QuoteseDataSorting.ByPerChange,
            onSortClick = { onSortClick?.invoke(QuoteseDataSorting.ByPerChange.Descending) },
            isSortDescending = sorting.isSortDescending,
            content = PercentChangeCell(isPriceUpDownGreenUp)
        )
        addField(ChangeLabel, isSortActive = sorting is QuoteseDataSorting.ByChange, onSortClick = {
            onSortClick?.invoke(QuoteseDataSorting.ByChange.Descending)
        }, isSortDescending = sorting.isSortDescending, content = ChangeCell(isPriceUpDownGreenUp) )
    }
}
