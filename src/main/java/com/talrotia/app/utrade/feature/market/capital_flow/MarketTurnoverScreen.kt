/*
 * Shows market capital-flow turnover as a pull-to-refresh table with one row per day.
 * MarketTurnoverScreen collects two flows from the view model and passes them to
 * TurnoverDataTable. TurnoverDataTable draws only once the result carries a success entry list.
 * turnoverTableComposer builds a DataTableComposer over those entries and sizes four columns from
 * the box's maximum width. The lazy list shows that composer's pinned header, then one content row
 * and divider per entry, then the access-right remark bar, and TableText renders every cell with
 * "--" for a missing value.
 */
package com.talrotia.app.utrade.feature.market.capital_flow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.util.LOCAL_DATE_FORMAT_dd_MM_yyyy
import com.talrotia.app.utrade.compose.data_table.DataTableComposer
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.DFORMAT_COMMA_3DP
import com.talrotia.app.utrade.util.format3Dp
import com.talrotia.app.utrade.util.formatLargeNumberEN
import com.talrotia.app.utrade.util.invoke
import kotlinx.datetime.LocalDate

/**
 * Pulling to refresh only calls model.refresh(). The table redraws when turnoverData emits a new
 * ApiResult, so the refresh has to update that state to show any change.
 */
@Composable
fun MarketTurnoverScreen(
    modifier: Modifier = Modifier,
    model: MarketTurnoverViewModel = hiltViewModel(),
) {
    UtradePullToRefreshBox(
        modifier = modifier.background(SR.colors.surface_primary()).fillMaxSize(),
        onRefresh = { model.refresh() },
    ) {
        // turnoverData is collected without an initial value, so it must be a StateFlow that
        // always has a current ApiResult.
        val turnoverData by model.turnoverData.collectAsStateWithLifecycle()
        // The remarks flow needs null as its initial value. Until it emits, the remark bar at the
        // end of the list receives null.
        val quotationAccessRightRemarks by model.quotationAccessRightRemarks.collectAsStateWithLifecycle(initialValue = null)
        Column {
            TurnoverDataTable(
                turnoverData = turnoverData,
                quotationAccessRightRemarks = quotationAccessRightRemarks,
                modifier = Modifier,
            )
        }
    }
}

/**
 * This takes plain values rather than the view model, so it can be drawn from fixed data, as
 * _P_TurnoverDataTable does.
 */
@Composable
private fun TurnoverDataTable(
    turnoverData: ApiResult<MarketCapitalFlowTurnoverData>,
    quotationAccessRightRemarks: String?,
    modifier: Modifier = Modifier,
) {
    // BoxWithConstraints is needed so that turnoverTableComposer can read maxWidth from its scope.
    BoxWithConstraints(
        modifier = modifier.fillMaxSize().background(SR.colors.surface_primary())
    ) {
        // If the result has no successData, or its entries are null, the box stays empty. Nothing
        // is shown for those states, not even the header or the remark bar.
        turnoverData.successData?.entries?.let { list ->
            val tableComposer = turnoverTableComposer(list)
            LazyColumn {
                // stickyHeader keeps the column titles pinned at the top while the rows scroll
                // under them.
                stickyHeader {
                    tableComposer.HeaderRow()
                }
                // One item per row, each followed by a divider
                repeat(list.size) { index ->
                    item {
                        // Rows are addressed by index into the same list given to the composer.
                        // The loop bound list.size keeps every index in range.
                        tableComposer.ContentRow(index)
                        tableComposer.Divider()
                    }
                }
                // The remark bar is the last list item, so it appears only after scrolling past
                // every row.
                item {
                    QuotationAccessRightRemarkBar(quotationAccessRightRemarks)
                }
            }
        }
    }
}

/**
 * Declared on BoxWithConstraintsScope so maxWidth can be passed as the table's width: date,
 * market turnover, then warrant and CBBC turnover each over its share of the market.
 */
