/*
 * Holds one trade record whose stock code is fixed at construction and read through getStockCode,
 * while every other field is nullable, defaults to null and can be reassigned later.
 */
package com.talrotia.app.shared.dclb.model

/**
 * 交易記錄資料
 */
open class TradeHistoryData(
    private val stockCode: StockCode,
    /**
     * 股票名稱
     */
    var name: String? = null,
    /**
     * 股票貨幣
     */
    var currency: String? = null,
    /**
     * 股票交易所代碼
     */
    var exchangeCode: String? = null,
    /**
     * 價格
     */
    var price: Double? = null,
    /**
     * 股票數量
     */
    var quantity: Double? = null,
    /**
     * 參考編號
     */
    var referenceNumber: String? = null,
    /**
     * 下單日期時間
     */
    var orderDateTime: String? = null,
    /**
     * 訂單類型
     */
    var orderType: String? = null,
    /**
     * 執行時間
     */
    var exeTime: String? = null
) {
    /**
     * The stock code has no setter, so it always returns the value passed to the constructor.
     */
    fun getStockCode(): StockCode = stockCode

    /**
     * Passes every field to a new instance; the copy shares the same StockCode object, but
     * reassigning its var fields leaves the source record unchanged.
     */
    fun copy(): TradeHistoryData = TradeHistoryData(
        stockCode = stockCode,
        name = name,
        currency = currency,
        exchangeCode = exchangeCode,
        price = price,
        quantity = quantity,
        referenceNumber = referenceNumber,
        orderDateTime = orderDateTime,
        orderType = orderType,
        exeTime = exeTime
    )
}
