/*
 * Supplies the search screen's recommendation data: an HK and a US hot-stock list, each a
 * restartable state flow that starts as ApiResult.Loading. defaultTab is derived from the US
 * result. It takes the server's US time zone from a successful result and checks the current time
 * in QuoteseApi.TIMEZONE_CHINESE against that zone's cutoffs. refresh restarts both lists, and
 * defaultTab follows whatever the US flow emits next.
 */
package com.talrotia.app.utrade.feature.search

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.HotStockData
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.data.domain.search.GetHotStockHkUseCase
import com.talrotia.app.utrade.data.domain.search.GetHotStockUsUseCase
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone

@HiltViewModel
class SearchRecommendationViewModel @Inject constructor(
    @param:ApplicationContext applicationContext: Context,
    getHotStockHk: GetHotStockHkUseCase,
    getHotStockUs: GetHotStockUsUseCase,
    appSettingsHandler: AppSettingsHandler,
) : ViewModel() {
    /**
     * index does not follow declaration order: US is 0 although HK is declared first, so index and
     * ordinal differ for both entries.
     */
    enum class Tab(val index: Int) {
        HK(1),
        US(0),
    }

    /**
     * Eager sharing collects the setting as soon as the ViewModel exists; readers see true until
     * the first setting value arrives.
     */
    val isPriceUpDownGreenUp: StateFlow<Boolean> = appSettingsHandler.isPriceUpDownGreenUp().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = true,
    )

    /**
     * The locale is captured once at construction; WhileSubscribed(200) keeps the upstream alive
     * for 200 ms after the last subscriber leaves.
     */
    val hkStockRecommendationResult: RestartableStateFlow<ApiResult<List<HotStockData>>> =
        getHotStockHk(applicationContext.getCurrentAppLocale())
            .restartableStateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(200),
                initialValue = ApiResult.Loading,
            )

    /**
     * The locale and usRight are likewise captured once at construction.
     */
    val usStockRecommendationResult: RestartableStateFlow<ApiResult<List<HotStockData>>> = getHotStockUs(
        applicationContext.getCurrentAppLocale(),
        ConfigurationUtils.currentQuotationRight.usRight,
    )
        .restartableStateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(200),
            initialValue = ApiResult.Loading,
        )

    /**
     * Null until the US result carries a time zone. For example, EDT at 07:30 gives true and US,
     * and EDT at 12:00 gives false and HK; a null from an unknown zone also falls to HK.
     */
    val defaultTab: StateFlow<Tab?> = usStockRecommendationResult.map { apiResult ->
        val serverTimeZone = apiResult.successTimeZone ?: return@map null
        // Only the time of day is compared, so the date does not matter.
        val now = LocalDateTime.getNow(QuoteseApi.TIMEZONE_CHINESE).time
        when(isUseUsTabAsDefault(serverTimeZone, now)) {
            true -> Tab.US
            else -> Tab.HK
        }

    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(0),
        initialValue = null
    )

    // Whether the US tab should be preselected for the given US time zone and current HK time;
    // null when the time zone is neither EDT nor EST.
    internal fun isUseUsTabAsDefault(usTimeZone: TimeZone, hkLocalTime: LocalTime) = when {
        // Under EDT, 08:00 itself gives false and 16:15 itself gives true.
        usTimeZone == QuoteseApi.TIMEZONE_EDT ->
            (hkLocalTime < LocalTime(8, 0) || LocalTime(16, 15) <= hkLocalTime)

        // Under EST the cutoff moves to 17:00, so 16:30 gives false here but true under EDT.
        usTimeZone == QuoteseApi.TIMEZONE_EST ->
            (hkLocalTime < LocalTime(8, 0) || LocalTime(17, 0) <= hkLocalTime)

        else -> null
    }

    /**
     * Restarts run HK then US in one coroutine; the returned Job lets a caller wait for or cancel
     * both.
     */
    fun refresh(): Job = viewModelScope.launch {
        this@SearchRecommendationViewModel.hkStockRecommendationResult.restart()
        this@SearchRecommendationViewModel.usStockRecommendationResult.restart()
    }
}
