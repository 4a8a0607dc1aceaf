/*
 * Builds per-code order-book details (name, spread type, board lot) for Hong Kong, US and A-share
 * stock codes, each as a flow that runs on the IO dispatcher and is wrapped by asApiResult. The
 * Hong Kong and US paths start with every requested code, fill in what StockDataCachingHandler
 * already holds and emit a copy. They stop there when every code has a cached name for the locale.
 * Otherwise they request quotes, write each result back to the cache, merge it into the same map
 * and emit again. The A-share path makes one gateway request, uses no cache and emits once. Failed
 * responses are thrown inside the flow.
 */
package com.talrotia.app.utrade.data.domain.trade

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.data.domain.formatAShareCodeToExchangeForRequest
import com.talrotia.app.utrade.data.domain.getName
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.trade.StockInfo
import com.talrotia.app.utrade.shared.api.gateway.trade.TradeStockInfoRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.trade.UsStockNameDL
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.quote.MultiQuote
import com.talrotia.app.utrade.shared.api.quotese.content.quote.MultiQuoteDL
import com.talrotia.app.utrade.shared.api.quotese.content.quote.MultiQuoteRT
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.quote.QuoteCache
import com.talrotia.app.utrade.util.quote.StockDataCachingHandler

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The caching handler is shared by getHkData and getUsData: it is read before each request and
 * written for every returned item with a code.
 */
