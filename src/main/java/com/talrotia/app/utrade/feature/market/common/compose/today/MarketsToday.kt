/*
 * Adds a markets-today section to a lazy list as two items: a section header with a timestamp slot
 * and an optional more button, then a table of index rows built by a DataTableComposer. One
 * ApiResult drives both items. Its success time and zone go to the timestamp slot, its data fills
 * the rows, and whether it is Loading or Success feeds the height-caching box. A preview renders
 * the section inside a themed LazyColumn.
 */
package com.talrotia.app.utrade.feature.market.common.compose.today

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.compose.HeightCachedBox
import com.talrotia.app.utrade.compose.SectionHeader
import com.talrotia.app.utrade.compose.SectionHeaderMoreButton
import com.talrotia.app.utrade.compose.data_table.DataTableComposer
import com.talrotia.app.utrade.compose.data_table.DataTableHeight
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

/**
 * Markets Today Section
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("CyclomaticComplexMethod")
fun LazyListScope.marketsToday(
    onMoreClick: (() -> Unit)? = null,
    onItemClick: ((IndexListData) -> Unit),
    timestamp: @Composable RowScope.(LocalDateTime?, TimeZone?) -> Unit,
    stockMarket: StockMarket,
    marketTodayDataResult: ApiResult<List<IndexListData>> = ApiResult.Loading,
    isPriceUpDownGreenUp: Boolean = true,
) {
    item {
        // The trailing slot passes the result's success date-time and time zone to the caller's
        // timestamp lambda, so the caller decides how they are shown.
        SectionHeader(
            title = SR.strings.market_hk_markets_today.invoke(),
            modifier = Modifier.background(SR.colors.surface_primary()),
            trailing = {
                timestamp(
                    marketTodayDataResult.successLocalDateTime,
                    marketTodayDataResult.successTimeZone
                )
            },
        ) {
            // The more button is only added when a click handler is given; the default null leaves
            // the header without it.
            if (onMoreClick != null) {
                SectionHeaderMoreButton(onClick = onMoreClick)
            }
        }
    }

    item {
        // Exactly one predicate is true for Success and one for Loading; any other result, such as
        // an error, makes both false.
        HeightCachedBox(heightSavingPredicate = { marketTodayDataResult is ApiResult.Success }, heightLoadingPredicate = { marketTodayDataResult is ApiResult.Loading }) {
            // BoxWithConstraints supplies the maxWidth that marketsTodayComposer uses as the
            // table's default width.
            BoxWithConstraints {
                // Any result other than Success becomes an empty list, so the table then shows
                // only its header and its height is computed for zero rows.
                val marketTodayData =
                    (marketTodayDataResult as? ApiResult.Success<List<IndexListData>>)?.data.orEmpty()
                val tableComposer = marketsTodayComposer(
                    onItemClick = onItemClick,
                    stockMarket = stockMarket,
                    marketTodayData = marketTodayData,
                    isPriceUpDownGreenUp = isPriceUpDownGreenUp,
                )
                // The list sits in an item of the enclosing lazy list, so its height is bounded to the
                // header plus every row.
                LazyColumn(
                    modifier = Modifier.height(
                        tableComposer.calculateHeight(DataTableHeight.ByRowsDisplayed(marketTodayData.size.toFloat()))
                    ),
                ) {
                    // stickyHeader is the call that needs the ExperimentalFoundationApi opt-in on
                    // marketsToday.
                    stickyHeader {
                        tableComposer.HeaderRow()
                    }
                    // Each row is followed by a divider, including the last row.
                    items(marketTodayData.size) { index ->
                        tableComposer.ContentRow(index)
                        tableComposer.Divider()
                    }
                }
            }
        }
    }
}

/**
 * Lays the table out in three columns whose widths are 5, 4 and 3 twelfths of columnWidth, so
 * together they fill it. For example, a columnWidth of 360dp gives columns of 150dp, 120dp and
 * 90dp.
 */
@Composable
private fun BoxWithConstraintsScope.marketsTodayComposer(
    onItemClick: ((IndexListData) -> Unit),
    stockMarket: StockMarket,
    marketTodayData: List<IndexListData> = emptyList(),
    isPriceUpDownGreenUp: Boolean = true,
): DataTableComposer<IndexListData> =
    DataTableComposer.create(
        dataList = marketTodayData,
        defaultWidth = maxWidth,
        onRowClick = onItemClick,
    ) { columnWidth ->
        addSimpleDataColumn(width = columnWidth * 5 / 12) {
            // The first column holds only the index name field, with its content taken from
            // ComposableSingletonsMarketsToday.lambda_1.
            addField({ SR.strings.market_hk_markets_today_index_name() }, content = ComposableSingletonsMarketsToday.lambda_1)
        }
        // The second column stacks the nominal and low/high fields, aligned to the end.
        addSimpleDataColumn(width = columnWidth * 4 / 12, alignment = Alignment.End) {
            addField({ SR.strings.market_hk_markets_today_nominal() }, content = ComposableSingletonsMarketsToday.lambda_2)
            addField({ SR.strings.market_hk_markets_today_low_high() }, content = ComposableSingletonsMarketsToday.lambda_3)
        }
        addSimpleDataColumn(width = columnWidth * 3 / 12, alignment = Alignment.End) {
            // The change cells receive isPriceUpDownGreenUp, so the price-direction colour setting
            // reaches them.
            addField({ SR.strings.market_hk_markets_today_percent_change() }, content = marketsTodayPercentChangeCell(isPriceUpDownGreenUp))
            addField(marketsTodayChangeTitle, content = marketsTodaySmallChangeCell(isPriceUpDownGreenUp))
        }
    }

/**
 * The preview renders across several screen sizes and in light and dark themes, once for each
 * result given by _PPP_MarketsToday. It passes a non-null onMoreClick so the more button appears,
 * and an empty timestamp lambda.
 */
@PreviewScreenSizes
@PreviewLightDark
@Composable
internal fun _P_MarketsToday(@PreviewParameter(_PPP_MarketsToday::class) pp: _PP_MarketsToday) {
    UtradeTheme {
        LazyColumn {
            marketsToday(
                onMoreClick = {},
                onItemClick = {},
                timestamp = {_,_ -> },
                stockMarket = StockMarket.HK,
                marketTodayDataResult = pp.marketTodayDataResult
            )
        }
    }
}
