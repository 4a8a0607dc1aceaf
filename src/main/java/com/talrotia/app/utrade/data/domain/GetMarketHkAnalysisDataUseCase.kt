/*
 * Builds one HK market analysis value (advance/decline counts, 52-week break counts, short
 * selling, market cap flow and bull/bear split) and exposes it as a Flow of ApiResult. invoke
 * picks a path by quote type. The snapshot path fires two HTTP requests in parallel on IO, folds
 * both replies into one MarketAnalysisData and emits it once, tagged with the later server content
 * time. The streaming path combines two data core library subscriptions, maps their rows through
 * the three format extensions and merges each result into a running value. The companion field id
 * lists must cover every key those format functions read.
 */
package com.talrotia.app.utrade.data.domain

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.toMarketOutstandingDistributionData
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.shared.util.latestOrNull
import com.talrotia.app.utrade.feature.market.hk.MarketAnalysisData
import com.talrotia.app.utrade.shared.api.model.BuySellTurnoverRatioBarStruct
import com.talrotia.app.utrade.shared.api.model.toBuySellTurnoverRatioBarStruct
import com.talrotia.app.utrade.shared.api.model.toIndustryPriceUpDownRatioBarStruct
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.market.IndexCbbcOutstandingDistributionDL
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketHkAnalysisDL
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
import com.talrotia.nsscore.constants.UserMarket
import com.talrotia.nsscore.context.storage.model.PriceUpdown
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDateTime

/**
 * UseCase for getting HK market analysis data.
 */

class GetMarketHkAnalysisDataUseCase @Inject constructor() {

