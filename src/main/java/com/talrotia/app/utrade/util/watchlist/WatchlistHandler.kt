/*
 * Gives one entry point to the per-market stock watchlists and to the server-side IQ portfolios.
 * The HK, A and US watchlist methods pass their arguments unchanged to the watchlist1 operations
 * of the matching WatchlistDataSource section. IQ portfolio reads go through an in-memory map
 * keyed by page. That map is filled from successful non-empty fetches or by
 * updateCacheIqPortfolio. The add, delete, update and reorder calls go straight to the use case
 * and leave the map untouched, so callers must update or clear it themselves.
 * accumulateIqPortfolioData merges two entries for one stock locally.
 */
package com.talrotia.app.utrade.util.watchlist

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.quote.IqPortfolioData
import com.talrotia.app.utrade.data.domain.watchlist.GetIqPortfolioOperationUseCase
import com.talrotia.app.utrade.datastore.WatchlistDataSource
import com.talrotia.app.utrade.util.watchlist.UserWatchlistType.IqPortfolio
import com.talrotia.app.utrade.util.watchlist.UserWatchlistType.IqPortfolio.IqPortfolioUs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

class WatchlistHandler(
    private val context: Context,
    private val watchlistDataSource: WatchlistDataSource,
    private val portfolioOperation: GetIqPortfolioOperationUseCase
) {
    /**
     * Read anew from the data source on every access; GatewayDividendWatchlistHandler takes the
     * first value of this flow as the local HK codes it compares with the server monitoring list.
     */
    val watchlistHk: Flow<List<String>>
        get() = watchlistDataSource.hk.watchlist1
    val watchlistUs: Flow<List<String>>
        get() = watchlistDataSource.us.watchlist1
    val watchlistA: Flow<List<String>>
        get() = watchlistDataSource.a.watchlist1

    /**
     * Last known list per page. A page counts as cached once it has a key, so any list stored
     * here, even an empty one, stops getIqPortfolio from calling the server until
     * clearCacheIqPortfolio runs.
     */
    private val cachedIqPortfolio = HashMap<IqPortfolio, List<IqPortfolioData>>()


    // region method for user watchlist
    // for HK
    suspend fun addToWatchlistHk(codes: List<String>) =
        watchlistDataSource.hk.addToWatchlist1(codes)

    @Throws(
        WatchlistDataSource.WatchlistOperationException.StockCodeExistedException::class,
        WatchlistDataSource.WatchlistOperationException.WatchlistCapacityOverflowException::class
    )
    suspend fun addToWatchlistHk(code: String) =
        watchlistDataSource.hk.addToWatchlist1(code)

    @Throws(
        WatchlistDataSource.WatchlistOperationException.StockCodeExistedException::class,
        WatchlistDataSource.WatchlistOperationException.WatchlistCapacityOverflowException::class
    )
    suspend fun removeFromWatchlistHk(codes: List<String>) =
        watchlistDataSource.hk.removeFromWatchlist1(codes)

    @Throws(
        WatchlistDataSource.WatchlistOperationException.StockCodeExistedException::class,
        WatchlistDataSource.WatchlistOperationException.WatchlistCapacityOverflowException::class
    )
    suspend fun removeFromWatchlistHk(code: String) =
        watchlistDataSource.hk.removeFromWatchlist1(code)

    suspend fun setWatchlistHk(codes: List<String>) =
        watchlistDataSource.hk.setWatchlist1(codes)

    // for A
    suspend fun addToWatchlistA(codes: List<String>) =
        watchlistDataSource.a.addToWatchlist1(codes)

    @Throws(
        WatchlistDataSource.WatchlistOperationException.StockCodeExistedException::class,
        WatchlistDataSource.WatchlistOperationException.WatchlistCapacityOverflowException::class
    )
    suspend fun addToWatchlistA(code: String) =
        watchlistDataSource.a.addToWatchlist1(code)

    @Throws(
        WatchlistDataSource.WatchlistOperationException.StockCodeExistedException::class,
        WatchlistDataSource.WatchlistOperationException.WatchlistCapacityOverflowException::class
    )
    suspend fun removeFromWatchlistA(codes: List<String>) =
        watchlistDataSource.a.removeFromWatchlist1(codes)

    @Throws(
        WatchlistDataSource.WatchlistOperationException.StockCodeExistedException::class,
        WatchlistDataSource.WatchlistOperationException.WatchlistCapacityOverflowException::class
    )
    suspend fun removeFromWatchlistA(code: String) =
        watchlistDataSource.a.removeFromWatchlist1(code)

    suspend fun setWatchlistA(codes: List<String>) =
        watchlistDataSource.a.setWatchlist1(codes)

    // for US
    suspend fun addToWatchlistUs(codes: List<String>) =
        watchlistDataSource.us.addToWatchlist1(codes)

    @Throws(
        WatchlistDataSource.WatchlistOperationException.StockCodeExistedException::class,
        WatchlistDataSource.WatchlistOperationException.WatchlistCapacityOverflowException::class
    )
    suspend fun addToWatchlistUs(code: String) =
        watchlistDataSource.us.addToWatchlist1(code)

    @Throws(
        WatchlistDataSource.WatchlistOperationException.StockCodeExistedException::class,
        WatchlistDataSource.WatchlistOperationException.WatchlistCapacityOverflowException::class
    )
    suspend fun removeFromWatchlistUs(codes: List<String>) =
        watchlistDataSource.us.removeFromWatchlist1(codes)

    @Throws(
        WatchlistDataSource.WatchlistOperationException.StockCodeExistedException::class,
        WatchlistDataSource.WatchlistOperationException.WatchlistCapacityOverflowException::class
    )
    suspend fun removeFromWatchlistUs(code: String) =
        watchlistDataSource.us.removeFromWatchlist1(code)

    suspend fun setWatchlistUs(codes: List<String>) =
        watchlistDataSource.us.setWatchlist1(codes)
    // endregion

    // region operation for IqPortfolio
    private fun isIqPortfolioCached(page: IqPortfolio) = cachedIqPortfolio.containsKey(page)

    private fun getCacheIqPortfolio(page: IqPortfolio) = cachedIqPortfolio[page]

    /**
     * Overwrites the page's entry, so the next getIqPortfolio for that page emits this list
     * without a server call.
     */
    fun updateCacheIqPortfolio(page: IqPortfolio, newList: List<IqPortfolioData>) {
        cachedIqPortfolio[page] = newList
    }

    /**
     * Empties every page, so each page's next getIqPortfolio fetches from the server again.
     */
    fun clearCacheIqPortfolio() {
        cachedIqPortfolio.clear()
    }

    /**
     * Emits the cached list when the page has an entry; otherwise it returns the use case's flow,
     * which fills the cache as it is collected.
     */
    fun getIqPortfolio(
        page: IqPortfolio,
        uid: String?,
        token: String?
    ): Flow<ApiResult<List<IqPortfolioData>>> {
        return if (isIqPortfolioCached(page)) {
            // Emits a single Success with no Loading value; orEmpty only satisfies the nullable
            // map lookup, since the key was just checked.
            flowOf(ApiResult.Success(getCacheIqPortfolio(page).orEmpty()))
        } else {
            // index comes from the page, and isUs is true only for IqPortfolioUs pages; every
            // portfolio call below uses the same mapping.
            portfolioOperation.getPortfolio(
                index = page.index,
                uid = uid,
                token = token,
                isUs = page is IqPortfolioUs,
            ).onEach { result ->
                if (result is ApiResult.Success && result.data.isNotEmpty()) {
                    // Stored only on a non-empty Success, so an empty or failed fetch leaves the
                    // page uncached and the next call asks the server again; nothing is stored
                    // unless the caller collects the flow.
                    cachedIqPortfolio[page] = result.data
                }
            }
        }
    }


    /**
     * Turns the entry into the string fields the request overload takes: the stock code in its
     * server request format and each number via toString, with null numbers passed as null, so
     * 100.0 shares becomes "100.0".
     */
    fun addToIqPortfolio(
        page: IqPortfolio,
        uid: String?,
        token: String?,
        newPortfolioData: IqPortfolioData
    ): Flow<ApiResult<Boolean>> {
        return addToIqPortfolio(
            page, uid, token,
            newPortfolioData.stockCode.stringInServerRequestFormat,
            newPortfolioData.holdingShares?.toString(),
            newPortfolioData.avgPrice?.toString(),
            newPortfolioData.handlingFee?.toString(),
            newPortfolioData.date
        )
    }

    fun addToIqPortfolio(
        page: IqPortfolio,
        uid: String?,
        token: String?,
        code: String,
        holdingShares: String?,
        averagePrice: String?,
        handlingFee: String?,
        date: String?
    ): Flow<ApiResult<Boolean>> {
        // The flag only records whether the page is a US page, and it is sent as isUs.
        val isEnableShortSell = page is IqPortfolioUs
        return portfolioOperation.addPortfolio(
            index = page.index,
            uid = uid,
            token = token,
            code = code,
            holdingShares = holdingShares,
            averagePrice = averagePrice,
            handlingFee = handlingFee,
            date = date,
            isUs = isEnableShortSell,
        )
    }

    fun deleteFromIqPortfolio(
        page: IqPortfolio,
        uid: String?,
        token: String?,
        code: String
    ): Flow<ApiResult<Boolean>> {
        val isEnableShortSell = page is IqPortfolioUs
        return portfolioOperation.deletePortfolio(
            index = page.index,
            uid = uid,
            token = token,
            code = code,
            isUs = isEnableShortSell,
        )
    }

    /**
     * Sends the whole entry, formatted like the first addToIqPortfolio overload, and does not
     * change the cached list for the page.
     */
    fun updateIqPortfolioData(
        page: IqPortfolio,
        uid: String?,
        token: String?,
        portfolioData: IqPortfolioData
    ): Flow<ApiResult<Boolean>> {
        val isEnableShortSell = page is IqPortfolioUs
        return portfolioOperation.updatePortfolioDetail(
            index = page.index,
            uid = uid,
            token = token,
            code = portfolioData.stockCode.stringInServerRequestFormat,
            holdingShares = portfolioData.holdingShares?.toString(),
            averagePrice = portfolioData.avgPrice?.toString(),
            handlingFee = portfolioData.handlingFee?.toString(),
            date = portfolioData.date,
            isUs = isEnableShortSell,
        )
    }

    /**
     * Passes codes to the use case in the order given; the cache for the page is left as it was.
     */
    fun updateIqPortfolioDataOrder(
        page: IqPortfolio,
        uid: String?,
        token: String?,
        codes: List<String>
    ): Flow<ApiResult<Boolean>> {
        return portfolioOperation.updatePortfolioOrder(
            index = page.index,
            uid = uid,
            token = token,
            codes = codes,
            isUs = page is IqPortfolioUs,
        )
    }

    /**
     * Merges a new lot into an existing entry for the same stock: code and date come from the new
     * entry, shares and fees are summed, and price is the share-weighted average. Missing numbers
     * count as 0.0. Example: old 100 shares at 10.0 with fee 5.0 and new 50 shares at 13.0 with
     * fee 3.0 give 150 shares, a price of (1000 + 650) / 150 = 11.0, and a fee of 8.0.
     */
    fun accumulateIqPortfolioData(
        oldPortfolioData: IqPortfolioData,
        newPortfolioData: IqPortfolioData
    ): IqPortfolioData {
        val stockCode = newPortfolioData.stockCode
        val date = newPortfolioData.date

        val newHoldingShares = newPortfolioData.holdingShares ?: 0.0
        val newAveragePrice = newPortfolioData.avgPrice ?: 0.0
        val newHandlingFee = newPortfolioData.handlingFee ?: 0.0

        val oldHoldingShares = oldPortfolioData.holdingShares ?: 0.0
        val oldAveragePrice = oldPortfolioData.avgPrice ?: 0.0
        val oldHandlingFee = oldPortfolioData.handlingFee ?: 0.0

        return IqPortfolioData(
            stockCode = stockCode,
            holdingShares = sumOf(oldHoldingShares, newHoldingShares),
            avgPrice = calculateAverage(
                oldHoldingShares = oldHoldingShares,
                oldAveragePrice = oldAveragePrice,
                newHoldingShares = newHoldingShares,
                newAveragePrice = newAveragePrice
            ),
            handlingFee = sumOf(oldHandlingFee, newHandlingFee),
            date = date
        )
    }

    /**
     * Returns the sum unless it is 0.0 or NaN, in which case it returns null. So two missing
     * values (both 0.0 after defaulting) stay missing, and -5.0 plus 5.0 also gives null. A NaN
     * operand is dropped and the other one is returned.
     */
    private fun sumOf(value0: Double, value1: Double): Double? = runCatching {
        when {
            value0.isNaN().not() && value1.isNaN().not() -> (value0 + value1).takeIf { it != 0.0 && it.isNaN().not() }
            value0.isNaN() -> value1
            value1.isNaN() -> value0
            else -> null
        }
    }.getOrNull()

    /**
     * Share-weighted mean price, or null when the combined value (old price times old shares plus
     * new price times new shares) is 0.0, for example when both prices are missing. Example: 0 old
     * shares and 50 new shares at 13.0 give 650 / 50 = 13.0.
     */
    private fun calculateAverage(
        oldHoldingShares: Double,
        oldAveragePrice: Double,
        newHoldingShares: Double,
        newAveragePrice: Double
    ): Double? = runCatching {
        val totalValue = (oldAveragePrice * oldHoldingShares) + (newAveragePrice * newHoldingShares)
        if (totalValue == 0.0) null else totalValue / (oldHoldingShares + newHoldingShares)
    }.getOrNull()


    // endregion

    companion object {
        const val IQ_PORTFOLIO_MAX_LIMIT = 50
    }
}
