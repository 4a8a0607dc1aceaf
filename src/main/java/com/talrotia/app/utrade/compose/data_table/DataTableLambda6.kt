/*
 * Builds a sample DataTable from a list of records with name, nominal, low and high values. The
 * first column is 150dp wide and sticky, and the value columns after it are right-aligned and
 * 100dp wide. Each column stacks two fields. Each field pairs a sort comparator on one property
 * with a cell that formats that property, passing null through when the value is missing. The
 * single-field cells match DataTableLambda7, 8 and 9.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeName
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValue
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueRange
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.formatComma3Dp

/**
 * The operator invoke lets callers write DataTableLambda6() as if it were a composable function.
 */
internal object DataTableLambda6 {

  @Composable
  operator fun invoke() {
      // Concatenating the list with itself repeats every entry, so 4 entries become 8 rows, more
      // than the 3.5 rows the height below allows for.
      val dataList = testDataList + testDataList

      // Every click handler is empty, so clicks do nothing. Sorting depends only on the
      // comparators, and compareValues orders a null value before any non-null one.
      DataTable(
        data = dataList,
        height = DataTableHeight.ByRowsDisplayed(3.5f),
        onRowClick = {},
        showHeader = true,
        stickyFirstColumn = true,
        showRowDivider = true,
        columnBuilder = { width ->
          addSimpleDataColumn(
            width = 150.dp,
            bodyContent = {
              addField(
                sortComparator = { a, b -> compareValues(a.name, b.name) },
                onClick = {},
                bodyContent = { stock ->
                  DataCellLargeName(stock.name ?: "--")
                },
              )
              addField(
                sortComparator = { a, b -> compareValues(a.nominal, b.nominal) },
                onClick = {},
                bodyContent = { stock ->
                  DataCellLargeValue(stock.nominal?.let { value -> formatComma3Dp(value) })
                },
              )
            },
          )

          val bodyW = 100.dp

          // Right-aligned value columns, added twice
          repeat(2) { _ ->
            addSimpleDataColumn(
              width = bodyW,
              alignment = Alignment.End,
              bodyContent = {
                addField(
                  sortComparator = { a, b -> compareValues(a.low, b.low) },
                  onClick = {},
                  bodyContent = { stock ->
                    DataCellLargeValue(stock.low?.let { value -> formatComma2Dp(value) })
                  },
                )
                addField(
                  sortComparator = { a, b -> compareValues(a.high, b.high) },
                  onClick = {},
                  bodyContent = { stock ->
                    DataCellLargeValue(stock.high?.let { value -> formatComma2Dp(value) })
                  },
                )
              },
            )

            // Each repeat pass adds the low/high column and then this one, so two passes give four
            // value columns and five columns in all. The range field sorts on low only, so high
            // never affects its order.
            addSimpleDataColumn(
              width = bodyW,
              alignment = Alignment.End,
              bodyContent = {
                addField(
                  sortComparator = { a, b -> compareValues(a.nominal, b.nominal) },
                  onClick = {},
                  bodyContent = { stock ->
                    DataCellLargeValue(stock.nominal?.let { value -> formatComma3Dp(value) })
                  },
                )
                addField(
                  sortComparator = { a, b -> compareValues(a.low, b.low) },
                  onClick = {},
                  bodyContent = { stock ->
                    DataCellSmallValueRange(
                      stock.low?.let { value -> formatComma2Dp(value) },
                      stock.high?.let { value -> formatComma2Dp(value) },
                    )
                  },
                )
              },
            )
          }
        },
      )
  }
}
