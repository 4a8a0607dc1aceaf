/*
 * Describes the Top 20 request for the Arca exchange through the shared US ranking view model,
 * which receives all injected use cases and settings. getType turns a ranking type into an Arca
 * sort request of 20 rows, using the locale's first sort field and the type's order. It adds a
 * sign filter for the two percent-change rankings.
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
class MarketUsTop20ArcaMarketViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    getStockCodes: GetMarketUsRankingStockCodeUseCase,
    getStockData: GetMarketUsRankingDataUseCase,
    getUsMarketStatus: GetUsMarketStatusUseCase,
    appSettingsHandler: AppSettingsHandler
) : MarketUsTop20BaseViewModel(
    applicationContext,
    getStockCodes,
    getStockData,
    getUsMarketStatus,
    appSettingsHandler
) {


    /**
     * The first() call throws if the current locale yields no sort field ids.
     */
    override fun getType(type: USRankingType): UsStockRankingSortType {
        return UsStockRankingSortType.UsStockRankingArca(
            sortFieldID = type.sorting.getSortFieldIds(applicationContext.getCurrentAppLocale()).first(),
            sort = type.sorting.sortOrder,
            size = 20,
            extraFilters = when (type) {
                USRankingType.TOP_GAINERS_PERCENT -> listOf("36>0")
                USRankingType.TOP_LOSERS_PERCENT -> listOf("36<0")
                else -> listOf()
            }
        )
    }

}
