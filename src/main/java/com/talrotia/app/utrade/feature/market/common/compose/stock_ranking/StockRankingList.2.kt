package com.talrotia.app.utrade.feature.market.common.compose.stock_ranking

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.DataTableComposer
import com.talrotia.app.utrade.compose.data_table.DataTableCustomColumn
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeName
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargePrice
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValueChange
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallLowHigh
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallStockCodeWithReminder
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueChange
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataTableIndexIcon
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp
import com.talrotia.app.utrade.util.formatSignedComma3Dp
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.quote.QuoteIndicatorUtil

/**
 * Builds the three-column ranking table for dataList. It is an extension on
 * BoxWithConstraintsScope because it reads maxWidth as the table width. isPriceUpDownGreenUp is
 * passed to every cell and reminder that colours a price move.
 */
@Composable
fun BoxWithConstraintsScope.stockRankingComposer(
    onItemClick: (StockDataNew) -> Unit,
    dataList: List<StockDataNew>,
    isPriceUpDownGreenUp: Boolean = true,
): DataTableComposer<StockDataNew> {
    // useLazyColumn is set, so rows are composed on demand rather than all at once.
    return DataTableComposer.create(
        dataSet = dataList,
        containerWidth = maxWidth,
        onItemClick = onItemClick,
        useLazyColumn = true
    ) { containerWidth ->
        val context = LocalContext.current
        // Each column gets weight / 12 of containerWidth. Note that the first column uses
        // indexColumnWeight, the second stockInfoColumnWeight and the third priceColumnWeight. At
        // 360dp, the widths are 150dp, 120dp and 90dp.
        val indexColumnWeight = 5f
        val stockInfoColumnWeight = 4f
        val priceColumnWeight = 3f

        // The sum is 12. Changing any weight resizes all three columns, because each share is
        // divided by this total.
        val totalColumnWeight = indexColumnWeight +
                stockInfoColumnWeight +
                priceColumnWeight

        // Stock info column (index + name + code)
        val stockInfoColumnWidth = (containerWidth.times(indexColumnWeight)).div(totalColumnWeight)
        // The heading stacks the name label over the code label, matching the two lines in each
        // cell below the index icon.
        addCustomDataColumn(
            width = stockInfoColumnWidth,
            heading = listOf(
                DataTableCustomColumn.Field(label = { SR.strings.market_hk_stock_ranking_name() }),
                DataTableCustomColumn.Field(label = { SR.strings.market_hk_stock_ranking_code() }),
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
                    // The row is looked up in dataList by index rather than taken from a lambda
                    // argument. This relies on index being a position in the same list passed as
                    // dataSet.
                    val item = dataList[index]
                    // A null name is shown as "--".
                    DataCellLargeName(item.name ?: "--")
                    // Null status flags count as false, so a missing flag never shows a reminder.
                    DataCellSmallStockCodeWithReminder(
                        label = item.stockCode.stringInDisplayFormat(),
                        quoteAndEventReminders = QuoteIndicatorUtil.createQuoteAndEventReminders(
                            context = context,
                            isNewListedStock = item.isListedToday ?: false,
                            isSuspendTrading = item.isSuspended ?: false,
                            isVcmMatchON = item.isVcmStatusOn ?: false,
                            isFinancialStatus = item.isFinStatus ?: false,
                            day_hlight = item.high,
                            week_52_hlight = item.w52High,
                            monthly_hlight = item.mthHigh,
                            day_hlow = item.low,
                            week_52_hlow = item.w52Low,
                            monthly_hlow = item.mthLow,
                            eventStatus = item.eventStatus,
                            isDisplayT0 = true,
                            isDisplayPM = true,
                            isPriceUpDownGreenUp = isPriceUpDownGreenUp
                        )
                    )
                }
            }
        }

        // Nominal price & low/high
        val priceAndValueColumnWidth =
            (containerWidth.times(stockInfoColumnWeight)).div(totalColumnWeight)
        // The nominal price sits above the day's low/high, right-aligned.
        addSimpleDataColumn(
            width = priceAndValueColumnWidth,
            horizontalAlignment = Alignment.End,
            fields = {
                addField(
                    heading = { SR.strings.market_hk_stock_ranking_nominal() },
                    field = { item -> DataCellLargePrice(item.nominal) }
                )
                addField(
                    heading = { SR.strings.market_hk_stock_ranking_low_high() },
                    field = { item ->
                        DataCellSmallLowHigh(item.low, item.high)
                    }
                )
            }
        )

        // Change
        val changeColumnWeight = (containerWidth.times(priceColumnWeight)).div(totalColumnWeight)
        // The percent change uses 2 decimal places with a percent sign, and the change uses 3. A
        // null value passes null text to the cell.
        addSimpleDataColumn(
            width = changeColumnWeight,
            horizontalAlignment = Alignment.End,
            fields = {
                addField(
                    heading = { SR.strings.market_hk_stock_ranking_percent_change() },
                    field = { item ->
                        DataCellLargeValueChange(
                            item.percentChange?.formatSignedComma2Dp()?.addPercent(),
                            item.percentChange,
                            isPriceUpDownGreenUp = isPriceUpDownGreenUp
                        )
                    }
                )
                addField(
                    heading = { SR.strings.market_hk_stock_ranking_change() },
                    field = { item ->
                        // Colour follows the sign of the percent change
                        DataCellSmallValueChange(
                            item.change?.formatSignedComma3Dp(),
                            item.percentChange,
                            isPriceUpDownGreenUp = isPriceUpDownGreenUp
                        )
                    }
                )
            }
        )
    }
}
