/*
 * Passes a market to the repository and returns its paged flow of latest dividends, so callers can
 * invoke the use case like a function.
 */
package com.talrotia.app.utrade.data.domain.market.dividend

import androidx.paging.PagingData

import com.talrotia.app.shared.dclb.model.MarketDividendData
import com.talrotia.app.utrade.feature.dividend.DividendMarket

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetMarketDividendLatestPagingDataUseCase @Inject constructor(
    private val repository: DividendLatestDataRepository
) {

    suspend operator fun invoke(market: DividendMarket): Flow<PagingData<MarketDividendData>> =
        repository.getData(market = market)
}
