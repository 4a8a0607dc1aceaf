/*
 * Holds a sector name plus a related stock name and a Double, either of which may be null.
 */
package com.talrotia.app.utrade.feature.market.common.compose.hot_concept

data class _PP_MarketSectorItem(
  val sectorName: String,
  val relatedStockName: String?,
  val relatedStockChgPer: Double?
)
