/*
 * Shows a screen of stock rows in a sortable three-column table beneath a bar of selectable asset
 * chips, and can be backed by either of two view models that share one base type. The screen
 * collects state from the view model with lifecycle awareness and reads it during composition.
 * Each user action goes straight back to the view model through its update and refresh methods
 * instead of being held locally. One expanded flag sets the chip bar's line limit and shows the
 * overlay of all chips and categories; picking a chip or scrolling the list clears it. The table
 * composer is rebuilt from the current rows and sorting, and the header row, sticky header and
 * data rows all use it.
 */
package com.talrotia.app.utrade.feature.market.sector.etf

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.shared.quotese.model.ETfStaticAssetData
import com.talrotia.app.shared.quotese.model.EtfClickable
import com.talrotia.app.shared.quotese.model.EtfTagCategory
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.data_table.DataTableComposer
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeName
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValue
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueRange
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.data.domain.getName
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatHkNumbers
import com.talrotia.app.utrade.util.invoke
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Entry point bound to MarketSectorEtfViewModel. All behaviour lives in the shared base
 * composable, so this page and MarketSectorLipPage differ only in which view model Hilt supplies.
 */
@Composable
fun MarketSectorEtfPage(
    modifier: Modifier = Modifier,
    onItemClick: (StockDataNew) -> Unit,
    model: MarketSectorEtfViewModel = hiltViewModel()
) {
    MarketSectorEtfPageBase(
        modifier = modifier,
        onItemClick = onItemClick,
        base = model
    )
}

/**
 * Same screen backed by MarketSectorLipViewModel, which must also be a
 * MarketSectorEtfLipViewModelBase to be passed as base.
 */
@Composable
fun MarketSectorLipPage(
    modifier: Modifier = Modifier,
    onItemClick: (StockDataNew) -> Unit,
    model: MarketSectorLipViewModel = hiltViewModel()
) {
    MarketSectorEtfPageBase(
        modifier = modifier,
        onItemClick = onItemClick,
        base = model
    )
}

