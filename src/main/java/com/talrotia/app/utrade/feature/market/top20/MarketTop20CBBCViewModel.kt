/*
 * Fixes the shared stock-ranking view model to a single category, handing every injected
 * dependency to MarketTop20StockBaseViewModel, which Hilt builds with the application context.
 */
package com.talrotia.app.utrade.feature.market.top20

import android.content.Context
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkStockRankingDataUseCase
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkStockRankingStockCodeUseCase
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
internal class MarketTop20CBBCViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    getStockCodes: GetMarketHkStockRankingStockCodeUseCase,
    getStockData: GetMarketHkStockRankingDataUseCase,
    appSettingsHandler: AppSettingsHandler,
) : MarketTop20StockBaseViewModel(applicationContext, getStockCodes, getStockData, appSettingsHandler) {

    /**
     * The fixed category value is the only behaviour this subclass adds to the base class.
     */
    override fun getCategory() = 2
}
