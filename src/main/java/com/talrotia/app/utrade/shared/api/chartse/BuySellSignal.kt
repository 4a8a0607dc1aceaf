/*
 * Fetches a buy/sell signal CSV over HTTP and turns each data row into a rating with three
 * descriptions, keyed by rating. loadBuySellSignal collects getBuySellSignal on an IO scope and
 * publishes each result into a shared state flow. getBuySellSignal emits the single result of
 * sendRequest. Any HTTP error or parse failure yields null instead of throwing.
 */
package com.talrotia.app.utrade.shared.api.chartse

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.http.HttpConnectionProvider
import com.talrotia.app.shared.api.http.HttpConnectionResult
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.quotese.csvRowSplit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

object BuySellSignal {
    private val URL: String = UtradeSharedModuleBuildVariant.current
        .chartseApiDomain + "features/capitalflow/buysellsignal.csv"
    private val httpConnectionProvider: HttpConnectionProvider = HttpApi.defaultHttpConnectionProvider

    val buySellSignalResponseData: MutableStateFlow<BuySellSignalResponseData?> =
        MutableStateFlow(null)

    
    /**
     * Each call starts a new collection in a fresh IO scope, and the returned Job is the only
     * handle for cancelling it.
     */
    fun loadBuySellSignal(): Job =
        getBuySellSignal()
            .onEach { buySellSignalResponseData.value = it }
            .launchIn(CoroutineScope(Dispatchers.IO))

    fun getBuySellSignal(): Flow<BuySellSignalResponseData?> = flow {
        emit(sendRequest())
    }
    
    private fun deserializeResponse(
        rawResponse: String
    ): BuySellSignalResponseData? = try {
        // Fewer than three lines gives null. A header plus one row with no trailing newline splits
        // into only 2 lines, so it gives null too.
        rawResponse.split('\n')
            .takeIf { it.size > 2 }
            // the first row is the header
            ?.let { it.subList(1, it.size) }
            ?.map { csvRowSplit(it) }
            ?.mapNotNull {
                // A row that lacks any of the four columns or has an unknown key is skipped, so
                // blank trailing lines vanish here.
                try {
                    BuySellSignalRatingData(
                        rating = BuySellSignalRating.fromKey(
                            it.getOrNull(0)?.removeQuotation()
                        ) ?: throw Exception("invalid key"),
                        tcDescription = it.getOrNull(1)?.removeQuotation() ?: throw Exception("invalid tcDescription"),
                        enDescription = it.getOrNull(2)?.removeQuotation() ?: throw Exception("invalid enDescription"),
                        scDescription = it.getOrNull(3)?.removeQuotation() ?: throw Exception("invalid scDescription")
                    )
                } catch (ex: Throwable) {
                    null
                }
            }
            ?.associateBy {
                // When rows share a rating, only the last one is kept.
                it.rating
            }
            ?.let { BuySellSignalResponseData(it) }
    } catch (ex: Throwable) {
        null
    }

    /**
     * Strips one quote from each end only where present; inner quotes stay.
     */
    private fun String.removeQuotation(): String = this
        .removePrefix("\"")
        .removeSuffix("\"")

    
    /**
     * An HTTP error maps to null, the same as a body that cannot be parsed.
     */
    private suspend fun sendRequest(): BuySellSignalResponseData? = withContext(Dispatchers.IO) {
        httpConnectionProvider.requestGet(
            url = URL
        ).let { result ->
            when (result) {
                is HttpConnectionResult.Error ->
                    null

                is HttpConnectionResult.Success ->
                    deserializeResponse(
                        rawResponse = result.value
                    )
            }
        }
    }
}
