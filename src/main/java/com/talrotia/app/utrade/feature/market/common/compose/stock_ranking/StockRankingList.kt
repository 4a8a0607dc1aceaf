/*
 * Builds the stock ranking table. stockRankingComposer describes three columns on a
 * DataTableComposer, and stockRankingList lays that table out inside the enclosing list. The
 * ApiResult becomes a plain list, which both feeds the composer and sets the row count and table
 * height. Row taps reach onItemClick through the composer, and isPriceUpDownGreenUp is threaded
 * into the reminder indicators and both change cells.
 */
package com.talrotia.app.utrade.feature.market.common.compose.stock_ranking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.DataTableComposer
import com.talrotia.app.utrade.compose.data_table.DataTableCustomColumn
import com.talrotia.app.utrade.compose.data_table.DataTableHeight
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeName
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValue
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValueChange
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallStockCodeWithReminder
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueChange
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueRange
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataTableIndexIcon
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatNumbersByMarket
import com.talrotia.app.utrade.util.formatSignedComma2Dp
import com.talrotia.app.utrade.util.formatSignedComma3Dp
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.quote.QuoteIndicatorUtil

/**
 * Formats the nominal price by the market of the stock code; a null nominal gives the cell null
 * text.
 */
private val stockRankingListLambda1: @Composable ColumnScope.(StockDataNew) -> Unit = { stockData ->
    DataCellLargeValue(
        text = stockData.nominal?.let { value -> value.formatNumbersByMarket(stockData.stockCode) }
    )
}
/**
 * Low and high are each formatted with commas and three decimals, and either may be null on its
 * own.
 */
private val stockRankingListLambda2: @Composable ColumnScope.(StockDataNew) -> Unit = { stockData ->
    DataCellSmallValueRange(
        low = stockData.low?.let { it.formatComma3Dp() },
        high = stockData.high?.let { it.formatComma3Dp() }
    )
}

/**
 * This is an extension on BoxWithConstraintsScope so it can read maxWidth, which becomes the
 * table's default width. It must therefore be called inside a BoxWithConstraints.
 */