/**
 * The opt-in is needed for stickyHeader in the LazyColumn below. All screen state comes from base,
 * and the only state held here is the list scroll state. Every chip, sort, refresh or scroll event
 * is sent to base.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MarketSectorEtfPageBase(
    modifier: Modifier = Modifier,
    onItemClick: (StockDataNew) -> Unit,
    base: MarketSectorEtfLipViewModelBase
) {
    val context = LocalContext.current
    // Resolved on each composition and passed to both chip bars, which use it with getName to
    // choose among the tc, sc and eng names.
    val appLocale = getCurrentAppLocale(context)

    val isPriceUpDownGreenUp by base.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val isTopBarExpanded by base.isTopBarExpanded.collectAsStateWithLifecycle()
    val staticTags by base.staticTags.collectAsStateWithLifecycle()
    val categoryTags by base.categoryTags.collectAsStateWithLifecycle()
    val selectedEtf by base.selectedEtfClickable.collectAsStateWithLifecycle()
    val sorting by base.sorting.collectAsStateWithLifecycle()
    val contentData by base.contentData.collectAsStateWithLifecycle()
    // Collected with null as the value until the flow first emits. It is kept as a State and
    // passed on unread, so only the remarks row reads it and recomposes when it changes.
    val quotationAccessRightRemarks = base.quotationAccessRightRemarks.collectAsStateWithLifecycle(null)

    // The Box lets the expanded overlay below draw on top of the Column, because later children
    // are drawn above earlier ones.
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The inline bar is always present, and when collapsed it shows one line of chips. Its
            // toggle flips the flag value read in this composition. Picking a chip both selects it
            // and collapses the bar.
            EtfStaticTopBar(
                modifier = Modifier.fillMaxWidth(),
                onClick = { base.updateTopBarState(!isTopBarExpanded) },
                onItemClick = {
                    base.updateSelectedEtf(it)
                    base.updateTopBarState(false)
                },
                appLocale = appLocale,
                isExpanded = isTopBarExpanded,
                clickable = selectedEtf,
                list = staticTags
            )
            HorizontalDivider(thickness = 1.dp, color = SR.colors.border_primary())

            // weight(1f) gives the refresh box all the height left under the bar and the divider.
            UtradePullToRefreshBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                onRefresh = { base.refresh() },
            ) {
                // When successData is null, the table gets an empty list and this case falls
                // through to the empty branch below.
                val list = contentData.successData ?: emptyList()
                // Built before the branch so the loading and empty states show the same sortable
                // header row as the full list. The receiver is the refresh box content scope,
                // which supplies maxWidth to the composer.
                val composer = this.etfTableComposer(
                    context = context,
                    onSortClick = { base.updateSorting(it) },
                    onItemClick = onItemClick,
                    sorting = sorting,
                    list = list,
                    isPriceUpDownGreenUp = isPriceUpDownGreenUp
                )

                // Order matters. Loading is tested first, so a Loading result shows the loading
                // block whatever list it yields. Only a result that is not loading and has no rows
                // reaches the empty block.
                when {
                    contentData is ApiResult.Loading -> {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top
                        ) {
                            composer.HeaderRow()
                            LoadingBlock()
                        }
                    }

                    list.isEmpty() -> {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top
                        ) {
                            composer.HeaderRow()
                            EmptyDataBlock(modifier = Modifier
                                .fillMaxWidth()
                                .height(75.dp))
                        }
                    }

                    else -> {
                        // Remembered inside this branch. If the content switches to the loading or
                        // empty branch, the state is dropped, and the list later starts again from
                        // the top.
                        val listState = rememberLazyListState()
                        // collapse the expanded top bar once the list starts scrolling
                        LaunchedEffect(listState) {
                            // distinctUntilChanged passes only changes of the flag, and only the
                            // change to true acts. The bar therefore collapses when a scroll
                            // starts, and nothing happens when it stops.
                            snapshotFlow { listState.isScrollInProgress }
                                .distinctUntilChanged()
                                .collect { isScrolling ->
                                    if (isScrolling) {
                                        base.updateTopBarState(false)
                                    }
                                }
                        }

                        // Reports the rows on screen, widened within the code list, as the
                        // range whose data is fetched.
                        LaunchedEffect(listState) {
                            SectorEtfRangeSync(listState, base).collectRanges()
                        }

                        LazyColumn(
                            state = listState
                        ) {

                            // The pinned header keeps the sort controls visible while rows scroll
                            // beneath it.
                            stickyHeader {
                                with(SectorEtfStickyHeader(composer)) { Content() }
                            }
                            // Rows are keyed by position only. A row takes an index into the
                            // same list handed to the composer, so the two must stay in step.
                            for (i in list.indices) {
                                item {
                                    with(SectorEtfContentRow(composer, i)) { Content() }
                                }
                            }

                            // The trailing item is always added; with no remarks it shows
                            // nothing.
                            item {
                                with(SectorEtfAccessRightRow(quotationAccessRightRemarks)) { Content() }
                            }
                        }

                    }
                }
            }
        }

        // When the flag is set, a second copy of the static bar plus the category bar is laid over
        // the top of the page. It covers the inline bar in the same place, so the chips appear to
        // grow downward over the list.
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.TopCenter),
            visible = isTopBarExpanded,
            enter = fadeIn(initialAlpha = 0.3f),
            exit = fadeOut(targetAlpha = 0f)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top
            ) {
                EtfStaticTopBar(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { base.updateTopBarState(!isTopBarExpanded) },
                    onItemClick = {
                        base.updateSelectedEtf(it)
                        base.updateTopBarState(false)
                    },
                    appLocale = appLocale,
                    isExpanded = isTopBarExpanded,
                    clickable = selectedEtf,
                    list = staticTags
                )
                // Choosing a category or an asset here follows the same path as the static chips:
                // select, then collapse.
                EtfTagAssetTopBar(
                    modifier = Modifier.fillMaxWidth(),
                    onItemClick = {
                        base.updateSelectedEtf(it)
                        base.updateTopBarState(false)
                    },
                    appLocale = appLocale,
                    clickable = selectedEtf,
                    list = categoryTags
                )
            }
        }
    }
}

/**
 * Draws a row of single-asset chips with a toggle icon at the end. When collapsed, FlowRow with
 * maxLines 1 hides every chip that does not fit on the first line; when expanded, all lines are
 * shown. With an empty list, a weighted Spacer takes the chip area so the icon stays at the right
 * edge.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun EtfStaticTopBar(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onItemClick: (EtfClickable) -> Unit,
    appLocale: AppLocale,
    isExpanded: Boolean = false,
    clickable: EtfClickable? = null,
    list: List<ETfStaticAssetData> = emptyList()
) {
    Row(
        modifier = modifier
            .background(SR.colors.surface_tertiary_1())
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        (list.takeIf { it.isNotEmpty() })?.apply {
            FlowRow(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                maxLines = if (isExpanded) Int.MAX_VALUE else 1
            ) {
                for (element in this@apply) {
                    // checkEquals decides selection. With no selection, clickable is null, the
                    // comparison yields null rather than true, and the chip counts as unselected.
                    val selected = clickable?.checkEquals(element) == true
                    // A null name from getName becomes an empty chip label.
                    val text = getName(appLocale, element.tcName, element.scName, element.engName) ?: ""
                    AssetChip(
                        onClick = { onItemClick(element) },
                        text = text,
                        selected = selected
                    )
                }
            }
        } ?: run {
            // Reached only for an empty list, because the apply above returns the non-null list
            // whenever it runs.
            Spacer(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f)
            )
        }
        // A 24.dp square with the icon filling it. It calls onClick, which the page uses to toggle
        // the expanded flag.
        IconButton(
            modifier = Modifier.size(24.dp),
            onClick = onClick
        ) {
            // Fills whatever size the button gives it.
            DefaultIcon(
                painterResource(SR.images.etf_expand_select.drawableResId),
                Modifier.fillMaxSize(),
                tint = SR.colors.uob_red(),
            )
        }
    }
}

/**
 * Draws a vertical list of categories, each a CategoryChip followed by a wrapping row of its
 * assets. Category and asset entries are both EtfClickable, so either kind can be the selection
 * and is highlighted through checkEquals in the same way. The list scrolls on its own inside the
 * overlay.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun EtfTagAssetTopBar(
    modifier: Modifier = Modifier,
    onItemClick: (EtfClickable) -> Unit,
    appLocale: AppLocale,
    clickable: EtfClickable? = null,
    list: List<EtfTagCategory> = emptyList()
) {
    Column(
        modifier = modifier.background(SR.colors.surface_tertiary_1()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A titled divider heads the asset section, with both lines and text drawn in border_dark.
        HorizontalDividerWithWords(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth(),
            text = SR.strings.market_sector_etf_assets_title(),
            thickness = 1.dp,
            color = SR.colors.border_dark()
        )

        // verticalScroll lets a long list of categories scroll inside the overlay while the
        // divider above stays in place.
        Column(
            modifier = Modifier
                .padding(8.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            for (element in list) {
                val selected = clickable?.checkEquals(element) == true
                val text = getName(appLocale, element.tcName, element.scName, element.engName) ?: ""
                CategoryChip(
                    modifier = Modifier.padding(top = 8.dp),
                    onClick = { onItemClick(element) },
                    text = text,
                    selected = selected
                )
                // Unlike the static bar, this row sets no maxLines, so every asset of a category
                // is shown.
                FlowRow(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    element.assets.forEach { group ->
                        val text = getName(appLocale, group.tcName, group.scName, group.engName) ?: ""
                        val selected = clickable?.checkEquals(group) == true
                        AssetChip(
                            onClick = { onItemClick(group) },
                            text = text,
                            selected = selected
                        )
                    }
                }
            }


        }
    }
}

/**
 * Two equal-weight bars of the given thickness share the width left after the text, which keeps
 * the text centred with a line on each side. For example, 300.dp of free width gives each bar
 * 150.dp. The text uses the same color as the lines.
 */
