/*
 * Binds StockCodeSortDL to HkMarketConnectShSortRequestParameter and adds no members of its own.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

object HkMarketConnectShSortDL : StockCodeSortDL<HkMarketConnectShSortRequestParameter>()
