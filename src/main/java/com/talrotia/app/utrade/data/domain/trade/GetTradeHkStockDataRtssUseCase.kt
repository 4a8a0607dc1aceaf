package com.talrotia.app.utrade.data.domain.trade

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.TradeStockQuoteRtssData
import com.talrotia.app.utrade.data.domain.broker_queue.FormatBrokerQueueRtssUseCase
import com.talrotia.app.utrade.data.domain.broker_queue.FormatSummaryQueueRtssUseCase
import com.talrotia.app.utrade.shared.api.ums.quote.QuoteRtssEntry

/**
 * A missing or non-numeric field becomes null instead of failing the whole entry.
 */
private fun QuoteRtssEntry.toTradeStockQuoteRtssData(
    appLocale: AppLocale,
    stockCode: StockCode?,
    formatSummaryQueue: FormatSummaryQueueRtssUseCase,
    formatBrokerQueue: FormatBrokerQueueRtssUseCase
): TradeStockQuoteRtssData {
    return TradeStockQuoteRtssData(
        stockCode = stockCode,
        nominalPrice = this.getQOD_Nominal()?.toDoubleOrNull(),
        percentChange = this.getQOD_PercentChange()?.toDoubleOrNull(),
        change = this.getQOD_Change()?.toDoubleOrNull(),
        prvClose = this.getD_Close()?.toDoubleOrNull(),
        bid = this.getD_Bid()?.toDoubleOrNull(),
        ask = this.getD_Ask()?.toDoubleOrNull(),
        boardLot = this.getD_BoardLot()?.toDoubleOrNull(),
        currency = this.getD_Currency()?.replace("()", ""),
        spreadTableCode = this.getD_Stock2SpreadTable(),
        summaryQueue = formatSummaryQueue(this.getD_SummaryNumericQueue()),
        brokerQueue = formatBrokerQueue(appLocale, this.getD_BrokerQueue())
    )
}
