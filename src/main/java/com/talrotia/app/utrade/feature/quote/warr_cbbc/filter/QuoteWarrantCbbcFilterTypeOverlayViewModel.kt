/*
 * Holds an editable draft of the warrant/CBBC filter for an overlay, along with the issuer list
 * the overlay offers. The draft is seeded from a copy of the shared container in
 * VolatileUiStateHandler. Every update method replaces the draft with a new copied container. The
 * draft reaches the shared container only through saveToVolatileStorage. softReset reverts the
 * draft to the shared value, and hardReset sets fixed defaults. The "more" section is kept as one
 * container per category (warrant, inline warrant, CBBC), and each setter forces the draft into
 * its own category's container.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.components.mutableStateIn
import com.talrotia.app.shared.quotese.model.GlobalIssuerData
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
import com.talrotia.app.utrade.util.ui.VolatileUiStateHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The repository is only needed to build globalIssuerData, so it is a plain constructor parameter.
 * The handler is kept as a property because saving writes to it.
 */
@HiltViewModel
class QuoteWarrantCbbcFilterTypeOverlayViewModel @Inject constructor(
    quoteseResourceDataRepository: QuoteseResourceDataRepository,
    private val volatileUiStateHandler: VolatileUiStateHandler,
) : ViewModel() {

    /**
     * Eager sharing starts collecting when the ViewModel is created, so the issuer list is ready
     * when the overlay opens. Until the repository first emits, or while it has no list, observers
     * see an empty list.
     */
    val globalIssuerData: StateFlow<List<GlobalIssuerData>> = quoteseResourceDataRepository.globalIssuerList
        .map { it.orEmpty().toList() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = listOf(),
        )

    /**
     * This is the shared filter state that other screens read. softReset reads from it, and
     * saveToVolatileStorage writes the same flow through volatileUiStateHandler.
     */
    private val _volatileFilterContainer = volatileUiStateHandler.warrantCbbcFilterContainer

    // Editable working copy of the filter; only written back on saveToVolatileStorage
    val filterContainer: MutableStateFlow<QuoteWarrantCbbcFilterContainer> = _volatileFilterContainer
        .map { it.copy() }
        .mutableStateIn(
            scope = viewModelScope,
            initialValue = QuoteWarrantCbbcFilterContainer(),
        )

    /**
     * Builds type and more in one copy, so observers get a single emission with a matching pair.
     * For example, moving from one warrant type to another keeps the user's "more" choices, while
     * moving to Cbbc replaces them with a default CBBC container.
     */
    fun updateType(type: QuoteWarrantCbbcFilterTypeData) = viewModelScope.launch {
        val current = filterContainer.value
        // Switching to another category resets the "more" filters to that category's defaults
        val newMoreType = if (current.type.sameCategory(type)) {
            current.more
        } else {
            when (type) {
                is QuoteWarrantCbbcFilterTypeData.Warrant -> QuoteWarrantCbbcFilterMoreWarrantContainer()
                is QuoteWarrantCbbcFilterTypeData.Inline -> QuoteWarrantCbbcFilterMoreInlineWarrantContainer()
                is QuoteWarrantCbbcFilterTypeData.Cbbc -> QuoteWarrantCbbcFilterMoreCbbcContainer()
            }
        }

        // The other fields, issuers and dayRange, carry over unchanged whichever category is
        // chosen.
        filterContainer.value = current.copy(
            type = type,
            more = newMoreType
        )
    }

    /**
     * Only the issuer selection is emptied; type, day range and "more" filters stay as they are.
     */
    fun clearIssuers() = viewModelScope.launch {
        filterContainer.value = filterContainer.value.copy(
            issuers = listOf(),
        )
    }

    // Toggles the issuer: added if no issuer with the same value is selected, otherwise removed
    fun addIssuers(issuerData: QuoteWarrantCbbcFilterIssuerData) = viewModelScope.launch {
        // Turning the list into a set drops duplicate entries. The set keeps insertion order, so a
        // newly added issuer ends up last in the saved list.
        val newIssuers = filterContainer.value.issuers.toMutableSet()
        // Matching is by value, not by the whole object. An entry with the same value but other
        // differing fields still counts as selected and is removed.
        val existing = newIssuers.find { it.value == issuerData.value }
        if (existing == null) {
            newIssuers.add(issuerData)
        } else {
            newIssuers.remove(existing)
        }
        // The value is read again here. Nothing between the first read and this write suspends, so
        // the read sees the same container the set was built from.
        filterContainer.value = filterContainer.value.copy(
            issuers = newIssuers.toList(),
        )
    }

    /**
     * The whole dayRange is replaced; no other field is touched.
     */
    fun updateLastTradingDay(lastTradingDay: QuoteWarrantCbbcFilterLastTradingDayData) =
        viewModelScope.launch {
            filterContainer.value = filterContainer.value.copy(
                dayRange = lastTradingDay,
            )
        }

    /**
     * All "more" setters follow this pattern. If the current "more" belongs to another category
     * (say CBBC), it is thrown away and a default warrant container receives only this field. The
     * type field is not changed, so a caller must keep type and "more" in the same category.
     */
    fun updateMoreWarrantMoneyness(moneyness: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreMoneynessData) = viewModelScope.launch {
        filterContainer.value = filterContainer.value.copy(
            more = (filterContainer.value.more as? QuoteWarrantCbbcFilterMoreWarrantContainer
                ?: QuoteWarrantCbbcFilterMoreWarrantContainer()).copy(
                moneyness = moneyness,
            )
        )
    }

    /**
     * The gRatio type here is the warrant variant, distinct from the CBBC one taken by
     * updateMoreCbbcGRatio.
     */
    fun updateMoreWarrantGRatio(gRatio: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreWarrantGRatioData) = viewModelScope.launch {
        filterContainer.value = filterContainer.value.copy(
            more = (filterContainer.value.more as? QuoteWarrantCbbcFilterMoreWarrantContainer
                ?: QuoteWarrantCbbcFilterMoreWarrantContainer()).copy(
                gRatio = gRatio,
            )
        )
    }

    /**
     * This takes the same per-out-quantity type as the inline and CBBC outQty setters, but it
     * writes only to the warrant container.
     */
    fun updateMoreWarrantOutQty(outQty: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData) = viewModelScope.launch {
        filterContainer.value = filterContainer.value.copy(
            more = (filterContainer.value.more as? QuoteWarrantCbbcFilterMoreWarrantContainer
                ?: QuoteWarrantCbbcFilterMoreWarrantContainer()).copy(
                outQty = outQty,
            )
        )
    }

    fun updateMoreWarrantExPrice(exPrice: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputExercisePriceData) = viewModelScope.launch {
        filterContainer.value = filterContainer.value.copy(
            more = (filterContainer.value.more as? QuoteWarrantCbbcFilterMoreWarrantContainer
                ?: QuoteWarrantCbbcFilterMoreWarrantContainer()).copy(
                exPrice = exPrice,
            )
        )
    }

    fun updateMoreWarrantIv(iv: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputIvData) = viewModelScope.launch {
        filterContainer.value = filterContainer.value.copy(
            more = (filterContainer.value.more as? QuoteWarrantCbbcFilterMoreWarrantContainer
                ?: QuoteWarrantCbbcFilterMoreWarrantContainer()).copy(
                iv = iv,
            )
        )
    }

    fun updateMoreWarrantPremium(premium: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputPremiumData) = viewModelScope.launch {
        filterContainer.value = filterContainer.value.copy(
            more = (filterContainer.value.more as? QuoteWarrantCbbcFilterMoreWarrantContainer
                ?: QuoteWarrantCbbcFilterMoreWarrantContainer()).copy(
                premium = premium,
            )
        )
    }

    fun updateMoreWarrantEntitleRatio(entitleRatio: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputEntitleRatioData) = viewModelScope.launch {
        filterContainer.value = filterContainer.value.copy(
            more = (filterContainer.value.more as? QuoteWarrantCbbcFilterMoreWarrantContainer
                ?: QuoteWarrantCbbcFilterMoreWarrantContainer()).copy(
                entitleRatio = entitleRatio,
            )
        )
    }

    /**
     * The inline warrant setters apply the same replace-if-other-category rule, using
     * QuoteWarrantCbbcFilterMoreInlineWarrantContainer as the fallback.
     */
    fun updateMoreInlineWarrantRange(range: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreRangeData) = viewModelScope.launch {
        filterContainer.value = filterContainer.value.copy(
            more = (filterContainer.value.more as? QuoteWarrantCbbcFilterMoreInlineWarrantContainer
                ?: QuoteWarrantCbbcFilterMoreInlineWarrantContainer()).copy(
                range = range,
            )
        )
    }

    fun updateMoreInlineWarrantToStrike(toStrike: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreToStrikeData) = viewModelScope.launch {
        filterContainer.value = filterContainer.value.copy(
            more = (filterContainer.value.more as? QuoteWarrantCbbcFilterMoreInlineWarrantContainer
                ?: QuoteWarrantCbbcFilterMoreInlineWarrantContainer()).copy(
                toStrike = toStrike,
            )
        )
    }

    fun updateMoreInlineWarrantOutQty(outQty: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData) = viewModelScope.launch {
        filterContainer.value = filterContainer.value.copy(
            more = (filterContainer.value.more as? QuoteWarrantCbbcFilterMoreInlineWarrantContainer
                ?: QuoteWarrantCbbcFilterMoreInlineWarrantContainer()).copy(
                outQty = outQty,
            )
        )
    }

    /**
     * The parameter is stored in the field upperStrike.
     */
    fun updateMoreInlineWarrantUpperStrikePrice(upperStrikePrice: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputUpperStrikePriceData) =
        viewModelScope.launch {
            filterContainer.value = filterContainer.value.copy(
                more = (filterContainer.value.more as? QuoteWarrantCbbcFilterMoreInlineWarrantContainer
                    ?: QuoteWarrantCbbcFilterMoreInlineWarrantContainer()).copy(
                    upperStrike = upperStrikePrice,
                )
            )
        }

    /**
     * The parameter is stored in the field lowerStrike. Nothing here checks it against
     * upperStrike.
     */
    fun updateMoreInlineWarrantLowerStrikePrice(lowerStrikePrice: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputLowerStrikePriceData) =
        viewModelScope.launch {
            filterContainer.value = filterContainer.value.copy(
                more = (filterContainer.value.more as? QuoteWarrantCbbcFilterMoreInlineWarrantContainer
                    ?: QuoteWarrantCbbcFilterMoreInlineWarrantContainer()).copy(
                    lowerStrike = lowerStrikePrice,
                )
            )
        }

    fun updateMoreInlineWarrantEntitleRatio(entitleRatio: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputEntitleRatioData) =
        viewModelScope.launch {
            filterContainer.value = filterContainer.value.copy(
                more = (filterContainer.value.more as? QuoteWarrantCbbcFilterMoreInlineWarrantContainer
                    ?: QuoteWarrantCbbcFilterMoreInlineWarrantContainer()).copy(
                    entitleRatio = entitleRatio,
                )
            )
        }

    /**
     * The CBBC setters apply the same rule, with a default QuoteWarrantCbbcFilterMoreCbbcContainer
     * as the fallback.
     */
    fun updateMoreCbbcGRatio(gRatio: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreCbbcGRatioData) = viewModelScope.launch {
        filterContainer.value = filterContainer.value.copy(
            more = (filterContainer.value.more as? QuoteWarrantCbbcFilterMoreCbbcContainer
                ?: QuoteWarrantCbbcFilterMoreCbbcContainer()).copy(
                gRatio = gRatio,
            )
        )
    }

    fun updateMoreCbbcOutQty(outQty: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData) = viewModelScope.launch {
        filterContainer.value = filterContainer.value.copy(
            more = (filterContainer.value.more as? QuoteWarrantCbbcFilterMoreCbbcContainer
                ?: QuoteWarrantCbbcFilterMoreCbbcContainer()).copy(
                outQty = outQty,
            )
        )
    }

    /**
     * callPrice is a field of the CBBC container only; neither warrant container is given one
     * here.
     */
    fun updateMoreCbbcCallPrice(callPrice: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputCallPriceData) = viewModelScope.launch {
        filterContainer.value = filterContainer.value.copy(
            more = (filterContainer.value.more as? QuoteWarrantCbbcFilterMoreCbbcContainer
                ?: QuoteWarrantCbbcFilterMoreCbbcContainer()).copy(
                callPrice = callPrice,
            )
        )
    }

    fun updateMoreCbbcExPrice(exPrice: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputExercisePriceData) = viewModelScope.launch {
        filterContainer.value = filterContainer.value.copy(
            more = (filterContainer.value.more as? QuoteWarrantCbbcFilterMoreCbbcContainer
                ?: QuoteWarrantCbbcFilterMoreCbbcContainer()).copy(
                exPrice = exPrice,
            )
        )
    }

    fun updateMoreCbbcPremium(premium: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputPremiumData) = viewModelScope.launch {
        filterContainer.value = filterContainer.value.copy(
            more = (filterContainer.value.more as? QuoteWarrantCbbcFilterMoreCbbcContainer
                ?: QuoteWarrantCbbcFilterMoreCbbcContainer()).copy(
                premium = premium,
            )
        )
    }

    fun updateMoreCbbcEntitleRatio(entitleRatio: QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputEntitleRatioData) = viewModelScope.launch {
        filterContainer.value = filterContainer.value.copy(
            more = (filterContainer.value.more as? QuoteWarrantCbbcFilterMoreCbbcContainer
                ?: QuoteWarrantCbbcFilterMoreCbbcContainer()).copy(
                entitleRatio = entitleRatio,
            )
        )
    }

    /**
     * onFinish runs in the same coroutine right after the write, so the callback sees the saved
     * value. If viewModelScope is already cancelled, the body never runs and onFinish is not
     * called.
     */
    fun saveToVolatileStorage(onFinish: () -> Unit) = viewModelScope.launch {
        // The draft instance itself is stored, not a copy. The next edit replaces the draft with a
        // new copy, so the shared value is not changed by later edits.
        volatileUiStateHandler.warrantCbbcFilterContainer.value = filterContainer.value
        onFinish()
    }

    /**
     * This drops every edit made since the draft was last seeded or saved. Nothing is written to
     * shared storage.
     */
    fun softReset() = viewModelScope.launch {
        filterContainer.value = _volatileFilterContainer.value
    }

    /**
     * The defaults are spelled out here, so they hold regardless of the container's constructor
     * defaults. The reset affects only the draft until saveToVolatileStorage is called.
     */
    fun hardReset() = viewModelScope.launch {
        filterContainer.value = QuoteWarrantCbbcFilterContainer(
            type = QuoteWarrantCbbcFilterTypeData.Warrant.All,
            issuers = listOf(),
            dayRange = QuoteWarrantCbbcFilterLastTradingDayData.All,
            more = QuoteWarrantCbbcFilterMoreWarrantContainer()
        )
    }
}
