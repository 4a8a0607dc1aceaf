/*
 * Singleton binding the generic stock code sort DL to ranking parameters.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

object StockRankingSortDL: StockCodeSortDL<StockRankingSortRequestParameter>()
