/*
 * Draws a stock's nominal value as a large value cell in the caller's ColumnScope, formatted with
 * formatComma3Dp.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValue
import com.talrotia.app.utrade.util.formatComma3Dp

internal object DataTableLambda8 {

  @Composable
  operator fun invoke(
    columnScope: ColumnScope,
    stock: StockDataNew,
  ) {

      val nominal = stock.nominal

      columnScope.DataCellLargeValue(
      nominal?.let {
    // A null nominal skips formatting, so the cell gets null instead of a placeholder string,
    // unlike the name cell's "--".
    it.formatComma3Dp()
  },
      )
  }
}