class GetTradeOrderBookDetailsDataUseCase @Inject constructor(
    private val cachingHandler: StockDataCachingHandler
) {
    /**
     * Fields stay null until the cache or a response fills them; code is the map key and is never
     * reassigned.
     */
    data class InternalOrderBookDetails(
        val code: String,
        var name: String? = null,
        var spreadType: String? = null,
        var boardLot: String? = null
    ) {
        /**
         * Merges in place and returns this. A null field in other never overwrites, and an empty
         * name is skipped, but an empty spreadType or boardLot does overwrite. For example, name
         * "A" merged with name "" and spreadType "x" keeps "A" and takes "x".
         */
        fun updateWith(other: InternalOrderBookDetails?): InternalOrderBookDetails {
            other ?: return this
            if (other.code != code) return this
            other.name?.takeIf { it.isNotEmpty() }?.let { name = it }
            other.spreadType?.let { spreadType = it }
            other.boardLot?.let { boardLot = it }
            return this
        }
    }

    fun getHkData(
        appLocale: AppLocale,
        quotationRight: ConfigurationUtils.HK.HKQuoteType,
        codeList: Set<String>,
    ): Flow<ApiResult<Map<String, InternalOrderBookDetails>>> = flow {
        // An empty set ends the flow without emitting, so collectors get no value at all.
        if (codeList.isEmpty()) return@flow

        // Every requested code gets an entry, even one no source knows, so each emitted map has
        // exactly the keys of codeList.
        val unionCodeSet = codeList.associateWith { InternalOrderBookDetails(it) }.toMutableMap()
        val cacheResolvedMap = cachingHandler.loadCached(appLocale, codeList)
        cacheResolvedMap.forEach { (code, cache) ->
            unionCodeSet[code]?.updateWith(
                InternalOrderBookDetails(
                    code = cache.code,
                    name = appLocale.getString(cache.tcName, cache.scName, cache.engName),
                    spreadType = cache.spreadType,
                    boardLot = cache.boardLot
                )
            )
        }
        // This map is updated in place after the quote request, so a copy of it and its entries
        // is emitted here.
        emit(unionCodeSet.mapValues { it.value.copy() }) // Here we have something available

        // A code counts as a hit only when its cached name for this locale is non-empty. Spread
        // type and board lot are not checked.
        val cacheHitCodeSet = cacheResolvedMap.filterValues { !it.getName(appLocale).isNullOrEmpty() }
        // With codeList {"00005", "00700"} and only "00005" named in the cache, {"00700"} remains
        // and the request goes ahead, but it still sends the whole codeList.
        if (codeList.subtract(cacheHitCodeSet.keys).isEmpty()) {
            // Already have everything that we need
            return@flow
        }

        // delayed or real-time quote source depending on the quotation right
        val quote: MultiQuote =
            if (quotationRight == ConfigurationUtils.HK.HKQuoteType.DLSS) MultiQuoteDL else MultiQuoteRT

        // codes in integer format, non-numeric codes are dropped
        val entries = when (val result = quote.sendRequest(
            MultiCodeQuoteseRequestParameter(codeList.mapNotNull { it.toIntOrNull()?.toString() })
        )) {
            is HttpApi.Result.Error -> throw result.toDefaultException()
            is HttpApi.Result.Success -> result.data.entries
        }

        // Items are merged by s_Code, so any item whose code is not a key of codeList is cached
        // but left out of the result.
        entries
            .mapNotNull { item ->
                val code = item.s_Code
                // Items without a code skip both the cache write and the merge.
                if (code.isNullOrEmpty()) return@mapNotNull null

                // Each item with a code is written to the cache, so the next loadCached call for
                // it can skip the request.
                cachingHandler.updateCache(
                    QuoteCache(
                        code,
                        item.s_NameTChi, item.s_NameSChi, item.s_NameEng,
                        spreadType = item.D_Stock2SpreadTable,
                        boardLot = item.D_BoardLot
                    )
                )
                // orEmpty turns a missing name into "", which updateWith ignores, so it never
                // erases a name taken from the cache.
                InternalOrderBookDetails(
                    code = code,
                    name = appLocale.getString(item.s_NameTChi, item.s_NameSChi, item.s_NameEng).orEmpty(),
                    spreadType = item.D_Stock2SpreadTable,
                    boardLot = item.D_BoardLot
                )
            }.associateBy { it.code }.forEach { (code, api) ->
                unionCodeSet[code]?.updateWith(api)
            }
        // The live map is emitted without a copy because nothing changes it after this last
        // emission.
        emit(unionCodeSet)
    }.asApiResult().flowOn(Dispatchers.IO)

    fun getUsData(
        appLocale: AppLocale,
        quotationRight: ConfigurationUtils.US.USQuoteType,
        codeList: Set<String>,
    ): Flow<ApiResult<Map<String, InternalOrderBookDetails>>> = flow {
        // Same empty-input rule as getHkData: no emission.
        if (codeList.isEmpty()) return@flow

        val unionCodeSet = codeList.associateWith { InternalOrderBookDetails(it) }.toMutableMap()
        val cacheResolvedMap = cachingHandler.loadCached(appLocale, codeList)
        cacheResolvedMap.forEach { (code, cache) ->
            unionCodeSet[code]?.updateWith(
                InternalOrderBookDetails(
                    cache.code,
                    appLocale.getString(cache.tcName, cache.scName, cache.engName),
                    cache.spreadType,
                    cache.boardLot
                )
            )
        }
        // A copy is emitted because unionCodeSet entries are mutated after the quote request.
        emit(unionCodeSet.mapValues { it.value.copy() }) // Here we have something available

        // Same hit rule as getHkData: only a non-empty cached name for the locale counts.
        val cacheHitCodeSet = cacheResolvedMap.filterValues { !it.getName(appLocale).isNullOrEmpty() }
        if (codeList.subtract(cacheHitCodeSet.keys).isEmpty()) {
            // Already have everything that we need
            return@flow
        }

        // codes are sent with the 'US.' prefix
        val result = UsStockNameDL.sendRequest(MultiCodeQuoteseRequestParameter(codeList.map {
            // "AAPL" becomes "US.AAPL", while "US.AAPL" is sent unchanged. All codes are sent, not
            // just the missing ones.
            if (it.startsWith("US.")) {
                it
            } else {
                "US.$it"
            }
        }))

        // An error result is thrown as an exception inside the flow.
        val entries = when (result) {
            is HttpApi.Result.Error -> throw result.toDefaultException()
            is HttpApi.Result.Success -> result.data.entries
        }

        // The s_Code values are looked up against the original codeList strings, so a returned
        // code in a different form from the requested one is not merged.
        entries.mapNotNull { item ->
            val code = item.s_Code
            if (code.isNullOrEmpty()) return@mapNotNull null

            // US cache entries are written with the three names only, without a spread type or
            // board lot.
            cachingHandler.updateCache(
                QuoteCache(
                    code,
                    item.s_NameTChi,
                    item.s_NameSChi,
                    item.s_NameEng
                )
            )
            // Only the name is set, so updateWith keeps any spreadType or boardLot already taken
            // from the cache.
            InternalOrderBookDetails(
                code = code,
                name = appLocale.getString(item.s_NameTChi, item.s_NameSChi, item.s_NameEng).orEmpty(),
            )
        }.associateBy { it.code }.forEach { (code, api) ->
            unionCodeSet[code]?.updateWith(api)
        }
        // This is the final emission; the map is not changed afterwards.
        emit(unionCodeSet)
    }.asApiResult().flowOn(Dispatchers.IO)

    fun getAShareData(
        isUseCnDomain: Boolean,
        sessionId: String?,
        shaCodeList: Set<String>,
        szaCodeList: Set<String>,
    ): Flow<ApiResult<Map<String, InternalOrderBookDetails>>> = flow {
        // The flow emits nothing only when both exchange sets are empty.
        if (shaCodeList.isEmpty() && szaCodeList.isEmpty()) return@flow
        // The pair from formatAShareCodeToExchangeForRequest is passed as the request's codes and
        // exchangeCodes, in that order.
        val (req1, req2) = formatAShareCodeToExchangeForRequest(shaCodeList, szaCodeList)

        val result = StockInfo(isUseCnDomain).sendRequest(
            TradeStockInfoRequestParameter(
                sessionId,
                codes = req1.toList(),
                exchangeCodes = req2.toList()
            )
        )

        // A gateway error is thrown inside the flow, so there is no emission.
        val dataList = when (result) {
            is GatewayApi.Result.Error -> throw result.toDefaultException()
            is GatewayApi.Result.Success -> result.data.dataList
        }

        // No entries are seeded, so requested codes missing from the response are absent from the
        // map. If stockCode repeats, associateBy keeps the last item.
        dataList.mapNotNull {
            val code = it.stockCode
            if (code.isNullOrEmpty()) return@mapNotNull null
            InternalOrderBookDetails(
                code,
                it.stockName.orEmpty(),
            )
        }.associateBy { it.code }.let {
            // The only emission of the A-share flow.
            emit(it)
        }
    }.asApiResult().flowOn(Dispatchers.IO)
}
