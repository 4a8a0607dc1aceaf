/*
 * Shows market indices in a tab row over a horizontal pager, with one page per MarketIndexTab and
 * each page backed by its own injected view model. Both pages delegate to MarketIndicesBasePage.
 * It collects the view model's flows, builds a three-column DataTableComposer from the index rows,
 * and renders it in one of three ways depending on the ApiResult. Those three are a header with a
 * loading block, a header with an empty block, or a scrolling list. The list has a pinned header,
 * an optional turnover row, dividers between rows and a remarks line. Pull-to-refresh asks the
 * view model to reload.
 */
package com.talrotia.app.utrade.feature.market

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.shared.dclb.model.IndexListTurnoverData
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.data_table.DataTableColors
import com.talrotia.app.utrade.compose.data_table.DataTableComposer
import com.talrotia.app.utrade.compose.data_table.DataTableDesignDefaults
import com.talrotia.app.utrade.compose.data_table.DataTableDesignValues
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.tab.PrimaryTabRow
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.compose.tab.PrimaryTabText
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.DFORMAT_COMMA_2DP
import com.talrotia.app.utrade.util.formatLargeNumber
import com.talrotia.app.utrade.util.invoke
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Any pagerState passed in must report at most tabs.size pages, because each page looks up
 * tabs[page]. The default state is sized from tabs for that reason.
 */
@Composable
fun MarketIndicesScreen(
    onItemClick: (IndexListData) -> Unit,
    modifier: Modifier = Modifier,
    tabs: List<MarketIndexTab> = MarketIndexTab.entries,
    pagerState: PagerState = rememberPagerState { tabs.size },
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    style: PrimaryTabStyle = PrimaryTabStyle.LIGHT
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(SR.colors.surface_primary())
    ) {
        // Selection is read from pagerState.currentPage, so the highlighted tab also follows
        // swipes, not only taps.
        PrimaryTabRow(
            modifier = Modifier.fillMaxWidth(),
            selectedTabIndex = pagerState.currentPage,
            tabStyle = style
        ) {
            tabs.forEachIndexed { index, tab ->
                PrimaryTabText(
                    text = stringResource(tab.titleStringRes),
                    selected = pagerState.currentPage == index,
                    tabStyle = style,
                    onClick = {
                        coroutineScope.launch {
                            // animateScrollToPage suspends until the animation ends, so it has to
                            // run in the coroutine scope rather than directly in onClick.
                            pagerState.animateScrollToPage(index)
                        }
                    }
                )
            }
        }

        HorizontalPager(
            modifier = Modifier.weight(1f),
            state = pagerState
        ) { page ->
            when (tabs[page]) {
                // Each tab has its own wrapper so that hiltViewModel resolves a distinct view
                // model type per page. The shared page body stays identical.
                MarketIndexTab.LOCAL_INDEX -> {
                    MarketLocalIndicesPage(
                        onItemClick = onItemClick
                    )
                }

                MarketIndexTab.CHINA_INDEX -> {
                    MarketChinaIndicesPage(
                        onItemClick = onItemClick
                    )
                }
            }
        }
    }
}

/**
 * Provides the local-index view model to the shared page.
 */
@Composable
private fun MarketLocalIndicesPage(
    onItemClick: (IndexListData) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: MarketLocalIndicesViewModel = hiltViewModel()
) {
    MarketIndicesBasePage(
        onItemClick = onItemClick,
        modifier = modifier,
        viewModel = viewModel
    )
}

/**
 * Provides the China-index view model to the shared page.
 */
@Composable
private fun MarketChinaIndicesPage(
    onItemClick: (IndexListData) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: MarketChinaIndicesViewModel = hiltViewModel()
) {
    MarketIndicesBasePage(
        onItemClick = onItemClick,
        modifier = modifier,
        viewModel = viewModel
    )
}

