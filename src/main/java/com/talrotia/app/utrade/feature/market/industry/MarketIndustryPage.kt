/*
 * Shows a market industry ranking table for either rising or falling industries, switching between
 * a loading view, a lazily scrolled list and an empty message according to the ApiResult passed
 * in. A single table composer built by industryTableComposer supplies the header, rows and
 * dividers to all three views, so the columns look the same in each state. While the list is
 * shown, the visible row range is expanded within a caller-supplied boundary and sent back through
 * postActiveDataRange once scrolling settles.
 */
package com.talrotia.app.utrade.feature.market.industry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.MarketIndustryData
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.change_up_down_text.getUpDownColor
import com.talrotia.app.utrade.compose.data_table.DataTableComposer
import com.talrotia.app.utrade.compose.data_table.DataTableDesignValues
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.expandWithinBoundary
import com.talrotia.app.utrade.util.formatSignedComma2Dp
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.rangeOfDisplayedItems
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlin.ranges.IntRange

@Composable
fun MarketIndustry(
	unit: Dp,
	onItemClick: (MarketIndustryData) -> Unit,
	onExpandWithinBoundary: () -> IntRange?,
	postActiveDataRange: (IntRange?) -> Unit,
	isIndustryUp: Boolean,
	quotationAccessRightRemarks: String?,
	modifier: Modifier = Modifier,
	result: ApiResult<List<MarketIndustryData>> = ApiResult.Loading,
	isPriceUpDownGreenUp: Boolean = true,
) {

	// The list is empty whenever there is no success data, including while loading, so the
	// composer can always be built from it.
	val list = result.successData.orEmpty()

	// The composer is created before the branch so that every state draws the same header row.
	val tableComposer = industryTableComposer(
		unit = unit,
		onItemClick = onItemClick,
		isIndustryUp = isIndustryUp,
		list = list,
		isPriceUpDownGreenUp = isPriceUpDownGreenUp
	)

	// Loading is checked first, a non-empty success second, and anything else falls through to the
	// empty view.
	when {
		// While loading, only the header and a loading block are drawn inside a plain scrollable
		// Column, with no row items.
		result is ApiResult.Loading -> {
			Column(
				modifier = modifier
					.background(SR.colors.surface_tertiary_1())
					.fillMaxSize()
					.verticalScroll(rememberScrollState())
			) {
				tableComposer.HeaderRow()
				LoadingBlock()
			}
		}

		// An empty success list is not shown as a table but falls through to the else branch.
		result is ApiResult.Success<List<MarketIndustryData>> && result.successData.orEmpty()
			.isNotEmpty() -> {

			val state = rememberLazyListState()

			// Report the displayed range, expanded within the boundary, once scrolling settles
			LaunchedEffect(state) {
				snapshotFlow { state.rangeOfDisplayedItems() }
					.map {
						// If the caller returns no boundary, null is emitted and then posted, so
						// the caller also hears when no range is active. Otherwise the visible
						// range is widened by the size of 20 without leaving the boundary.
						onExpandWithinBoundary()?.let { boundary ->
							it.expandWithinBoundary(
								size = 20,
								boundary = boundary
							)
						}
					}
					.debounce(200)
					.distinctUntilChanged()
					.collect { postActiveDataRange(it) }
			}

			// The same modifier and background as the other branches keep the surface steady when
			// the state changes.
			LazyColumn(
				modifier = modifier
					.background(SR.colors.surface_tertiary_1())
					.fillMaxSize(),
				state = state,
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.CenterHorizontally,
			) {
				// The header is pinned at the top while the rows scroll under it.
				stickyHeader {
					tableComposer.HeaderRow()
				}

				// Each row becomes its own lazy item, which draws the row for that index followed
				// by its divider.
				repeat(list.size) { index ->
					item {
						tableComposer.ContentRow(index = index)
						tableComposer.Divider()
					}
				}

				// The remarks bar is the last item, so it appears only after scrolling past all
				// rows.
				item {
					QuotationAccessRightRemarkBar(quotationAccessRightRemarks)
				}
			}
		}

		else -> {
			// This branch covers an empty success result and any other result that is neither
			// loading nor a non-empty success.
			Column(
				modifier = modifier
					.background(SR.colors.surface_tertiary_1())
					.fillMaxSize()
					.verticalScroll(rememberScrollState())
			) {
				tableComposer.HeaderRow()
				// The message depends on direction: with isIndustryUp true it shows the no-up
				// text, otherwise the no-down text.
				EmptyDataBlock(
					text = (
						if (isIndustryUp) SR.strings.market_industry_no_up
						else SR.strings.market_industry_no_down
					)()
				)
			}
		}
	}

}

/**
 * The three column widths are 5/12, 2/12 and 5/12 of unit and add up to its full width. For
 * example, unit 360.dp gives 150.dp, 60.dp and 150.dp.
 */
