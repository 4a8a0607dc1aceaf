/*
 * Draws a stock's name as a large name cell in the caller's ColumnScope, and shows "--" when the
 * name is null so the cell always gets text.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeName

internal object DataTableLambda7 {

  @Composable
  operator fun invoke(
    columnScope: ColumnScope,
    stock: StockDataNew,
  ) {
      val name = stock.name

      columnScope.DataCellLargeName(
      name ?: "--",
      )
  }
}
