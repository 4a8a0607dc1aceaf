/*
 * Builds a demo DataTable over testDataList with three columns that split the available width
 * 5:4:3. Each column stacks two fields: name over code, last price over low/high, and percent
 * change over change. Header text comes from the label objects and cell content from the cell
 * composables. Row and sort clicks are empty lambdas, so taps change nothing.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

object DataTableSampleContent {

    @Composable
    fun content() {

        val stocks = testDataList

        // The trailing lambda receives maxWidth and declares the columns in order. The shares
        // 5/12, 4/12 and 3/12 add up to the whole width.
        DataTable(
            dataList = stocks,
            onRowClick = {}
        ) { maxWidth ->

            addSimpleDataColumn(
                width = maxWidth * 5 / 12
            ) {

                // The field name producer must be composable, because the label objects resolve
                // their text only during composition.
                addField(
                    fieldNameProducer = {
                        DataTableMarketNameLabel.label()
                    },
                    onSortClick = {}
                ) { stock ->
                    DataTableNameCell(stock)
                }

                addField(
                    fieldNameProducer = {
                        DataTableMarketCodeLabel.label()
                    },
                    onSortClick = {}
                ) { stock ->
                    DataTableStockCodeCell(stock)
                }

            }

            // The two numeric columns align to the end, while the first column passes no alignment
            // and keeps the default.
            addSimpleDataColumn(
                width = maxWidth * 4 / 12,
                alignment = Alignment.End
            ) {

                addField(
                    fieldNameProducer = {
                        DataTableMarketNominalLabel.label()
                    },
                    onSortClick = {}
                ) { stock ->
                    DataTableLastPriceCell(stock)
                }

                addField(
                    fieldNameProducer = {
                        DataTableMarketLowHighLabel.label()
                    },
                    onSortClick = {}
                ) { stock ->
                    DataTableLowHighCell(stock)
                }

            }

            addSimpleDataColumn(
                width = maxWidth * 3 / 12,
                alignment = Alignment.End
            ) {

                addField(
                    fieldNameProducer = {
                        DataTableMarketPercentChangeLabel.label()
                    },
                    onSortClick = {}
                ) { stock ->
                    DataTablePercentChangeCell(stock)
                }

                // The second field of each column appears below the first, so change sits under
                // percent change.
                addField(
                    fieldNameProducer = {
                        DataTableMarketChangeLabel.label()
                    },
                    onSortClick = {}
                ) { stock ->
                    DataTableChangeCell(stock)
                }

            }


        }

    }

}
