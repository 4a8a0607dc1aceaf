/*
 * Binds StockCodeSortRT to HkMarketConnectShSortRequestParameter and adds no members of its own.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

object HkMarketConnectShSortRT : StockCodeSortRT<HkMarketConnectShSortRequestParameter>()
