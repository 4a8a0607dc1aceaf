/*
 * Singleton binding the generic stock code sort RT to ranking parameters.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

object StockRankingSortRT: StockCodeSortRT<StockRankingSortRequestParameter>()
