/*
 * Renders a top-20 interval gainer screen: a row of interval chips above a pull-to-refresh table
 * of IntervalGainerData. The page collects four flows from the view model: colour convention,
 * selected interval with sort direction, the API result and remarks. It rebuilds a
 * DataTableComposer from them on each recomposition and picks the layout from the ApiResult state.
 * Chip taps and the sort header both go through model.updateSelectedInterval with an
 * IntervalGainerSortData. The view model therefore owns selection and direction, and the table
 * only reflects that state.
 */
package com.talrotia.app.utrade.feature.market.top20

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.IntervalGainerData
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.data_table.DataTableComposer
import com.talrotia.app.utrade.compose.data_table.DataTableCustomColumn
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValue
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.invoke

/**
 * Hosts the chip row and the table; onItemClick is handed straight to the table as its row click,
 * so the caller decides what tapping a stock does.
 */
@Composable
fun MarketTop20IntervalGainerPage(
    modifier: Modifier = Modifier,
    onItemClick: (IntervalGainerData) -> Unit,
    model: MarketTop20IntervalGainerViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val isPriceUpDownGreenUp by model.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val selectedInterval by model.selectedInterval.collectAsStateWithLifecycle()
    val apiResult by model.intervalGainerDataResult.collectAsStateWithLifecycle()
    // Unlike the three flows above, this one is kept as a State object instead of being read
    // through by, and starts as null until the flow emits; the State itself is what the remark bar
    // receives.
    val remarks = model.quotationAccessRightRemarks.collectAsStateWithLifecycle(null)
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val intervalRadioButtonTextStyle =
                LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
            // One chip per enum entry, each weighted 1f so they share the row width equally; a
            // chip counts as selected by comparing only the interval, so the sort direction never
            // affects which chip is highlighted.
            IntervalGainerInterval.entries.forEach { interval ->
                IntervalRadioButton(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .weight(1f),
                    onClick = {
                        model.updateSelectedInterval(
                            IntervalGainerSortData(interval, true)
                        )
                    },
                    interval = interval, selected = selectedInterval.interval == interval,
                    style = intervalRadioButtonTextStyle
                )
            }
        }
        // weight(1f) gives the refresh box all the height left under the chip row; a pull calls
        // refreshData, and the new result arrives through intervalGainerDataResult.
        UtradePullToRefreshBox(
            modifier = Modifier.weight(1f),
            onRefresh = { model.refreshData() }
        ) {
            // Built before the when so the Loading and Error branches can draw the same header row
            // as the success table; with no success data it gets an empty list. It is an extension
            // on BoxWithConstraintsScope, so it has to be called from a content lambda that
            // provides that receiver.
            val tableComposer = top20IntervalGainerTableComposer(
                context = context,
                onItemClick = onItemClick,
                onUpdateSelectedInterval = { sortData ->
                    model.updateSelectedInterval(sortData)
                },
                dataList = apiResult.successData ?: emptyList(),
                selectedInterval = selectedInterval,
                isPriceUpDownGreenUp = isPriceUpDownGreenUp
            )
            // Each ApiResult state gets its own layout, and only Success shows rows and the remark
            // bar.
            when (val result = apiResult) {
                is ApiResult.Loading -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Header stays visible while loading, with the loading block beneath it.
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
                        // Errors show the header with a fixed 75.dp empty block, not an error
                        // message.
                        EmptyDataBlock(modifier = Modifier
                            .fillMaxWidth()
                            .height(75.dp))
                    }
                }

                is ApiResult.Success -> {
                    // The tertiary surface colour fills the whole list area behind the rows.
                    LazyColumn(
                        modifier = Modifier
                            .background(SR.colors.surface_tertiary_1())
                            .fillMaxSize()
                    ) {
                        // The sticky header keeps the column titles pinned while rows scroll under
                        // it.
                        stickyHeader {
                            MarketTop20IntervalGainerHeader(tableComposer)
                        }
                        // Adds one item per row and passes only the index; the row reads its data
                        // through tableComposer, which was built from successData. The count here
                        // comes from result.data, so both must describe the same list.
                        repeat(result.data.size) {
                            item {
                                MarketTop20IntervalGainerRow(tableComposer, it)
                            }
                        }
                        item {
                            // The remark bar is always the last list item, so it only shows after
                            // scrolling past every row.
                            MarketTop20IntervalGainerRemarkBar(remarks)
                        }
                    }
                }
            }
        }
    }
}