/**
 * Renders one pager page from a MarketIndicesBaseViewModel. The table composer is built before
 * branching on the result, so the same header row appears in the loading, error and success
 * states.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MarketIndicesBasePage(
    onItemClick: (IndexListData) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: MarketIndicesBaseViewModel,
) {
    val isPriceUpDownGreenUp by viewModel.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val indexDataApiResult by viewModel.indexDataApiResult.collectAsStateWithLifecycle()
    // The remarks flow starts as null until it emits. Until then, the footer text further down
    // shows an empty string through orEmpty.
    val quotationAccessRightRemarks by viewModel.quotationAccessRightRemarks.collectAsStateWithLifecycle(null)

    // The content lambda runs in a BoxWithConstraintsScope. That scope provides the maxWidth and
    // maxHeight used below and lets marketIndicesTableComposer, an extension on that scope, be
    // called here.
    UtradePullToRefreshBox(
        modifier = modifier.fillMaxSize().background(SR.colors.surface_primary()),
        onRefresh = { viewModel.refreshData() },
    ) {
        // Falls back to an empty list whenever the result carries no success data. That way the
        // composer can still be built for the header in the loading and error states.
        val indexDataList = indexDataApiResult.successData ?: emptyList()

        // The result list mixes element types. Only IndexListData entries become table rows, and
        // turnover entries are picked out separately in the success branch.
        val indicesData = indexDataList.filterIsInstance<IndexListData>()

        val tableDesignSpacing = DataTableDesignDefaults.designValues()
        val tableDesignColors = DataTableDesignDefaults.colors()

        val tableComposer = marketIndicesTableComposer(
            onItemClick = onItemClick,
            data = indicesData,
            design = tableDesignSpacing,
            colors = tableDesignColors,
            isPriceUpDownGreenUp = isPriceUpDownGreenUp
        )

        when (indexDataApiResult) {
            ApiResult.Loading -> {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    tableComposer.HeaderRow()
                    LoadingBlock()
                }
            }

            is ApiResult.Error -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    tableComposer.HeaderRow()
                    EmptyDataBlock(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(75.dp)
                    )
                }
            }

            is ApiResult.Success -> {
                // If several turnover entries exist, only the first one is shown.
                val turnover = indexDataList
                    .filterIsInstance<IndexListTurnoverData>()
                    .firstOrNull()

                // The height is fixed to the box's maxHeight so the lazy list gets a bounded
                // height inside the refresh box.
                LazyColumn(
                    modifier = modifier
                        .background(SR.colors.surface_tertiary_1())
                        .fillMaxWidth()
                        .height(maxHeight),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A sticky header keeps the column titles pinned while the rows scroll beneath
                    // it.
                    stickyHeader(content = MarketIndicesHeaderRowSlot(tableComposer))

                    // The turnover row and its following divider are emitted only when a
                    // turnover entry exists.
                    turnover?.let {
                        item {
                            MarketTurnoverRow(
                                data = it,
                                maxWidth = maxWidth,
                                designSpacing = tableDesignSpacing
                            )
                        }

                        // This divider separates the turnover row from the first index row.
                        item(content = MarketRowDividerSlot(tableComposer))
                    }

                    // Here `it` is an index into indicesData. That is the same list given to the
                    // composer, so the content row always refers to the matching item.
                    repeat(indicesData.size) {
                        item(content = MarketContentRowSlot(tableComposer, it))
                        item(content = MarketRowDividerSlot(tableComposer))
                    }

                    // The remarks footer comes last, after every index row and its divider.
                    item {
                        Text(
                            text = quotationAccessRightRemarks.orEmpty(),
                            color = SR.colors.text_secondary()
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the index table over data. Its default width is the surrounding box's maxWidth. Row
 * clicks reach onItemClick only for items whose hasDetail is true; other rows ignore taps. The
 * isPriceUpDownGreenUp flag is passed to the two change cells.
 */
