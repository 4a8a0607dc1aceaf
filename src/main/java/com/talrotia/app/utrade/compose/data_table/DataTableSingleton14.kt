/*
 * Builds a sample data table over testDataList, with the column layout, field titles and cell
 * renderers all declared inline in setupColumnBuilder. Each column takes a share of the full width
 * and stacks its fields vertically with its own horizontal alignment. Rows and group titles share
 * a 72 dp height, and the group title and field title click handlers do nothing.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValue
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeName
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValue
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValueChange
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallStockCode
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueChange
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatSignedComma2Dp
import com.talrotia.app.utrade.util.formatSignedComma3Dp
import com.talrotia.app.utrade.util.invoke

object DataTableSingleton14 : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		// The three columns take 3/12, 4/12 and 3/12 of fullWidth, which is 10/12 in all; for a
		// 360 dp width that is 90, 120 and 90 dp.
		DataTable(
			testDataList,
			designValues = DataTableDesignValues(
				additionalContentHeight = 8.dp,
				rowHeight = 72.dp,
				groupTitleHeight = 72.dp,
			),
			onGroupTitleClicked = {
			},
			setupColumnBuilder = { fullWidth ->
				addSimpleDataColumn(fullWidth.times(3).div(12), horizontalAlignment = Alignment.End) {
					addField({ SR.strings.market_hk_stock_ranking_name() }, onTitleClick = {}) { stock ->
						DataCellLargeName(text = (stock.name ?: "--"))
					}
				}
				addSimpleDataColumn(fullWidth.times(4).div(12), horizontalAlignment = Alignment.CenterHorizontally) {
					addField({ SR.strings.market_hk_stock_ranking_nominal() }, onTitleClick = {}) { stock ->
						DataCellLargeValue(text = (stock.nominal?.formatComma3Dp()))
					}
					addField({ SR.strings.market_hk_stock_ranking_code() }) { stock ->
						DataCellSmallStockCode(text = (stock.stockCode.stringInDisplayFormat()))
					}
					addField({ SR.strings.market_hk_stock_ranking_percent_change() }, onTitleClick = {}) { stock ->
						DataCellLargeValueChange(
							text = (stock.percentChange?.formatSignedComma2Dp()?.addPercent()),
							change = (stock.percentChange),
						)
					}
				}
				addSimpleDataColumn(fullWidth.times(3).div(12), horizontalAlignment = Alignment.Start) {
					// Unlike DataTableChangeFieldContent, the signed three-decimal change text
					// here gets a percent suffix, while the cell's change value still comes from
					// percentChange.
					addField({ SR.strings.market_hk_stock_ranking_change() }, onTitleClick = {}) { stock ->
						DataCellSmallValueChange(
							text = (stock.change?.formatSignedComma3Dp()?.addPercent()),
							change = (stock.percentChange),
						)
					}
					// Second nominal field, drawn with the full-size cell instead of the large
					// value cell used in the middle column; like the code field, it sets no
					// onTitleClick.
					addField({ SR.strings.market_hk_stock_ranking_nominal() }) { stock ->
						DataCellFullLargeValue(text = (stock.nominal?.formatComma3Dp()))
					}
				}
			},
		)
	}
}
