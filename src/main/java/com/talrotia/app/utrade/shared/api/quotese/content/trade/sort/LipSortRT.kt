/*
 * Binds StockCodeSortRT to LipSortRequestParameter and adds no members of its own.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

object LipSortRT : StockCodeSortRT<LipSortRequestParameter>()