@Composable
fun BoxWithConstraintsScope.stockRankingComposer(
    onItemClick: (StockDataNew) -> Unit,
    dataList: List<StockDataNew>,
    isPriceUpDownGreenUp: Boolean = true,
): DataTableComposer<StockDataNew> {
    return DataTableComposer.create(
        dataList = dataList,
        defaultWidth = maxWidth,
        onRowClick = onItemClick,
    ) { containerWidth ->
        val context = LocalContext.current
        // The weights split the container 5:4:3 in the order the columns are added, so the three
        // widths sum to the container width; at 360 dp they come to 150, 120 and 90 dp. The first
        // column, held in stockInfoColumnWidth, takes indexColumnWeight, the second takes
        // stockInfoColumnWeight and the third takes priceColumnWeight.
        val indexColumnWeight = 5f
        val stockInfoColumnWeight = 4f
        val priceColumnWeight = 3f

        val totalColumnWeight = indexColumnWeight +
                stockInfoColumnWeight +
                priceColumnWeight

        // Stock info column (index + name + code)
        val stockInfoColumnWidth = (containerWidth.times(indexColumnWeight)).div(totalColumnWeight)
        // Two header labels, name and code, sit over one custom cell. That cell packs the index
        // badge with a name-over-code stack, and the stack takes the remaining row width after 8
        // dp of padding.
        addCustomDataColumn(
            width = stockInfoColumnWidth,
            fields = listOf(
                DataTableCustomColumn.Field(fieldNameProducer = { SR.strings.market_hk_stock_ranking_name() }),
                DataTableCustomColumn.Field(fieldNameProducer = { SR.strings.market_hk_stock_ranking_code() }),
            ),
        ) { modifier, _, index, _ ->
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Index
                DataTableIndexIcon(index = index)

                // Name & Code
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The row is read from dataList by index, so this relies on the table's rows
                    // matching dataList in order and count.
                    val item = dataList[index]
                    DataCellLargeName(item.name ?: "--")
                    // Each nullable flag counts as false when absent, while the highs, lows and
                    // event status pass through unchanged.
                    DataCellSmallStockCodeWithReminder(
                        code = item.stockCode.stringInDisplayFormat(),
                        indicators = QuoteIndicatorUtil.createQuoteAndEventReminders(
                            context = context,
                            isListedToday = item.isListedToday ?: false,
                            isSuspended = item.isSuspended ?: false,
                            isVcmStatusOn = item.isVcmStatusOn ?: false,
                            isFinStatusOn = item.isFinStatus ?: false,
                            high = item.high,
                            w52High = item.w52High,
                            mthHigh = item.mthHigh,
                            low = item.low,
                            w52Low = item.w52Low,
                            mthLow = item.mthLow,
                            eventStatus = item.eventStatus,
                            isGreenUp = isPriceUpDownGreenUp
                        )
                    )
                }
            }
        }

        // Nominal price & low/high
        val priceAndValueColumnWidth =
            (containerWidth.times(stockInfoColumnWeight)).div(totalColumnWeight)
        // Middle column, right-aligned, showing the nominal price over the low/high range.
        addSimpleDataColumn(
            width = priceAndValueColumnWidth,
            alignment = Alignment.End,
        ) {
            addField(
                { SR.strings.market_hk_stock_ranking_nominal() },
                content = stockRankingListLambda1
            )
            addField(
                { SR.strings.market_hk_stock_ranking_low_high() },
                content = stockRankingListLambda2
            )
        }

        // Change
        val changeColumnWeight = (containerWidth.times(priceColumnWeight)).div(totalColumnWeight)
        // Right column, showing percent change over absolute change; its width is 3/12 of the
        // container, a quarter.
        addSimpleDataColumn(
            width = changeColumnWeight,
            alignment = Alignment.End,
        ) {
            // The percent change gets a sign, two decimals and a percent sign, and a null value
            // leaves the text null.
            addField({ SR.strings.market_hk_stock_ranking_percent_change() }) { item ->
                DataCellLargeValueChange(
                    item.percentChange?.formatSignedComma2Dp()?.addPercent(),
                    item.percentChange,
                    colored = isPriceUpDownGreenUp
                )
            }
            // Text comes from change with three signed decimals, but the second argument is
            // percentChange, the same value the cell above receives.
            addField({ SR.strings.market_hk_stock_ranking_change() }) { item ->
                // Colour follows the sign of the percent change
                DataCellSmallValueChange(
                    item.change?.formatSignedComma3Dp(),
                    item.percentChange,
                    colored = isPriceUpDownGreenUp
                )
            }
        }
    }
}

/**
 * The ranking table drawn in full (header, then each row with its divider) at the height of its
 * rows, so it sits inside the enclosing lazy list. Only a Success result has rows.
 */
@Composable
internal fun stockRankingList(
    stockRankingDataResult: ApiResult<List<StockDataNew>>,
    onItemClick: (StockDataNew) -> Unit,
    isPriceUpDownGreenUp: Boolean,
) {
    BoxWithConstraints {
        // Any result whose successData is null becomes an empty list, so the sticky header is
        // still emitted but no rows are.
        val dataList = stockRankingDataResult.successData ?: emptyList()
        val tableComposer = stockRankingComposer(onItemClick, dataList, isPriceUpDownGreenUp)
        // A vertical lazy list nested in another needs a bounded height, which calculateHeight
        // supplies from the row count; five rows ask for ByRowsDisplayed(5f). With user scrolling
        // off, drags reach the outer list.
        LazyColumn(
            modifier = Modifier.height(
                tableComposer.calculateHeight(DataTableHeight.ByRowsDisplayed(dataList.size.toFloat()))
            ),
            userScrollEnabled = false,
        ) {
            // The header and rows come from helpers that return lambdas, applied at once to the
            // item scope; each row also gets its index.
            stickyHeader { StockRankingTableHeader(tableComposer)(this) }
            items(dataList.size) { index -> StockRankingTableItems(tableComposer)(this, index) }
        }
    }
}
