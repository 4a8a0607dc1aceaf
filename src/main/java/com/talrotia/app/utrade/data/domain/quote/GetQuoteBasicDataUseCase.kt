/*
 * Picks the market-specific basic-quote use case from the stock's market. HK and US requests get
 * their quotation right from the configuration, while Shanghai and Shenzhen requests get the
 * session ID and domain flag instead. A null stock code, or any other market, yields a flow with a
 * single ApiResult.Error.
 */
package com.talrotia.app.utrade.data.domain.quote

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.quote.QuoteBasicData
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

class GetQuoteBasicDataUseCase @Inject constructor(
    private val getQuoteHkBasicData: GetQuoteHkBasicDataUseCase,
    private val getQuoteABasicData: GetQuoteABasicDataUseCase,
    private val getQuoteUsBasicData: GetQuoteUsBasicDataUseCase,
) {

    operator fun invoke(context: Context, quotationRight: ConfigurationUtils.QuotationRight, sessionId: String?, stockCode: StockCode?, isUseCnDomain: Boolean): Flow<ApiResult<QuoteBasicData>> {
        return when (stockCode?.stockMarket) {
            StockMarket.HK -> getQuoteHkBasicData(context, quotationRight.hkRight, stockCode)

            // Both A-share exchanges share one use case; sessionId and isUseCnDomain are used only
            // on this branch.
            StockMarket.SH, StockMarket.SZ -> getQuoteABasicData(context, sessionId, stockCode, isUseCnDomain)

            StockMarket.US -> getQuoteUsBasicData(context, quotationRight.usRight, stockCode)

            else -> flowOf(ApiResult.Error())
        }
    }
}
