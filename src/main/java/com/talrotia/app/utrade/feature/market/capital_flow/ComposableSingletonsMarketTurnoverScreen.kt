/*
 * Defines the cells and the column layout of a turnover table whose rows are
 * MarketCapitalFlowTurnoverData.Entry values. Six cell lambdas each turn one field of an entry
 * into TableText, and show "--" when that field is null. The seventh, lambda_7, runs on a
 * DataTableColumnBuilder with a base width. It adds four columns: date, market turnover, warrant
 * turnover with its share of market turnover, and CBBC turnover with its share. It pairs each
 * field with its header string and cell lambda. All seven are built once and read through internal
 * getters.
 */
package com.talrotia.app.utrade.feature.market.capital_flow

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import com.talrotia.app.shared.util.LOCAL_DATE_FORMAT_dd_MM_yyyy
import com.talrotia.app.utrade.compose.data_table.DataTableColumnBuilder
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.DFORMAT_COMMA_3DP
import com.talrotia.app.utrade.util.format3Dp
import com.talrotia.app.utrade.util.formatLargeNumberEN
import com.talrotia.app.utrade.util.invoke

object `ComposableSingletons$MarketTurnoverScreenKt` {

    /**
     * Each cell lambda has a ColumnScope receiver and takes one entry, the shape that addField in
     * lambda_7 takes as content.
     */
    private val composableLambda1Instance = composableLambdaInstance(
        key = 1153069184,
        tracked = false,
        block = @Composable fun ColumnScope.(entry: MarketCapitalFlowTurnoverData.Entry) {
            // The date is formatted with the shared dd_MM_yyyy formatter and drawn semi-bold. A
            // null date skips the formatter and shows "--".
            TableText(
                text = entry.date?.let { LOCAL_DATE_FORMAT_dd_MM_yyyy.format(it) } ?: "--",
                fontWeight = FontWeight.SemiBold,
            )
        },
    ) as (@Composable ColumnScope.(MarketCapitalFlowTurnoverData.Entry) -> Unit)

    internal val lambda_1: @Composable ColumnScope.(MarketCapitalFlowTurnoverData.Entry) -> Unit
        get() = composableLambda1Instance

    private val composableLambda2Instance = composableLambdaInstance(
        key = 1266131703,
        tracked = false,
        block = @Composable fun ColumnScope.(entry: MarketCapitalFlowTurnoverData.Entry) {
            // Turnover amounts go through formatLargeNumberEN with the comma three-decimal format.
            // The safe call skips formatting for a null value, and the elvis gives "--".
            TableText(
                text = entry.marketTurnover?.formatLargeNumberEN(format = DFORMAT_COMMA_3DP) ?: "--",
            )
        },
    ) as (@Composable ColumnScope.(MarketCapitalFlowTurnoverData.Entry) -> Unit)

    internal val lambda_2: @Composable ColumnScope.(MarketCapitalFlowTurnoverData.Entry) -> Unit
        get() = composableLambda2Instance

    private val composableLambda3Instance = composableLambdaInstance(
        key = -493228168,
        tracked = false,
        block = @Composable fun ColumnScope.(entry: MarketCapitalFlowTurnoverData.Entry) {
            TableText(
                text = entry.warrantTurnover?.formatLargeNumberEN(format = DFORMAT_COMMA_3DP) ?: "--",
            )
        },
    ) as (@Composable ColumnScope.(MarketCapitalFlowTurnoverData.Entry) -> Unit)

    internal val lambda_3: @Composable ColumnScope.(MarketCapitalFlowTurnoverData.Entry) -> Unit
        get() = composableLambda3Instance

    private val composableLambda4Instance = composableLambdaInstance(
        key = 530383457,
        tracked = false,
        block = @Composable fun ColumnScope.(entry: MarketCapitalFlowTurnoverData.Entry) {
            // The share is held as a fraction, so multiplying by 100 turns 0.05 into 5.0 before
            // format3Dp. The second let wraps the text in brackets with a percent sign. A null
            // share skips both lets and falls through to "--".
            TableText(
                text = entry.warrantTurnoverPercentOfMarketTr
                    ?.let { (it * 100).format3Dp() }
                    ?.let { "($it%)" }
                    ?: "--",
            )
        },
    ) as (@Composable ColumnScope.(MarketCapitalFlowTurnoverData.Entry) -> Unit)

    internal val lambda_4: @Composable ColumnScope.(MarketCapitalFlowTurnoverData.Entry) -> Unit
        get() = composableLambda4Instance

