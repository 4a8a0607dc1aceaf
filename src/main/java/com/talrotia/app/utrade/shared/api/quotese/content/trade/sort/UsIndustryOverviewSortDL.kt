/*
 * Singleton binding the US stock code sort DL to industry overview parameters.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

object UsIndustryOverviewSortDL: UsStockCodeSortDL<UsIndustryOverviewSortRequestParameter>()