/**
 * The border is always blue-gray; selection swaps the fill to blue-gray and the text to grey, so
 * the selected chip reads as inverted.
 */
@Composable
private fun IntervalRadioButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    interval: IntervalGainerInterval,
    selected: Boolean,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
) {
    val roundedCornerShape = RoundedCornerShape(16.dp)
    // clip comes before background and clickable, so both the fill and the click ripple follow the
    // 16.dp rounded corners.
    Box(
        modifier = modifier
            .clip(roundedCornerShape)
            .background(if (selected) SR.colors.uob_blue_gray() else SR.colors.surface_primary())
            .border(1.dp, SR.colors.uob_blue_gray(), roundedCornerShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // One line, tight negative letter spacing and a 13.sp size keep the label on a single line
        // inside a chip whose width is only a share of the row.
        Text(
            text = stringResource(interval.textStringRes),
            modifier = Modifier
                .padding(4.dp)
                .align(Alignment.Center),
            color = if (selected) SR.colors.uob_grey() else SR.colors.uob_blue_gray(),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = -(0.4).sp,
            textAlign = TextAlign.Center,
            maxLines = 1,
            lineHeight = 16.sp,
            style = style
        )
    }
}

/**
 * Shows the 5-minute chip unselected inside the app theme, with a no-op click.
 */
@Composable
private fun _P_IntervalRadioButton_default() {
    UtradeTheme {
        IntervalRadioButton(
            modifier = Modifier.padding(8.dp),
            onClick = { },
            interval = IntervalGainerInterval.MINUTES_5,
            selected = false
        )
    }
}

/**
 * Same chip as above but selected, to check the inverted colours.
 */
@Composable
private fun _P_IntervalRadioButton_selected() {
    UtradeTheme {
        IntervalRadioButton(
            modifier = Modifier.padding(8.dp),
            onClick = { },
            interval = IntervalGainerInterval.MINUTES_5,
            selected = true
        )
    }
}

/**
 * Lays out one fixed column (rank and code) followed by scrollable value columns, all sized from
 * the box's maxWidth. Each column registers a header field and a cell that receives one
 * IntervalGainerData. The selected interval column is the only one marked sort-active, and its
 * header click reports the flipped direction through onUpdateSelectedInterval.
 */
@Composable
private fun BoxWithConstraintsScope.top20IntervalGainerTableComposer(
    context: Context,
    onItemClick: (IntervalGainerData) -> Unit,
    onUpdateSelectedInterval: (IntervalGainerSortData) -> Unit,
    dataList: List<IntervalGainerData>,
    selectedInterval: IntervalGainerSortData,
    isPriceUpDownGreenUp: Boolean = true
): DataTableComposer<IntervalGainerData> = DataTableComposer.create(
    dataList = dataList,
    defaultWidth = maxWidth,
    onRowClick = onItemClick,
) { width ->
    // The fixed column takes 5/12 of the table width, each scrollable column 3.2/12.
    addCustomDataColumn(
        width = 5 * width / 12,
        fields = listOf(
            DataTableCustomColumn.Field({ top20HkStockRankingLabel() }),
            DataTableCustomColumn.Field({ Top20CodeHeader() })
        ),
        content = { modifier, column, index, col ->
            IntervalGainerRowContent(dataList, context, isPriceUpDownGreenUp)(modifier, column, index, col)
        }
    )
    // With a 360.dp table the fixed column is 150.dp and each scrollable column 96.dp, so about
    // two scrollable columns fit beside the fixed one at a time.
    val scrollableColumnWidth = width * 3.2f / 12
    addSimpleDataColumn(
        width = scrollableColumnWidth,
        modifier = Modifier.fillMaxHeight(),
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // Nominal is the first scrollable column and takes the colour convention for its up and
        // down colouring.
        addField({ NominalFieldLabel.text() }) { item -> with(NominalValueCell(isPriceUpDownGreenUp)) { invoke(item) } }
    }
    addSimpleDataColumn(
        width = scrollableColumnWidth,
        modifier = Modifier.fillMaxHeight(),
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // The selected interval is the sort column; tapping its header flips the direction.
        addField(
            { SelectedIntervalLabel(selectedInterval)() },
            isSortActive = true,
            isSortDescending = selectedInterval.isDescending,
            onSortClick = {
                onUpdateSelectedInterval(
                    IntervalGainerSortData(
                        selectedInterval.interval,
                        !selectedInterval.isDescending
                    )
                )
            },
        ) { item -> with(SelectedIntervalValueCell(selectedInterval, isPriceUpDownGreenUp)) { invoke(item) } }
    }
    // Percent change also takes isPriceUpDownGreenUp, like nominal and change, so all three colour
    // moves the same way.
    addSimpleDataColumn(
        width = scrollableColumnWidth,
        modifier = Modifier.fillMaxHeight(),
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // The cell is called directly with the item, unlike the with(...) { invoke(item) } form
        // used by nominal and change.
        addField({ PercentChangeTitle() }) { item -> PercentChangeCell(item, isPriceUpDownGreenUp) }
    }
    addSimpleDataColumn(
        width = scrollableColumnWidth,
        modifier = Modifier.fillMaxHeight(),
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        addField({ ChangeFieldLabel.text() }) { item -> with(ChangeValueCell(isPriceUpDownGreenUp)) { invoke(item) } }
    }
    // From market cap onward the columns leave out fillMaxHeight, which only the first four
    // scrollable columns apply.
    addSimpleDataColumn(
        width = scrollableColumnWidth,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // Market cap is one of the cells that needs the Context passed into this function,
        // together with volume and turnover.
        addField({ MarketCapTitle() }) { item -> MarketCapCell(item, context) }
    }
    addSimpleDataColumn(
        width = scrollableColumnWidth,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // A null peRatio gives a null text to the cell, not a formatted zero; VWAP, fluctuation
        // and volume ratio below follow the same rule.
        addField({ PeRatioTitle() }) { item -> DataCellFullLargeValue(item.peRatio?.formatComma2Dp()) }
    }
    addSimpleDataColumn(
        width = scrollableColumnWidth,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // The 5, 15, 30 and 60 minute columns are always present whatever interval is selected, so
        // the selected interval's value also appears in its own fixed column here.
        addField({ top20Minute5Label() }) { item -> top20Minute5ChangeCell(isPriceUpDownGreenUp, item) }
    }
    addSimpleDataColumn(
        width = scrollableColumnWidth,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        addField({ top20Minute15Label() }) { item -> top20Minute15ChangeCell(isPriceUpDownGreenUp, item) }
    }
    addSimpleDataColumn(
        width = scrollableColumnWidth,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        addField({ top20Minute30Label() }) { item -> top20Minute30ChangeCell(isPriceUpDownGreenUp, item) }
    }
    addSimpleDataColumn(
        width = scrollableColumnWidth,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // The 60-minute cell is built first and then invoked with this scope and the item, the
        // same form used for volume and turnover below.
        addField({ top20Minute60Label() }) { item -> Top20PercentChange60mCell(isPriceUpDownGreenUp)(this, item) }
    }
    addSimpleDataColumn(
        width = scrollableColumnWidth,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // Volume, like turnover, builds a fresh cell object from the Context for each item.
        addField({ Top20VolumeHeader() }) { item -> Top20VolumeCell(context)(this, item) }
    }
    addSimpleDataColumn(
        width = scrollableColumnWidth,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        addField({ Top20TurnoverHeader() }) { item -> Top20TurnoverCell(context)(this, item) }
    }
    addSimpleDataColumn(
        width = scrollableColumnWidth,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // VWAP is the one value here shown to three decimals.
        addField({ Top20VwapHeader() }) { item -> DataCellFullLargeValue(item.vwap?.formatComma3Dp()) }
    }
    addSimpleDataColumn(
        width = scrollableColumnWidth,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // Fluctuation uses two decimals, like P/E and volume ratio.
        addField({ Top20FlucHeader() }) { item -> DataCellFullLargeValue(item.fluctuation?.formatComma2Dp()) }
    }
    addSimpleDataColumn(
        width = scrollableColumnWidth,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // Volume ratio is the last column, so it sits at the far end of the horizontal scroll.
        addField({ Top20VolumeRatioHeader() }) { item -> DataCellFullLargeValue(item.volumeRatio?.formatComma2Dp()) }
    }
}
