/*
 * Builds a live stream of Hong Kong basic quote data for one stock, with the source chosen by the
 * caller's quote right. For DLSS and RTSS it combines three injected use-case flows (name,
 * type-specific data, bid/ask) into one value on every update. For MobileLevy and Streaming it
 * subscribes to the data core library in chunks of field ids picked by stock type, and folds each
 * chunk into a running value. Both paths first emit a value holding only the stock code, pair each
 * value with a time, run upstream on Dispatchers.IO and wrap the results as ApiResult.
 */
package com.talrotia.app.utrade.data.domain.quote

import android.content.Context
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockType
import com.talrotia.app.shared.dclb.model.quote.QuoteHKBasicData
import com.talrotia.app.shared.dclb.model.quote.toQuoteHKBasicData
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.shared.util.latestOrNull
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.LocalDateTime

/**
 * The getQuoteHk* use cases are used only by the DLSS/RTSS path, and isListedToday only by the
 * streaming path.
 */
class GetQuoteHkBasicDataUseCase @Inject constructor(
    private val getQuoteHkStockName: GetQuoteHkStockNameUseCase,
    private val getQuoteHkStockData: GetQuoteHkStockDataUseCase,
    private val getQuoteHkEtfData: GetQuoteHkEtfDataUseCase,
    private val getQuoteHkWarrantData: GetQuoteHkWarrantDataUseCase,
    private val getQuoteHkCbbcData: GetQuoteHkCbbcDataUseCase,
    private val getQuoteHkInlineWarrantData: GetQuoteHkInlineWarrantDataUseCase,
    private val getQuoteHkBidAskData: GetQuoteHkBidAskDataUseCase,
    private val isListedToday: CheckListedTodayUseCase,
) {

    /**
     * These id lists serve only the streaming path, which requests basicFieldIds followed by
     * exactly one of the type-specific lists.
     */
    companion object {

        //id correspond to QuoteHKBasicData
        private val basicFieldIds = listOf(
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "10",
            "11",
            "12",
            "18",
            "34",
            "36",
            "37",
            "38",
            "40",
            "41",
            "42",
            "49",
            "52",
            "53",
            "54",
            "84",
            "85",
            "201",
            "217",
            "223",
            "286",
            "422",
            "424",
            "425",
            "426",
            "427",
            "428",
            "435",
            "443",
            "444",
            "525",
            "526",
            "527",
            "528",
            "529",
            "530",
        )

        private val defaultFieldIds = listOf(
            "43",
            "55",
            "56",
            "57",
            "78",
            "90",
            "91",
            "142",
            "227",
            "417",
            "418",
            "419",
            "436",
        )

        private val etfFieldIds = listOf(
            "55",
            "78",
            "227",
            "289",
            "417",
            "418",
            "419",
            "436",
        )

        /**
         * warrantFieldIds and inlineWarrantFieldIds hold the same twelve ids in a different order.
         * The order matters because only the first five ids of a type list share the first 50-id
         * chunk with basicFieldIds: 75 does for warrants, 68 does for inline warrants.
         */
        private val warrantFieldIds = listOf(
            "20",
            "21",
            "64",
            "66",
            "75",
            "76",
            "68",
            "79",
            "80",
            "70",
            "200",
            "417",
        )

        private val cbbcFieldIds = listOf(
            "20",
            "22",
            "28",
            "67",
            "70",
            "75",
            "76",
            "79",
            "80",
            "202",
            "203",
            "234",
            "417"
        )

        private val inlineWarrantFieldIds = listOf(
            "20",
            "21",
            "64",
            "66",
            "68",
            "70",
            "79",
            "75",
            "76",
            "80",
            "200",
            "417",
        )

        /**
         * The streaming path appends "_q" and the chunk index to this, giving "quote_hk_q0" and
         * "quote_hk_q1" by default.
         */
        const val DEFAULT_SUBSCRIBER_NAME = "quote_hk"
    }

    /**
     * Returns a cold flow, so nothing is subscribed until it is collected.
     */
    operator fun invoke(
        context: Context,
        quotationRight: HKQuoteType,
        stockCode: StockCode,
        subscriberName: String = DEFAULT_SUBSCRIBER_NAME
    ): Flow<ApiResult<QuoteHKBasicData>> {
        return when (quotationRight) {
            HKQuoteType.DLSS, HKQuoteType.RTSS -> flow {
                // The placeholder is paired with a null time, so the first emission carries no
                // content time.
                emit(QuoteHKBasicData(stockCode = stockCode) to null)

                // It is written inside the combine transform and read in collect. The transform
                // runs before its result reaches collect, so each emitted value is paired with the
                // time computed for that same value.
                var latestContentTime: ZonedLocalDateTime? = null

                // The suspending stateIn waits for a first value from each upstream and keeps
                // sharing in this scope with coroutines that never complete. This flow therefore
                // ends only on failure or when the collector cancels, and cancelling stops all
                // three upstream flows.
                coroutineScope {

                val stockDataVer1FlowStateFlow = getQuoteHkStockName(
                    context = context,
                    stockCode = stockCode
                ).stateIn(this)

                // This when has no else branch, so a new StockType constant needs a branch both
                // here and in the fieldIds selection below before the code compiles.
                val stockDataVer2FlowStateFlow = when (stockCode.stockType) {
                    StockType.STOCK, StockType.RTS -> getQuoteHkStockData.invoke(stockCode = stockCode)
                    StockType.ETF, StockType.LIP -> getQuoteHkEtfData.invoke(stockCode = stockCode)
                    StockType.WARRANT -> getQuoteHkWarrantData.invoke(stockCode = stockCode)
                    StockType.CBBC -> getQuoteHkCbbcData.invoke(stockCode = stockCode)
                    StockType.INLINE_WARRANT -> getQuoteHkInlineWarrantData.invoke(stockCode = stockCode)
                }.stateIn(this)

                val bidAskFlowStateFlow =
                    getQuoteHkBidAskData
                        .invoke(stockCode = stockCode)
                        .stateIn(this)


                // Emits once every input holds a value and again whenever any input changes. The
                // time is the latest of the success times that exist. For example, if only the
                // name and bid/ask succeeded, the later of those two is used; with no successes it
                // is null.
                combine(
                    stockDataVer1FlowStateFlow,
                    stockDataVer2FlowStateFlow,
                    bidAskFlowStateFlow
                ) { stockName, data, bidAsk ->

                    latestContentTime = listOfNotNull(
                        stockName.successZonedLocalDateTime,
                        data.successZonedLocalDateTime,
                        bidAsk.successZonedLocalDateTime
                    ).latestOrNull()

                    // Name, bid and ask are set first, and the type-specific data is merged in
                    // after them. An input that has not succeeded contributes its successData, not
                    // a fallback value.
                    QuoteHKBasicData(
                        stockCode = stockCode,
                        name = stockName.successData,
                        bid = bidAsk.successData?.first,
                        ask = bidAsk.successData?.second,
                    ).updateWith(other = data.successData)
                }.collect {
                    emit(it to latestContentTime)
                }
                }
            }.toApiResultFlowWithServerProcessedTime().flowOn(Dispatchers.IO)


            // Holds one running value that each chunk's result is merged into.
            HKQuoteType.MobileLevy, HKQuoteType.Streaming -> flow {

                var data = QuoteHKBasicData(
                    stockCode = stockCode
                )

                emit(data to null)

                // Each type list is added after basicFieldIds (45 ids), so every type goes past
                // 50. STOCK gives 45 + 13 = 58 ids, which become chunks of 50 and 8.
                val fieldIds = when (stockCode.stockType) {
                    StockType.STOCK, StockType.RTS -> basicFieldIds + defaultFieldIds
                    StockType.ETF, StockType.LIP -> basicFieldIds + etfFieldIds
                    StockType.WARRANT -> basicFieldIds + warrantFieldIds
                    StockType.CBBC -> basicFieldIds + cbbcFieldIds
                    StockType.INLINE_WARRANT -> basicFieldIds + inlineWarrantFieldIds
                }

                // fields are requested in chunks of 50, each chunk under its own subscriber id
                fieldIds.chunked(50).mapIndexed { idx, chunkedFieldIds ->
                    DataCoreLibraryDataSource.getQuoteData(
                        context = context,
                        market = UserMarket.HK,
                        codes = listOf(stockCode.stringInServerRequestFormat),
                        fieldIds = chunkedFieldIds,
                        subscriberName = subscriberName + "_q" + idx
                    )
                }.merge().collect { result ->
                    when (result) {
                        is ApiResult.Error -> throw Exception(result.exception)
                        // Loading emits nothing, so the last value stays as it is. An Error above
                        // is thrown, which fails merge and cancels the other chunk's subscription
                        // too.
                        ApiResult.Loading -> Unit
                        is ApiResult.Success -> {
                            // Only one code is requested, so a single entry is expected. An empty
                            // or longer list gives null, and null is then passed to both
                            // isListedToday and updateWith.
                            val dclbData = result.data.singleOrNull()

                            val isListedToday = isListedToday(map = dclbData)

                            // Each chunk holds only its own fields. The running value keeps what
                            // earlier chunks filled in, in a new instance each time (updateWith
                            // changes its receiver, and a screen holding the last one would not see
                            // the change).
                            data = QuoteHKBasicData(stockCode = stockCode).updateWith(data).updateWith(
                                other = dclbData?.toQuoteHKBasicData(
                                    locale = context.getCurrentAppLocale(),
                                    stockCode = stockCode,
                                    isListedToday = isListedToday
                                )
                            )

                            // Stamped with the device's current time rather than a server time, to
                            // match the local processed-time wrapper below.
                            emit(data to LocalDateTime.getNow())
                        }
                    }
                }
            }.toApiResultFlowWithLocalProcessedTime(
                connectionTag = ApiResult.ConnectionTag.Streaming
            ).flowOn(Dispatchers.IO)
        }
    }
}
