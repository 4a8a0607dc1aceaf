/*
 * Shows a sector table of paired listings as a pull-to-refresh list, with one layout shared by two
 * view models through their common base type. The page reads the colour direction, the content
 * result and an optional remark from the view model, and picks a loading, error or success layout
 * from the result. In each of the three layouts, the table header comes from one composer built
 * over the current rows. Pulling to refresh reloads both the table data and the exchange rate.
 */
package com.talrotia.app.utrade.feature.market.sector.dtdc

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.MarketDtdcDataWrapper
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.data_table.DataTableComposer
import com.talrotia.app.utrade.compose.data_table.DataTableCustomColumn
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import androidx.compose.foundation.layout.BoxWithConstraintsScope

/**
 * Takes its view model from Hilt unless a caller passes one, and hands it to the shared layout as
 * the base type.
 */
@Composable
fun MarketSectorDcmPage(
    modifier: Modifier = Modifier,
    onItemClick: (StockCode) -> Unit,
    model: MarketSectorDcmViewModel = hiltViewModel(),
) {
    MarketSectorDcmDtdcPageBase(modifier, onItemClick, model)
}

/**
 * Same layout as MarketSectorDcmPage, fed by the other view model type.
 */
@Composable
fun MarketSectorDtdcPage(
    modifier: Modifier = Modifier,
    onItemClick: (StockCode) -> Unit,
    model: MarketSectorDtdcViewModel = hiltViewModel(),
) {
    MarketSectorDcmDtdcPageBase(modifier, onItemClick, model)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MarketSectorDcmDtdcPageBase(
    modifier: Modifier = Modifier,
    onItemClick: (StockCode) -> Unit,
    base: MarketSectorDcmDtdcViewModelBase
) {
    val isPriceUpDownGreenUp by base.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val contentData by base.contentData.collectAsStateWithLifecycle()
    // The remark stream has no initial value here, so it reads null until its first emission, and
    // a null remark adds no remark row.
    val remarkText by base.remarkText.collectAsStateWithLifecycle(null)
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The weight lets the refresh box fill whatever height the Column has left.
        UtradePullToRefreshBox(
            modifier = Modifier.fillMaxWidth()
                .weight(1f),
            onRefresh = {
                base.refresh()
                base.refreshExchangeRate()
            }
        ) {
            // When the result carries no success data, the composer gets an empty list, so the
            // loading and error layouts can still draw the header row.
            val dataList = contentData.successData ?: emptyList()
            // The receiver passed in is the refresh box's constraints scope, whose maxWidth sets
            // the table width.
            val tableComposer =
                dtdcTableComposer(this, onItemClick, dataList, isPriceUpDownGreenUp)
            when (contentData) {
                is ApiResult.Loading -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        tableComposer.HeaderRow()
                        LoadingBlock()
                    }
                }

                is ApiResult.Error -> {
                    // Unlike the loading layout, this column scrolls vertically, with a fixed 75
                    // dp empty block under the header.
                    Column(
                        modifier = Modifier.fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        tableComposer.HeaderRow()
                        EmptyDataBlock(modifier = Modifier.fillMaxWidth().height(75.dp))
                    }
                }

                is ApiResult.Success -> {
                    // The remembered list state keys the effect below, so the observer starts once
                    // when this branch enters composition rather than on every recomposition.
                    val listState = rememberLazyListState()
                    // The rows on screen, widened within the code list, are the range whose data
                    // is fetched.
                    LaunchedEffect(listState) {
                        observeDisplayedRange(listState, base)
                    }
                    LazyColumn(state = listState) {
                        // The header stays pinned at the top while the rows scroll beneath it.
                        stickyHeader {
                            DtdcStickyHeader(tableComposer)
                        }
                        // A row takes an index into the same dataList the composer was built
                        // with.
                        for (index in 0 until dataList.size) {
                            item {
                                DtdcContentItem(tableComposer, index)
                            }
                        }
                        // Copied to a local so the null check smart-casts the delegated state
                        // value.
                        val remark = remarkText
                        if (remark != null)
                            item {
                                DtdcRemarkItem(remark)
                            }
                    }
                }
            }
        }
    }
}

@Composable
private fun dtdcTableComposer(
    scope: BoxWithConstraintsScope,
    onItemClick: (StockCode) -> Unit,
    dataList: List<MarketDtdcDataWrapper>,
    isPriceUpDownGreenUp: Boolean = true
): DataTableComposer<MarketDtdcDataWrapper> {
    // The column weights 4.5, 2.5, 2.5 and 2.5 add up to this 12, so the four columns fill the
    // full width exactly. At a width of 360 dp they get 135, 90, 90 and 90 dp.
    val percent = 12f
    // The builder lambda gets the table width, and the scope's maxWidth is passed in as its
    // default.
    return DataTableComposer.create(
        dataList = dataList, defaultWidth = scope.maxWidth
    ) { maxWidth ->
        addSimpleDataColumn(
            width = (maxWidth * 4.5f) / percent,
            alignment = Alignment.Start,
            arrangement = Arrangement.Center
        ) {
            // The name and code fields sit together in the leading column.
            addField({ dtdcNameTitle() }, content = leadingCellName)
            addField({ dtdcCodeTitle() }, content = leadingCellCode)
        }
        // The HK counter and the A (CNY) counter: each cell opens that counter's quote.
        addCustomDataColumn(
            width = (maxWidth * 2.5f) / percent,
            fields = listOf(
                DataTableCustomColumn.Field({ dtdcHkdTitle() }),
                DataTableCustomColumn.Field({ dtdcPercentChangeTitle() })
            ),
            alignment = Alignment.End,
            arrangement = Arrangement.Center,
        ) { modifier, column, row, col ->
            DtdcHkCellColumn(dataList, onItemClick, isPriceUpDownGreenUp)(modifier, column, row, col)
        }
        // The second counter column mirrors the first, with the same width and fields, but its
        // cells come from DtdcACellColumn.
        addCustomDataColumn(
            width = (maxWidth * 2.5f) / percent,
            fields = listOf(
                DataTableCustomColumn.Field({ DtdcCnyLabel() }),
                DataTableCustomColumn.Field({ DtdcPercentChangeLabel() })
            ),
            alignment = Alignment.End,
            arrangement = Arrangement.Center,
        ) { modifier, column, row, col ->
            DtdcACellColumn(dataList, onItemClick, isPriceUpDownGreenUp)(modifier, column, row, col)
        }
        // The last column holds a single premium field, coloured by the same up/down flag as the
        // two counter columns.
        addSimpleDataColumn(
            width = (maxWidth * 2.5f) / percent,
            alignment = Alignment.End,
            arrangement = Arrangement.Center
        ) {
            addField({ DtdcPremiumLabel() }) { PercentPremiumCell(isPriceUpDownGreenUp)(this, it) }
        }
    }
}
