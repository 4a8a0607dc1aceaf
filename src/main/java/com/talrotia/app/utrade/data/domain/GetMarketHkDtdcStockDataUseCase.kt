/*
 * Builds a flow of paired H-share and A-share quote data for a list of code pairs, and the quote
 * entitlement picks the source. For DLSS and RTSS it makes one pass: it emits empty wrappers, then
 * requests H codes and then A codes in batches of 50. After each batch it merges the results into
 * the shared wrapper list and re-emits that list with the server content time. For MobileLevy and
 * Streaming it subscribes through DataCoreLibraryDataSource to the codes selected by
 * activeDataRange and merges each update into the same wrappers, stamped with local time. Both
 * branches are wrapped into ApiResult flows and run on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.MarketDtdcData
import com.talrotia.app.shared.dclb.model.MarketDtdcDataWrapper
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.toMarketDtdcData
import com.talrotia.app.shared.dclb.model.updateWith
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketDtdcDL
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.datetime.LocalDateTime

/**
 * Holds no state; every input arrives through invoke, so each call builds independent wrappers and
 * maps.
 */
class GetMarketHkDtdcStockDataUseCase @Inject constructor(

){
    /**
     * Each branch returns a cold flow, so no requests or subscriptions start until a collector
     * collects it.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(
        context: Context,
        quotationRight: HKQuoteType,
        codes: List<DtdcStockCodeData>,
        activeDataRange: Flow<IntRange?>,
        subscriberName: String,
    ) = when (quotationRight) {
        // This flow completes after both batch passes finish, so it yields one snapshot rather
        // than a live feed.
        HKQuoteType.DLSS, HKQuoteType.RTSS -> flow {
            val finalData = codes.map {
                MarketDtdcDataWrapper(
                    hkData = MarketDtdcData(it.hStockCode),
                    aData = MarketDtdcData(it.aStockCode)
                )
            }

            // If two pairs share an H code, associateBy keeps the last wrapper, and only that
            // wrapper receives updates for the code.
            val finalDataMap = finalData.associateBy { it.hkData.stockCode }
            val finalADataMap = finalData.associateBy { it.aData.stockCode }

            // A null time marks the placeholder emission made before any network data arrives.
            emit(finalData to null)

            // For example, 120 pairs produce batches of 50, 50 and 20, which means three
            // sequential requests and three emissions.
            codes.map { it.hStockCode }.chunked(50).forEach {
                when (val body = MarketDtdcDL.sendRequest(
                    MultiCodeQuoteseRequestParameter(
                        codes = it.map { it.stringInServerRequestFormat },
                    )
                )) {
                    is HttpApi.Result.Error -> {
                        // A failed batch ends the whole flow, but the batches before it have
                        // already been emitted.
                        throw body.toDefaultException()
                    }

                    is HttpApi.Result.Success -> {
                        val newData = with(body.data) {
                            this.entries.mapNotNull { entry ->
                                val stockCode: StockCode? =
                                    codes.findStockCode(entry.s_Code)
                                stockCode?.let {
                                    entry.toMarketDtdcData(
                                        context.getCurrentAppLocale(),
                                        it
                                    )
                                }
                            }
                        }


                        // Only the hkData side is updated here, and results whose code is not a
                        // key of the H map are skipped.
                        newData.forEach {
                            finalDataMap[it.stockCode]
                                ?.hkData
                                ?.updateWith(it)
                        }

                        // The same finalData list object is emitted again after its entries are
                        // passed to updateWith, and a missing contentTime gives a null time.
                        emit(finalData to body.data.contentTime?.toHkZonedLocalDateTime())
                    }
                }
            }

            // The A-share pass starts only after every H-share batch has succeeded.
            codes.map { it.aStockCode }.chunked(50).forEach {
                when (val body = MarketDtdcDL.sendRequest(
                    MultiCodeQuoteseRequestParameter(
                        codes = it.map { it.stringInServerRequestFormat },
                    )
                )) {
                    is HttpApi.Result.Error -> {
                        // As in the H pass, an error here ends the flow after the H data has
                        // already been emitted.
                        throw body.toDefaultException()
                    }

                    is HttpApi.Result.Success -> {
                        val newData = with(body.data) {
                            this.entries.mapNotNull { entry ->
                                val stockCode: StockCode? =
                                    codes.findStockCode(entry.s_Code)
                                stockCode?.let {
                                    entry.toMarketDtdcData(
                                        context.getCurrentAppLocale(),
                                        it
                                    )
                                }
                            }
                        }

                        newData.forEach {
                            finalADataMap[it.stockCode]
                                ?.aData
                                ?.updateWith(it)
                        }

                        emit(finalData to body.data.contentTime?.toHkZonedLocalDateTime())
                    }
                }
            }
        }.toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.Delayed).flowOn(Dispatchers.IO)
        // The entry map does not handle ApiResult.Loading, so placeholders go out first and later
        // emissions follow quote updates.
        HKQuoteType.MobileLevy, HKQuoteType.Streaming -> flow {
            val finalData = codes.map {
                MarketDtdcDataWrapper(
                    hkData = MarketDtdcData(it.hStockCode),
                    aData = MarketDtdcData(it.aStockCode)
                )
            }
            val finalDataMap = finalData.associateBy { it.hkData.stockCode }
            val finalADataMap = finalData.associateBy { it.aData.stockCode }
            emit(finalData to null)

            // flatMapLatest cancels the previous pair of subscriptions whenever the range changes,
            // and a null range produces only Loading.
            activeDataRange.flatMapLatest {
                if (it == null) {
                    flowOf(ApiResult.Loading)
                } else {
                    val targetRange = codes.sliceOrMin(it)

                    // Two subscriptions share the same fields, and their subscriber names get the
                    // suffixes _hk and _a.
                    merge(
                        DataCoreLibraryDataSource.getQuoteData(
                        context = context,
                        market = UserMarket.HK,
                        codes = targetRange.map { it.hStockCode.stringInServerRequestFormat },
                        fieldIds = fieldIds,
                        subscriberName = subscriberName + "_hk"
                    ),
                        DataCoreLibraryDataSource.getQuoteData(
                            context = context,
                            market = UserMarket.HK,
                            codes = targetRange.map { it.aStockCode.stringInServerRequestFormat },
                            fieldIds = fieldIds,
                            subscriberName = subscriberName + "_a"
                        )
                    )
                }
            }.map {
                // A Loading value falls through the when branch without emitting anything, so it
                // does not reach the outer flow.
                when (it) {
                    is ApiResult.Error -> {
                        // Any subscription error is replaced by a plain Exception, which ends the
                        // streaming flow.
                        throw Exception()
                    }
                    ApiResult.Loading -> {

                    }
                    is ApiResult.Success -> {
                        val data = it.data
                            .mapNotNull { quote ->
                                val stockCode: StockCode? =
                                    codes.findStockCode(quote["1".toDclFieldKey()] as? String)
                                stockCode?.let { quote.toMarketDtdcData(context, it) }
                            }

                        data.forEach {
                            // The H map is checked before the A map, so a code that is present in
                            // both only ever updates hkData.
                            if (finalDataMap.containsKey(it.stockCode)) {
                                finalDataMap[it.stockCode]?.hkData?.updateWith(it)
                            } else if (finalADataMap.containsKey(it.stockCode)) {
                                finalADataMap[it.stockCode]?.aData?.updateWith(it)
                            }
                        }
                        // The streaming data carries no server time, so each emission is stamped
                        // with the device's current time.
                        emit(finalData to LocalDateTime.getNow())
                    }
                }
            }.collect()

        }.toApiResultFlowWithLocalProcessedTime(
            ApiResult.ConnectionTag.Streaming
        ).flowOn(Dispatchers.IO)
    }

    // Looks the code up among the H-share codes first, then among the A-share codes.
    fun List<DtdcStockCodeData>.findStockCode(code: String?): StockCode? =
        this.firstOrNull { it.hStockCode.stringInServerRequestFormat == code }?.hStockCode
            ?: this.firstOrNull { it.aStockCode.stringInServerRequestFormat == code }?.aStockCode

    companion object {
        /**
         * Both subscriptions in the streaming branch request this same field list.
         */
        private val fieldIds = listOf("1", "2", "3", "4", "34", "49", "36", "40", "559")
    }
}
