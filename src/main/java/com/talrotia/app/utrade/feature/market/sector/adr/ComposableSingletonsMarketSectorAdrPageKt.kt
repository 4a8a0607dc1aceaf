/*
 * Exposes the name and stock-code cell contents of an ADR row as two shared lambdas.
 */
package com.talrotia.app.utrade.feature.market.sector.adr

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.MarketAdrData

internal object ComposableSingletonsMarketSectorAdrPageKt {
  /**
   * This aliases AdrNameCell.content, and lambda2 likewise aliases AdrStockCodeCell.content.
   */
  val lambda1: @Composable ColumnScope.(MarketAdrData) -> Unit = AdrNameCell.content

  val lambda2: @Composable ColumnScope.(MarketAdrData) -> Unit = AdrStockCodeCell.content
}