@Composable
internal fun BoxWithConstraintsScope.marketIndicesTableComposer(
    onItemClick: (IndexListData) -> Unit,
    data: List<IndexListData>,
    design: DataTableDesignValues = DataTableDesignDefaults.designValues(),
    colors: DataTableColors = DataTableDesignDefaults.colors(),
    isPriceUpDownGreenUp: Boolean = true
): DataTableComposer<IndexListData> = DataTableComposer.create(
    dataList = data,
    defaultWidth = maxWidth,
    onRowClick = {
        if (it.hasDetail) onItemClick(it)
    },
    tableDesignValues = design,
    tableColors = colors,
) { tableWidth ->
    // Columns share the table width in a 5:4:3 ratio
    addSimpleDataColumn(
        width = 5 * tableWidth / 12f,
        arrangement = Arrangement.Center,
    ) {
        // The first column holds the index name field, horizontally centred within its 5/12 share.
        addField({ SR.strings.market_hk_markets_today_index_name() }, content = ComposableSingletonsMarketIndicesScreenKt.lambda1)
    }
    // With a 360.dp table width, the three columns come out at 150.dp, 120.dp and 90.dp.
    addSimpleDataColumn(
        width = 4 * tableWidth / 12f,
        alignment = Alignment.End
    ) {
        // The two fields stack within the one column: nominal over the day's range.
        addField({ SR.strings.market_hk_markets_today_nominal() }, content = ComposableSingletonsMarketIndicesScreenKt.lambda2)
        addField({ SR.strings.market_hk_markets_today_low_high() }, content = ComposableSingletonsMarketIndicesScreenKt.lambda3)
    }
    addSimpleDataColumn(
        width = 3 * tableWidth / 12f,
        alignment = Alignment.End
    ) {
        // Each cell factory takes the colour-convention flag and returns a cell, which is then
        // invoked with the field's receiver and the row item.
        addField({ SR.strings.market_hk_markets_today_percent_change() }) { PercentChangeCell(isPriceUpDownGreenUp)(this, it) }
        addField({ SR.strings.market_hk_markets_today_change() }) { ChangeCell(isPriceUpDownGreenUp)(this, it) }
    }
}

/**
 * Draws the single turnover row. It uses the same 5/12, 4/12 and 3/12 fractions of maxWidth that
 * the table applies to its own width, so its cells sit under the name and nominal columns.
 */
@Composable
internal fun MarketTurnoverRow(
    data: IndexListTurnoverData,
    maxWidth: Dp,
    modifier: Modifier = Modifier,
    designSpacing: DataTableDesignValues = DataTableDesignDefaults.designValues()
) {
    // The context is needed by formatLargeNumber.
    val context = LocalContext.current

    Row(
        modifier = modifier
            .background(SR.colors.chart_line_grey())
            .fillMaxWidth()
            .height(36.dp)
    ) {
        Box(
            modifier = Modifier
                .width(5 * maxWidth / 12f)
                .fillMaxHeight()
        ) {
            Text(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(
                        start = designSpacing.tableStartPadding,
                        end = designSpacing.tableEndPadding,
                    )
                    .align(Alignment.Center),
                text = data.indexName,
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

        Box(
            modifier = Modifier
                .width(4 * maxWidth / 12f)
                .fillMaxHeight(),
        ) {
            // A null turnover shows "--". Otherwise the override decides the text first. NaN shows
            // "--", 0.0 shows "0", and any value below 10000 is formatted directly with
            // DFORMAT_COMMA_2DP, so 9876.5 never goes through large-number scaling. For values
            // from 10000 up, the override returns null and formatLargeNumber produces the text.
            // AutoWidthText can shrink the font in 1.sp steps between 1.sp and 16.sp so the number
            // fits on one line.
            AutoWidthText(
                text = data.turnover?.let { turnover ->
                    formatLargeNumber(turnover, context, DFORMAT_COMMA_2DP, overrideFormatting = { value: Double ->
                        when {
                            value.isNaN() -> "--"
                            value == 0.0 -> "0"
                            value < 10000.0 -> DFORMAT_COMMA_2DP.format(value)
                            else -> null
                        }
                    })
                } ?: "--",
                fontSizeRange = FontSizeRange(1.sp, 16.sp, 1.sp),
                modifier = modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                color = SR.colors.text_primary(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End,
                maxLines = 1,
            )
        }

        // This empty box fills the change column's width, so the row spans the full width just as
        // the table rows do.
        Box(
            modifier = Modifier
                .width(3 * maxWidth / 12f)
                .fillMaxHeight(),
        )
    }
}

/**
 * Previews the table alone, with no pager, refresh box or view model. It uses default design
 * values, default colours and the green-up convention, fed with each parameter set's data list.
 */
@DefaultPreviews
@Composable
fun _P_MarketIndices(
    @PreviewParameter(_PPP_MarketIndices::class)
    pp: _PP_MarketIndices
) {
    UtradeTheme {
        // The BoxWithConstraints scope is required for marketIndicesTableComposer and supplies its
        // default width.
        BoxWithConstraints {
            val tableComposer = marketIndicesTableComposer(
                onItemClick = {},
                data = pp.dataList
            )

            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                tableComposer.HeaderRow()
                // Each index passed to ContentRow refers to the same pp.dataList given to the
                // composer, so every row in range has an item.
                repeat(pp.dataList.size) {
                    tableComposer.ContentRow(it)
                }
            }
        }
    }
}
