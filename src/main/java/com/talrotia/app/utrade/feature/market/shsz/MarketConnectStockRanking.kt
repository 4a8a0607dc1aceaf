/*
 * Builds the Shanghai and Shenzhen stock ranking section of a market screen as items of an
 * enclosing lazy list. An outer header shows one timestamp per market, taken from that market's
 * result. Each market then gets its own header, with a flag and a "more" button, followed by a
 * table built by stockRankingComposer. Each table sits in a fixed-height inner list that cannot
 * scroll. Any result other than Success renders as a header-only table, and a preview renders the
 * whole section from supplied results.
 */
package com.talrotia.app.utrade.feature.market.shsz

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.FlagIcon
import com.talrotia.app.utrade.compose.SectionHeader
import com.talrotia.app.utrade.compose.SectionHeaderMoreButton
import com.talrotia.app.utrade.compose.data_table.DataTableHeight
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.market.common.compose.stock_ranking.MarketOption
import com.talrotia.app.utrade.feature.market.common.compose.stock_ranking.stockRankingComposer
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

/**
 * Appends exactly six items in a fixed order: the overall header, the SH header, the SH table, the
 * SZ header, the SZ table and a bottom spacer. Both results default to Loading, so both tables
 * stay empty until a Success arrives.
 */
fun LazyListScope.marketConnectStockRanking(
    onSHMoreClick: () -> Unit,
    onSZMoreClick: () -> Unit,
    onItemClick: (StockCode) -> Unit,
    timestamp: @Composable (RowScope.(LocalDateTime?, TimeZone?) -> Unit),
    shStockRankingDataResult: ApiResult<List<StockDataNew>> = ApiResult.Loading,
    szStockRankingDataResult: ApiResult<List<StockDataNew>> = ApiResult.Loading,
    isPriceUpDownGreenUp: Boolean = true,
) {
    item {
        SectionHeader(
            title = SR.strings.market_hk_stock_ranking(),
            modifier = Modifier.background(SR.colors.surface_primary()),
            trailing = {
                // The timestamp slot is laid out against the header row, so both calls get the
                // header's RowScope explicitly.
                val headerRow = this
                Column(
                    modifier = Modifier.padding(
                        horizontal = 8.dp,
                        vertical = 8.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    // The SH timestamp is always stacked above the SZ timestamp, 2dp apart, inside
                    // the header's trailing column.
                    headerRow.timestamp(shStockRankingDataResult.successLocalDateTime, shStockRankingDataResult.successTimeZone)
                    headerRow.timestamp(szStockRankingDataResult.successLocalDateTime, szStockRankingDataResult.successTimeZone)
                }
            },
        )
    }
    item {
        SectionHeader(
            title = stringResource(MarketOption.SH.headerTitleRes),
            modifier = Modifier.background(SR.colors.surface_primary()),
            leading = {
                FlagIcon(listOf(MarketOption.SH.headerFlag), Modifier.align(Alignment.CenterVertically))
            },
            actions = {
                SectionHeaderMoreButton(
                    onClick = onSHMoreClick,
                )
            },
        )
    }
    // Rows hand back a StockDataNew, and only its stockCode reaches the caller. Both markets share
    // this one onItemClick, so the callback alone does not say which table was tapped.
    internalStockRankingList(
        onItemClick = { onItemClick(it.stockCode) },
        result = shStockRankingDataResult,
        isPriceUpDownGreenUp = isPriceUpDownGreenUp,
    )
    item {
        SectionHeader(
            title = stringResource(MarketOption.SZ.headerTitleRes),
            modifier = Modifier.background(SR.colors.surface_primary()),
            leading = {
                FlagIcon(listOf(MarketOption.SZ.headerFlag), Modifier.align(Alignment.CenterVertically))
            },
            actions = {
                SectionHeaderMoreButton(
                    onClick = onSZMoreClick,
                )
            },
        )
    }
    internalStockRankingList(
        onItemClick = { onItemClick(it.stockCode) },
        result = szStockRankingDataResult,
        isPriceUpDownGreenUp = isPriceUpDownGreenUp,
    )
    // The 16dp spacer uses the same surface colour as the headers, so the section ends on a
    // coloured gap.
    item {
        Spacer(Modifier.background(SR.colors.surface_primary()).height(16.dp).fillMaxWidth())
    }
}

/**
 * Wraps a whole table in a single lazy item, so the enclosing list treats each market's table as
 * one block. The opt-in is required by stickyHeader below.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.internalStockRankingList(
    onItemClick: (StockDataNew) -> Unit,
    result: ApiResult<List<StockDataNew>>,
    isPriceUpDownGreenUp: Boolean = true,
) {
    item {
        BoxWithConstraints {
            // Loading and every other non-Success result fall back to an empty list. The table
            // then still draws its header, with a row count of zero.
            val stockList = when (result) {
                is ApiResult.Success -> result.data
                else -> emptyList()
            }
            // The composer is rebuilt from the current list on each composition. Its
            // calculateHeight is asked for exactly stockList.size rows, so 10 stocks give a height
            // for 10 rows. With scrolling disabled, every row is shown at once and none hides
            // behind an inner scroll.
            val tableComposer = stockRankingComposer(
                onItemClick = onItemClick,
                dataList = stockList,
                isPriceUpDownGreenUp = isPriceUpDownGreenUp,
            )
            // Sized to its rows: a list inside a lazy list item needs a bounded height.
            LazyColumn(
                modifier = Modifier.height(
                    tableComposer.calculateHeight(DataTableHeight.ByRowsDisplayed(stockList.size.toFloat()))
                ),
                userScrollEnabled = false,
            ) {
                // The header row is emitted once before the rows and uses the same composer as the
                // rows, so the columns line up.
                stickyHeader {
                    StockRankingTableHeader(tableComposer)
                }
                // One lazy item per ranked stock, each followed by a divider
                repeat(stockList.size) {
                    // The repeat index is passed as the row position into the composer's data
                    // list, which is the same stockList that sized the table.
                    item {
                        StockRankingTableRow(tableComposer, it)
                    }
                }
            }
        }
    }
}

/**
 * Renders the section with no-op callbacks, an empty timestamp slot and the default green-up
 * colouring. Only the two results vary, and they come from the preview parameter provider.
 */
@Preview
@Composable
fun _P_StockRanking(
    @PreviewParameter(_PPP_StockRanking::class) pp: _PP_StockRanking,
) {
    UtradeTheme {
        // The LazyColumn supplies the LazyListScope that the marketConnectStockRanking extension
        // must be called on.
        LazyColumn {
            marketConnectStockRanking(
                onSHMoreClick = {},
                onSZMoreClick = {},
                onItemClick = {},
                timestamp = { _, _ -> },
                shStockRankingDataResult = pp.shStockRankingDataResult,
                szStockRankingDataResult = pp.szStockRankingDataResult,
            )
        }
    }
}
