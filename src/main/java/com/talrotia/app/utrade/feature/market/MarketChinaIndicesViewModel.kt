/*
 * Binds MarketIndicesBaseViewModel to the non-local index feed by passing isLocalIndex = false,
 * with the application context, the HK indices use case and the settings handler supplied by Hilt
 * injection.
 */
package com.talrotia.app.utrade.feature.market

import android.content.Context
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndicesDataUseCase
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Declares no members of its own, so loading, restart and the access-right remark text all come
 * from the base class.
 */
@HiltViewModel
class MarketChinaIndicesViewModel @Inject constructor(
    @ApplicationContext applicationContext: Context,
    getMarketIndicesData: GetMarketHkIndicesDataUseCase,
    appSettingsHandler: AppSettingsHandler,
) : MarketIndicesBaseViewModel(
    applicationContext = applicationContext,
    getMarketIndicesData = getMarketIndicesData,
    isLocalIndex = false,
    appSettingsHandler = appSettingsHandler,
)
