/*
 * Singleton StockCodeSortDL for ReitSortRequestParameter, so responses decode into stock codes.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

object ReitSortDL: StockCodeSortDL<ReitSortRequestParameter>()
