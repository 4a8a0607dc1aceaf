/*
 * Loads market details for a list of order-book rows and streams progressively filled, sorted
 * versions of that list. The flow first emits the input as it stands, then groups the orders'
 * stock codes by market and merges the HK, US and A-share detail flows. Each result from the
 * merged flow fills in the matching orders in place and triggers a fresh sorted emission stamped
 * with the current time. The pair flow is then wrapped into ApiResult values by
 * toApiResultFlowWithLocalProcessedTime.
 */
package com.talrotia.app.utrade.data.domain.trade

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.quotese.TradeOrderBookDataSorting
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.feature.trade.order_book.data.OrderBookData
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.datetime.LocalDateTime

class GetTradeOrderBookStockDataUseCase @Inject constructor(
    private val getStockDetailData: GetTradeOrderBookDetailsDataUseCase,
) {

    operator fun invoke(
        appLocale: AppLocale,
        quotationRight: ConfigurationUtils.QuotationRight,
        isUseCnDomain: Boolean,
        sessionId: String?,
        orders: List<OrderBookData>,
        sorting: TradeOrderBookDataSorting,
    ): Flow<ApiResult<List<OrderBookData>>> {
        return flow<Pair<List<OrderBookData>, LocalDateTime?>> {
            // The unsorted input goes out first with a null time, so collectors can show rows
            // before any market responds.
            emit(orders to null)

            // Sets remove duplicates, so two orders for the same stock put that code into one
            // request only once.
            val hkStock = HashSet<String>()
            val usStock = HashSet<String>()
            val sh = HashSet<String>()
            val sz = HashSet<String>()

            orders.forEach { order ->
                when (order.stockCode.stockMarket) {
                    StockMarket.SH -> sh += order.stockCode.stringInServerRequestFormat
                    StockMarket.SZ -> sz += order.stockCode.stringInServerRequestFormat
                    StockMarket.HK -> hkStock += order.stockCode.stringInServerRequestFormat
                    StockMarket.US -> usStock += order.stockCode.stringInServerRequestFormat
                }
            }

            // merge collects the three flows at the same time, so results arrive in whatever order
            // the markets answer.
            val upstream = merge(
                getStockDetailData.getHkData(
                    appLocale = appLocale,
                    quotationRight = quotationRight.hkRight,
                    codeList = hkStock,
                ),
                getStockDetailData.getUsData(
                    appLocale = appLocale,
                    quotationRight = quotationRight.usRight,
                    codeList = usStock,
                ),
                getStockDetailData.getAShareData(
                    isUseCnDomain = isUseCnDomain,
                    sessionId = sessionId,
                    shaCodeList = sh,
                    szaCodeList = sz,
                ),
            )

            upstream.collect { result ->
                if (result is ApiResult.Success) {
                    // Orders are matched by their server request format string, and every matching
                    // OrderBookData is changed in place, so the caller's objects in orders change
                    // as well.
                    result.data.forEach { (stockCode, data) ->
                        orders.filter {
                            it.stockCode.stringInServerRequestFormat == stockCode
                        }.forEach { order ->
                            order.apply {
                                // A null or empty field keeps the current value, so a blank
                                // response does not wipe a name filled earlier.
                                data.name?.takeIf { it.isNotEmpty() }?.run { stockName = this }
                                data.spreadType?.takeIf { it.isNotEmpty() }?.run { spreadType = this }
                                data.boardLot?.takeIf { it.isNotEmpty() }?.run { boardLot = this }
                            }
                        }
                    }
                }
                // This runs for every upstream result, including failures, and each time it emits
                // a new sorted list of the same shared objects.
                emit(orders.sortedWith(sorting) to LocalDateTime.getNow())
            }
        }.toApiResultFlowWithLocalProcessedTime()
    }
}
