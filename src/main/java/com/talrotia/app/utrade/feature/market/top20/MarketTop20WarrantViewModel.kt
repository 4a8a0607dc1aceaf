/*
 * Shows a Hong Kong ranking screen by reusing the shared stock-ranking view model. The code and
 * data use cases and app settings pass straight to the base, and only the reported category
 * changes.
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
class MarketTop20WarrantViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    getStockCodes: GetMarketHkStockRankingStockCodeUseCase,
    getStockData: GetMarketHkStockRankingDataUseCase,
    appSettingsHandler: AppSettingsHandler,
) :
    MarketTop20StockBaseViewModel(applicationContext, getStockCodes, getStockData, appSettingsHandler) {
    /**
     * Returns the constant 3 on every call, with no input or state involved. This override is the
     * only place where this class departs from its base.
     */
    override fun getCategory(): Int {
        return 3
    }
}
