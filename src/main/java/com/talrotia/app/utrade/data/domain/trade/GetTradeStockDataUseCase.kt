/*
 * Sends a single stock quote request to the use case for that code's market. HK and US requests
 * get the context and that market's quotation right. SH and SZ share the A-share case, which gets
 * the session id and domain flag instead.
 */
package com.talrotia.app.utrade.data.domain.trade

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.TradeStockQuoteData
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * UseCase for retrieving stock trading data.
 *
 * @property getHkData Data provider for Hong Kong stocks
 */
class GetTradeStockDataUseCase @Inject constructor(
    private val getHkData: GetTradeHkStockDataUseCase,
    private val getAData: GetTradeAStockDataUseCase,
    private val getUsData: GetTradeUsStockDataUseCase,
) {

    operator fun invoke(
        context: Context,
        quotationRight: ConfigurationUtils.QuotationRight,
        sessionId: String?,
        stockCode: StockCode,
        isUseCnDomain: Boolean,
    ): Flow<ApiResult<TradeStockQuoteData>> {
        // The when is used as the return value, so it must cover every StockMarket value and a new
        // market fails to compile until it gets a branch.
        return when (stockCode.stockMarket) {
            StockMarket.HK -> getHkData(
                context = context,
                quotationRight = quotationRight.hkRight,
                stockCode = stockCode,
            )

            StockMarket.US -> getUsData(
                context = context,
                quotationRight = quotationRight.usRight,
                stockCode = stockCode,
            )

            // No quotation right is passed here, so A-share data depends only on sessionId and
            // isUseCnDomain.
            StockMarket.SH, StockMarket.SZ -> getAData(
                sessionId = sessionId,
                stockCode = stockCode,
                isUseCnDomain = isUseCnDomain,
            )
        }
    }
}
