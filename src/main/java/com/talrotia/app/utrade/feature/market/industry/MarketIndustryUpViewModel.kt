/*
 * Hilt-injected view model for the HK industry-up tab. It passes its context, HK stock-code and
 * data use cases, and settings handler to MarketIndustryViewModel with isIndustryUp set to true.
 * All loading and remark logic therefore lives in the base class, and this class adds nothing of
 * its own.
 */
package com.talrotia.app.utrade.feature.market.industry

import android.content.Context
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndustryOverviewDataUseCase
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndustryOverviewStockCodeUseCase
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class MarketIndustryUpViewModel @Inject constructor(
    @param:ApplicationContext applicationContext: Context,
    getStockCodes: GetMarketHkIndustryOverviewStockCodeUseCase,
    getStockData: GetMarketHkIndustryOverviewDataUseCase,
    appSettingsHandler: AppSettingsHandler,
) : MarketIndustryViewModel(
    applicationContext = applicationContext,
    isIndustryUp = true,
    getStockCodes = getStockCodes,
    getStockData = getStockData,
    appSettingsHandler = appSettingsHandler,
)
