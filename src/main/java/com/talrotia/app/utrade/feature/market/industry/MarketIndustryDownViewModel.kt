package com.talrotia.app.utrade.feature.market.industry

import android.content.Context

import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndustryOverviewDataUseCase
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndustryOverviewStockCodeUseCase
import com.talrotia.app.utrade.util.settings.AppSettingsHandler

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * Adds nothing beyond fixing isIndustryUp to false; the context, use cases and settings handler pass
 * straight through, so this differs from the base only by that flag.
 */
@HiltViewModel
class MarketIndustryDownViewModel @Inject constructor(
    @ApplicationContext applicationContext: Context,
    getStockCodes: GetMarketHkIndustryOverviewStockCodeUseCase,
    getStockData: GetMarketHkIndustryOverviewDataUseCase,
    appSettingsHandler: AppSettingsHandler,
) : MarketIndustryViewModel(
    applicationContext = applicationContext,
    isIndustryUp = false,
    getStockCodes = getStockCodes,
    getStockData = getStockData,
    appSettingsHandler = appSettingsHandler,
)
