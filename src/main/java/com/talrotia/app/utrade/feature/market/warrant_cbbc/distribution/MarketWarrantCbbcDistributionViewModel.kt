/*
 * Drives a warrant and CBBC outstanding-distribution screen from one underlying code. Changing the
 * code through updateUnderlyingCode re-fetches the underlying quote and the distribution data
 * through flatMapLatest, which cancels any fetch still running. The code also picks the spread
 * list and the default selected spread: index codes get fixed spreads, and stock spreads come from
 * the fetched closing price. distributionBarContainer re-runs the formatter whenever the
 * distribution result, spread list, selection or code changes. refresh restarts both restartable
 * fetches.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.mutableStateIn
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.MarketOutstandingDistributionData
import com.talrotia.app.shared.dclb.model.quote.UnderlyingData
import com.talrotia.app.utrade.data.domain.market.hk.warrant_cbbc.FormatMarketOutstandingDistributionBarUseCase
import com.talrotia.app.utrade.data.domain.market.hk.warrant_cbbc.GetMarketOutstandingDistributionUseCase
import com.talrotia.app.utrade.data.domain.market.hk.warrant_cbbc.GetMarketUnderlyingDataUseCase
import com.talrotia.app.utrade.data.domain.toDateFormat
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class MarketWarrantCbbcDistributionViewModel @Inject constructor(
    @ApplicationContext applicationContext: Context,
    getUnderlyingData: GetMarketUnderlyingDataUseCase,
    getMarketUnderlyingData: GetMarketOutstandingDistributionUseCase,
    quoteseResourceDataRepository: QuoteseResourceDataRepository,
    private val formatMarketOutstandingDistributionBar: FormatMarketOutstandingDistributionBarUseCase,
    appSettingsHandler: AppSettingsHandler,
) : ViewModel() {

    /**
     * Eagerly starts collecting when the ViewModel is created; true is the value until the
     * settings flow emits.
     */
    val isPriceUpDownGreenUp: StateFlow<Boolean> = appSettingsHandler.isPriceUpDownGreenUp()
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Dates are shown as day/month/year using the shared displayDateFormat; the value is null
     * until the repository emits.
     */
    val lastDay: StateFlow<String?> =
        quoteseResourceDataRepository.tradeDateHKLast.map { date ->
            // A missing date, or one that cannot be formatted, becomes null rather than throwing.
            date?.let { runCatching { displayDateFormat.format(it) }.getOrNull() }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The initial code is an index code, so index spreads and index default selection apply before
     * any update.
     */
    private val _underlyingCode = MutableStateFlow("HSIS.HSI")
    val underlyingCode = _underlyingCode.asStateFlow()
    /**
     * StateFlow ignores a value equal to the current one, so passing the same code again does not
     * re-fetch anything.
     */
    fun updateUnderlyingCode(code: String) = viewModelScope.launch {
        _underlyingCode.update { code }
    }

    /**
     * An empty code yields an Error without calling the use case. The quotation right is read each
     * time a code arrives. WhileSubscribed(300) keeps the fetch alive 300 ms after the last
     * collector leaves; Loading is the first value.
     */
    val underlyingApiResult: RestartableStateFlow<ApiResult<UnderlyingData>> = underlyingCode.flatMapLatest { code ->
        if (code.isNotEmpty()) getUnderlyingData(
            applicationContext, ConfigurationUtils.currentQuotationRight.hkRight, code, "market_warr_cbbc_distribution"
        ) else flowOf(ApiResult.Error())
    }.restartableStateIn(viewModelScope, SharingStarted.WhileSubscribed(300), ApiResult.Loading)

    /**
     * Only these two exact codes count as indexes; null and every other code are treated as
     * stocks.
     */
    private fun isIndex(code: String?) = code == "HSIS.HSI" || code == "HSIS.CEI"

    /**
     * Same empty-code rule as underlyingApiResult, with a 200 ms keep-alive. Because
     * distributionBarContainer collects this eagerly, it stays subscribed for the ViewModel's
     * lifetime.
     */
    val outstandingDistributionApiResult: RestartableStateFlow<ApiResult<MarketOutstandingDistributionData>> =
        underlyingCode.flatMapLatest { underlyingCode ->
            if (underlyingCode.isNotEmpty()) getMarketUnderlyingData.invoke(
                ConfigurationUtils.currentQuotationRight.hkRight, underlyingCode
            ) else flowOf(ApiResult.Error())
        }.restartableStateIn(viewModelScope, SharingStarted.WhileSubscribed(200), ApiResult.Loading)

    /**
     * Each new code emits its default, 0 for an index and 1 for a stock, which replaces any choice
     * the user made. updateSelectedRangeIndex writes this value directly in between.
     */
    val selectedRangeIndex: MutableStateFlow<Int> =
        underlyingCode.flatMapLatest { underlyingCode ->
            flow {
                emit(
                    if (isIndex(underlyingCode)) IndexDefaultSelected else StockDefaultSelected
                )
            }
        }.mutableStateIn(viewModelScope, IndexDefaultSelected)

    /**
     * Indexes always get defaultIndexSpreads. Stocks follow the closing price, and the `when`
     * branches are checked in order, so shared bounds go to the earlier band. For example, a close
     * of 0.3 gives 0.01/0.05/0.10, a close of 0.4 gives 0.05/0.15/0.20, and a close of 100.0 gives
     * 1/2/5/10. A close above 100 or a positive infinity falls back to defaultStockSpreads.
     */
    val rangeList = underlyingCode.flatMapLatest { code ->
        if (isIndex(code)) flowOf(defaultIndexSpreads)
        else underlyingApiResult.flatMapLatest { underlyingApiResult ->
            flowOf(
                when(val close = underlyingApiResult.successData?.close.takeUnless { it?.isNaN() == true }) {
                    // A NaN close was turned into null above, so NaN, a missing close and a close
                    // still loading or failed all use defaultStockSpreads.
                    null -> defaultStockSpreads
                    in Double.NEGATIVE_INFINITY..0.3 -> listOf(
                        MarketWarrantCbbcDistributionSpread(0.01),
                        MarketWarrantCbbcDistributionSpread(0.05),
                        MarketWarrantCbbcDistributionSpread(0.10),
                    )
                    in 0.3..0.5 -> listOf(
                        MarketWarrantCbbcDistributionSpread(0.05),
                        MarketWarrantCbbcDistributionSpread(0.15),
                        MarketWarrantCbbcDistributionSpread(0.20),
                    )
                    in 0.5..10.0 -> listOf(
                        MarketWarrantCbbcDistributionSpread(0.10),
                        MarketWarrantCbbcDistributionSpread(0.20),
                        MarketWarrantCbbcDistributionSpread(0.50),
                    )
                    in 10.0..50.0 -> listOf(
                        MarketWarrantCbbcDistributionSpread(0.50),
                        MarketWarrantCbbcDistributionSpread(1.0),
                        MarketWarrantCbbcDistributionSpread(2.0),
                    )
                    in 50.0..100.0 -> listOf(
                        MarketWarrantCbbcDistributionSpread(1.0),
                        MarketWarrantCbbcDistributionSpread(2.0),
                        MarketWarrantCbbcDistributionSpread(5.0),
                        MarketWarrantCbbcDistributionSpread(10.0),
                    )
                    in 100.0..Double.MAX_VALUE -> defaultStockSpreads
                    else -> defaultStockSpreads
                }
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, defaultIndexSpreads)

    /**
     * Each layer is flatMapLatest, so any upstream emission cancels the previous formatting and
     * re-invokes it with the latest values. If the selected index is outside the current list, the
     * first spread is used instead. For example, index 3 from the four index spreads becomes the
     * first of three stock spreads. Every list defined here is non-empty, so first() has an
     * element.
     */
    val distributionBarContainer = this.outstandingDistributionApiResult.flatMapLatest { result ->
        this.rangeList.flatMapLatest { rangeList ->
            selectedRangeIndex.flatMapLatest { selectedRangeIndex ->
                this.underlyingCode.flatMapLatest { underlyingCode ->
                    this.formatMarketOutstandingDistributionBar.invoke(
                        underlyingCode,
                        rangeList.getOrElse(selectedRangeIndex) { rangeList.first() },
                        result
                    )
                }
            }
        }
    }.stateIn(
        scope = viewModelScope,
        initialValue = MarketWarrantCbbcDistributionBarDataContainer(),
        started = SharingStarted.Eagerly
    )

    /**
     * Restarts the underlying fetch before the distribution fetch.
     */
    fun refresh() = viewModelScope.launch {
        this@MarketWarrantCbbcDistributionViewModel.underlyingApiResult.restart()
        this@MarketWarrantCbbcDistributionViewModel.outstandingDistributionApiResult.restart()
    }

    /**
     * The index is not range-checked here; distributionBarContainer falls back to the first spread
     * when it is out of range.
     */
    fun updateSelectedRangeIndex(index: Int) = viewModelScope.launch {
        selectedRangeIndex.value = index
    }

    /**
     * This is a cold Flow, so each collector maps the results separately. Without a success
     * connection tag the value is null. Delayed and real-time snapshots get a remark with the
     * update time, or an empty time when no timestamp can be built. Streaming shows no remark.
     */
    val quotationAccessRightRemarks: Flow<String?> =
        this.outstandingDistributionApiResult.map { result ->
            result.successConnectionTag?.let { tag ->
                val updateTime = QuoteseApi.createApiResponseTimestamp(
                    result.successLocalDateTime, result.successTimeZone
                ) ?: ""
                when (tag) {
                    ApiResult.ConnectionTag.Snapshot.Delayed -> QuotationAccessRightRemark.WarrantCbbc.DLSS.getStringDesc(
                        updateTime
                    ).toString(applicationContext)
                    ApiResult.ConnectionTag.Snapshot.RealTime -> QuotationAccessRightRemark.WarrantCbbc.RTSS.getStringDesc(
                        updateTime
                    ).toString(applicationContext)
                    ApiResult.ConnectionTag.Streaming -> null
                }
            }
        }

    companion object {

        /**
         * Selects the second stock spread, for example 5.0 in defaultStockSpreads.
         */
        private const val StockDefaultSelected = 1

        /**
         * Selects the first index spread, 100.0.
         */
        private const val IndexDefaultSelected = 0

        private val displayDateFormat: SimpleDateFormat = "dd/MM/yyyy".toDateFormat()

        /**
         * Used for stocks with no usable close or a close above 100.
         */
        private val defaultStockSpreads = listOf(
            MarketWarrantCbbcDistributionSpread(2.0),
            MarketWarrantCbbcDistributionSpread(5.0),
            MarketWarrantCbbcDistributionSpread(10.0),
        )

        /**
         * Used for both index codes and as the initial rangeList value.
         */
        private val defaultIndexSpreads = listOf(
            MarketWarrantCbbcDistributionSpread(
                100.0
            ),
            MarketWarrantCbbcDistributionSpread(
                200.0
            ),
            MarketWarrantCbbcDistributionSpread(
                300.0
            ),
            MarketWarrantCbbcDistributionSpread(
                500.0
            ),
        )
    }
}