@Composable
private fun BoxWithConstraintsScope.turnoverTableComposer(
    list: List<MarketCapitalFlowTurnoverData.Entry>,
): DataTableComposer<MarketCapitalFlowTurnoverData.Entry> =
    DataTableComposer.create(
        dataList = list,
        defaultWidth = maxWidth,
        onRowClick = {},
    ) { baseWidth ->
        // The weights 11, 8, 10 and 11 out of 40 add up to exactly baseWidth. With a baseWidth of
        // 400dp, the columns are 110, 80, 100 and 110dp.
        addSimpleDataColumn(width = baseWidth * 11f / 40f, alignment = Alignment.Start) {
            // If the date is null, the let yields null and TableText shows "--". Only this column
            // is drawn in SemiBold.
            addField({ SR.strings.market_capital_flow_turnover_date() }) { entry ->
                TableText(
                    text = entry.date?.let { LOCAL_DATE_FORMAT_dd_MM_yyyy.format(it) },
                    weight = FontWeight.SemiBold,
                )
            }
        }
        // Market turnover gets the narrowest share, 8 of 40, of the width.
        addSimpleDataColumn(width = baseWidth * 8f / 40f, alignment = Alignment.End) {
            // Large turnovers are abbreviated with the comma, three-decimal pattern.
            addField({ SR.strings.market_capital_flow_turnover_mktTr() }) { entry ->
                TableText(entry.marketTurnover?.let { formatLargeNumberEN(it, DFORMAT_COMMA_3DP) })
            }
        }
        // Warrants: turnover over its share of the market turnover
        addSimpleDataColumn(width = baseWidth * 10f / 40f, alignment = Alignment.End) {
            // Each column with two fields stacks the turnover above its percentage, under two
            // header labels.
            addField({ SR.strings.market_capital_flow_turnover_warrTr() }) { entry ->
                TableText(entry.warrantTurnover?.let { formatLargeNumberEN(it, DFORMAT_COMMA_3DP) })
            }
            // The share is a fraction: 0.1234 is shown as "(12.340%)".
            addField({ SR.strings.market_capital_flow_turnover_Mt() }) { entry ->
                TableText(entry.warrantTurnoverPercentOfMarketTr?.let { "(${(it * 100).format3Dp()}%)" })
            }
        }
        // CBBC: turnover over its share of the market turnover
        addSimpleDataColumn(width = baseWidth * 11f / 40f, alignment = Alignment.End) {
            addField({ SR.strings.market_capital_flow_turnover_cbbcTr() }) { entry ->
                TableText(entry.cbbcTurnover?.let { formatLargeNumberEN(it, DFORMAT_COMMA_3DP) })
            }
            // This reuses the same header string as the warrant share field, because both show a
            // share of market turnover.
            addField({ SR.strings.market_capital_flow_turnover_Mt() }) { entry ->
                TableText(entry.cbbcTurnoverPercentOfMarketTr?.let { "(${(it * 100).format3Dp()}%)" })
            }
        }
    }

/**
 * Any null text is shown as "--", so a missing figure still takes up a cell. The 2dp bottom
 * padding, one-line limit and negative letter spacing are defaults that callers can override.
 */
@Composable
fun TableText(
    text: String?,
    modifier: Modifier = Modifier,
    color: Color = SR.colors.text_primary(),
    weight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit = 14.sp,
    lineHeight: TextUnit = 18.sp,
    maxLines: Int = 1,
    letterSpacing: TextUnit = -0.4.sp,
) = Text(
    text = text ?: "--",
    modifier = modifier.padding(bottom = 2.dp),
    color = color,
    fontSize = fontSize,
    fontWeight = weight,
    lineHeight = lineHeight,
    letterSpacing = letterSpacing,
    maxLines = maxLines,
)

/**
 * Draws the table from five fixed entries, with no view model and no refresh box. Each day's
 * figures rise by a fixed step, so after multiplying by 100 the warrant share runs 10 to 14 and
 * the CBBC share runs 20 to 24.
 */
@Composable
@Suppress("FunctionNaming")
fun _P_TurnoverDataTable() {
    // The result is wrapped in ApiResult.Success so the successData branch in TurnoverDataTable is
    // taken and the rows are drawn.
    TurnoverDataTable(
        turnoverData = ApiResult.Success(
            MarketCapitalFlowTurnoverData(
                listOf(
                    MarketCapitalFlowTurnoverData.Entry(
                        date = LocalDate(2024, 1, 1),
                        marketTurnover = 1e10,
                        warrantTurnover = 1e9,
                        warrantTurnoverPercentOfMarketTr = 1e-1,
                        cbbcTurnover = 2e9,
                        cbbcTurnoverPercentOfMarketTr = 2e-1,
                    ),
                    MarketCapitalFlowTurnoverData.Entry(
                        date = LocalDate(2024, 1, 2),
                        marketTurnover = 1.1e10,
                        warrantTurnover = 1.1e9,
                        warrantTurnoverPercentOfMarketTr = 1.1e-1,
                        cbbcTurnover = 2.1e9,
                        cbbcTurnoverPercentOfMarketTr = 2.1e-1,
                    ),
                    MarketCapitalFlowTurnoverData.Entry(
                        date = LocalDate(2024, 1, 3),
                        marketTurnover = 1.2e10,
                        warrantTurnover = 1.2e9,
                        warrantTurnoverPercentOfMarketTr = 1.2e-1,
                        cbbcTurnover = 2.2e9,
                        cbbcTurnoverPercentOfMarketTr = 2.2e-1,
                    ),
                    MarketCapitalFlowTurnoverData.Entry(
                        date = LocalDate(2024, 1, 4),
                        marketTurnover = 1.3e10,
                        warrantTurnover = 1.3e9,
                        warrantTurnoverPercentOfMarketTr = 1.3e-1,
                        cbbcTurnover = 2.3e9,
                        cbbcTurnoverPercentOfMarketTr = 2.3e-1,
                    ),
                    MarketCapitalFlowTurnoverData.Entry(
                        date = LocalDate(2024, 1, 5),
                        marketTurnover = 1.4e10,
                        warrantTurnover = 1.4e9,
                        warrantTurnoverPercentOfMarketTr = 1.4e-1,
                        cbbcTurnover = 2.4e9,
                        cbbcTurnoverPercentOfMarketTr = 2.4e-1,
                    ),
                )
            )
        ),
        quotationAccessRightRemarks = "REMARKS",
    )
}
