/*
 * Singleton ETF sort endpoint on StockCodeSortRT, typed to EtfSortRequestParameter.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

object EtfSortRT: StockCodeSortRT<EtfSortRequestParameter>()
