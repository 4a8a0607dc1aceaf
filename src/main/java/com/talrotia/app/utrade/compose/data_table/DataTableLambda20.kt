/*
 * Registers the stock table's columns on the given builder. It adds one 150 dp leading column with
 * two fields, then a repeated pair of right-aligned 100 dp columns. Each column's fields pair a
 * key with a header lambda and a prebuilt content lambda.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object DataTableLambda20 {
    @Composable
    operator fun invoke(
        builder: DataTableColumnBuilder<StockDataNew>,
        totalWidth: Dp
    ) = builder.run {
        // The leading column keeps the default alignment, and both of its fields use empty header
        // lambdas.
        addSimpleDataColumn(
            width = 150.dp,
            addFields = {
                addField(
                    field = DataTableField201,
                    header = {  },
                    content = ComposableSingletonsDataTableKt.lambda22
                )
                addField(
                    field = DataTableField203,
                    header = {  },
                    content = ComposableSingletonsDataTableKt.lambda23
                )
            }
        )
        // The same pair is added twice, giving five columns whose widths sum to 150 + 2 × (100 +
        // 100) = 550 dp.
        for (i in 0 until 2) {
            addSimpleDataColumn(
                width = 100.dp,
                alignment = Alignment.End,
                addFields = {
                    addField(
                        field = DataTableField211,
                        content = ComposableSingletonsDataTableKt.lambda24
                    )
                }
            )
            // These fields are keyed by lambdas that return string resources, not by field
            // objects.
            addSimpleDataColumn(
                width = 100.dp,
                alignment = Alignment.End,
                addFields = {
                    addField(
                        field = { SR.strings.market_hk_stock_ranking_percent_change() },
                        header = {  },
                        content = ComposableSingletonsDataTableKt.lambda25
                    )
                    addField(
                        field = { SR.strings.market_hk_stock_ranking_change() },
                        header = {  },
                        content = ComposableSingletonsDataTableKt.lambda26
                    )
                }
            )
        }
    }
}
