/*
 * Describes the Top 20 request for the whole US market on top of the shared US ranking view model,
 * which receives the code, data and market-status use cases plus settings. getType maps a ranking
 * type to an all-market sort request capped at 20 rows. Unlike the exchange variants in this
 * package, it adds no extra filters.
 */
package com.talrotia.app.utrade.feature.market.top20

import android.content.Context
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.data.domain.GetUsMarketStatusUseCase
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsRankingDataUseCase
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsRankingStockCodeUseCase
import com.talrotia.app.utrade.feature.market.common.compose.stock_ranking.USRankingType
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.UsStockRankingSortType
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class MarketUsTop20AllViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    getStockCodes: GetMarketUsRankingStockCodeUseCase, getStockData: GetMarketUsRankingDataUseCase,
    getUsMarketStatus: GetUsMarketStatusUseCase, appSettingsHandler: AppSettingsHandler
) : MarketUsTop20BaseViewModel(
    applicationContext,
    getStockCodes,
    getStockData,
    getUsMarketStatus,
    appSettingsHandler
) {

    /**
     * Only the first sort field id for the current app locale is used, and first() throws if that
     * list is empty. The locale is read on every call, so a language change shows in the next
     * request. The ranking type decides the order.
     */
    override fun getType(type: USRankingType): UsStockRankingSortType {
        return UsStockRankingSortType.UsStockRankingAll(
            sortFieldID = type.sorting.getSortFieldIds(applicationContext.getCurrentAppLocale()).first(),
            sort = type.sorting.sortOrder,
            size = 20
        )
    }
}
