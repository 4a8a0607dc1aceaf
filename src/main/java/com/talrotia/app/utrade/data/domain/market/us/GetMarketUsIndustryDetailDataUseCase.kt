/*
 * Produces a flow of quote rows for a fixed list of US stock codes, refreshed for whichever index
 * range is currently active. The quotation right picks one of two paths: a streaming subscription
 * to the data core library, or delayed snapshot HTTP requests. Both paths build one row per code,
 * merge each incoming result into those rows by stock code, and emit copies together with a
 * timestamp. The active range is a StateFlow, and transformLatest restarts the fetch each time it
 * changes, so only the current slice is requested.
 */
package com.talrotia.app.utrade.data.domain.market.us

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.toStockDataNew
import com.talrotia.app.shared.dclb.model.updateWith
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.data.domain.getName
import com.talrotia.app.utrade.data.domain.sliceOrMin
import com.talrotia.app.utrade.data.domain.quote.CheckFinancialStatusUseCase
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketUsStockCollapseDL
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketUsStockCollapseResponseData
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.datetime.LocalDateTime

/**
 * Its only dependency is the financial status check, which is applied to each incoming record on
 * both paths.
 */
class GetMarketUsIndustryDetailDataUseCase @Inject constructor(
    private val isFinStatus: CheckFinancialStatusUseCase
) {

    /**
     * The emitted list always holds one row per entry of codes, in the same order, even though
     * only a slice is fetched; rows outside the active slice keep the values they last received,
     * or stay blank.
     */
    operator fun invoke(
        context: Context,
        quotationRight: ConfigurationUtils.US.USQuoteType,
        codes: List<StockCode>,
        activeDataRange: StateFlow<IntRange?>,
        subscriberName: String
    ): Flow<ApiResult<List<StockDataNew>>> = if (quotationRight.isStreamingRight) {
        flow {
            // The locale is read once per collection, so names follow the language that was active
            // when collection started.
            val locale = context.getCurrentAppLocale()

            val list: List<StockDataNew> = codes.map { StockDataNew(stockCode = it) }
            // associateBy keeps the last row for a repeated key, so if codes holds the same code
            // twice, updates reach only the second row and the first stays blank.
            val dataMap: Map<StockCode, StockDataNew> = list.associateBy { it.stockCode }
            // Blank rows with no time go out at once, before any range is known or any data
            // arrives.
            emit(Pair(list.map { it.copy() }, null))

            // When the range changes from 0..9 to 10..19, transformLatest cancels the subscription
            // for the first slice and subscribes to the second.
            activeDataRange.transformLatest { range ->
                emitAll(
                    if (range == null) flowOf(ApiResult.Loading)
                    else DataCoreLibraryDataSource.getQuoteData(
                        context,
                        UserMarket.US_CORE,
                        codes.sliceOrMin(range).map { it.stringInServerRequestFormat },
                        fieldIds,
                        subscriberName
                    )
                )
            }.collect { result: ApiResult<List<Map<String, *>>> ->
                when (result) {
                    is ApiResult.Error -> throw Exception(result.exception)
                    // On this path Loading emits nothing, so a null range leaves the last emitted
                    // list in place.
                    ApiResult.Loading -> return@collect
                    is ApiResult.Success -> result.data.mapNotNull { record: Map<String, *> ->
                        codes.find { it.stringInServerRequestFormat == record["1".toDclFieldKey()] }
                            ?.let { @Suppress("UNCHECKED_CAST") (record as Map<String, Any>).toStockDataNew(locale, it, null, isFinStatus(record)) }
                    }.forEach { data: StockDataNew ->
                        dataMap[data.stockCode]?.updateWith(data)
                    }
                }

                // The result of updateWith is discarded, so the rows change only through its side
                // effects; copying them here keeps lists already handed downstream from changing
                // when later updates arrive.
                emit(Pair(list.map { it.copy() }, LocalDateTime.getNow()))
            }
        }.toApiResultFlowWithLocalProcessedTime(ApiResult.ConnectionTag.Streaming).flowOn(Dispatchers.IO)
    } else {
        // Delayed snapshot path: it has the same row setup, but it uses one HTTP request per range
        // instead of a subscription.
        flow {
            val locale = context.getCurrentAppLocale()

            val list: List<StockDataNew> = codes.map { StockDataNew(stockCode = it) }
            val dataMap: Map<StockCode, StockDataNew> = list.associateBy { it.stockCode }
            emit(Pair(list.map { it.copy() }, null))

            // A null range yields Loading; any other range sends a single request, and a new range
            // cancels a request that is still pending.
            activeDataRange.transformLatest { range ->
                emitAll(
                    if (range == null) flowOf(ApiResult.Loading)
                    else flow {
                        val result: HttpApi.Result<MarketUsStockCollapseResponseData> =
                            MarketUsStockCollapseDL.sendRequest(MultiCodeQuoteseRequestParameter(codes.sliceOrMin(range).map { it.stringInServerRequestFormat }))
                        // An HTTP error is thrown inside the inner flow; the wrapper applied to it
                        // turns that into an ApiResult that the collector below rethrows.
                        val reply: MarketUsStockCollapseResponseData = when (result) {
                            is HttpApi.Result.Error -> throw result.toDefaultException()
                            is HttpApi.Result.Success -> result.data
                        }

                        // Entries whose s_Code matches no row are dropped. The time attached is
                        // the server content time, which is null if the reply has none.
                        emit(
                            Pair(
                                reply.entries.mapNotNull { entry ->
                                    list.find { it.stockCode.stringInServerRequestFormat == entry.s_Code }
                                        ?.let { data ->
                                            data.stockCode?.let { code ->
                                                StockDataNew(code,
                                                    locale.getString(entry.s_NameTChi, entry.s_NameSChi, entry.s_NameEng), entry.QOD_Nominal?.toDoubleOrNull(), null, entry.QOD_PercentChange?.toDoubleOrNull(), entry.QOD_Change?.toDoubleOrNull(),
                                                    entry.QOD_High?.toDoubleOrNull(), entry.QOD_Low?.toDoubleOrNull(), entry.QOS_52WkHigh?.toDoubleOrNull(),
                                                    entry.QOS_52WkLow?.toDoubleOrNull(), entry.S_1mthHigh?.toDoubleOrNull(), entry.S_1mthLow?.toDoubleOrNull(),
                                                    entry.QOD_Turnover?.toDoubleOrNull(), entry.E_StkSuspendReminder == "1", null, entry.E_EventRemindar, null,
                                                    isFinStatus = isFinStatus(entry.D_AlertVolRatioSeq, entry.D_TurnoverPerChgBy5min, entry.D_TurnoverChgBy15min)
                                                )
                                            }
                                        }
                                },
                                reply.contentTime?.toZonedLocalDateTime()
                            )
                        )
                    }.toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.Delayed)
                )
            }.collect { result: ApiResult<List<StockDataNew>> ->
                when (result) {
                    is ApiResult.Error -> throw Exception(result.exception)
                    // Unlike the streaming path, Loading falls through, so the current rows are
                    // emitted again with whatever time the Loading result carries.
                    ApiResult.Loading -> {}
                    is ApiResult.Success -> result.data.forEach { data: StockDataNew ->
                        dataMap[data.stockCode]?.updateWith(data)
                    }
                }

                // The time attached is taken from the result, so it reflects the server content
                // time of the snapshot rather than the time of receipt.
                emit(Pair(list.map { it.copy() }, result.successZonedLocalDateTime))
            }
        }.toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.Delayed).flowOn(Dispatchers.IO)
    }

    /**
     * Field "1" must stay in this list, because the streaming path matches each record back to its
     * code through that field.
     */
    companion object {
        // Field ids requested from the data core library for each quote
        private val fieldIds = listOf(
            "49", "1", "2", "3", "4", "9", "10", "11", "12", "34", "41", "42",
            "40", "36", "37", "38", "43", "55", "223", "286", "217", "451", "470", "471"
        )
    }
}
