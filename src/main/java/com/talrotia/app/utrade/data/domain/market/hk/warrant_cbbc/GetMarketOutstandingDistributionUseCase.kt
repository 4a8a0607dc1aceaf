/*
 * Requests the CBBC outstanding distribution for one code and exposes it as a flow of ApiResult
 * values. Each call first emits loading. It then picks an index or stock request object, and
 * within each a real-time or delayed variant based on the quote right. A success is emitted only
 * when the response echoes the requested code, together with the server content time and a
 * snapshot tag that matches the chosen variant. The whole flow runs on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain.market.hk.warrant_cbbc

import android.text.TextUtils
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.model.MarketOutstandingDistributionData
import com.talrotia.app.shared.dclb.model.toMarketOutstandingDistributionData
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.market.CbbcOutstandingDistribution
import com.talrotia.app.utrade.shared.api.quotese.content.market.CbbcOutstandingDistributionDL
import com.talrotia.app.utrade.shared.api.quotese.content.market.CbbcOutstandingDistributionRT
import com.talrotia.app.utrade.shared.api.quotese.content.market.IndexCbbcOutstandingDistribution
import com.talrotia.app.utrade.shared.api.quotese.content.market.IndexCbbcOutstandingDistributionDL
import com.talrotia.app.utrade.shared.api.quotese.content.market.IndexCbbcOutstandingDistributionRT
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetMarketOutstandingDistributionUseCase @Inject constructor(
    private val formatStockCode: FormatStockCodeUseCase,
) {
    operator fun invoke(
        quotationRight: ConfigurationUtils.HK.HKQuoteType,
        code: String,
    ): Flow<ApiResult<MarketOutstandingDistributionData>> = apiResultFlow {
        emitLoading()
        // Numeric codes are stocks; anything else is treated as an index code
        val stockCode = if (TextUtils.isDigitsOnly(code)) {
            // The formatted code is preferred. When formatting returns null, the raw code is
            // wrapped as an HK stock code, so the stock branch always has a code to send.
            formatStockCode(code) ?: StockCode(code, StockMarket.HK)
        } else {
            // A streaming right selects the RT requester and anything else selects DL. The same
            // check later picks the RealTime or Delayed tag, so the tag always matches the data
            // source.
            val requester: IndexCbbcOutstandingDistribution = if (quotationRight.isStreamingRight()) {
                IndexCbbcOutstandingDistributionRT
            } else {
                IndexCbbcOutstandingDistributionDL
            }
            when (
                val result =
                    requester.sendRequest(SingleCodeQuoteseRequestParameter(code))
            ) {
                is HttpApi.Result.Error -> {
                    // An error becomes the default exception and is the last value emitted,
                    // because the branch then returns.
                    emitError(result.toDefaultException())
                }

                is HttpApi.Result.Success -> {
                    // If the response's s_Code differs from the requested code, nothing is
                    // emitted, and the collector sees only the loading result.
                    if (result.data.entry.s_Code == code) {
                        // A matching response with a null distribution still counts as success and
                        // carries an empty MarketOutstandingDistributionData.
                        emitSuccess(
                            result.data.entry.s_IndexCBBCOutstandingDistribution?.toMarketOutstandingDistributionData()
                                ?: MarketOutstandingDistributionData(),
                            ApiResult.TimeTag.ServerProcessed(result.data.contentTime?.toHkZonedLocalDateTime()),
                            if (quotationRight.isStreamingRight()) {
                                ApiResult.ConnectionTag.Snapshot.RealTime
                            } else {
                                ApiResult.ConnectionTag.Snapshot.Delayed
                            },
                        )
                    }
                }
            }
            // Ends the flow here so an index code never falls through to the stock request below.
            return@apiResultFlow
        }
        val requester: CbbcOutstandingDistribution = if (quotationRight.isStreamingRight()) {
            CbbcOutstandingDistributionRT
        } else {
            CbbcOutstandingDistributionDL
        }
        when (
            val result =
                requester.sendRequest(SingleCodeQuoteseRequestParameter(stockCode.stringInServerRequestFormat))
        ) {
            is HttpApi.Result.Error -> {
                emitError(result.toDefaultException())
            }

            is HttpApi.Result.Success -> {
                // The comparison uses the server-format string rather than the raw input, because
                // that string is what was sent in the request.
                if (result.data.entry.s_Code == stockCode.stringInServerRequestFormat) {
                    emitSuccess(
                        result.data.entry.s_CBBCOutstandingDistribution?.toMarketOutstandingDistributionData()
                            ?: MarketOutstandingDistributionData(),
                        ApiResult.TimeTag.ServerProcessed(result.data.contentTime?.toHkZonedLocalDateTime()),
                        if (quotationRight.isStreamingRight()) {
                            ApiResult.ConnectionTag.Snapshot.RealTime
                        } else {
                            ApiResult.ConnectionTag.Snapshot.Delayed
                        },
                    )
                }
            }
        }
    }.flowOn(Dispatchers.IO)
}
