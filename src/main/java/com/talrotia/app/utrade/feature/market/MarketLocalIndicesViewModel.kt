/*
 * A Hilt view model for the HK indices screen that adds no behaviour of its own. It passes the
 * application context, the HK indices use case and the settings handler to
 * MarketIndicesBaseViewModel, and sets the base class's third argument to true.
 */
package com.talrotia.app.utrade.feature.market

import android.content.Context
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndicesDataUseCase
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class MarketLocalIndicesViewModel @Inject constructor(
    @ApplicationContext applicationContext: Context,
    getMarketIndicesData: GetMarketHkIndicesDataUseCase,
    appSettingsHandler: AppSettingsHandler
) : MarketIndicesBaseViewModel(
    applicationContext,
    getMarketIndicesData,
    true,
    appSettingsHandler,
)
