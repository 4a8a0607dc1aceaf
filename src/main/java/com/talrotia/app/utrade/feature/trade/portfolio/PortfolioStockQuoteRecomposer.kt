/*
 * Captures the full argument set of a stock quote composable as fields. When invoked with a
 * Composer and an int of change flags, it forwards all of them unchanged to
 * recomposePortfolioStockQuote. The fields are read-only, so each re-run sees the values from when
 * this object was built.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode

// Re-runs the stock quote composition with the captured arguments.
internal class PortfolioStockQuoteRecomposer(
    private val modifier: Modifier,
    private val stockCode: StockCode,
    private val isSuspended: Boolean,
    private val name: String,
    private val symbol: String,
    private val isUp: Boolean?,
    private val currency: String,
    private val exchange: String,
    private val price: Double?,
    private val change: Double?,
    private val changePercent: Double?,
    private val high: Double?,
    private val low: Double?,
    private val prevClose: Double?,
    private val date: String,
    private val time: String,
    private val label: String,
    private val status: String,
    private val isPriceUp: Boolean?,
    private val connectionTag: ApiResult.ConnectionTag?,
    private val isLoaded: Boolean,
    private val mask1: Int,
    private val mask2: Int,
    private val mask3: Int,
    private val mask4: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The argument order must match recomposePortfolioStockQuote's parameters exactly, because
        // many adjacent fields share a type; swapping price and change, for example, would still
        // compile.
        recomposePortfolioStockQuote(modifier, stockCode, isSuspended, name, symbol, isUp, currency, exchange, price, change, changePercent, high, low, prevClose, date, time, label, status, isPriceUp, connectionTag, isLoaded, mask1, mask2, mask3, mask4, composer, changed)
    }
    
}
