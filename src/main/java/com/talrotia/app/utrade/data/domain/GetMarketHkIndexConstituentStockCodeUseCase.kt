/*
 * Turns a Hong Kong index constituent sort request into a flow of ApiResult lists of StockCode,
 * picking the data source from the caller's HK quotation right. DLSS and RTSS send one HTTP sort
 * request and emit either loading then error, or loading then the codes tagged as a delayed
 * snapshot with server time. MobileLevy and Streaming subscribe to the data core library's sort
 * stream and tag each list as streaming. Both paths map codes the same way and run upstream work
 * on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.ApiResult.ConnectionTag
import com.talrotia.app.shared.api.ApiResult.TimeTag
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket.HK
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.HkIndexConstituentSortDL
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.HkIndexConstituentSortRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.StockCodeSortChineseResponseData
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
import com.talrotia.nsscore.constants.UserMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import javax.inject.Inject

class GetMarketHkIndexConstituentStockCodeUseCase @Inject constructor(
    private val formatStockCode: FormatStockCodeUseCase,
) {
    operator fun invoke(
        quotationRight: HKQuoteType,
        parameter: HkIndexConstituentSortRequestParameter,
        subscriberName: String,
    ): Flow<ApiResult<List<StockCode>>> = when (quotationRight) {
        // The request runs once for each collection of the returned flow, so each new collector
        // triggers a fresh HTTP call.
        HKQuoteType.DLSS, HKQuoteType.RTSS -> {
            apiResultFlow {
                emitLoading()
                when (val result: HttpApi.Result<StockCodeSortChineseResponseData> = HkIndexConstituentSortDL.sendRequest(parameter)) {
                    is HttpApi.Result.Error -> {
                        emitError(exception = result.toDefaultException())
                    }

                    is HttpApi.Result.Success -> {
                        // A code that formatStockCode cannot resolve falls back to a bare HK
                        // StockCode, so the list keeps one entry for each returned code and in the
                        // same order.
                        val stockCodeList = result.data.stockCodes.map { code ->
                            formatStockCode(code) ?: StockCode(code, HK)
                        }
                        // A missing contentTime or hk value is passed on as a null localDateTime.
                        val successTimeTag = TimeTag.ServerProcessed(
                            localDateTime = result.data.contentTime?.hk,
                            timeZone = QuoteseApi.TIMEZONE_CHINESE,
                        )
                        val complete = ConnectionTag.Snapshot.Delayed
                        emitSuccess(data = stockCodeList, timeTag = successTimeTag, connectionTag = complete)
                    }
                }
            }.flowOn(Dispatchers.IO)
        }

        HKQuoteType.MobileLevy, HKQuoteType.Streaming -> {
            // Asks for records 0 through 1999 with no filters or custom codes. Any update whose
            // successData or codeList is null is dropped by mapNotNull rather than emitted.
            DataCoreLibraryDataSource
                .getSortData(
                    subscriberName = subscriberName,
                    market = UserMarket.HK,
                    sortCode = parameter.category,
                    reqId = 3,
                    sortFieldIdList = listOf(parameter.sortFieldID),
                    sortOrder = parameter.sort,
                    startIdx = 0,
                    numRecords = 2000,
                    filters = emptyList(),
                    customCodes = emptyList(),
                ).mapNotNull { data -> data.successData?.codeList?.map { code -> formatStockCode(code) ?: StockCode(code, HK) } }
                .asApiResult(connectionTag = ApiResult.ConnectionTag.Streaming)
                .flowOn(Dispatchers.IO)
        }
    }
}
