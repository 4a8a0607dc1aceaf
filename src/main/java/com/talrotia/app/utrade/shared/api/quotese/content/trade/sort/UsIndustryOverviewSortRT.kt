/*
 * Singleton binding the US stock code sort RT to industry overview parameters.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

object UsIndustryOverviewSortRT: UsStockCodeSortRT<UsIndustryOverviewSortRequestParameter>()
