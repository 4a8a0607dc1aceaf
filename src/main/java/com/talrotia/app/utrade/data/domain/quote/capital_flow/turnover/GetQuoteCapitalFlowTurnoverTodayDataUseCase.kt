/*
 * Builds a flow of today's Hong Kong turnover figures for one stock code and rebuilds it whenever
 * the repository's HK trade date changes. Because transformLatest is used, each new trade date
 * cancels the inner flow started for the previous one. The quote right picks the source: DLSS and
 * RTSS make one HTTP request and emit loading, then one success or error. MobileLevy and Streaming
 * subscribe to data core library quote fields and emit a success for each matching update. Either
 * inner flow runs on Dispatchers.IO and is forwarded with emitAll.
 */
package com.talrotia.app.utrade.data.domain.quote.capital_flow.turnover

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowTurnoverHistoryData
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow.QuoteTransTurnoverDL
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType.DLSS
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType.MobileLevy
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType.RTSS
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType.Streaming
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

class GetQuoteCapitalFlowTurnoverTodayDataUseCase @Inject constructor(
    private val quoteseResourceDataRepository: QuoteseResourceDataRepository,
) {
    operator fun invoke(
        context: Context,
        quotationRight: ConfigurationUtils.HK.HKQuoteType,
        code: String
    ): Flow<ApiResult<CapitalFlowTurnoverHistoryData>> = quoteseResourceDataRepository.tradeDateHKToday.transformLatest { tradeDateHKToday ->
        if (tradeDateHKToday == null) {
            // A null trade date ends the whole flow with an exception, so no result is built
            // without a date.
            throw Exception()
        }
        val flow = when (quotationRight) {
            DLSS, RTSS -> apiResultFlow {
                emitLoading()
                when (val result = QuoteTransTurnoverDL.sendRequest(
                    SingleCodeQuoteseRequestParameter(
                        code = code
                    )
                )) {
                    is HttpApi.Result.Error -> {
                        // Request failures become an error result through toDefaultException,
                        // following the loading emission.
                        emitError(result.toDefaultException())
                    }

                    is HttpApi.Result.Success -> {
                        // A missing entry, or one whose s_Code differs from the requested code,
                        // gives null, so nothing is emitted after loading.
                        result.data.entry
                            ?.takeIf {
                                it.s_Code == code
                            }
                            ?.let { entry ->
                                val totalValue = entry.QOD_Turnover?.toDoubleOrNull()
                                // These can be vals assigned inside run because run calls its
                                // block exactly once, which lets the compiler accept the single
                                // assignment.
                                val buySellBuyRatio:Double?
                                val buySellSellRatio:Double?
                                val buySellNeutralBuyRatio:Double?
                                val buySellNeutralSellRatio:Double?
                                // The ratio bar is only used when it holds exactly four "|"-separated values
                                entry.D_BuySellTurnoverRatioBar
                                    ?.split("|")
                                    ?.takeIf { seq ->
                                        seq.size == 4
                                    }
                                    .run {
                                        // If the split does not give exactly four parts, this is
                                        // null and all four ratios are null. For example,
                                        // "0.4|0.3|0.2|0.1" gives 0.4, 0.3, 0.2 and 0.1, while a
                                        // part that is not a number gives null for that ratio
                                        // only.
                                        buySellBuyRatio = this?.getOrNull(0)?.toDoubleOrNull()
                                        buySellSellRatio = this?.getOrNull(1)?.toDoubleOrNull()
                                        buySellNeutralBuyRatio = this?.getOrNull(2)?.toDoubleOrNull()
                                        buySellNeutralSellRatio = this?.getOrNull(3)?.toDoubleOrNull()
                                    }

                                // Ratios are passed by position: buy as amBuy, sell as pmBuy,
                                // neutral buy as amSell and neutral sell as pmSell.
                                CapitalFlowTurnoverHistoryData(
                                    tradeDateHKToday,
                                    amBuy = buySellBuyRatio,
                                    pmBuy = buySellSellRatio,
                                    amSell = buySellNeutralBuyRatio,
                                    pmSell = buySellNeutralSellRatio,
                                    turnover = totalValue,
                                )
                            }?.let { data ->
                                emitSuccess(
                                    data = data,
                                    timeTag = ApiResult.TimeTag.ServerProcessed(
                                        localDateTime = result.data.contentTime?.hk,
                                        timeZone = QuoteseApi.TIMEZONE_CHINESE
                                    ),
                                    connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed
                                )
                            }
                    }
                }
            }.flowOn(Dispatchers.IO)

            MobileLevy, Streaming -> apiResultFlow {
                emitLoading()
                // This instance is created once per trade date, and each later quote update is
                // applied to it through updateWith before it is emitted.
                val data = CapitalFlowTurnoverHistoryData(
                    tradeDateHKToday
                )
                // Field "1" is compared with the requested code and field "37" is read as the
                // turnover.
                DataCoreLibraryDataSource.getQuoteData(
                    context = context,
                    market = UserMarket.HK,
                    codes = listOf(code),
                    fieldIds = listOf("1", "37", "88"),
                    subscriberName = QUOTESE_SUBSCRIBER_NAME
                ).collect {
                    it.asSuccessOrNull().run {
                        if (this == null) {
                            // Updates that are not a success are skipped, and the subscription
                            // keeps collecting.
                            return@collect
                        }
                        val quote = this.data
                            .singleOrNull {
                                // singleOrNull gives null when no row or more than one row matches
                                // the code, so that update is skipped.
                                it[toDclFieldKey("1")] as? String == code
                            } ?: return@collect
                        // A turnover value that is not a Double is passed as null.
                        data.updateWith(
                            CapitalFlowTurnoverHistoryData(
                                tradeDateHKToday,
                                turnover = (quote[toDclFieldKey("37")] as? Double)
                            )
                        )
                        // The labelled receiver is needed because this inside run is the success
                        // result, and its timeTag and connectionTag are reused.
                        this@apiResultFlow.emitSuccess(
                            data = data,
                            timeTag = timeTag,
                            connectionTag = connectionTag,
                        )
                    }
                }

            }.flowOn(Dispatchers.IO)
        }

        emitAll(
            flow
        )
    }

    companion object {
        /**
         * Passed as the subscriber name on the quote data subscription.
         */
        private const val QUOTESE_SUBSCRIBER_NAME = "capital_flow_stock_turnover"
    }
}
