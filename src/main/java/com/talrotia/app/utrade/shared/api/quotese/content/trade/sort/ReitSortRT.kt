/*
 * Singleton StockCodeSortRT for ReitSortRequestParameter, so responses decode into stock codes.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

object ReitSortRT: StockCodeSortRT<ReitSortRequestParameter>()
