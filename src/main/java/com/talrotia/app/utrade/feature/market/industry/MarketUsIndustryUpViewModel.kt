/*
 * Hilt-injected view model for the rising-industries page. It takes the application context, the
 * two US industry use cases, the market-status use case and the settings handler, and forwards
 * them all unchanged to MarketUsIndustryViewModel with isIndustryUp fixed to true.
 * MarketUsIndustryUpPage obtains it by default through hiltViewModel() and also passes true, so
 * the page flag and the view model agree.
 */
package com.talrotia.app.utrade.feature.market.industry

import android.content.Context
import com.talrotia.app.utrade.data.domain.GetUsMarketStatusUseCase
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsIndustryOverviewDataUseCase
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsIndustryOverviewStockCodeUseCase
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class MarketUsIndustryUpViewModel @Inject constructor(
    @param:ApplicationContext applicationContext: Context,
    getStockCodes: GetMarketUsIndustryOverviewStockCodeUseCase,
    getStockData: GetMarketUsIndustryOverviewDataUseCase,
    getUsMarketStatus: GetUsMarketStatusUseCase,
    appSettingsHandler: AppSettingsHandler,
) : MarketUsIndustryViewModel(
    applicationContext = applicationContext,
    isIndustryUp = true,
    getStockCodes = getStockCodes,
    getStockData = getStockData,
    getUsMarketStatus = getUsMarketStatus,
    appSettingsHandler = appSettingsHandler,
)