    private val composableLambda5Instance = composableLambdaInstance(
        key = 2042379257,
        tracked = false,
        block = @Composable fun ColumnScope.(entry: MarketCapitalFlowTurnoverData.Entry) {
            TableText(
                text = entry.cbbcTurnover?.formatLargeNumberEN(format = DFORMAT_COMMA_3DP) ?: "--",
            )
        },
    ) as (@Composable ColumnScope.(MarketCapitalFlowTurnoverData.Entry) -> Unit)

    internal val lambda_5: @Composable ColumnScope.(MarketCapitalFlowTurnoverData.Entry) -> Unit
        get() = composableLambda5Instance

    private val composableLambda6Instance = composableLambdaInstance(
        key = -1228976414,
        tracked = false,
        block = @Composable fun ColumnScope.(entry: MarketCapitalFlowTurnoverData.Entry) {
            // Same fraction-to-percent path as the warrant share, applied to the CBBC share of
            // market turnover.
            TableText(
                text = entry.cbbcTurnoverPercentOfMarketTr
                    ?.let { (it * 100).format3Dp() }
                    ?.let { "($it%)" }
                    ?: "--",
            )
        },
    ) as (@Composable ColumnScope.(MarketCapitalFlowTurnoverData.Entry) -> Unit)

    internal val lambda_6: @Composable ColumnScope.(MarketCapitalFlowTurnoverData.Entry) -> Unit
        get() = composableLambda6Instance

    /**
     * Column weights are parts of baseWidth out of 40: 11 + 8 + 10 + 11 = 40, so the four columns
     * add up to exactly baseWidth. With baseWidth 400.dp they get 110, 80, 100 and 110 dp.
     * Changing one share without adjusting another changes the total.
     */
    private val composableLambda7Instance = composableLambdaInstance(
        key = -665585426,
        tracked = false,
        block = @Composable fun DataTableColumnBuilder<MarketCapitalFlowTurnoverData.Entry>.(baseWidth: Dp) {
            // Only the date column is start-aligned; every numeric column after it is end-aligned
            // so the figures line up on the right.
            addSimpleDataColumn(
                weight = baseWidth * 11f / 40f,
                horizontalAlignment = Alignment.Start,
            ) {
                // Header
                addField(
                    headerContent = { SR.strings.market_capital_flow_turnover_date() },
                    content = lambda_1,
                )
            }
            // The market turnover column holds a single field, with no percentage paired to it.
            addSimpleDataColumn(
                weight = baseWidth * 8f / 40f,
                horizontalAlignment = Alignment.End,
            ) {
                // Header
                addField(
                    headerContent = { SR.strings.market_capital_flow_turnover_mktTr() },
                    content = lambda_2,
                )
            }

            // Warrants
            // - Turnover + %mkt.tr
            addSimpleDataColumn(
                weight = baseWidth * 10f / 40f,
                horizontalAlignment = Alignment.End,
            ) {
                // Header
                addField(
                    headerContent = { SR.strings.market_capital_flow_turnover_warrTr() },
                    content = lambda_3,
                )

                // A second field in the warrant column pairs the warrant share with the turnover
                // above it, and uses the _Mt header string.
                addField(
                    headerContent = { SR.strings.market_capital_flow_turnover_Mt() },
                    content = lambda_4,
                )
            }

            // CBBC
            // - Turnover + %mkt.tr
            addSimpleDataColumn(
                weight = baseWidth * 11f / 40f,
                horizontalAlignment = Alignment.End,
            ) {
                // Header
                addField(
                    headerContent = { SR.strings.market_capital_flow_turnover_cbbcTr() },
                    content = lambda_5,
                )

                // Uses the same _Mt header string as the warrant share field, with lambda_6
                // supplying the CBBC share.
                addField(
                    headerContent = { SR.strings.market_capital_flow_turnover_Mt() },
                    content = lambda_6,
                )
            }
        },
    ) as (@Composable DataTableColumnBuilder<MarketCapitalFlowTurnoverData.Entry>.(Dp) -> Unit)

    /**
     * The layout this getter returns refers to the same shared instances as lambda_1 to lambda_6,
     * so no cell lambda is rebuilt per column.
     */
    internal val lambda_7: @Composable DataTableColumnBuilder<MarketCapitalFlowTurnoverData.Entry>.(baseWidth: Dp) -> Unit
        get() = composableLambda7Instance
}