@Composable
private fun HorizontalDividerWithWords(
    modifier: Modifier = Modifier,
    text: String,
    thickness: Dp = 1.dp,
    color: Color = SR.colors.border_primary(),
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .height(thickness)
                .background(color)
        )
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = color,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .height(thickness)
                .background(color)
        )
    }
}

@Preview
@Composable
private fun _P_MarketSectorEtfPage() = UtradeTheme {

}

@Preview
@Composable
private fun _P_EtfStaticTopBar() = UtradeTheme {
}

@Preview
@Composable
private fun _P_EtfTagAssetTopBar() = UtradeTheme {
}

/**
 * Chip for a category heading. The label is framed as "-- text --" and kept to one line. Selection
 * swaps the background to surface_brand and the text to text_invert.
 */
@Composable
private fun CategoryChip(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    selected: Boolean = false
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(if (selected) SR.colors.surface_brand() else SR.colors.border_primary())
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = "-- $text --",
            textAlign = TextAlign.Center,
            color = if (selected) SR.colors.text_invert() else SR.colors.text_primary(),
            fontSize = 13.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
        )
    }
}

@Preview
@Composable
private fun _P_CategoryChip() = UtradeTheme {
}

/**
 * Chip for a single asset, styled like CategoryChip but with a plain label and a surface_primary
 * fill. Only an unselected chip gets the 1.dp surface_tertiary_2 border; a selected one is marked
 * by the brand fill instead.
 */
@Composable
private fun AssetChip(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    selected: Boolean = false
) {
    // clip comes before background and clickable, so both the fill and the press ripple follow the
    // rounded 12.dp shape.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(if (selected) SR.colors.surface_brand() else SR.colors.surface_primary())
            .let {
                if (!selected) {
                    it.then(
                        it.border(
                            width = 1.dp,
                            color = SR.colors.surface_tertiary_2(),
                            shape = RoundedCornerShape(12.dp)
                        )
                    )
                } else {
                    it
                }
            }
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = text,
            textAlign = TextAlign.Center,
            color = if (selected) SR.colors.text_invert() else SR.colors.text_primary(),
            fontSize = 13.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1
        )
    }
}

