/*
 * Turns a sort request for Hong Kong ETF or LIP lists into a flow of ApiResult holding StockCode
 * lists, with the HKQuoteType choosing the source. DLSS and RTSS send one HTTP sort request and
 * emit loading, then either an error or a delayed snapshot stamped with the server's content time.
 * MobileLevy and Streaming subscribe to DataCoreLibraryDataSource sort data and wrap each update
 * as a streaming result. Both overloads share this shape and differ only in request type, HTTP
 * endpoint and sort code, and every branch runs upstream on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.EtfSortDL
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.EtfSortRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.LipSortDL
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.LipSortRequestParameter
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

/**
 * The injected formatter is the only state, and both overloads use it to turn raw code strings
 * into StockCode values.
 */
class GetMarketHkEtfLipStockCodeUseCase @Inject constructor(
    private val formatStockCode: FormatStockCodeUseCase,
) {

    /**
     * ETF list overload, where the request parameter feeds either the HTTP body or the streaming
     * subscription fields.
     */
    operator fun invoke(
        quotationRight: ConfigurationUtils.HK.HKQuoteType,
        etfSortingParam: EtfSortRequestParameter,
        subscriberName: String,
    ): Flow<ApiResult<List<StockCode>>> = when (quotationRight) {
        // These two rights share the one-shot HTTP path, so the flow yields a single answer and
        // does not update afterwards.
        ConfigurationUtils.HK.HKQuoteType.DLSS,
        ConfigurationUtils.HK.HKQuoteType.RTSS,
        -> apiResultFlow {
            // Loading comes first, so a collector sees a pending state while the request suspends.
            emitLoading()
            when (val result = EtfSortDL.sendRequest(etfSortingParam)) {
                is HttpApi.Result.Error -> {
                    // An error emits no partial list, only the exception built from the HTTP
                    // result.
                    emitError(result.toDefaultException())
                }

                is HttpApi.Result.Success -> {
                    // Each code goes through formatStockCode, and null falls back to an HK
                    // StockCode; for example "00700" with a null result becomes StockCode("00700",
                    // HK). A missing contentTime gives a null time, and both rights are tagged as
                    // a delayed snapshot.
                    emitSuccess(
                        data = result.data.stockCodes.map { s ->
                            formatStockCode(s) ?: StockCode(s, StockMarket.HK)
                        },
                        timeTag = ApiResult.TimeTag.ServerProcessed(
                            zonedLocalDateTime = result.data.contentTime?.toHkZonedLocalDateTime()
                        ),
                        connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed
                    )
                }
            }
        }.flowOn(Dispatchers.IO)

        // The subscription is keyed by subscriberName, uses a fixed reqId of 6, sends no filters
        // and sorts on the single field from the parameter.
        ConfigurationUtils.HK.HKQuoteType.MobileLevy,
        ConfigurationUtils.HK.HKQuoteType.Streaming,
        -> {
            // mapNotNull drops an update without a success payload, so only successful updates
            // reach the collector. A missing code list in a success payload becomes an empty list.
            DataCoreLibraryDataSource.getSortData(
                subscriberName = subscriberName,
                market = UserMarket.HK,
                sortCode = "4",
                reqId = 6,
                sortFieldIdList = listOf(etfSortingParam.sortFieldID),
                sortOrder = etfSortingParam.sort,
                startIdx = etfSortingParam.from,
                numRecords = etfSortingParam.size,
                filters = emptyList(),
                customCodes = etfSortingParam.customCodes
            ).mapNotNull { result ->
                result.successData?.let { data ->
                    data.codeList?.map { s ->
                        formatStockCode(s) ?: StockCode(s, StockMarket.HK)
                    } ?: emptyList()
                }
            }.asApiResult(connectionTag = ApiResult.ConnectionTag.Streaming)
                .flowOn(Dispatchers.IO)
        }
    }

    /**
     * LIP list overload, which mirrors the ETF overload step for step.
     */
    operator fun invoke(
        quotationRight: ConfigurationUtils.HK.HKQuoteType,
        lipSortingParam: LipSortRequestParameter,
        subscriberName: String,
    ): Flow<ApiResult<List<StockCode>>> = when (quotationRight) {
        // As with ETF, the HTTP path emits once, with the same loading, error and success tags.
        ConfigurationUtils.HK.HKQuoteType.DLSS,
        ConfigurationUtils.HK.HKQuoteType.RTSS,
        -> apiResultFlow {
            emitLoading()
            // LipSortDL takes the LIP parameter, and the result has the same stockCodes and
            // contentTime shape as the ETF response.
            when (val result = LipSortDL.sendRequest(lipSortingParam)) {
                is HttpApi.Result.Error -> {
                    emitError(result.toDefaultException())
                }

                is HttpApi.Result.Success -> {
                    // Uses the same HK fallback as the ETF branch when formatStockCode yields
                    // null.
                    emitSuccess(
                        data = result.data.stockCodes.map { s ->
                            formatStockCode(s) ?: StockCode(s, StockMarket.HK)
                        },
                        timeTag = ApiResult.TimeTag.ServerProcessed(
                            zonedLocalDateTime = result.data.contentTime?.toHkZonedLocalDateTime()
                        ),
                        connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed
                    )
                }
            }
        }.flowOn(Dispatchers.IO)

        // The streaming LIP path filters updates the same way as the ETF streaming branch.
        ConfigurationUtils.HK.HKQuoteType.MobileLevy,
        ConfigurationUtils.HK.HKQuoteType.Streaming,
        -> {
            // Only sortCode differs from the ETF subscription, and from and size set the paging
            // window, so from 20 and size 20 ask for 20 records starting at index 20.
            DataCoreLibraryDataSource.getSortData(
                subscriberName = subscriberName,
                market = UserMarket.HK,
                sortCode = "16",
                reqId = 6,
                sortFieldIdList = listOf(lipSortingParam.sortFieldID),
                sortOrder = lipSortingParam.sort,
                startIdx = lipSortingParam.from,
                numRecords = lipSortingParam.size,
                filters = emptyList(),
                customCodes = lipSortingParam.customCodes
            ).mapNotNull { result ->
                result.successData?.let { data ->
                    data.codeList?.map { s ->
                        formatStockCode(s) ?: StockCode(s, StockMarket.HK)
                    } ?: emptyList()
                }
            }.asApiResult(connectionTag = ApiResult.ConnectionTag.Streaming)
                .flowOn(Dispatchers.IO)
        }
    }
}
