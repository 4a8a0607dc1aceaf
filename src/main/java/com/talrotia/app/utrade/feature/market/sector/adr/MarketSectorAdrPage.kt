/*
 * Shows a pull-to-refresh table of ADR rows, each with a local close and change, the ADR close in
 * HKD and its change, and a premium. MarketSectorAdrPage collects the view model's flows, builds
 * one table composer from the current list, and then picks the layout from the ApiResult state:
 * header with a loading block, header with an empty block, or a scrolling list with a sticky
 * header. In the success layout, it also reports the visible row range back to the view model's
 * activeDataRange. adrTableComposer splits the available width into columns of 4, 2.5, 2.5 and 3
 * twelfths, so the columns fill the full width.
 */
package com.talrotia.app.utrade.feature.market.sector.adr

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.MarketAdrData
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.change_up_down_text.getUpDownColor
import com.talrotia.app.utrade.compose.data_table.DataTableComposer
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValueChange
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueChange
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.expandWithinBoundary
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatSignedComma2Dp
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.rangeOfDisplayedItems
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Pulling to refresh calls model.refresh(), and a row tap hands that row's MarketAdrData to
 * onItemClick.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MarketSectorAdrPage(
    modifier: Modifier = Modifier,
    onItemClick: (MarketAdrData) -> Unit,
    model: MarketSectorAdrViewModel = hiltViewModel<MarketSectorAdrViewModel>(),
) {
    // This flag is passed into every price, change and premium cell, so the up and down colour
    // scheme updates in all cells together.
    val isPriceUpDownGreenUp by model.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val stockDataResult by model.stockDataResult.collectAsStateWithLifecycle()
    // This overload needs an initial value, so the remarks are null until the flow first emits.
    val quotationAccessRightRemarks by model.quotationAccessRightRemarks.collectAsStateWithLifecycle(initialValue = null)

    UtradePullToRefreshBox(
        modifier = modifier.fillMaxSize(),
        onRefresh = { model.refresh() }
    ) {
        // When there is no success data the list is empty, so the composer still builds and can
        // draw its header in the loading and error states.
        val successData = stockDataResult.successData
        val list = successData ?: emptyList()

        // The composer is built before the state branch so that all three layouts share the same
        // column widths and header.
        val tableComposer = adrTableComposer(
            onItemClick = onItemClick,
            list = list,
            isPriceUpDownGreenUp = isPriceUpDownGreenUp
        )

        when(stockDataResult) {
            is ApiResult.Loading -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The header stays above the loading block so the column layout does not jump
                    // when the data arrives.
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

                    // The error state shows only a fixed 75dp empty block, and a new load is
                    // started from pull-to-refresh.
                    EmptyDataBlock(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(75.dp)
                    )
                }
            }
            is ApiResult.Success -> {
                // The list state is remembered inside the success branch, so switching to loading
                // or error discards it and the scroll position resets.
                val listState = rememberLazyListState()
                // Reports the visible rows, widened by 20 within the data bounds, as the active range
                LaunchedEffect(listState) {
                    // The bound comes from the indices of stockCodes rather than list, so the
                    // range is clipped to the view model's code list.
                    snapshotFlow { listState.rangeOfDisplayedItems() }.map {
                        it.expandWithinBoundary(20, model.stockCodes.value.indices)
                    }.debounce(200L).distinctUntilChanged().collect {
                        model.activeDataRange.value = it
                    }
                }

                LazyColumn(
                    state = listState
                ) {
                    stickyHeader {
                        tableComposer.HeaderRow()
                    }
                    // Each item draws row i of the composer's list followed by its divider, so the
                    // divider scrolls with its row.
                    for(i in list.indices) {
                        item {
                            tableComposer.ContentRow(i)
                            tableComposer.Divider()
                        }
                    }

                    // The remarks bar is the last item, so it appears only after the final row and
                    // draws with null remarks until the flow emits.
                    item {
                        QuotationAccessRightRemarkBar(
                            quotationAccessRightRemarks,
                        )
                    }
                }
            }
        }
    }
}

/**
 * This is an extension on BoxWithConstraintsScope so it can read maxWidth as the default table
 * width, which the builder receives as width for the column fractions.
 */
@Composable
private fun BoxWithConstraintsScope.adrTableComposer(
    onItemClick: (MarketAdrData) -> Unit,
    list: List<MarketAdrData>,
    isPriceUpDownGreenUp: Boolean = true
): DataTableComposer<MarketAdrData> = DataTableComposer.create(
    dataList = list,
    defaultWidth = this.maxWidth,
    onRowClick = onItemClick,
) { width ->
    // 4/12 of the width
    addSimpleDataColumn(
        width = width * 4 / 12,
        alignment = Alignment.Start,
        arrangement = Arrangement.Center,
    ) {
        // The first, widest column stacks two fields under the name and code headers.
        addField({ SR.strings.market_hk_sector_adr_name() }, content = ComposableSingletonsMarketSectorAdrPageKt.lambda1)
        addField({ SR.strings.market_hk_sector_adr_code() }, content = ComposableSingletonsMarketSectorAdrPageKt.lambda2)
    }

    // 2.5/12 of the width
    addSimpleDataColumn(
        width = width * 2.5f / 12,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // The close uses three decimals, and its colour follows the sign of percentChange rather
        // than the close itself.
        addField({ SR.strings.market_hk_sector_adr_hk_last() }) {
            DataCellLargeValueChange(
                it.close?.formatComma3Dp(),
                it.percentChange,
                colored = isPriceUpDownGreenUp
            )
        }

        // This reuses the same header string as the ADR change column, and it reads the same
        // percentChange so the two cells always agree in direction.
        addField({ SR.strings.market_hk_sector_adr_percent_change() }) {

            DataCellSmallValueChange(
                it.percentChange?.formatSignedComma2Dp()?.addPercent(),
                it.percentChange,
                colored = isPriceUpDownGreenUp
            )
        }
    }

    // 2.5/12 of the width
    addSimpleDataColumn(
        width = width * 2.5f / 12,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // This field shows the ADR close converted to HKD, coloured by adrPercentChange.
        addField({ SR.strings.market_hk_sector_adr_us_last() }) {
            DataCellLargeValueChange(
                it.adrCloseHkd?.formatComma3Dp(),
                it.adrPercentChange,
                colored = isPriceUpDownGreenUp
            )
        }

        // The ADR's change is formatted the same way as the local change, with signed two decimals
        // plus a percent sign.
        addField({ SR.strings.market_hk_sector_adr_percent_change() }) {
            DataCellSmallValueChange(
                it.adrPercentChange?.formatSignedComma2Dp()?.addPercent(),
                it.adrPercentChange,
                colored = isPriceUpDownGreenUp
            )
        }
    }

    // 3/12 of the width
    addSimpleDataColumn(
        width = width * 3 / 12,
        alignment = Alignment.End,
        arrangement = Arrangement.Center,
    ) {
        // A null premium shows "--". The text shrinks from 16sp in 1sp steps, down to 1sp, until
        // it fits the 3/12 column.
        addField({ SR.strings.market_hk_sector_adr_prem() }) {
            AutoWidthText(
                text = it.premium?.formatSignedComma2Dp()?.addPercent() ?: "--",
                fontSizeRange = FontSizeRange(
                    min = 1.sp,
                    max = 16.sp,
                    step = 1.sp
                ),
                modifier = Modifier,
                color = getUpDownColor(it.premium, isPriceUpDownGreenUp),
                fontWeight = FontWeight.Bold,
                lineHeight = 20.sp
            )
        }
    }

}
