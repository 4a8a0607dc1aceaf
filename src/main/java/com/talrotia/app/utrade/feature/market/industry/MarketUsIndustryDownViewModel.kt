/*
 * Hilt-injected view model for the US industry-down tab. It passes its context, US stock-code and
 * data use cases, US market-status use case, and settings handler to MarketUsIndustryViewModel
 * with isIndustryUp set to false. Unlike the HK view models, it also supplies a market-status use
 * case to its base class. It defines no state or behaviour of its own.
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
class MarketUsIndustryDownViewModel @Inject constructor(
    @param:ApplicationContext applicationContext: Context,
    getStockCodes: GetMarketUsIndustryOverviewStockCodeUseCase,
    getStockData: GetMarketUsIndustryOverviewDataUseCase,
    getUsMarketStatus: GetUsMarketStatusUseCase,
    appSettingsHandler: AppSettingsHandler,
) : MarketUsIndustryViewModel(
    applicationContext = applicationContext,
    isIndustryUp = false,
    getStockCodes = getStockCodes,
    getStockData = getStockData,
    getUsMarketStatus = getUsMarketStatus,
    appSettingsHandler = appSettingsHandler,
)
