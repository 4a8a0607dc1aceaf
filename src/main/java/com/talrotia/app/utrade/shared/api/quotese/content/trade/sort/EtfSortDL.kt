/*
 * Singleton ETF sort endpoint on StockCodeSortDL, typed to EtfSortRequestParameter.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

object EtfSortDL: StockCodeSortDL<EtfSortRequestParameter>()
