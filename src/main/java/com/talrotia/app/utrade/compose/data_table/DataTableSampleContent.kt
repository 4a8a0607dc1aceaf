package com.talrotia.app.utrade.compose.data_table

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

object DataTableSampleContent {

    @Composable
    fun content() {

        // Renders the table with fixed test rows, and every click handler here does nothing.
        val stocks = testDataList

        // Column widths are 5/12, 4/12 and 3/12 of maxWidth, which together fill it exactly; at
        // 360.dp that is 150, 120 and 90.
        DataTable(
            data = stocks,
            onItemClick = {}
        ) { maxWidth ->

            addSimpleDataColumn(
                width = maxWidth * 5 / 12
            ) {

                // Name and code share the widest column and keep its default alignment.
                addField(
                    label = {
                        DataTableMarketNameLabel.label()
                    },
                    onClick = {}
                ) { stock ->
                    DataTableNameCell(stock)
                }

                addField(
                    label = {
                        DataTableMarketCodeLabel.label()
                    },
                    onClick = {}
                ) { stock ->
                    DataTableCodeCell(stock)
                }

            }

            // The numeric columns use Alignment.End so figures line up along their right edge.
            addSimpleDataColumn(
                width = maxWidth * 4 / 12,
                horizontalAlignment = Alignment.End
            ) {

                addField(
                    label = {
                        DataTableMarketNominalLabel.label()
                    },
                    onClick = {}
                ) { stock ->
                    DataTableLastPriceCell(stock)
                }

                addField(
                    label = {
                        DataTableMarketLowHighLabel.label()
                    },
                    onClick = {}
                ) { stock ->
                    DataTableLowHighCell(stock)
                }

            }

            addSimpleDataColumn(
                width = maxWidth * 3 / 12,
                horizontalAlignment = Alignment.End
            ) {

                addField(
                    label = {
                        DataTableMarketPercentChangeLabel.label()
                    },
                    onClick = {}
                ) { stock ->
                    DataTablePercentChangeCell(stock)
                }

                addField(
                    label = {
                        DataTableMarketChangeLabel.label()
                    },
                    onClick = {}
                ) { stock ->
                    DataTableChangeCell(stock)
                }

            }


        }

    }

}
