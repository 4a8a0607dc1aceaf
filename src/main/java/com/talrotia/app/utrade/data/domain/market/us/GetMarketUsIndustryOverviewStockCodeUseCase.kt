/*
 * Fetches a ranked list of US industries, either leading or lagging, and turns it into
 * MarketIndustryData items. The quote type picks one of two otherwise identical paths: the RT sort
 * request, tagged as a real-time snapshot, or the DL request, tagged as a delayed one. Each path
 * builds a sort parameter from the direction and size, sends it, maps the returned rows, and emits
 * the list paired with the server content time. The flow runs its work on the IO dispatcher and is
 * wrapped into an ApiResult flow.
 */
package com.talrotia.app.utrade.data.domain.market.us

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.model.MarketIndustryData
import com.talrotia.app.utrade.shared.api.quotese.QuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.UsIndustryCommonSortRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.UsIndustryDownCommonSortRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.UsIndustryUpCommonSortRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.UsStockIndustrySortDL
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.UsStockIndustrySortRT
import com.talrotia.app.utrade.util.login.ConfigurationUtils.US.USQuoteType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class GetMarketUsIndustryOverviewStockCodeUseCase @Inject constructor(
    private val formatIndustryName: FormatMarketUsIndustryNameUseCase
) {
    /**
     * The returned flow is cold, so no request is sent until a collector subscribes, and each new
     * collection sends a fresh request.
     */
    operator fun invoke(
        quotationRight: USQuoteType,
        isLeadingIndustry: Boolean,
        size: Int
    ): Flow<ApiResult<List<MarketIndustryData>>> {
        return when (quotationRight) {
            USQuoteType.Streaming -> flow {
                // isLeadingIndustry picks the Up parameter when true and the Down parameter when
                // false, and size is passed through unchanged.
                val param: UsIndustryCommonSortRequestParameter = if (isLeadingIndustry) {
                    UsIndustryUpCommonSortRequestParameter(
                        size = size
                    )
                } else {
                    UsIndustryDownCommonSortRequestParameter(
                        size = size
                    )
                }
                // An Error result is thrown inside the flow, and nothing here catches it. In the
                // mapping below, a null or empty s_Code drops the row. A change value that does
                // not parse, such as "abc", becomes a null industryChgPer. Leading rows take
                // d_MaxChangeStock and lagging rows take d_MinChangeStock.
                val res = when (val result = UsStockIndustrySortRT.sendRequest(param)) {
                    is HttpApi.Result.Error -> throw result.toDefaultException()
                    is HttpApi.Result.Success -> result.data
                }
                // Entries without an industry code are skipped
                val list = res.entries.mapNotNull { entry ->
                    entry.s_Code?.takeIf { it.isNotEmpty() }?.let { code ->
                        MarketIndustryData(
                            industryCode = code,
                            industryName = formatIndustryName(code),
                            industryChgPer = entry.d_AvgPerChange?.toDoubleOrNull(),
                            relatedStockCode = if (isLeadingIndustry) entry.d_MaxChangeStock else entry.d_MinChangeStock
                        )
                    }
                }
                // Stays null when the response has no contentTime.
                val time = res.contentTime?.toZonedLocalDateTime()
                // The list is empty if every row lacked a code.
                emit(list to time)
            }.toApiResultFlowWithServerProcessedTime(
                ApiResult.ConnectionTag.Snapshot.RealTime
            ).flowOn(Dispatchers.IO)

            // Same steps as the Streaming branch, but the request goes through
            // UsStockIndustrySortDL and the result is tagged Delayed.
            USQuoteType.DLSS -> flow {
                val param: UsIndustryCommonSortRequestParameter = if (isLeadingIndustry) {
                    UsIndustryUpCommonSortRequestParameter(
                        size = size
                    )
                } else {
                    UsIndustryDownCommonSortRequestParameter(
                        size = size
                    )
                }
                val res = when (val result = UsStockIndustrySortDL.sendRequest(param)) {
                    is HttpApi.Result.Error -> throw result.toDefaultException()
                    is HttpApi.Result.Success -> result.data
                }
                // Entries without an industry code are skipped
                val list = res.entries.mapNotNull { entry ->
                    entry.s_Code?.takeIf { it.isNotEmpty() }?.let { code ->
                        MarketIndustryData(
                            industryCode = code,
                            industryName = formatIndustryName(code),
                            industryChgPer = entry.d_AvgPerChange?.toDoubleOrNull(),
                            relatedStockCode = if (isLeadingIndustry) entry.d_MaxChangeStock else entry.d_MinChangeStock
                        )
                    }
                }
                val time = res.contentTime?.toZonedLocalDateTime()
                // The emitted pair has the same shape as in the Streaming branch, so callers
                // handle both branches alike.
                emit(list to time)
            }.toApiResultFlowWithServerProcessedTime(
                ApiResult.ConnectionTag.Snapshot.Delayed
            ).flowOn(Dispatchers.IO)
        }
    }
}
