/*
 * Holds ten fixed composable lambdas, each rendering one part of the warrant/CBBC filter overlay
 * with no-op callbacks and fixed or default state. They cover the overlay container, the type,
 * issuer and last trading day sections, three "more" sections, a single option item and a numeric
 * range row. Because they are vals of an object, each lambda is created once and shared.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import com.talrotia.app.shared.quotese.model.GlobalIssuerData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// Shared composable lambdas used to preview the warrant/CBBC filter overlay.
object ComposableSingletonsQuoteWarrantCbbcFilterTypeOverlay {

    /**
     * FilterType.TYPE sets which step is focused. The 400.dp height gives the content a bounded
     * size.
     */
    internal val lambda1: @Composable () -> Unit = {
        QuoteWarrantCbbcFilterContent(
            clearFilter = {},
            closeOverlay = {},
            focusedStep = FilterType.TYPE,
            modifier = Modifier.height(400.dp),
        )
    }

    /**
     * Inline is the given type state. All three callbacks are no-ops, so taps never change it.
     */
    internal val lambda2: @Composable () -> Unit = {
        QuoteWarrantCbbcFilterTypeContent(
            toggleWarrantType = {},
            toggleCbbcType = {},
            modifyAdvanceFilter = {},
            state = QuoteWarrantCbbcFilterTypeData.Inline
        )
    }

    /**
     * Each GlobalIssuerData takes three fixed strings. With selectedIssuers empty, no issuer
     * starts selected, and the four callbacks do nothing.
     */
    internal val lambda3: @Composable () -> Unit = {
        QuoteWarrantCbbcFilterIssuerContent(
            toggleMoreIssuers = {},
            selectIssuer = {},
            deleteIssuer = {},
            onFilterIssuer = {},
            allIssuers = listOf(
                GlobalIssuerData("瑞通","瑞通","VT"),
                GlobalIssuerData("韓投","韩投","KS"),
                GlobalIssuerData("摩利","摩利","MS"),
                GlobalIssuerData("法巴","法巴","BP"),
                GlobalIssuerData("國君","国君","GJ"),
                GlobalIssuerData("信證","信证","CI"),
                GlobalIssuerData("星展","星展","DS"),
                GlobalIssuerData("東亞","东亚","EA"),
            ),
            selectedIssuers = emptyList(),
        )
    }

    /**
     * The state is All. Because the select callbacks are no-ops, it stays All.
     */
    internal val lambda4: @Composable () -> Unit = {
        QuoteWarrantCbbcFilterLastTransactionDayContent(
            selectAll = {},
            selectToday = {},
            selectBlocked = {},
            state = QuoteWarrantCbbcFilterLastTradingDayData.All,
        )
    }

    /**
     * Uses a default container. None of the nine input callbacks update it, so typed values are
     * not kept.
     */
    internal val lambda5: @Composable () -> Unit = {
        QuoteWarrantCbbcFilterMoreWarrantContent(
            toggleMoreWarrant = {},
            modifyStartInput = {},
            modifyEndInput = {},
            modifyMonthInput = {},
            modifyDayInput = {},
            modifyYearInput = {},
            modifyLikePercentInput = {},
            modifyDislikePercentInput = {},
            modifyEntitleRatioInput = {},
            state = QuoteWarrantCbbcFilterMoreWarrantContainer(),
        )
    }

    /**
     * Unlike lambda5, this variant has delta indicator and effective gearing selectors instead of
     * the start, end and month inputs.
     */
    internal val lambda6: @Composable () -> Unit = {
        QuoteWarrantCbbcFilterMoreInlineWarrantContent(
            toggleMoreInlineWarrant = {},
            selectDeltaIndicator = {},
            selectEffectiveGearing = {},
            modifyDayInput = {},
            modifyYearInput = {},
            modifyLikePercentInput = {},
            modifyDislikePercentInput = {},
            modifyEntitleRatioInput = {},
            state = QuoteWarrantCbbcFilterMoreInlineWarrantContainer(),
        )
    }

    /**
     * Unlike lambda5, this CBBC variant has a premium input and no start or end inputs.
     */
    internal val lambda7: @Composable () -> Unit = {
        QuoteWarrantCbbcFilterMoreCbbcContent(
            toggleMoreCbbc = {},
            modifyMonthInput = {},
            modifyDayInput = {},
            modifyYearInput = {},
            modifyLikePercentInput = {},
            modifyDislikePercentInput = {},
            modifyPremiumInput = {},
            modifyEntitleRatioInput = {},
            state = QuoteWarrantCbbcFilterMoreCbbcContainer(),
        )
    }

    /**
     * Paired with lambda9: both use the same label and a 100.dp width, and differ only in
     * isSelect.
     */
    internal val lambda8: @Composable () -> Unit = {
        InternalFilterItem(
            toggle = {},
            label = SR.strings.warrantcbbc_filter_type_allWarr(),
            modifier = Modifier.width(100.dp),
            isSelect = false
        )
    }

    /**
     * The selected counterpart of lambda8.
     */
    internal val lambda9: @Composable () -> Unit = {
        InternalFilterItem(
            toggle = {},
            label = SR.strings.warrantcbbc_filter_type_allWarr(),
            modifier = Modifier.width(100.dp),
            isSelect = true
        )
    }

    /**
     * Both bounds start at 0.0. LocalFocusManager.current can only be read inside a composition,
     * so it is fetched when the lambda runs.
     */
    internal val lambda10: @Composable () -> Unit = {
        InternalFilterInputRow(
            startInput = 0.0,
            endInput = 0.0,
            onFocusChange = {},
            onStartChange = {},
            onEndChange = {},
            focusManager = LocalFocusManager.current,
        )
    }
}
