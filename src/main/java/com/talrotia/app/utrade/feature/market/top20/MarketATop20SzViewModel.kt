package com.talrotia.app.utrade.feature.market.top20

import android.content.Context
import com.talrotia.app.utrade.data.domain.market.shsz.GetMarketShSzStockRankingDataUseCase
import com.talrotia.app.utrade.data.domain.market.shsz.GetMarketShSzStockRankingStockCodeUseCase
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Binds the shared top-20 logic to the SZ market through isSh = false. Otherwise it is identical
 * to MarketATop20ShViewModel. It holds only the application context.
 */
@HiltViewModel
class MarketATop20SzViewModel
    @Inject
    constructor(
        @param:ApplicationContext private val applicationContext: Context,
        getStockCodes: GetMarketShSzStockRankingStockCodeUseCase,
        getStockData: GetMarketShSzStockRankingDataUseCase,
        appSettingsHandler: AppSettingsHandler,
    ) : MarketATop20BaseViewModel(
            applicationContext = applicationContext,
            getStockCodes = getStockCodes,
            getStockData = getStockData,
            isSh = false,
            appSettingsHandler = appSettingsHandler,
        )
