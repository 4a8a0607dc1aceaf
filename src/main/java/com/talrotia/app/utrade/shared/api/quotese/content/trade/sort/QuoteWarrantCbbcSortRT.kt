/*
 * Singleton StockCodeSortRT for QuoteWarrantCbbcSortRequestParameter, decoding responses into
 * stock codes.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

object QuoteWarrantCbbcSortRT: StockCodeSortRT<QuoteWarrantCbbcSortRequestParameter>()