@Composable
private fun industryTableComposer(
	unit: Dp,
	onItemClick: ((MarketIndustryData) -> Unit)?,
	isIndustryUp: Boolean,
	list: List<MarketIndustryData>,
	designValues: DataTableDesignValues = DataTableDesignValues(contentRowHeight = 40.dp),
	isPriceUpDownGreenUp: Boolean = true
) = DataTableComposer.create(
	dataList = list,
	defaultWidth = unit,
	onRowClick = onItemClick,
	tableDesignValues = designValues,
) { unit ->

	addSimpleDataColumn(
		width = unit * 5 / 12,
		arrangement = Arrangement.Center,
	) {
		addField({ SR.strings.market_industry_field_industry() }, content = pageLambda1)
	}

	addSimpleDataColumn(
		width = (unit * 2) / 12,
		alignment = Alignment.End,
		arrangement = Arrangement.Center,
	) {
		// The header label follows the table's direction, while the cell shows the industry change
		// with sign, commas, two decimals and a percent sign.
		addField({
			if (isIndustryUp) {
				SR.strings.market_industry_field_chg_per_up()
			} else {
				SR.strings.market_industry_field_chg_per_down()
			}
		}) { data ->
			Box(
				modifier = Modifier.fillMaxSize(),
			) {
				// A null change shows "--", and getUpDownColor picks its colour from the value
				// together with the green-up setting.
				AutoWidthText(
					text = data.industryChgPer?.formatSignedComma2Dp()?.addPercent() ?: "--",
					fontSizeRange = FontSizeRange(1.sp, 16.sp, 1.sp),
					modifier = Modifier
						.fillMaxWidth()
						.align(Alignment.Center),
					color = getUpDownColor(data.industryChgPer, isPriceUpDownGreenUp),
					fontWeight = FontWeight.Bold,
					letterSpacing = (-0.4).sp,
					textAlign = TextAlign.End,
					lineHeight = 20.sp,
				)
			}
		}
	}

	addSimpleDataColumn(
		width = unit * 5 / 12,
		alignment = Alignment.End,
		arrangement = Arrangement.Center,
	) {
		// The last column stacks the top stock's name over its own change percentage.
		addField({
			if (isIndustryUp) {
				SR.strings.market_industry_field_top_gainer_stock()
			} else {
				SR.strings.market_industry_field_top_loser_stock()
			}
		}) { data ->
			Column(
				modifier = Modifier.fillMaxSize(),
				verticalArrangement = Arrangement.spacedBy(
					2.dp,
					Alignment.CenterVertically
				),
			) {
				// The name is kept to one line and cut with an ellipsis. A null name shows "-".
				Text(
					text = data.relatedStockName ?: "-",
					modifier = Modifier
						.fillMaxWidth(),
					color = SR.colors.text_primary(),
					fontSize = 16.sp,
					fontWeight = FontWeight.Bold,
					letterSpacing = (-0.4).sp,
					textAlign = TextAlign.End,
					lineHeight = 20.sp,
					overflow = TextOverflow.Ellipsis,
					maxLines = 1,
				)

				// The stock's change uses the same formatting and colour rule as the industry
				// column, and a null value shows "--".
				AutoWidthText(
					text = data.relatedStockChgPer?.formatSignedComma2Dp()?.addPercent()
						?: "--",
					fontSizeRange = FontSizeRange(1.sp, 13.sp, 1.sp),
					modifier = Modifier
						.fillMaxWidth(),
					color = getUpDownColor(data.relatedStockChgPer, isPriceUpDownGreenUp),
					fontWeight = FontWeight.Bold,
					letterSpacing = (-0.4).sp,
					textAlign = TextAlign.End,
					lineHeight = 16.sp,
				)
			}
		}
	}
}

/**
 * The preview uses 45 rows with a boundary of 1..45, so the lazy list and range reporting can be
 * checked in a full list.
 */
@Preview
@Composable
private fun _P_MarketIndustry() {
	UtradeTheme {
		MarketIndustry(
			unit = 1.dp,
			onItemClick = { },
			onExpandWithinBoundary = { (1..45) },
			postActiveDataRange = {},
			isIndustryUp = true,
			quotationAccessRightRemarks = "Remarks",
			modifier = Modifier.Companion.fillMaxSize(),
			result = ApiResult.Success(
				(1..45).map {
					MarketIndustryData(
						industryCode = "$it",
						industryName = "Industry $it",
						industryChgPer = 10.0,
						relatedStockName = "--",
						relatedStockCode = "--",
						relatedStockChgPer = 10.0
					)
				}
			)
		)
	}
}

/**
 * An empty success with isIndustryUp true draws the header above the no-up message.
 */
@Preview
@Composable
private fun _P_MarketIndustry_empty() {
	UtradeTheme {
		MarketIndustry(
			unit = 1.dp,
			onItemClick = { },
			onExpandWithinBoundary = { (1..45) },
			postActiveDataRange = {},
			isIndustryUp = true,
			quotationAccessRightRemarks = "Remarks",
			modifier = Modifier.Companion.fillMaxSize(),
			result = ApiResult.Success<List<MarketIndustryData>>(emptyList())
		)
	}
}
