/*
 * Holds one order-book row built from raw strings and turns its queue-type and status codes into
 * typed values at construction. It then derives, from the status and the exchange code, whether
 * the order may be modified or cancelled.
 */
package com.talrotia.app.utrade.feature.trade.order_book.data

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.feature.trade.data.TradeAOrderType
import com.talrotia.app.utrade.feature.trade.data.TradeHkOrderType
import com.talrotia.app.utrade.feature.trade.data.TradeOrderType
import com.talrotia.app.utrade.feature.trade.data.TradeUsOrderType

data class OrderBookData(
	val orderRefNumber: String?,
	val stockCode: StockCode,
	var stockName: String,
	val currency: String,
	val orderType: String,
	val _queueType: String,
	val exchangeCode: String,
	val orderPrice: Double,
	val exeQty: Int,
	val orderQty: Int,
	val _orderStatus: String?,
	val condition: String?,
	val orderTime: String?,
	val goodTilDate: String?,
	val isCanRelease: Boolean,
	var spreadType: String? = null,
	var boardLot: String? = null,
) {

	/**
	 * Picks the parser by market: SH and SZ share the A-share type, HK and US each have their own,
	 * and any other market leaves this null.
	 */
	val queueType: TradeOrderType? = when {
		stockCode?.stockMarket == StockMarket.HK -> TradeHkOrderType.fromCode(_queueType)
		stockCode?.stockMarket == StockMarket.SH -> TradeAOrderType.fromCode(_queueType)
		stockCode?.stockMarket == StockMarket.SZ -> TradeAOrderType.fromCode(_queueType)
		stockCode?.stockMarket == StockMarket.US -> TradeUsOrderType.fromCode(_queueType)
		else -> null
	}
	val orderStatus: OrderStatus? = OrderStatus.fromCode(_orderStatus)


	/**
	 * True when the status is pending or unknown (null); e.g. "PEX" maps to a pending status so
	 * this is true, while "REJ" gives false.
	 */
	val isCanModify: Boolean
		get() = orderStatus?.isPending != false

	/**
	 * Applies the same status test, then also requires one of four exchange codes, compared
	 * ignoring case, so "hkex" passes.
	 */
	val isCanCancel: Boolean
		get() = orderStatus?.isPending != false &&
				(exchangeCode.equals("SHA", true)
						|| exchangeCode.equals("SZA", true)
						|| exchangeCode.equals("HKEX", true)
						|| exchangeCode.equals("US", true))

}
