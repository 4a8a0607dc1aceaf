package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// Lays out the filter rows and the section chosen by the filter type,
// with a dimmed background that dismisses it.
@Composable
private fun QuoteWarrantCbbcFilterContent(
    onDismiss: () -> Unit,
    onTypeSelected: (FilterType) -> Unit,
    type: FilterType?,
    modifier: Modifier = Modifier,
    model: QuoteWarrantCbbcFilterTypeOverlayViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, and recomposes when it resumes.
    val filter by model.filterContainer.collectAsStateWithLifecycle()
    val issuers by model.globalIssuerData.collectAsStateWithLifecycle()

    // Shared reset action of every filter section.
    fun reset() {
        // The model is reset first, then the Type section is shown, so every section's reset ends
        // on the Type section.
        model.reset()
        onTypeSelected(FilterType.TYPE)
    }

    Column(
        modifier = modifier.fillMaxSize()
    ) {
        QuoteWarrantCbbcFilterRow(
            onTypeSelected,
            Modifier.fillMaxWidth(),
            type,
            filter,
        )

        // A null type also falls to the else branch, so the "more" section is shown whenever no
        // other section is chosen. Which "more" section appears depends on the selected
        // filter.type, and a default container is used when filter.more does not match that type.
        when (type) {
            FilterType.TYPE -> QuoteWarrantCbbcFilterTypeContent(
                onBack = { model.softReset(); onDismiss() },
                onReset = { reset() },
                onSelect = { selectedType -> model.updateType(selectedType) },
                type = filter.type,
            )
            // list holds every issuer from globalIssuerData, while issuers holds only those
            // selected in the current filter.
            FilterType.ISSUER -> QuoteWarrantCbbcFilterIssuerContent(
                onBack = { model.softReset(); onDismiss() },
                onReset = { reset() },
                onClear = { model.clearIssuers() },
                onAdd = { model.addIssuers(it) },
                list = issuers,
                issuers = filter.issuers
            )
            FilterType.LAST_TRANSACTION_DAY -> QuoteWarrantCbbcFilterLastTransactionDayContent(
                onBack = { model.softReset(); onDismiss() },
                onReset = { reset() },
                onSelect = { model.updateLastTradingDay(it) },
                dayRange = filter.dayRange
            )
            else -> when (filter.type) {
                is QuoteWarrantCbbcFilterTypeData.Warrant ->
                    QuoteWarrantCbbcFilterMoreWarrantContent(
                        onBack = { model.softReset(); onDismiss() },
                        onReset = { reset() },
                        onMoneyness = { model.updateMoreWarrantMoneyness(it) },
                        onGRatio = { model.updateMoreWarrantGRatio(it) },
                        onOutQty = { model.updateMoreWarrantOutQty(it) },
                        onExPrice = { model.updateMoreWarrantExPrice(it) },
                        onIv = { model.updateMoreWarrantIv(it) },
                        onPremium = { model.updateMoreWarrantPremium(it) },
                        onEntitleRatio = { model.updateMoreWarrantEntitleRatio(it) },
                        container = filter.more as? QuoteWarrantCbbcFilterMoreWarrantContainer ?: QuoteWarrantCbbcFilterMoreWarrantContainer()
                    )

                is QuoteWarrantCbbcFilterTypeData.Inline ->
                    QuoteWarrantCbbcFilterMoreInlineWarrantContent(
                        onBack = { model.softReset(); onDismiss() },
                        onReset = { reset() },
                        onRange = { model.updateMoreInlineWarrantRange(it) },
                        onToStrike = { model.updateMoreInlineWarrantToStrike(it) },
                        onOutQty = { model.updateMoreInlineWarrantOutQty(it) },
                        onUpperStrikePrice = { model.updateMoreInlineWarrantUpperStrikePrice(it) },
                        onLowerStrikePrice = { model.updateMoreInlineWarrantLowerStrikePrice(it) },
                        onEntitleRatio = { model.updateMoreInlineWarrantEntitleRatio(it) },
                        container = filter.more as? QuoteWarrantCbbcFilterMoreInlineWarrantContainer ?: QuoteWarrantCbbcFilterMoreInlineWarrantContainer()
                    )

                is QuoteWarrantCbbcFilterTypeData.Cbbc ->
                    QuoteWarrantCbbcFilterMoreCbbcContent(
                        onBack = { model.softReset(); onDismiss() },
                        onReset = { reset() },
                        onGRatio = { model.updateMoreCbbcGRatio(it) },
                        onOutQty = { model.updateMoreCbbcOutQty(it) },
                        onCallPrice = { model.updateMoreCbbcCallPrice(it) },
                        onExPrice = { model.updateMoreCbbcExPrice(it) },
                        onPremium = { model.updateMoreCbbcPremium(it) },
                        onEntitleRatio = { model.updateMoreCbbcEntitleRatio(it) },
                        container = filter.more as? QuoteWarrantCbbcFilterMoreCbbcContainer ?: QuoteWarrantCbbcFilterMoreCbbcContainer()
                    )
            }
        }

        // The interaction source is remembered so it stays the same across recompositions. With
        // indication = null, tapping the scrim shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // weight(1f) gives the scrim all the height left below the row and the section, so only
        // taps outside the content dismiss.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(SR.colors.core_black().copy(alpha = 0.6f))
                .clickable(interactionSource = interactionSource, indication = null) {
                    // Tapping the scrim does the same as every onBack: it soft-resets the model
                    // before dismissing.
                    model.softReset()
                    onDismiss()
                }
        )
    }
}