    /**
     * Because invoke is a when expression, each HKQuoteType value must map to one of the two
     * flows. The caller gets loading and a single success for DLSS/RTSS, or a continuing stream
     * for MobileLevy/Streaming.
     */
    operator fun invoke(context: Context, quotationRight: HKQuoteType): Flow<ApiResult<MarketAnalysisData>> =
        when (quotationRight) {
            HKQuoteType.DLSS, HKQuoteType.RTSS -> apiResultFlow<MarketAnalysisData> {
                emitLoading()
                // These are declared outside withContext so the lambda can set them and
                // emitSuccess can read them afterwards. Each one stays null when its request fails
                // or returns no contentTime.
                var latestAnalysisTime: ZonedLocalDateTime? = null
                var latestOutstandingDistributionTime: ZonedLocalDateTime? = null
                val marketAnalysisData = withContext(Dispatchers.IO) {
                    // Both requests are started with async before either is awaited, so they run
                    // at the same time. Awaiting analysis first does not delay the outstanding
                    // request.
                    val analysis = async {
                        MarketHkAnalysisDL.sendRequest(
                            MultiCodeQuoteseRequestParameter(listOf("HSIS.AOI", "MAIN"))
                        )
                    }
                    val outstandingDistribution = async {
                        IndexCbbcOutstandingDistributionDL.sendRequest(
                            SingleCodeQuoteseRequestParameter("HSIS.HSI")
                        )
                    }
                    val analysisResult = analysis.await()
                    val outstandingDistributionResult = outstandingDistribution.await()

                    // These are vars because they are set inside let or not at all. The vals below
                    // have no initializer, so Kotlin requires every when branch to assign each of
                    // them.
                    var down: String? = null
                    var noChange: String? = null
                    var noTurnover: String? = null
                    var up: String? = null
                    var bullPercent: Double? = null
                    var bearPercent: Double? = null
                    val dNoOfStockBreak52wHigh: String?
                    val dNoOfStockBreak52wLow: String?
                    val shortSell: String?
                    val shortSellPercent: String?
                    val marketCapFlow: Double?

                    when (analysisResult) {
                        is HttpApi.Result.Error -> {
                            // An analysis error does not fail the flow: these fields become null
                            // and success is still emitted with whatever the second request
                            // supplies.
                            shortSell = null
                            dNoOfStockBreak52wHigh = null
                            dNoOfStockBreak52wLow = null
                            shortSellPercent = null
                            marketCapFlow = null
                        }

                        is HttpApi.Result.Success -> {
                            // Rows are picked by code. If HSIS.AOI is absent, every field from it
                            // stays null.
                            val aoiItem = analysisResult.data.entries.find { it.s_Code == "HSIS.AOI" }
                            // up, down, noChange and noTurnover are assigned only when the struct
                            // conversion gives a value, and otherwise keep their null start.
                            aoiItem?.toIndustryPriceUpDownRatioBarStruct()?.let { struct ->
                                down = struct.down
                                noChange = struct.noChange
                                noTurnover = struct.noTurnover
                                up = struct.up
                            }
                            dNoOfStockBreak52wHigh = aoiItem?.d_NoOfStockBreak52wHigh
                            dNoOfStockBreak52wLow = aoiItem?.d_NoOfStockBreak52wLow
                            marketCapFlow = aoiItem?.toBuySellTurnoverRatioBarStruct()?.marketCapFlow

                            // The short selling figures come from the separate MAIN row of the
                            // same response.
                            val mainItem = analysisResult.data.entries.find { it.s_Code == "MAIN" }
                            shortSell = mainItem?.S_ShortSell
                            shortSellPercent = mainItem?.S_ShortSellPercent

                            latestAnalysisTime = analysisResult.data.contentTime?.toHkZonedLocalDateTime()
                        }
                    }

                    // An outstanding distribution error is ignored, leaving bullPercent,
                    // bearPercent and its time null.
                    when (outstandingDistributionResult) {
                        is HttpApi.Result.Error -> {}

                        is HttpApi.Result.Success -> {
                            // The entry is used only if its code is HSIS.HSI. The bull/bear pair
                            // is destructured in order, first bull then second bear.
                            outstandingDistributionResult.data.entry
                                .takeIf { it.s_Code == "HSIS.HSI" }
                                ?.toMarketOutstandingDistributionData()
                                ?.bullToBearPercent
                                ?.let { (bull, bear) ->
                                    bullPercent = bull
                                    bearPercent = bear
                                }
                            latestOutstandingDistributionTime =
                                outstandingDistributionResult.data.contentTime?.toHkZonedLocalDateTime()
                        }
                    }

                    MarketAnalysisData(
                        down = down?.toDoubleOrNull(),
                        noChange = noChange?.toDoubleOrNull(),
                        noTurnover = noTurnover?.toDoubleOrNull(),
                        up = up?.toDoubleOrNull(),
                        dNoOfStockBreak52wHigh = dNoOfStockBreak52wHigh?.toDoubleOrNull(),
                        dNoOfStockBreak52wLow = dNoOfStockBreak52wLow?.toDoubleOrNull(),
                        bullPercent = bullPercent,
                        bearPercent = bearPercent,
                        sShortSell = shortSell?.toDoubleOrNull(),
                        sShortSellPercent = shortSellPercent?.toDoubleOrNull(),
                        marketCapFlow = marketCapFlow
                    )
                }
                // Only non-null times enter the list, so one failed request does not blank the
                // tag. With both times present, the later one wins. Both DLSS and RTSS are tagged
                // as a delayed snapshot.
                emitSuccess(
                    marketAnalysisData,
                    ApiResult.TimeTag.ServerProcessed(
                        latestOrNull(
                            listOfNotNull(
                                latestAnalysisTime,
                                latestOutstandingDistributionTime
                            )
                        )
                    ),
                    ApiResult.ConnectionTag.Snapshot.Delayed
                )
            }.flowOn(Dispatchers.IO)

            // This flow emits pairs of data and local time, and
            // toApiResultFlowWithLocalProcessedTime turns them into ApiResults.
            HKQuoteType.MobileLevy, HKQuoteType.Streaming -> flow<Pair<MarketAnalysisData, LocalDateTime?>> {
                var currentMarketAnalysisData = MarketAnalysisData()
                // An empty value with a null time goes out first, so collectors get something
                // before either subscription delivers.
                emit(currentMarketAnalysisData to null)
                // Per kotlinx combine, nothing passes until both sources have emitted once. After
                // that, each new value from either source rebuilds a fresh MarketAnalysisData from
                // the latest rows of both.
                combine(
                    DataCoreLibraryDataSource.getQuoteData(
                        context,
                        UserMarket.HK,
                        listOf("HSIS.AOI", "MAIN"),
                        analysisFieldIds,
                        "market_analysis_analysis_data"
                    ),
                    DataCoreLibraryDataSource.getQuoteData(
                        context,
                        UserMarket.HK,
                        listOf("HSIS.HSI"),
                        outstandingDistributionFieldIds,
                        "market_analysis_outstanding_distribution"
                    )
                ) { analysisFieldIdsResultData, outstandingDistributionFieldIdsResultData ->
                    MarketAnalysisData().updateWith(
                        analysisFieldIdsResultData.successData?.find {
                            // Field 1 carries the row's code and is the only way rows are told
                            // apart, which is why both field id lists request it.
                            it[toDclFieldKey("1")] == "HSIS.AOI"
                        }.formatAoiData()
                    ).updateWith(
                        analysisFieldIdsResultData.successData?.find {
                            it[toDclFieldKey("1")] == "MAIN"
                        }.formatShortSellData()
                    ).updateWith(
                        outstandingDistributionFieldIdsResultData.successData?.find {
                            it[toDclFieldKey("1")] == "HSIS.HSI"
                        }.formatBullBearData()
                    )
                }.collect {
                    // Each combined result is merged into the accumulated value with updateWith
                    // rather than replacing it, then stamped with the current local time.
                    currentMarketAnalysisData = currentMarketAnalysisData.updateWith(it)
                    AndroidLogger.log("marketAnalysisData -> $currentMarketAnalysisData", TAG)
                    emit(currentMarketAnalysisData to LocalDateTime.getNow())
                }
            }.toApiResultFlowWithLocalProcessedTime(ApiResult.ConnectionTag.Streaming)
                .flowOn(Dispatchers.IO)
        }

