/*
 * Fills in the tag lists and stock-code lookup that MarketSectorEtfLipViewModelBase expects, and
 * passes it the context, true, the stock-data use case and both handlers. Static tags come from
 * the bundled ETF JSON and category tags from the repository. Both are StateFlows started eagerly
 * in viewModelScope with an empty initial list.
 */
package com.talrotia.app.utrade.feature.market.sector.etf

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.shared.quotese.model.ETfStaticAssetData
import com.talrotia.app.shared.quotese.model.EtfTagCategory
import com.talrotia.app.utrade.data.domain.GetMarketHkEtfLipStockCodeUseCase
import com.talrotia.app.utrade.data.domain.GetMarketHkEtfLipStockDataUseCase
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
import com.talrotia.app.utrade.shared.api.app_data.EtfJson
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.EtfSortRequestParameter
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
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class MarketSectorEtfViewModel @Inject constructor(
    @ApplicationContext applicationContext: Context,
    quoteseResourceDataRepository: QuoteseResourceDataRepository,
    getStockCodes: GetMarketHkEtfLipStockCodeUseCase,
    getStockData: GetMarketHkEtfLipStockDataUseCase,
    appSettingsHandler: AppSettingsHandler,
    volatileUiStateHandler: VolatileUiStateHandler
) : MarketSectorEtfLipViewModelBase(
    applicationContext, true, getStockData, appSettingsHandler, volatileUiStateHandler
) {
    /**
     * EtfJson.run puts etfJsonData in scope, and SectorEtfHotEtfMapFlow turns each response into
     * its hotEtf list, or an empty list when that is absent. Because the flow starts eagerly,
     * values arrive before any UI subscribes.
     */
    override val staticTags: StateFlow<List<ETfStaticAssetData>> = EtfJson.run {
        SectorEtfHotEtfMapFlow(etfJsonData).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = listOf()
        )
    }
    /**
     * filterNotNull keeps the empty initial list until the repository emits a non-null list. Later
     * nulls are skipped, so the last list stays in place.
     */
    override val categoryTags: StateFlow<List<EtfTagCategory>> =
        quoteseResourceDataRepository.etfDataList.filterNotNull().stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = listOf()
        )

    /**
     * Inside this initializer, getStockCodes resolves to the injected use-case constructor
     * parameter, not to this property, so the lambda does not call itself. The locale is read on
     * every call. Each request asks for up to 500 codes starting at offset 0, with the given codes
     * passed as customCodes.
     */
    override val getStockCodes: (List<String>, QuoteseDataSorting) -> Flow<ApiResult<List<StockCode>>> =
        { codes, sorting ->
            getStockCodes(
                ConfigurationUtils.HK.currentQuoteType,
                EtfSortRequestParameter(
                    appLocale = applicationContext.getCurrentAppLocale(),
                    sorting = sorting,
                    from = 0,
                    size = 500,//500 fetching max
                    customCodes = codes
                ),
                "market_lv2_hk_etf_stock_codes"
            )
        }
}
