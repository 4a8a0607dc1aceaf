/*
 * Builds a flow of Hong Kong industry rankings, either gaining (isLeadingIndustry) or losing, with
 * one related stock code per industry. The quote right picks the source. DLSS and RTSS send one
 * HTTP sort request and emit once with the server's content time. MobileLevy and Streaming
 * subscribe to paged sort data from the data core library. They fold every update into shared
 * per-code state and re-emit the whole re-sorted list each time, stamped with the local time. Both
 * branches wrap their output as ApiResult and run upstream on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain.market.hk

import android.content.Context
import androidx.collection.ArraySet
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.MarketIndustryData
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.IndustryCommonSortRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.StockIndustrySortDL
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.nsscore.constants.UserMarket
import com.talrotia.nsscore.context.model.SortDataModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.datetime.LocalDateTime

class GetMarketHkIndustryOverviewStockCodeUseCase @Inject constructor(
    private val formatIndustryName: FormatMarketHkIndustryNameUseCase
) {
    /**
     * size is the number of industries requested. subscriberName prefixes one subscription id per
     * page on the streaming path.
     */
    operator fun invoke(
        context: Context,
        quotationRight: ConfigurationUtils.HK.HKQuoteType,
        isLeadingIndustry: Boolean,
        size: Int,
        subscriberName: String
    ): Flow<ApiResult<List<MarketIndustryData>>> {
        return when (quotationRight) {
            ConfigurationUtils.HK.HKQuoteType.DLSS,
            ConfigurationUtils.HK.HKQuoteType.RTSS -> {
                // Snapshot data from the industry sort request
                flow {
                    // An error response is thrown inside the flow builder, so it ends the flow
                    // with that exception instead of emitting.
                    when (val response =
                        StockIndustrySortDL.sendRequest(
                            IndustryCommonSortRequestParameter(
                                isLeadingIndustry,
                                size
                            )
                        )) {
                        is HttpApi.Result.Error -> throw response.toDefaultException()
                        is HttpApi.Result.Success -> {
                            val locale = getCurrentAppLocale(context)
                            // Entries with no code, or whose chosen related stock code is null or
                            // empty, are dropped, so the list can be shorter than size.
                            val industryData = response.data.entries
                                .mapNotNull {
                                    // A null or empty code returns null from mapNotNull, skipping
                                    // the entry before a name is formatted for it.
                                    val industryId = it.s_Code?.takeIf { it.isNotEmpty() }
                                        ?: return@mapNotNull null
                                    MarketIndustryData(
                                        industryCode = industryId,
                                        industryName = formatIndustryName(locale, industryId),
                                        industryChgPer = it.d_AvgPerChange?.toDoubleOrNull(),
                                        relatedStockCode = if (isLeadingIndustry) {
                                            // Leading industries pair with the biggest-change
                                            // stock; otherwise the smallest-change stock is used.
                                            it.d_MaxChangeStock
                                        } else {
                                            it.d_MinChangeStock
                                        }
                                    )
                                }.filter { !it.relatedStockCode.isNullOrEmpty() }

                            // This path emits exactly once. The time is null when the response
                            // carries no contentTime.
                            emit(
                                industryData to response.data.contentTime?.toHkZonedLocalDateTime()
                            )
                        }
                    }
                }.toApiResultFlowWithServerProcessedTime(
                    ApiResult.ConnectionTag.Snapshot.Delayed
                ).flowOn(Dispatchers.IO)
            }

            ConfigurationUtils.HK.HKQuoteType.MobileLevy,
            ConfigurationUtils.HK.HKQuoteType.Streaming -> {
                // Streaming data from the data core library, requested in pages of 20
                flow {
                    val locale = getCurrentAppLocale(context)
                    // Collects industry codes from every page's SortDataModel. As a set it ignores
                    // duplicates when pages re-send the same code; display order comes from the
                    // sort below, not from this set.
                    val industryCodeArraySet = ArraySet<String>()
                    // Keeps one MarketIndustryData per code across all updates, so later partial
                    // updates can be merged into earlier values.
                    val industryDataMap = HashMap<String, MarketIndustryData>()
                    // Server-side filter on field 153, the same field read into industryChgPer.
                    // Leading keeps values >= 0 and lagging keeps values < 0.
                    val filterList = listOf(
                        if (isLeadingIndustry) {
                            "153>=0"
                        } else {
                            "153<0"
                        }
                    )
                    (0 until size).chunked(20).mapIndexed { index, ints ->
                        val startIndex = index * 20
                        // Pages are 20 wide. With size 45 the chunks hold 20, 20 and 5 items, so
                        // page 2 has startIndex 40 and endIndex 45.
                        val endIndex = startIndex + ints.size.coerceAtMost(size)
                        // Each page gets its own subscription id ("name_0", "name_1", ...) and is
                        // sorted on field 153, descending for leading and ascending otherwise. The
                        // page flows are merged, so their results arrive interleaved.
                        DataCoreLibraryDataSource.getSortQuoteData(
                            "${subscriberName}_$index",
                            UserMarket.HK,
                            "7",
                            6,
                            listOf("1", "153", "901", "902"),
                            listOf("153"),
                            if (isLeadingIndustry) "D" else "A",
                            startIndex,
                            endIndex,
                            filterList
                        )
                    }.merge().collect {
                        // An Error stops collection by throwing. Loading does nothing here, but
                        // the emit below still runs and repeats the current list.
                        when (it) {
                            is ApiResult.Error -> throw Exception(it.exception)
                            ApiResult.Loading -> Unit
                            is ApiResult.Success -> it.data.forEach { data ->
                                when (data) {
                                    is SortDataModel -> {
                                        // Sort results supply which codes belong in the ranking;
                                        // field values come separately as maps.
                                        industryCodeArraySet.addAll(data.codeList)
                                    }

                                    is Map<*, *> -> {
                                        // Each map is keyed by industry code. A value that is not
                                        // a map becomes an empty map, which yields a null change
                                        // and a null stock code.
                                        @Suppress("UNCHECKED_CAST")
                                        (data as Map<String, *>)
                                            .entries
                                            .map {
                                                @Suppress("UNCHECKED_CAST")
                                                val industryData =
                                                    it.value as? Map<String, Any?> ?: emptyMap()
                                                MarketIndustryData(
                                                    industryCode = it.key,
                                                    industryName = formatIndustryName(
                                                        locale,
                                                        it.key
                                                    ),
                                                    industryChgPer = industryData[toDclFieldKey("153")] as? Double?,
                                                    relatedStockCode = industryData[
                                                        if (isLeadingIndustry) {
                                                            // Field 901 supplies the leading stock and 902 the
                                                            // lagging one, mirroring the snapshot branch's
                                                            // max/min choice.
                                                            toDclFieldKey("901")
                                                        } else {
                                                            toDclFieldKey("902")
                                                        }
                                                    ] as? String
                                                )
                                            }.forEach {
                                                // A known code is updated in place through
                                                // updateWith; a new code is stored as-is.
                                                if (industryDataMap.containsKey(it.industryCode)) {
                                                    industryDataMap[it.industryCode]?.updateWith(it)
                                                } else {
                                                    industryDataMap[it.industryCode] = it
                                                }
                                            }
                                    }
                                }
                            }
                        }

                        // Emits after every collected item. Only codes that appear in a sort list
                        // and also have field data are included.
                        emit(
                            industryCodeArraySet.mapNotNull {
                                industryDataMap[it]
                            }.let {
                                if (isLeadingIndustry) {
                                    // Null change values compare as smallest, so they sort last
                                    // when descending here.
                                    it.sortedByDescending { data ->
                                        data.industryChgPer
                                    }
                                } else {
                                    // Ascending order puts null change values first, ahead of the
                                    // most negative industries.
                                    it.sortedBy { data ->
                                        data.industryChgPer
                                    }
                                }
                            } to LocalDateTime.getNow()
                        )
                    }
                }.toApiResultFlowWithLocalProcessedTime(
                    ApiResult.ConnectionTag.Streaming
                ).flowOn(Dispatchers.IO)
            }
        }
    }
}
