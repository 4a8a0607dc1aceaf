/*
 * Draws a stock's low and high values as a small range cell in the caller's ColumnScope, each
 * formatted with formatComma2Dp.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueRange
import com.talrotia.app.utrade.util.formatComma2Dp

internal object DataTableLambda9 {

  @Composable
  operator fun invoke(
    columnScope: ColumnScope,
    stock: StockDataNew,
  ) {

      val low = stock.low
      // Each bound is formatted separately, so a missing low does not hide high. For example, a
      // null low and a high of 12.5 pass null and the formatted 12.5.
      val lowText = low?.let { it.formatComma2Dp() }

      val high = stock.high
      val highText = high?.let { it.formatComma2Dp() }
      columnScope.DataCellSmallValueRange(
      lowText,
      highText,
      )
  }
}
