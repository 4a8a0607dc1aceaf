/*
 * Supplies the stock-code cell of an ADR table row.
 */
package com.talrotia.app.utrade.feature.market.sector.adr

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.MarketAdrData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallStockCode
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat

// Stock code cell of an ADR row.
internal object AdrStockCodeCell {
  /**
   * This is a row-scoped composable lambda, and the row's stockCode goes through
   * stringInDisplayFormat before it is rendered.
   */
  val content: @Composable ColumnScope.(MarketAdrData) -> Unit = {
    DataCellSmallStockCode(it.stockCode.stringInDisplayFormat())
  }
}
