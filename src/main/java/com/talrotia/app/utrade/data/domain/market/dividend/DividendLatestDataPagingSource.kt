/*
 * Loads dividend entries for one market page by page for the Paging library, in the app's current
 * locale. Keys are 1-based page numbers, and any exception during a load is returned as a
 * LoadResult.Error rather than thrown.
 */
package com.talrotia.app.utrade.data.domain.market.dividend

import android.content.Context

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.talrotia.app.shared.dclb.model.MarketDividendData
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.feature.dividend.DividendMarket

import kotlin.ranges.coerceAtLeast

class DividendLatestDataPagingSource(
    private val context: Context,
    private val market: DividendMarket,
    private val dataSource: DividendLatestDataSource
) : PagingSource<Int, MarketDividendData>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MarketDividendData> =
        try {
            val page = params.key ?: 1
            val appLocale = context.getCurrentAppLocale()

            // The data source takes a 0-based page and adds one back, so the first load (null key,
            // page 1) requests page 1.
            val result = dataSource.getData(
                appLocale = appLocale,
                market = market,
                page = (page - 1).coerceAtLeast(0)
            )

            // An empty result gives no next key, which stops forward loading. Page 1 never gets a
            // previous key.
            LoadResult.Page(
                data = result,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (result.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }

    // Keys are page numbers, so map the anchor item position back to its page
    override fun getRefreshKey(state: PagingState<Int, MarketDividendData>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
}
