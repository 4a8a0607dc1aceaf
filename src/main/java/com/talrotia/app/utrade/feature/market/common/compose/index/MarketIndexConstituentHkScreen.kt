package com.talrotia.app.utrade.feature.market.common.compose.index

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeName
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValue
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueRange
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.formatHkNumbers

/**
 * Cell composables for a constituent: name, nominal price, and low/high range.
 */
val clazzListCompose3: List<@Composable ColumnScope.(StockDataNew) -> Unit> = listOf(
  {
    // A missing name shows "--", while the price and range cells receive null instead.
    DataCellLargeName(
      name = it.name ?: "--"
    )
  },
  {
    DataCellLargeValue(
      value = it.nominal?.formatHkNumbers()
    )
  },
  {
    // Each bound is formatted on its own, so one may be null while the other shows.
    DataCellSmallValueRange(
      lower = it.low?.formatComma2Dp(),
      upper = it.high?.formatComma2Dp()
    )
  }
)
