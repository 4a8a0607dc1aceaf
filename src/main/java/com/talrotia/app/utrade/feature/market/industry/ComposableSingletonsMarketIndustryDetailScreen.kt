/*
 * Holds two composable cell renderers drawn inside a ColumnScope for a StockDataNew row: one shows
 * the nominal value large, the other shows low and high as a small range.
 */
package com.talrotia.app.utrade.feature.market.industry

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValue
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueRange
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatNumbersByMarket

/**
 * When nominal is null, the let is skipped and DataCellLargeValue gets null; otherwise formatting
 * uses the row's own stockCode.
 */
internal val detailLambda1: @Composable (ColumnScope.(StockDataNew) -> Unit) =
  { DataCellLargeValue(it.nominal?.let { v -> v.formatNumbersByMarket(it.stockCode) })  }
/**
 * Low and high are formatted separately, so either can be null while the other still shows.
 */
internal val detailLambda2: @Composable (ColumnScope.(StockDataNew) -> Unit) =
  {DataCellSmallValueRange(
    it.low?.formatComma3Dp(),
    it.high?.formatComma3Dp(),
  )  }