@Preview
@Composable
private fun _P_AssetChip() = UtradeTheme {
}

/**
 * Describes the table as three columns over the width of the enclosing BoxWithConstraints, each
 * holding two stacked fields with header labels and cell renderers. Sort state is read from
 * sorting, and every header click calls onSortClick, so the caller decides the new sort. Row
 * clicks go to onItemClick.
 */
@Composable
private fun BoxWithConstraintsScope.etfTableComposer(
    context: Context,
    onSortClick: (QuoteseDataSorting) -> Unit,
    onItemClick: (StockDataNew) -> Unit,
    sorting: QuoteseDataSorting,
    list: List<StockDataNew>,
    isPriceUpDownGreenUp: Boolean = true,
): DataTableComposer<StockDataNew> = DataTableComposer.create(
    dataList = list,
    defaultWidth = maxWidth,
    onRowClick = onItemClick,
) { columnWidth ->
    val nameColumnWidth = columnWidth * 5
    // The three columns take 5, 4 and 3 twelfths of columnWidth, which together make up all of it.
    // With a columnWidth of 360.dp, they get 150.dp, 120.dp and 90.dp.
    val nominalColumnWidth = columnWidth * 4
    val perChangeColumnWidth = columnWidth * 3

    // Name and code are stacked as two fields in one column. Every sortable header sends its
    // Descending variant, and the sort direction follows the current sorting for all fields. Only
    // the field whose sorting type matches is marked active.
    addSimpleDataColumn(width = nameColumnWidth / 12) {
        // A row with a null name shows "--" in the name cell.
        addField(
            { EtfTableNameTitle.title() },
            isSortActive = sorting is QuoteseDataSorting.ByName,
            onSortClick = { onSortClick(QuoteseDataSorting.ByName.Descending) },
            isSortDescending = sorting.isSortDescending
        ) { DataCellLargeName(it.name ?: "--") }
        addField(
            { EtfTableCodeTitle.title() },
            isSortActive = sorting is QuoteseDataSorting.ByCode,
            onSortClick = { onSortClick(QuoteseDataSorting.ByCode.Descending) },
            isSortDescending = sorting.isSortDescending
        ) {
            // The code cell is built for each row with the Context and the price color flag, then
            // rendered through its Content for that row.
            with(EtfCodeWithReminderCell(context, isPriceUpDownGreenUp)) { Content(it) }
        }
    }
    addSimpleDataColumn(width = nominalColumnWidth / 12, alignment = Alignment.End) {
        // Nominal is shown through formatHkNumbers. A null nominal passes null to the cell,
        // leaving its display to DataCellLargeValue.
        addField(
            { EtfTableNominalTitle.title() },
            isSortActive = sorting is QuoteseDataSorting.ByNominal,
            onSortClick = { onSortClick(QuoteseDataSorting.ByNominal.Descending) },
            isSortDescending = sorting.isSortDescending
        ) { DataCellLargeValue(it.nominal?.formatHkNumbers()) }
        // The low/high sub-field has no sort arguments, so it only displays.
        addField({ EtfLowHighLabel.label() }) {
            // Low and high are each formatted with formatComma3Dp, and either side stays null when
            // its value is missing.
            DataCellSmallValueRange(it.low?.formatComma3Dp(), it.high?.formatComma3Dp())
        }
    }
    // The change column shows percent change above absolute change, and each is sortable by its
    // own sorting type.
    addSimpleDataColumn(width = perChangeColumnWidth / 12, alignment = Alignment.End) {
        // The percent cell is created with the color flag and invoked with this cell scope and the
        // row.
        addField(
            { EtfPercentChangeLabel.label() },
            isSortActive = sorting is QuoteseDataSorting.ByPerChange,
            onSortClick = { onSortClick(QuoteseDataSorting.ByPerChange.Descending) },
            isSortDescending = sorting.isSortDescending
        ) { EtfPercentChangeCell(isPriceUpDownGreenUp)(this, it) }
        // The change cell is built the same way as the percent cell, but it is marked active only
        // under ByChange sorting.
        addField(
            { EtfChangeLabel.label() },
            isSortActive = sorting is QuoteseDataSorting.ByChange,
            onSortClick = { onSortClick(QuoteseDataSorting.ByChange.Descending) },
            isSortDescending = sorting.isSortDescending
        ) { EtfChangeCell(isPriceUpDownGreenUp)(this, it) }
    }
}
