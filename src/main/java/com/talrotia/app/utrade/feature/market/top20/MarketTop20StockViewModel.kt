/*
 * Supplies a Hilt-injected view model that hands its application context, both ranking use cases
 * and the settings handler unchanged to MarketTop20StockBaseViewModel, and only fixes the category
 * number it reports.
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
class MarketTop20StockViewModel @Inject constructor(
    @param:ApplicationContext private val applicationContext: Context,
    getStockCodes: GetMarketHkStockRankingStockCodeUseCase,
    getStockData: GetMarketHkStockRankingDataUseCase,
    appSettingsHandler: AppSettingsHandler,
) : MarketTop20StockBaseViewModel(applicationContext, getStockCodes, getStockData, appSettingsHandler) {
    /**
     * Returns the constant 1 on every call and reads no state, so all other behaviour comes from
     * the base class.
     */
    override fun getCategory() = 1
}
