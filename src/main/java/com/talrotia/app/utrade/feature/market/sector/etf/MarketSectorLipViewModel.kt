package com.talrotia.app.utrade.feature.market.sector.etf

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.shared.quotese.model.ETfStaticAssetData
import com.talrotia.app.shared.quotese.model.EtfTagCategory
import com.talrotia.app.utrade.data.domain.GetMarketHkEtfLipStockCodeUseCase
import com.talrotia.app.utrade.data.domain.GetMarketHkEtfLipStockDataUseCase
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
import com.talrotia.app.utrade.shared.api.app_data.EtfJson
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.LipSortRequestParameter
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import com.talrotia.app.utrade.util.ui.VolatileUiStateHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

/**
 * Hong Kong LIP screen. Passes isEtf = false to the shared base. Static tags come from the
 * ETF JSON hot LIP list. Each stock code request reads the current HK quote type when it is made,
 * so a quote type change applies to the next request. Requests ask for at most 500 codes from
 * the start of the sorted list.
 */
@HiltViewModel
class MarketSectorLipViewModel @Inject constructor(
    @ApplicationContext applicationContext: Context,
    quoteseResourceDataRepository: QuoteseResourceDataRepository,
    getStockCodes: GetMarketHkEtfLipStockCodeUseCase,
    getStockData: GetMarketHkEtfLipStockDataUseCase,
    appSettingsHandler: AppSettingsHandler,
    volatileUiStateHandler: VolatileUiStateHandler
) : MarketSectorEtfLipViewModelBase(
    applicationContext = applicationContext,
    getStockData = getStockData,
    appSettingsHandler = appSettingsHandler,
    volatileUiStateHandler = volatileUiStateHandler,
    isEtf = false
) {
    // region Data

    // region - Tags

    override val staticTags: StateFlow<List<ETfStaticAssetData>> = EtfJson.etfJsonData.asAssetData()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Null emissions from the repository are dropped, so tags start as an empty list and then keep
     * the last non-null list. Eager sharing starts collecting when the view model is created, not
     * when the UI first subscribes.
     */
    override val categoryTags: StateFlow<List<EtfTagCategory>> = (quoteseResourceDataRepository.lipDataList ?: flowOf(null))
        .filterNotNull()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // endregion - Tags

    // region - Stock Data

    override val getStockCodes: (List<String>, QuoteseDataSorting) -> Flow<ApiResult<List<StockCode>>> =
        { codes: List<String>, sorting: QuoteseDataSorting ->
            getStockCodes(
                quotationRight = ConfigurationUtils.HK.currentQuoteType,
                lipSortingParam = LipSortRequestParameter(
                    appLocale = applicationContext.getCurrentAppLocale(),
                    sorting = sorting,
                    from = 0,
                    size = 500,
                    customCodes = codes
                ),
                subscriberName = "market_lv2_hk_lip_stock_codes"
            )
        }

    // endregion - Stock Data

    // endregion Data
}
