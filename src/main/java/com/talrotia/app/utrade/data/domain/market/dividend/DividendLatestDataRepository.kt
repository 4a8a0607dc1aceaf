/*
 * Builds the paged stream of latest dividends for a market. The Pager's factory creates a new
 * DividendLatestDataPagingSource whenever Paging asks for one, and every instance shares the
 * injected data source and the application context.
 */
package com.talrotia.app.utrade.data.domain.market.dividend

import android.content.Context

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.talrotia.app.shared.dclb.model.MarketDividendData
import com.talrotia.app.utrade.feature.dividend.DividendMarket

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class DividendLatestDataRepository @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val dataSource: DividendLatestDataSource
) {

    suspend fun getData(market: DividendMarket): Flow<PagingData<MarketDividendData>> {
        // Requests carry only a page number and a language, so the server sets the number of items
        // in each page, not pageSize 100.
        val pager = Pager(
            config = PagingConfig(pageSize = 100, prefetchDistance = 1),
            pagingSourceFactory = {
                DividendLatestDataPagingSource(
                    context = applicationContext,
                    market = market,
                    dataSource = dataSource
                )
            }
        )
        return pager.flow
    }
}