    /**
     * A null or empty row (no match, or no successData) yields an empty MarketAnalysisData. Each
     * value that is NaN is turned into null, so NaN never reaches the result.
     */
    internal fun Map<String, Any?>?.formatAoiData(): MarketAnalysisData {
        if (this.isNullOrEmpty()) {
            return MarketAnalysisData()
        }

        // Field 160 must already be a PriceUpdown object; any other type makes all four counts
        // null.
        val priceData = this[toDclFieldKey("160")] as? PriceUpdown
        val down = priceData?.down?.takeIf { !it.isNaN() }
        val noChange = priceData?.noChange?.takeIf { !it.isNaN() }
        val noTurnover = priceData?.noTurnover?.takeIf { !it.isNaN() }
        val up = priceData?.up?.takeIf { !it.isNaN() }
        // Fields 411 and 412 are expected as strings and parsed here. A non-String value gives
        // null.
        val dNoOfStockBreak52wHigh = (this[toDclFieldKey("411")] as? String)?.toDoubleOrNull()
            ?.takeIf { !it.isNaN() }
        val dNoOfStockBreak52wLow = (this[toDclFieldKey("412")] as? String)?.toDoubleOrNull()
            ?.takeIf { !it.isNaN() }

        // Field 455 holds four "|"-separated values; all must be numbers to build the struct
        val marketCapFlow = this[toDclFieldKey("455")]?.toString()?.let { s ->
            val splitStr = s.split("|")
            val value0 = splitStr.getOrNull(0)?.toDoubleOrNull()
            val value1 = splitStr.getOrNull(1)?.toDoubleOrNull()
            val value2 = splitStr.getOrNull(2)?.toDoubleOrNull()
            val value3 = splitStr.getOrNull(3)?.toDoubleOrNull()
            // For example, "1|2|3|4" builds the struct from 1.0, 2.0, 3.0 and 4.0. "1|x|3|4" or a
            // value with three parts gives null, so marketCapFlow is null.
            if (value0 != null && value1 != null && value2 != null && value3 != null) {
                BuySellTurnoverRatioBarStruct(value0, value1, value2, value3)
            } else null
        }?.marketCapFlow?.takeIf { !it.isNaN() }

        return MarketAnalysisData(
            down = down,
            noChange = noChange,
            noTurnover = noTurnover,
            up = up,
            dNoOfStockBreak52wHigh = dNoOfStockBreak52wHigh,
            dNoOfStockBreak52wLow = dNoOfStockBreak52wLow,
            marketCapFlow = marketCapFlow
        )
    }

    /**
     * Fields 78 and 419 must already be Double. Unlike the snapshot path, which parses strings, a
     * String value here becomes null.
     */
    internal fun Map<String, Any?>?.formatShortSellData(): MarketAnalysisData {
        if (this.isNullOrEmpty()) {
            return MarketAnalysisData()
        }
        return MarketAnalysisData(
            sShortSell = (this[toDclFieldKey("78")] as? Double)?.takeIf { !it.isNaN() },
            sShortSellPercent = (this[toDclFieldKey("419")] as? Double)?.takeIf { !it.isNaN() }
        )
    }

    /**
     * Field 483 is taken as text and parsed by toMarketOutstandingDistributionData. The pair's
     * first element is the bull percent and its second is the bear percent.
     */
    internal fun Map<String, Any?>?.formatBullBearData(): MarketAnalysisData {
        if (this.isNullOrEmpty()) {
            return MarketAnalysisData()
        }
        val bullToBearPercent =
            (this[toDclFieldKey("483")]?.toString()?.toMarketOutstandingDistributionData())
        return MarketAnalysisData(
            bullPercent = bullToBearPercent?.bullToBearPercent?.first,
            bearPercent = bullToBearPercent?.bullToBearPercent?.second
        )
    }

    companion object {
        private const val TAG = "GetMarketHkAnalysisDataUseCase"
        /**
         * These are the fields requested for the HSIS.AOI and MAIN subscription. The list must
         * include every key read by formatAoiData and formatShortSellData, plus 1 for row
         * matching.
         */
        internal val analysisFieldIds = listOf(
            "1",
            "160",
            "411",
            "412",
            "78",
            "419",
            "227",
            "455"
        )
        /**
         * Field 1 matches the HSIS.HSI row and field 483 feeds formatBullBearData.
         */
        internal val outstandingDistributionFieldIds = listOf("1", "483")
    }
}
