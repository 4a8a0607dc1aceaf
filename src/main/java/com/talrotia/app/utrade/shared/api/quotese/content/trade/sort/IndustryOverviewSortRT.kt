/*
 * Binds StockCodeSortRT to IndustryOverviewSortRequestParameter and adds no members of its own.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

object IndustryOverviewSortRT : StockCodeSortRT<IndustryOverviewSortRequestParameter>()
