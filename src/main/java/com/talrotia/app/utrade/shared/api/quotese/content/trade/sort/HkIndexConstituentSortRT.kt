/*
 * Singleton HK index constituent sort on StockCodeSortRT, typed to its own request parameter.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

object HkIndexConstituentSortRT: StockCodeSortRT<HkIndexConstituentSortRequestParameter>()
