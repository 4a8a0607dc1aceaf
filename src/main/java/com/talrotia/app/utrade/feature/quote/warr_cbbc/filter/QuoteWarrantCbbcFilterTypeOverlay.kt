/*
 * Builds the Compose overlay for filtering warrants and CBBCs. It stacks a row of filter tabs, one
 * editing section picked by the current FilterType, and a dimmed scrim that fills the rest of the
 * screen. Every section reads one filter value collected from
 * QuoteWarrantCbbcFilterTypeOverlayViewModel and writes changes back through that model's update
 * methods; the only state kept on screen is the text and focus of the number inputs. Grid cells
 * are drawn by InternalFilterItem. Every min/max range goes through InternalFilterInputRow and
 * InternalInputField, which commit a clamped number only on focus loss, and a LaunchedEffect in
 * each section then passes it to the model. Reset calls hardReset, confirm passes onDismiss to
 * saveToVolatileStorage, and tapping the scrim calls softReset before dismissing.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.quotese.model.GlobalIssuerData
import com.talrotia.app.utrade.component.TextFieldWithPaddingOptions
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputEntitleRatioData
import com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputLowerStrikePriceData
import com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputUpperStrikePriceData
import com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData
import com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreRangeData
import com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreToStrikeData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.format1Dp
import com.talrotia.app.utrade.util.invoke
import dev.icerock.moko.resources.StringResource
import kotlin.ranges.coerceIn
import kotlin.text.toDoubleOrNull

// Overlay that shows the warrant/CBBC filter type picker.
@Composable
fun QuoteWarrantCbbcFilterTypeOverlay(
    onDismissRequest: () -> Unit,
    onFilterTypeClicked: (FilterType?) -> Unit,
    type: FilterType?,
    modifier: Modifier = Modifier
) {
    // Forwards its arguments unchanged, in order, and leaves the view model to the default
    // hiltViewModel argument of the content. onFilterTypeClicked becomes the callback that both
    // the tab row and every section's reset use to request a section change.
    QuoteWarrantCbbcFilterContent(
        onDismissRequest,
        onFilterTypeClicked,
        type,
        modifier
    )
}

// Lays out the filter rows and the section chosen by the filter type,
// with a dimmed background that dismisses it.
@Composable
internal fun QuoteWarrantCbbcFilterContent(
    onDismiss: () -> Unit,
    onTypeSelected: (FilterType?) -> Unit,
    type: FilterType?,
    modifier: Modifier = Modifier,
    model: QuoteWarrantCbbcFilterTypeOverlayViewModel = hiltViewModel(),
) {
    // Both flows are collected only while the lifecycle is at least STARTED. A cell click updates
    // the model, the flow emits, and the recomposed cell shows itself as selected. No cell holds
    // its own selected flag.
    val filter by model.filterContainer.collectAsStateWithLifecycle()
    // Full issuer list shown in the issuer grid; unlike filter.issuers, no action on this screen
    // changes it.
    val issuers by model.globalIssuerData.collectAsStateWithLifecycle()

    // Shared reset action of every filter section.
    fun reset() {
        // Order matters: the model is hard-reset first, and only then is FilterType.TYPE passed to
        // the caller's onTypeSelected. The same reset is wired to every section, so a reset from
        // the issuer, day or any "more" section asks for the type section as well.
        model.hardReset()
        onTypeSelected(FilterType.TYPE)
    }

    // From top to bottom: the tab row, the section for type, then the scrim. The scrim takes
    // whatever height is left through weight(1f).
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // The tab row receives the caller's onTypeSelected directly rather than reset(), together
        // with the whole collected filter and the current type.
        QuoteWarrantCbbcFilterRow(
            onTypeSelected,
            Modifier.fillMaxWidth(),
            type,
            filter,
        )

        // A null type falls into the else branch, and so does any FilterType other than the three
        // named here. That branch then picks a "more" section from filter.type, so the extra
        // inputs depend on whether the chosen product is a warrant, an inline warrant or a CBBC.
        // Each "more" section gets filter.more cast to its own container class. When filter.more
        // is null or holds another class, a fresh default container is passed instead. For
        // example, after switching from a warrant type to a CBBC type, the CBBC section starts
        // from defaults.
        when (type) {
            // Type cells write straight to the model through updateType the moment they are
            // tapped. Confirm does no extra work on the selection; it only hands onDismiss to
            // saveToVolatileStorage.
            FilterType.TYPE -> QuoteWarrantCbbcFilterTypeContent(
                onConfirm = { model.saveToVolatileStorage(onDismiss) },
                onReset = { reset() },
                onTypeSelected = { selectedType -> model.updateType(selectedType) },
                data = filter.type,
            )
            // issuers holds every issuer from globalIssuerData, while selectedIssuers holds only
            // those selected in the current filter.
            FilterType.ISSUER -> QuoteWarrantCbbcFilterIssuerContent(
                onConfirm = { model.saveToVolatileStorage(onDismiss) },
                onReset = { reset() },
                onSelectionChanged = { model.clearIssuers() },
                onIssuerSelected = { model.addIssuers(it) },
                issuers = issuers,
                selectedIssuers = filter.issuers
            )
            // Day bands also write straight to the model. The section compares filter.dayRange
            // with each cell's band only to decide which cell looks selected.
            FilterType.LAST_TRANSACTION_DAY -> QuoteWarrantCbbcFilterLastTransactionDayContent(
                onConfirmClick = { model.saveToVolatileStorage(onDismiss) },
                onResetClick = { reset() },
                onDataSelected = { model.updateLastTradingDay(it) },
                data = filter.dayRange
            )
            else -> when (filter.type) {
                is QuoteWarrantCbbcFilterTypeData.Warrant ->
                    QuoteWarrantCbbcFilterMoreWarrantContent(
                        onConfirm = { model.saveToVolatileStorage(onDismiss) },
                        onReset = { reset() },
                        onChangeMoneyness = { model.updateMoreWarrantMoneyness(it) },
                        onChangeGRatio = { model.updateMoreWarrantGRatio(it) },
                        onChangePerOutQty = { model.updateMoreWarrantOutQty(it) },
                        onChangeExPrice = { model.updateMoreWarrantExPrice(it) },
                        onChangeIv = { model.updateMoreWarrantIv(it) },
                        onChangePremium = { model.updateMoreWarrantPremium(it) },
                        onChangeEntitleRatio = { model.updateMoreWarrantEntitleRatio(it) },
                        container = filter.more as? QuoteWarrantCbbcFilterMoreWarrantContainer ?: QuoteWarrantCbbcFilterMoreWarrantContainer()
                    )

                is QuoteWarrantCbbcFilterTypeData.Inline ->
                    QuoteWarrantCbbcFilterMoreInlineWarrantContent(
                        onConfirm = { model.saveToVolatileStorage(onDismiss) },
                        onReset = { reset() },
                        onChangeRange = { model.updateMoreInlineWarrantRange(it) },
                        onChangeToStrike = { model.updateMoreInlineWarrantToStrike(it) },
                        onChangePerOutQty = { model.updateMoreInlineWarrantOutQty(it) },
                        onChangeUpperStrikePrice = { model.updateMoreInlineWarrantUpperStrikePrice(it) },
                        onChangeLowerStrikePrice = { model.updateMoreInlineWarrantLowerStrikePrice(it) },
                        onChangeEntitleRatio = { model.updateMoreInlineWarrantEntitleRatio(it) },
                        container = filter.more as? QuoteWarrantCbbcFilterMoreInlineWarrantContainer ?: QuoteWarrantCbbcFilterMoreInlineWarrantContainer()
                    )

                is QuoteWarrantCbbcFilterTypeData.Cbbc ->
                    QuoteWarrantCbbcFilterMoreCbbcContent(
                        onConfirm = { model.saveToVolatileStorage(onDismiss) },
                        onReset = { reset() },
                        onChangeGRatio = { model.updateMoreCbbcGRatio(it) },
                        onChangePerOutQty = { model.updateMoreCbbcOutQty(it) },
                        onChangeCallPrice = { model.updateMoreCbbcCallPrice(it) },
                        onChangeExPrice = { model.updateMoreCbbcExPrice(it) },
                        onChangePremium = { model.updateMoreCbbcPremium(it) },
                        onChangeEntitleRatio = { model.updateMoreCbbcEntitleRatio(it) },
                        container = filter.more as? QuoteWarrantCbbcFilterMoreCbbcContainer ?: QuoteWarrantCbbcFilterMoreCbbcContainer()
                    )
            }
        }

        // Remembered so that the same interaction source survives recomposition. Together with
        // indication = null, the scrim shows no ripple when tapped.
        val interactionSource = remember { MutableInteractionSource() }
        // Fills the height the column has left under the section and dims it with core_black at
        // 60% alpha, so the screen behind stays faintly visible.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(SR.colors.core_black().copy(alpha = 0.6f))
                .clickable(interactionSource = interactionSource, indication = null) {
                    // Tapping the scrim drops unsaved edits: it soft-resets the model before
                    // dismissing. Only a section's confirm saves the filter.
                    model.softReset()
                    onDismiss()
                }
        )
    }
}

// Type selection grid (warrants, inline, CBBC) with reset and confirm buttons.
@Composable
internal fun QuoteWarrantCbbcFilterTypeContent(
    onConfirm: () -> Unit,
    onReset: () -> Unit,
    onTypeSelected: (QuoteWarrantCbbcFilterTypeData) -> Unit,
    data: QuoteWarrantCbbcFilterTypeData,
    modifier: Modifier = Modifier,
) {
    // Computed once and shared by all seven type cells: the ambient text style with
    // includeFontPadding turned on.
    val textStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        )
    )
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(SR.colors.surface_primary())
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // IntrinsicSize.Min sets the row to the height of its tallest column, the three-cell
        // warrant or CBBC column. The VerticalDividers between the columns then stretch to exactly
        // that height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Three equal-weight columns split the width, and this one holds the warrant choices.
            // Each cell is selected by an is-check against data, so Warrant.All, Call and Put
            // light up separately. No cell in this column is lit while data is Inline or a CBBC
            // type.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                InternalFilterItem(
                    { onTypeSelected(QuoteWarrantCbbcFilterTypeData.Warrant.All) },
                    SR.strings.warrantcbbc_filter_type_allWarr(),
                    Modifier.fillMaxWidth(),
                    data is QuoteWarrantCbbcFilterTypeData.Warrant.All,
                    textStyle
                )
                InternalFilterItem(
                    { onTypeSelected(QuoteWarrantCbbcFilterTypeData.Warrant.Call) },
                    SR.strings.warrantcbbc_filter_type_call(),
                    Modifier.fillMaxWidth(),
                    data is QuoteWarrantCbbcFilterTypeData.Warrant.Call,
                    textStyle
                )
                InternalFilterItem(
                    { onTypeSelected(QuoteWarrantCbbcFilterTypeData.Warrant.Put) },
                    SR.strings.warrantcbbc_filter_type_put(),
                    Modifier.fillMaxWidth(),
                    data is QuoteWarrantCbbcFilterTypeData.Warrant.Put,
                    textStyle
                )
            }
            VerticalDivider(
                thickness = 1.dp,
                color = SR.colors.border_primary()
            )
            // Inline has a single cell, so this column is shorter than its neighbours. Its cell
            // sits at the top because the row aligns children to Top.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                InternalFilterItem(
                    { onTypeSelected(QuoteWarrantCbbcFilterTypeData.Inline) },
                    SR.strings.warrantcbbc_filter_type_inline(),
                    Modifier.fillMaxWidth(),
                    data is QuoteWarrantCbbcFilterTypeData.Inline,
                    textStyle
                )
            }
            VerticalDivider(
                thickness = 1.dp,
                color = SR.colors.border_primary()
            )
            // CBBC choices (All, Bull and Bear) are matched against data in the same way as the
            // warrant column.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                InternalFilterItem(
                    { onTypeSelected(QuoteWarrantCbbcFilterTypeData.Cbbc.All) },
                    SR.strings.warrantcbbc_filter_type_allCbbc(),
                    Modifier.fillMaxWidth(),
                    data is QuoteWarrantCbbcFilterTypeData.Cbbc.All,
                    textStyle
                )
                InternalFilterItem(
                    { onTypeSelected(QuoteWarrantCbbcFilterTypeData.Cbbc.Bull) },
                    SR.strings.warrantcbbc_filter_type_bull(),
                    Modifier.fillMaxWidth(),
                    data is QuoteWarrantCbbcFilterTypeData.Cbbc.Bull,
                    textStyle
                )
                InternalFilterItem(
                    { onTypeSelected(QuoteWarrantCbbcFilterTypeData.Cbbc.Bear) },
                    SR.strings.warrantcbbc_filter_type_bear(),
                    Modifier.fillMaxWidth(),
                    data is QuoteWarrantCbbcFilterTypeData.Cbbc.Bear,
                    textStyle
                )
            }
        }
        // Reset sits on the left in the light style and confirm on the right in the dark style,
        // each taking half the width. The issuer and day sections repeat this layout.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            RoundedTextButton(
                modifier = Modifier.weight(1f),
                text = SR.strings.warrantcbbc_filter_reset_btn(),
                style = ButtonStyle.LIGHT,
                onClick = onReset,
            )
            RoundedTextButton(
                modifier = Modifier.weight(1f),
                text = SR.strings.warrantcbbc_filter_confirm_btn(),
                style = ButtonStyle.DARK,
                onClick = onConfirm,
            )
        }
    }
}

// The "All" issuer cell: selected while no issuer is chosen, and a click clears the choice.
@Composable
private fun QuoteWarrantCbbcFilterIssuerHeader(
    selectedIssuers: List<QuoteWarrantCbbcFilterIssuerData>,
    onSelectionChanged: () -> Unit,
    style: TextStyle,
) = InternalFilterItem(
    onSelectionChanged,
    SR.strings.warrantcbbc_filter_all(),
    Modifier.fillMaxWidth(),
    selectedIssuers.isEmpty(),
    style,
)

// One issuer cell, named in the app's language and selected while its filter ("issuer_" plus the
// English name) is chosen; a click toggles that filter.
@Composable
private fun QuoteWarrantCbbcFilterIssuerItem(
    issuer: GlobalIssuerData,
    appLocale: AppLocale,
    selectedIssuers: List<QuoteWarrantCbbcFilterIssuerData>,
    style: TextStyle,
    onIssuerSelected: (QuoteWarrantCbbcFilterIssuerData) -> Unit,
) = InternalFilterItem(
    QuoteWarrantCbbcFilterIssuerClickAction(onIssuerSelected, issuer),
    appLocale.getString(issuer.tcName, issuer.scName, issuer.enName) ?: "",
    Modifier.fillMaxWidth(),
    selectedIssuers.any { it.id == "issuer_" + issuer.enName },
    style,
)

// The cells of the last-trading-day grid, in screen order, with the band each one selects.
private enum class QuoteWarrantCbbcFilterLastTransactionDayItem(
    val data: QuoteWarrantCbbcFilterLastTradingDayData,
    val label: StringResource,
) {
    // Entry order is the screen order only because the day grid names each entry by hand. Adding
    // an entry here does not add a cell until the grid lists it too.
    ONE(QuoteWarrantCbbcFilterLastTradingDayData.All, SR.strings.warrantcbbc_filter_all),
    TWO(QuoteWarrantCbbcFilterLastTradingDayData.MonthOne, SR.strings.warrantcbbc_filter_lastTrDay_one),
    THREE(QuoteWarrantCbbcFilterLastTradingDayData.MonthThree, SR.strings.warrantcbbc_filter_lastTrDay_two),
    FOUR(QuoteWarrantCbbcFilterLastTradingDayData.MonthThreeToSix, SR.strings.warrantcbbc_filter_lastTrDay_three),
    FIVE(QuoteWarrantCbbcFilterLastTradingDayData.MonthSixToTwelve, SR.strings.warrantcbbc_filter_lastTrDay_four),
    SEVEN(QuoteWarrantCbbcFilterLastTradingDayData.MonthTwelve, SR.strings.warrantcbbc_filter_lastTrDay_five),
}

// One last-trading-day cell: selected while the filter holds its band, and a click selects it.
@Composable
private fun QuoteWarrantCbbcFilterLastTransactionDayCell(
    data: QuoteWarrantCbbcFilterLastTradingDayData,
    item: QuoteWarrantCbbcFilterLastTransactionDayItem,
    style: TextStyle,
    onDataSelected: (QuoteWarrantCbbcFilterLastTradingDayData) -> Unit,
) = InternalFilterItem(
    { onDataSelected(item.data) },
    item.label(),
    Modifier.fillMaxWidth(),
    data == item.data,
    style,
)

/*
 * Lays out the issuer selection grid together with the reset and confirm
 * buttons beneath it.
 */
@Composable
internal fun QuoteWarrantCbbcFilterIssuerContent(
    onConfirm: () -> Unit,
    onReset: () -> Unit,
    onSelectionChanged: () -> Unit,
    onIssuerSelected: (QuoteWarrantCbbcFilterIssuerData) -> Unit,
    issuers: List<GlobalIssuerData>,
    selectedIssuers: List<QuoteWarrantCbbcFilterIssuerData>,
    modifier: Modifier = Modifier,
) {
    // Read from the context on each composition and handed to every issuer cell. The cell uses it
    // to choose which of the issuer's three names to show.
    val appLocale = LocalContext.current.getCurrentAppLocale()
    val baseTextStyle =
        LocalTextStyle.current.copy(
            platformStyle = PlatformTextStyle(includeFontPadding = true)
        )
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(SR.colors.surface_primary())
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Four fixed columns. The "All" header always takes the first slot, so issuers start in
        // the same row at the second column. For example, two issuers produce a single row: All,
        // then the two issuers in list order.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The header's only action is onSelectionChanged, which the overlay wires to
            // clearIssuers. Its selected look comes from selectedIssuers being empty.
            item {
                QuoteWarrantCbbcFilterIssuerHeader(
                    selectedIssuers = selectedIssuers,
                    onSelectionChanged = onSelectionChanged,
                    style = baseTextStyle,
                )
            }
            // One cell per entry of issuers, in list order. Each cell looks for its own id in
            // selectedIssuers, so an id in selectedIssuers that matches no issuer here lights no
            // cell.
            items(issuers) { issuer ->
                QuoteWarrantCbbcFilterIssuerItem(
                    issuer = issuer,
                    appLocale = appLocale,
                    selectedIssuers = selectedIssuers,
                    style = baseTextStyle,
                    onIssuerSelected = onIssuerSelected,
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            RoundedTextButton(
                onClick = onReset,
                text = SR.strings.warrantcbbc_filter_reset_btn(),
                style = ButtonStyle.LIGHT,
                modifier = Modifier.weight(1f),
            )
            RoundedTextButton(
                onClick = onConfirm,
                text = SR.strings.warrantcbbc_filter_confirm_btn(),
                style = ButtonStyle.DARK,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

// Last-transaction-day filter: a fixed four-column grid of day options above a row
// with the reset and confirm buttons.
@Composable
internal fun QuoteWarrantCbbcFilterLastTransactionDayContent(
    onConfirmClick: () -> Unit,
    onResetClick: () -> Unit,
    onDataSelected: (QuoteWarrantCbbcFilterLastTradingDayData) -> Unit,
    data: QuoteWarrantCbbcFilterLastTradingDayData,
    modifier: Modifier = Modifier,
) {
    // PlatformTextStyle(true) passes includeFontPadding by position, giving the same style that
    // the other sections build with the named argument.
    val style = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(true))
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(SR.colors.surface_primary())
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Six cells in four columns make two rows: four bands, then two. Scrolling is turned off
        // because all cells fit without it.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            userScrollEnabled = false,
        ) {
            // Cells are listed by hand in the order ONE to FIVE, then SEVEN. Each cell compares
            // data with its own entry's band using equality.
            item {
                QuoteWarrantCbbcFilterLastTransactionDayCell(
                    data = data,
                    item = QuoteWarrantCbbcFilterLastTransactionDayItem.ONE,
                    style = style,
                    onDataSelected = onDataSelected,
                )
            }
            item {
                QuoteWarrantCbbcFilterLastTransactionDayCell(
                    data = data,
                    item = QuoteWarrantCbbcFilterLastTransactionDayItem.TWO,
                    style = style,
                    onDataSelected = onDataSelected,
                )
            }
            item {
                QuoteWarrantCbbcFilterLastTransactionDayCell(
                    data = data,
                    item = QuoteWarrantCbbcFilterLastTransactionDayItem.THREE,
                    style = style,
                    onDataSelected = onDataSelected,
                )
            }
            item {
                QuoteWarrantCbbcFilterLastTransactionDayCell(
                    data = data,
                    item = QuoteWarrantCbbcFilterLastTransactionDayItem.FOUR,
                    style = style,
                    onDataSelected = onDataSelected,
                )
            }
            item {
                QuoteWarrantCbbcFilterLastTransactionDayCell(
                    data = data,
                    item = QuoteWarrantCbbcFilterLastTransactionDayItem.FIVE,
                    style = style,
                    onDataSelected = onDataSelected,
                )
            }
            item {
                QuoteWarrantCbbcFilterLastTransactionDayCell(
                    data = data,
                    item = QuoteWarrantCbbcFilterLastTransactionDayItem.SEVEN,
                    style = style,
                    onDataSelected = onDataSelected,
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            RoundedTextButton(
                onResetClick,
                SR.strings.warrantcbbc_filter_reset_btn(),
                ButtonStyle.LIGHT,
                Modifier.weight(1f),
            )
            RoundedTextButton(
                onConfirmClick,
                SR.strings.warrantcbbc_filter_confirm_btn(),
                ButtonStyle.DARK,
                Modifier.weight(1f),
            )
        }
    }
}

// Lays out the more-warrant filter content: the moneyness, gearing ratio and
// per-out quantity grids, the exercise price, implied volatility, premium and
// entitlement ratio inputs, plus the reset and confirm buttons.
@Composable
internal fun QuoteWarrantCbbcFilterMoreWarrantContent(
    onConfirm: () -> Unit,
    onReset: () -> Unit,
    onChangeMoneyness: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreMoneynessData) -> Unit,
    onChangeGRatio: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreWarrantGRatioData) -> Unit,
    onChangePerOutQty: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData) -> Unit,
    onChangeExPrice: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputExercisePriceData) -> Unit,
    onChangeIv: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputIvData) -> Unit,
    onChangePremium: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputPremiumData) -> Unit,
    onChangeEntitleRatio: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputEntitleRatioData) -> Unit,
    container: QuoteWarrantCbbcFilterMoreWarrantContainer,
    modifier: Modifier = Modifier,
) {
    // Used by both buttons to clear focus and passed to each input row, so that a field's IME Next
    // action can move focus or clear it.
    val focusManager = LocalFocusManager.current
    // One flag shared by all four input rows: every row writes its fields' focus into it, and both
    // buttons read it. Because the flag is shared, the last focus event from any field decides its
    // value.
    val hasFocus = remember { mutableStateOf(false) }
    // A single style with includeFontPadding on, used for the titles, grid items and input rows of
    // this section.
    val style = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    // Seeded from the container's strings once, because remember has no key. A later change to
    // container does not reach these values while this section stays composed. A stored string
    // that does not parse as a number, such as "abc", starts the field empty.
    val exPriceMin = remember { mutableStateOf<Double?>(container.exPrice?.min?.toDoubleOrNull()) }
    val exPriceMax = remember { mutableStateOf<Double?>(container.exPrice?.max?.toDoubleOrNull()) }
    // Runs when the section enters composition and again whenever either bound changes. It sends
    // both bounds through format1Dp, and an unset bound goes out as an empty string, never null.
    // Opening the section therefore immediately reports the container's range back in re-formatted
    // form.
    LaunchedEffect(exPriceMin.value, exPriceMax.value) {
        onChangeExPrice(
            QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputExercisePriceData(
                min = exPriceMin.value?.format1Dp().orEmpty(),
                max = exPriceMax.value?.format1Dp().orEmpty(),
            )
        )
    }

    // Implied volatility follows the same pattern: seeded once from container.iv and reported
    // through onChangeIv on every change to either bound.
    val ivMin = remember { mutableStateOf<Double?>(container.iv?.min?.toDoubleOrNull()) }
    val ivMax = remember { mutableStateOf<Double?>(container.iv?.max?.toDoubleOrNull()) }
    LaunchedEffect(ivMin.value, ivMax.value) {
        onChangeIv(
            QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputIvData(
                min = ivMin.value?.format1Dp().orEmpty(),
                max = ivMax.value?.format1Dp().orEmpty(),
            )
        )
    }

    // Premium follows the same pattern, with onChangePremium as the target.
    val premiumMin = remember { mutableStateOf<Double?>(container.premium?.min?.toDoubleOrNull()) }
    val premiumMax = remember { mutableStateOf<Double?>(container.premium?.max?.toDoubleOrNull()) }
    LaunchedEffect(premiumMin.value, premiumMax.value) {
        onChangePremium(
            QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputPremiumData(
                min = premiumMin.value?.format1Dp().orEmpty(),
                max = premiumMax.value?.format1Dp().orEmpty(),
            )
        )
    }

    // Entitlement ratio follows the same pattern, reported through onChangeEntitleRatio.
    val entitleRatioMin = remember { mutableStateOf<Double?>(container.entitleRatio?.min?.toDoubleOrNull()) }
    val entitleRatioMax = remember { mutableStateOf<Double?>(container.entitleRatio?.max?.toDoubleOrNull()) }
    LaunchedEffect(entitleRatioMin.value, entitleRatioMax.value) {
        onChangeEntitleRatio(
            QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputEntitleRatioData(
                min = entitleRatioMin.value?.format1Dp().orEmpty(),
                max = entitleRatioMax.value?.format1Dp().orEmpty(),
            )
        )
    }

    // The scrolling body takes the space above the button row through weight(1f), so the buttons
    // keep their place while the fields scroll.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(SR.colors.surface_primary.invoke())
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Holds every grid and input row of the warrant section; only this inner column scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_moneyness_title.invoke(),
                    color = SR.colors.text_primary.invoke(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = style
                )
                // A lazy grid inside a verticalScroll column needs a finite height, and
                // heightIn(max = 30.dp) provides it, enough for one row of 24 dp cells.
                // userScrollEnabled = false leaves vertical drags to the outer scroll.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier.heightIn(max = 30.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    userScrollEnabled = false,
                ) {
                    item {
                        // Each item builder takes the container, the change callback and the
                        // style, and is invoked with the grid item scope as its receiver.
                        MoneynessAllItem(container, onChangeMoneyness, style).invoke(this)
                    }
                    item {
                        MoneynessInsideItem(container, onChangeMoneyness, style).invoke(this)
                    }
                    item {
                        MoneynessOutsideItem(container, onChangeMoneyness, style).invoke(this)
                    }
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_gRatio_title.invoke(),
                    color = SR.colors.text_primary.invoke(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = style
                )
                // Four gearing-ratio cells in four columns fill exactly one row.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier.heightIn(max = 30.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    userScrollEnabled = false,
                ) {
                    item {
                        GRatioAllItem(container, onChangeGRatio, style).invoke(this)
                    }
                    item {
                        GRatioStageOneFilterItem(container, onChangeGRatio, style).invoke(this)
                    }
                    item {
                        GRatioStageTwoFilterItem(container, onChangeGRatio, style).invoke(this)
                    }
                    item {
                        GRatioStageThreeFilterItem(container, onChangeGRatio, style).invoke(this)
                    }
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_perOutQty_title.invoke(),
                    color = SR.colors.text_primary.invoke(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = style
                )
                // Five columns with a 60 dp cap; the five per-out-quantity cells fill the first
                // row.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(5),
                    modifier = Modifier.heightIn(max = 60.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    userScrollEnabled = false,
                ) {
                    item {
                        OutQtyAllFilterItem(container, onChangePerOutQty, style).invoke(this)
                    }
                    item {
                        OutQtyStageOneFilterItem(container, onChangePerOutQty, style).invoke(this)
                    }
                    item {
                        QuoteWarrantCbbcFilterMorePerOutQtyTwoItem(container, onChangePerOutQty, style)
                    }
                    item {
                        QuoteWarrantCbbcFilterMorePerOutQtyThreeItem(container, onChangePerOutQty, style)
                    }
                    item {
                        QuoteWarrantCbbcFilterMorePerOutQtyFourItem(container, onChangePerOutQty, style)
                    }
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_exprice.invoke(),
                    color = SR.colors.text_primary.invoke(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = style
                )
                // Shows the committed exercise-price bounds. Each commit writes exPriceMin or
                // exPriceMax, which restarts the LaunchedEffect above so the model receives the
                // pair. The row's focus goes into the shared hasFocus flag.
                InternalFilterInputRow(
                    first = exPriceMin.value,
                    second = exPriceMax.value,
                    onFocusChange = { hasFocus.value = it },
                    onFirstChange = { exPriceMin.value = it },
                    onSecondChange = { exPriceMax.value = it },
                    focusManager = focusManager,
                    style = style
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_iv.invoke(),
                    color = SR.colors.text_primary.invoke(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = style
                )
                // Same wiring for implied volatility: commits land in ivMin or ivMax and restart
                // their LaunchedEffect.
                InternalFilterInputRow(
                    first = ivMin.value,
                    second = ivMax.value,
                    onFocusChange = { hasFocus.value = it },
                    onFirstChange = { ivMin.value = it },
                    onSecondChange = { ivMax.value = it },
                    focusManager = focusManager,
                    style = style
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_prem.invoke(),
                    color = SR.colors.text_primary.invoke(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = style
                )
                // Same wiring for premium, through premiumMin and premiumMax.
                InternalFilterInputRow(
                    first = premiumMin.value,
                    second = premiumMax.value,
                    onFocusChange = { hasFocus.value = it },
                    onFirstChange = { premiumMin.value = it },
                    onSecondChange = { premiumMax.value = it },
                    focusManager = focusManager,
                    style = style
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_entitleR.invoke(),
                    color = SR.colors.text_primary.invoke(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = style
                )
                // Same wiring for entitlement ratio. As the last input in this section, a Next
                // from its second field usually finds nothing further and clears focus, which
                // commits it.
                InternalFilterInputRow(
                    first = entitleRatioMin.value,
                    second = entitleRatioMax.value,
                    onFocusChange = { hasFocus.value = it },
                    onFirstChange = { entitleRatioMin.value = it },
                    onSecondChange = { entitleRatioMax.value = it },
                    focusManager = focusManager,
                    style = style
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // While an input has focus, a tap only dismisses the keyboard focus.
            RoundedTextButton(
                onClick = {
                    if (hasFocus.value) focusManager.clearFocus()
                    else onReset()
                },
                text = SR.strings.warrantcbbc_filter_reset_btn.invoke(),
                style = ButtonStyle.LIGHT,
                modifier = Modifier.weight(1f)
            )
            // A field commits only when it loses focus. So while hasFocus is set, the first tap
            // just clears focus, which lets the typed value flow into state and then to the model.
            // A second tap confirms with that value included.
            RoundedTextButton(
                onClick = {
                    if (hasFocus.value) focusManager.clearFocus()
                    else onConfirm()
                },
                text = SR.strings.warrantcbbc_filter_confirm_btn.invoke(),
                style = ButtonStyle.DARK,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

// Inline warrant filter content: range, to-strike and output quantity choices, the strike price and
// entitle ratio inputs, plus the reset and confirm buttons.
@Composable
internal fun QuoteWarrantCbbcFilterMoreInlineWarrantContent(
    onConfirm: () -> Unit,
    onReset: () -> Unit,

    onChangeRange: (QuoteWarrantCbbcFilterMoreRangeData) -> Unit,
    onChangeToStrike: (QuoteWarrantCbbcFilterMoreToStrikeData) -> Unit,
    onChangePerOutQty: (QuoteWarrantCbbcFilterMorePerOutQtyData) -> Unit,

    onChangeUpperStrikePrice: (QuoteWarrantCbbcFilterMoreInputUpperStrikePriceData) -> Unit,
    onChangeLowerStrikePrice: (QuoteWarrantCbbcFilterMoreInputLowerStrikePriceData) -> Unit,
    onChangeEntitleRatio: (QuoteWarrantCbbcFilterMoreInputEntitleRatioData) -> Unit,

    container: QuoteWarrantCbbcFilterMoreInlineWarrantContainer,
    modifier: Modifier = Modifier,
) {
    // Shared by all three input rows in this section and by both buttons.
    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()
    // Set by the focus callbacks of all three input rows (upper strike, lower strike and entitle
    // ratio). Both buttons read it to decide whether a tap only clears focus.
    var upperStrikePriceFocused by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = SR.colors.surface_primary())
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Scrolls with the scrollState remembered above. The grids and inputs move while the
        // button row stays below them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_rangeTitle(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = LocalTextStyle.current.copy(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = true,
                        )
                    ),
                )
                // Three range cells in a five-column grid leave the last two columns empty. 30.dp
                // * 1 caps the grid at one row, giving it the finite height it needs inside the
                // scrolling column.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(count = 5),
                    modifier = Modifier.heightIn(max = 30.dp * 1),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    reverseLayout = false,
                    userScrollEnabled = false,
                ) {
                    // Unlike the warrant and CBBC sections, the style here is rebuilt inline at
                    // each call site. It is still the ambient style with includeFontPadding on.
                    item {
                        QuoteWarrantCbbcFilterRangeAllItem(container, onChangeRange, LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            )).invoke(this)
                    }
                    item {
                        QuoteWarrantCbbcFilterRangeInsideItem(container, onChangeRange, LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            )).invoke(this)
                    }
                    item {
                        with(QuoteWarrantCbbcFilterMoreRangeOutsideItem(container, onChangeRange, LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            ))) { invoke() }
                    }
                }
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_toStrikeTitle(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = LocalTextStyle.current.copy(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = true,
                        )
                    ),
                )
                // Five to-strike cells fill the single row of five columns under the same one-row
                // cap.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(count = 5),
                    modifier = Modifier.heightIn(max = 30.dp * 1),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    reverseLayout = false,
                    userScrollEnabled = false,
                ) {
                    item {
                        with(QuoteWarrantCbbcFilterMoreToStrikeAllItem(container, onChangeToStrike, LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            ))) { invoke() }
                    }
                    item {
                        with(QuoteWarrantCbbcFilterMoreToStrikeStageOneItem(container, onChangeToStrike, LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            ))) { invoke() }
                    }
                    item {
                        with(QuoteWarrantCbbcFilterMoreToStrikeStageTwoItem(container, onChangeToStrike, LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            ))) { invoke() }
                    }
                    item {
                        with(QuoteWarrantCbbcFilterMoreToStrikeStageThreeItem(container, onChangeToStrike, LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            ))) { invoke() }
                    }
                    item {
                        QuoteWarrantCbbcFilterToStrikeFourItem(container, onChangeToStrike, LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            )).invoke(this)
                    }
                }
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_perOutQty_title(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = LocalTextStyle.current.copy(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = true,
                        )
                    ),
                )
                // The cap here is 30.dp * 2, room for two rows, while the five per-out-quantity
                // cells fit into one row of five columns.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(count = 5),
                    modifier = Modifier.heightIn(max = 30.dp * 2),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    reverseLayout = false,
                    userScrollEnabled = false,
                ) {
                    item {
                        QuoteWarrantCbbcFilterOutQtyAllItem(container, onChangePerOutQty, LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            )).invoke(this)
                    }
                    item {
                        QuoteWarrantCbbcFilterOutQtyStageOneItem(container, onChangePerOutQty, LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            )).invoke(this)
                    }
                    item {
                        QuoteWarrantCbbcFilterOutQtyStageTwoItem(container, onChangePerOutQty, LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            )).invoke(this)
                    }
                    item {
                        QuoteWarrantCbbcFilterOutQtyStageThreeItem(container, onChangePerOutQty, LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            )).invoke(this)
                    }
                    item {
                        PerOutQtyStageFourItem(container, onChangePerOutQty, LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            )).invoke(this)
                    }
                }
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_upperStrikeTitle(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = LocalTextStyle.current.copy(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = true,
                        )
                    ),
                )
                // Declared inside this column and seeded once from container.upperStrike, since
                // remember has no key. The values last only while the section stays composed.
                var upperStrikePriceMin by remember { mutableStateOf(container.upperStrike?.min?.toDoubleOrNull()) }
                var upperStrikePriceMax by remember { mutableStateOf(container.upperStrike?.max?.toDoubleOrNull()) }
                // Report the inputs back as one-decimal strings, empty when unset
                LaunchedEffect(upperStrikePriceMin, upperStrikePriceMax) {
                    onChangeUpperStrikePrice(
                        QuoteWarrantCbbcFilterMoreInputUpperStrikePriceData(
                            min = upperStrikePriceMin?.format1Dp() ?: "",
                            max = upperStrikePriceMax?.format1Dp() ?: "",
                        )
                    )
                }
                // Named arguments appear here in a different order than in the warrant section.
                // Each commit reassigns a delegated var, which restarts the LaunchedEffect above.
                InternalFilterInputRow(
                    onFocusChange = { focused ->
                        upperStrikePriceFocused = focused
                    },
                    onFirstChange = { newMin ->
                        upperStrikePriceMin = newMin
                    },
                    onSecondChange = { newMax ->
                        upperStrikePriceMax = newMax
                    },
                    first = upperStrikePriceMin,
                    second = upperStrikePriceMax,
                    focusManager = focusManager,
                    style = LocalTextStyle.current.copy(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = true,
                        )
                    ),
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_lowerStrikeTitle(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = LocalTextStyle.current.copy(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = true,
                        )
                    ),
                )
                // Lower strike follows the same pattern: seeded once from container.lowerStrike
                // and reported through onChangeLowerStrikePrice on each change.
                var lowerStrikePriceMin by remember { mutableStateOf(container.lowerStrike?.min?.toDoubleOrNull()) }
                var lowerStrikePriceMax by remember { mutableStateOf(container.lowerStrike?.max?.toDoubleOrNull()) }
                LaunchedEffect(lowerStrikePriceMin, lowerStrikePriceMax) {
                    onChangeLowerStrikePrice(
                        QuoteWarrantCbbcFilterMoreInputLowerStrikePriceData(
                            min = lowerStrikePriceMin?.format1Dp() ?: "",
                            max = lowerStrikePriceMax?.format1Dp() ?: ""
                        )
                    )
                }
                // This row's focus also goes into upperStrikePriceFocused, so the buttons' focus
                // check covers it too.
                InternalFilterInputRow(
                    onFocusChange = { focused ->
                        upperStrikePriceFocused = focused
                    },
                    onFirstChange = { newMin ->
                        lowerStrikePriceMin = newMin
                    },
                    onSecondChange = { newMax ->
                        lowerStrikePriceMax = newMax
                    },
                    first = lowerStrikePriceMin,
                    second = lowerStrikePriceMax,
                    focusManager = focusManager,
                    style = LocalTextStyle.current.copy(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = true,
                        )
                    ),
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_entitleR(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = LocalTextStyle.current.copy(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = true,
                        )
                    ),
                )
                // Entitlement ratio for inline warrants, seeded once from container.entitleRatio.
                var entitleRatioMin by remember { mutableStateOf(container.entitleRatio?.min?.toDoubleOrNull()) }
                var entitleRatioMax by remember { mutableStateOf(container.entitleRatio?.max?.toDoubleOrNull()) }
                LaunchedEffect(entitleRatioMin, entitleRatioMax) {
                    onChangeEntitleRatio(
                        QuoteWarrantCbbcFilterMoreInputEntitleRatioData(
                            min = entitleRatioMin?.format1Dp() ?: "",
                            max = entitleRatioMax?.format1Dp() ?: ""
                        )
                    )
                }
                // Its focus feeds the same upperStrikePriceFocused flag as the two strike rows.
                InternalFilterInputRow(
                    onFocusChange = { focused ->
                        upperStrikePriceFocused = focused
                    },
                    onFirstChange =  { newMin ->
                        entitleRatioMin = newMin
                    },
                    onSecondChange =  { newMax ->
                        entitleRatioMax = newMax
                    },
                    first = entitleRatioMin,
                    second = entitleRatioMax,
                    focusManager = focusManager,
                    style = LocalTextStyle.current.copy(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = true,
                        )
                    ),
                )
            }
        }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // While an input has focus, a tap only dismisses the keyboard
            RoundedTextButton(
                onClick = {
                    if(upperStrikePriceFocused) {
                        // Clearing focus makes the focused field commit. The value then goes
                        // through that row's LaunchedEffect before a later tap resets or confirms.
                        focusManager.clearFocus()
                    } else {
                        onReset()
                    }
                },
                text = SR.strings.warrantcbbc_filter_reset_btn(),
                style = ButtonStyle.LIGHT,
                modifier = Modifier.weight(1f),
            )
            RoundedTextButton(
                onClick = {
                    if(upperStrikePriceFocused) {
                        focusManager.clearFocus()
                    } else {
                        onConfirm()
                    }
                },
                text = SR.strings.warrantcbbc_filter_confirm_btn(),
                style = ButtonStyle.DARK,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * CBBC "more" section: gearing and per-out-quantity grids above the call price, exercise price,
 * premium and entitlement ratio ranges, with reset and confirm below. Each range is held as two
 * local doubles seeded once from the container, and a LaunchedEffect reports them whenever either
 * changes. All four input rows write their focus into isEditing, and while it is set both buttons
 * only clear focus.
 */
@Composable
internal fun QuoteWarrantCbbcFilterMoreCbbcContent(
    onConfirm: () -> Unit,
    onReset: () -> Unit,

    onChangeGRatio: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreCbbcGRatioData) -> Unit,
    onChangePerOutQty: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData) -> Unit,

    onChangeCallPrice: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputCallPriceData) -> Unit,
    onChangeExPrice: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputExercisePriceData) -> Unit,
    onChangePremium: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputPremiumData) -> Unit,
    onChangeEntitleRatio: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputEntitleRatioData) -> Unit,
    container: QuoteWarrantCbbcFilterMoreCbbcContainer,
    modifier: Modifier = Modifier,
) {

    val focusManager = LocalFocusManager.current

    // Remembered with this section, so it starts false each time the section is opened.
    var isEditing by remember { mutableStateOf(false) }

    // Computed once and shared by every title, grid item and input row in this section.
    val textStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    // derivative type: CBBC
    // input data
    // callPrice
    var callPriceMin by remember { mutableStateOf(container.callPrice?.min?.toDoubleOrNull()) }
    var callPriceMax by remember { mutableStateOf(container.callPrice?.max?.toDoubleOrNull()) }
    // Runs on entering composition and on every change to either bound; unset bounds go out as
    // empty strings. Example: if the container holds min "5" and a max that does not parse, the
    // fields start at 5.0 and empty, and the report sends min as format1Dp of 5.0 with an empty
    // max.
    LaunchedEffect(callPriceMin, callPriceMax) {
        onChangeCallPrice(
            QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputCallPriceData(
                min = callPriceMin?.format1Dp() ?: "",
                max = callPriceMax?.format1Dp() ?: "",
            )
        )
    }

    // exPrice
    var exPriceMin by remember { mutableStateOf(container.exPrice?.min?.toDoubleOrNull()) }
    var exPriceMax by remember { mutableStateOf(container.exPrice?.max?.toDoubleOrNull()) }
    // Exercise-price range, reported the same way through onChangeExPrice.
    LaunchedEffect(exPriceMin, exPriceMax) {
        onChangeExPrice(
            QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputExercisePriceData(
                min = exPriceMin?.format1Dp() ?: "",
                max = exPriceMax?.format1Dp() ?: "",
            )
        )
    }

    // premium
    var premiumMin by remember { mutableStateOf(container.premium?.min?.toDoubleOrNull()) }
    var premiumMax by remember { mutableStateOf(container.premium?.max?.toDoubleOrNull()) }
    // Premium range, reported the same way through onChangePremium.
    LaunchedEffect(premiumMin, premiumMax) {
        onChangePremium(
            QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputPremiumData(
                min = premiumMin?.format1Dp() ?: "",
                max = premiumMax?.format1Dp() ?: "",
            )
        )
    }

    // entitle Ratio
    var entitleRatioMin by remember { mutableStateOf(container.entitleRatio?.min?.toDoubleOrNull()) }
    var entitleRatioMax by remember { mutableStateOf(container.entitleRatio?.max?.toDoubleOrNull()) }
    // Entitlement-ratio range, reported the same way through onChangeEntitleRatio.
    LaunchedEffect(entitleRatioMin, entitleRatioMax) {
        onChangeEntitleRatio(
            QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputEntitleRatioData(
                min = entitleRatioMin?.format1Dp() ?: "",
                max = entitleRatioMax?.format1Dp() ?: "",
            )
        )
    }


    // The scrolling body above takes the remaining height through weight(1f), keeping the button
    // row in view.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = SR.colors.surface_primary())
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // CBBC
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // gRatio
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = SR.strings.warrantcbbc_title_geratio(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = textStyle,
                )
                // userScrollEnabled is not turned off here, unlike in the warrant section, so this
                // grid keeps its own scrolling. heightIn still gives it the finite height a lazy
                // grid needs inside the verticalScroll column.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier
                        .heightIn(max = 30.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    item {
                        with(QuoteWarrantCbbcFilterMoreCbbcGRatioAllItem(container, onChangeGRatio, textStyle)) { invoke() }
                    }

                    item {
                        GRatioStageOneItemContent(container, onChangeGRatio, textStyle).invoke(this)
                    }

                    item {
                        GRatioStageTwoItemContent(container, onChangeGRatio, textStyle).invoke(this)
                    }

                    item {
                        GRatioStageThreeItemContent(container, onChangeGRatio, textStyle).invoke(this)
                    }
                }
            }

            // perOutQty
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {

                Text(
                    text = SR.strings.warrantcbbc_filter_more_perOutQty_title(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = textStyle,
                )

                // Five per-out-quantity cells in five columns, capped at one 30 dp row.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(5),
                    modifier = Modifier
                        .heightIn(max = 30.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    item {
                        OutQtyAllItemContent(container, onChangePerOutQty, textStyle).invoke(this)
                    }

                    item {
                        OutQtyStageOneItemContent(container, onChangePerOutQty, textStyle).invoke(this)
                    }

                    item {
                        QuoteWarrantCbbcFilterOutQtyTwoItem(container, onChangePerOutQty, textStyle).invoke(this)
                    }

                    item {
                        QuoteWarrantCbbcFilterOutQtyThreeItem(container, onChangePerOutQty, textStyle).invoke(this)
                    }

                    item {
                        QuoteWarrantCbbcFilterOutQtyFourItem(container, onChangePerOutQty, textStyle).invoke(this)
                    }
                }
            }

            // callPriceTitle
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_callPriceTitle(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = textStyle,
                )

                // Each commit reassigns callPriceMin or callPriceMax, which restarts the
                // call-price LaunchedEffect and sends the new pair to the model.
                InternalFilterInputRow(
                    onFocusChange = {
                        isEditing = it
                    },
                    onFirstChange = {
                        callPriceMin = it
                    },
                    onSecondChange = {
                        callPriceMax = it
                    },
                    first = callPriceMin,
                    second = callPriceMax,
                    focusManager = focusManager,
                    style = textStyle,
                )
            }

            // exercisePriceTitle
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_exprice(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = textStyle,
                )
                InternalFilterInputRow(
                    onFocusChange = {
                        isEditing = it
                    },
                    onFirstChange = {
                        exPriceMin = it
                    },
                    onSecondChange = {
                        exPriceMax = it
                    },
                    first = exPriceMin,
                    second = exPriceMax,
                    focusManager = focusManager,
                    style = textStyle,
                )
            }

            // premiumTitle
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_prem(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = textStyle,
                )
                InternalFilterInputRow(
                    onFocusChange = {
                        isEditing = it
                    },
                    onFirstChange = {
                        premiumMin = it
                    },
                    onSecondChange = {
                        premiumMax = it
                    },
                    first = premiumMin,
                    second = premiumMax,
                    focusManager = focusManager,
                    style = textStyle,
                )
            }

            // entitleRatioTitle
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_entitleR(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = textStyle,
                )
                InternalFilterInputRow(
                    onFocusChange = {
                        isEditing = it
                    },
                    onFirstChange = {
                        entitleRatioMin = it
                    },
                    onSecondChange = {
                        entitleRatioMax = it
                    },
                    first = entitleRatioMin,
                    second = entitleRatioMax,
                    focusManager = focusManager,
                    style = textStyle,
                )
            }
        }

        // button block; while an input is being edited, a tap only clears focus
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            RoundedTextButton(
                onClick = {
                    if (isEditing) {
                        // Clearing focus commits the field's text into its bound. Only the next
                        // tap, with isEditing false again, reaches onReset or onConfirm.
                        focusManager.clearFocus()
                    } else {
                        onReset()
                    }
                },
                text = SR.strings.warrantcbbc_filter_reset_btn(),
                style = ButtonStyle.LIGHT,
                modifier = Modifier.weight(1f),
            )

            RoundedTextButton(
                onClick = {
                    if (isEditing) {
                        focusManager.clearFocus()
                    } else {
                        onConfirm()
                    }
                },
                text = SR.strings.warrantcbbc_filter_confirm_btn(),
                style = ButtonStyle.DARK,
                modifier = Modifier.weight(1f),
            )
        }
    }

}

/**
 * Grid cell used by every section: a 24 dp box holding one line of centred 13 sp text. selected
 * picks fixed hex background and text colours instead of theme colours, while unselected text uses
 * text_primary. The whole box is clickable and onClick fires whether or not the cell is selected,
 * so the caller's callback decides what a repeated tap means.
 */
@Composable
@Suppress("FunctionName")
internal fun InternalFilterItem(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
) {
    // Both hex colours are parsed with toColorInt on each recomposition, and the background does
    // not change with the theme.
    Box(
        modifier = modifier
            .background(color = Color(("#${if (selected) "DEE6EB" else "F9F9F9"}").toColorInt()))
            .height(24.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // softWrap = false and maxLines = 1 keep long labels, such as issuer names, on one line
        // with an ellipsis.
        Text(
            text = text,
            color = if (selected) {
                Color("#142647".toColorInt())
            } else {
                SR.colors.text_primary()
            },
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = style
        )
    }
}

/**
 * Min-max pair: two InternalInputField boxes around a "-" separator, followed by an empty Spacer.
 * The two fields and the spacer each have weight 0.3, so after the dash takes its own width they
 * split the remaining space into equal thirds. Both fields report focus through the same
 * onFocusChange, and each commits through its own callback: first for the left value, second for
 * the right.
 */
@Composable
@Suppress("FunctionName")
internal fun InternalFilterInputRow(
    onFocusChange: (Boolean) -> Unit,
    onFirstChange: (Double?) -> Unit,
    onSecondChange: (Double?) -> Unit,
    first: Double?,
    second: Double?,
    focusManager: FocusManager,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // first seeds the left field. Because the field keys its text on this value, storing a
        // committed value and passing it back also rewrites the displayed text.
        InternalInputField(
            onFocusChange,
            onFirstChange,
            first,
            focusManager,
            modifier = Modifier.weight(.3f)
        )

        Text(
            "-",
            color = SR.colors.text_primary(),
            lineHeight = 22.sp,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = style
        )

        InternalInputField(
            onFocusChange,
            onSecondChange,
            second,
            focusManager,
            modifier = Modifier.weight(.3f),
        )

        // Empty third of the row that keeps the two fields from stretching across the whole width.
        Spacer(
            modifier = Modifier.weight(.3f)
        )
    }
}

/**
 * 內部的起始/結束數值輸入框，失去焦點時提交限制於 0 至 99999.9 的數值
 */
@Composable
private fun InternalInputField(
    onFocusChanged: (Boolean) -> Unit,
    onValueCommit: (Double?) -> Unit,
    initialValue: Double?,
    focusManager: FocusManager,
    modifier: Modifier = Modifier
) {
    // Keyed on initialValue: when the caller passes a new value, for example after this field
    // commits and the caller stores the result, the text is rebuilt from format1Dp of that value.
    // While the value stays the same, the text stays as typed, even if it is not a number.
    var textValueState by remember(initialValue) {
        mutableStateOf(
            TextFieldValue(initialValue?.format1Dp().orEmpty())
        )
    }

    // Keystrokes only change the local text. ImeAction.Next moves focus to the next focusable
    // field; when moveFocus returns false, focus is cleared instead, so the last field commits as
    // well.
    TextFieldWithPaddingOptions(
        value = textValueState,
        onValueChange = { newTextValue -> textValueState = newTextValue },
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
        modifier = modifier
            .fillMaxWidth()
            .height(28.dp)
            .border(1.dp, SR.colors.border_tertiary(), RoundedCornerShape(4.dp))
            .onFocusChanged { focusState ->
                onFocusChanged(focusState.isFocused)
                // Commit runs whenever the reported state is unfocused. Text that does not parse,
                // such as "1.2.3", gives null. Clamping keeps it null, so the text is left alone
                // and null is committed, which clears that bound.
                if (!focusState.isFocused) {
                    val parsed = textValueState.text.toDoubleOrNull()
                    // Out-of-range input is clamped rather than rejected: 123456 commits 99999.9
                    // and -5 commits 0.0. The field text is rewritten to the clamped value.
                    val clamped = parsed?.coerceIn(0.0, 99999.9)
                    // The text is rewritten only when clamping changed the number. For "42",
                    // parsed and clamped are both 42.0, so the typed text stays until the
                    // initialValue key rebuilds it.
                    if (clamped != parsed) textValueState = TextFieldValue(clamped?.format1Dp().orEmpty())
                    // Reports on every focus loss, even when the value is unchanged. The callers'
                    // state holders ignore equal values, so an unchanged bound does not restart
                    // their LaunchedEffect.
                    onValueCommit(clamped)
                }
            },
        textStyle = TextStyle.Default.copy(
            color = SR.colors.text_primary(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            lineHeight = 16.sp,
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = {
                val isMoved = focusManager.moveFocus(FocusDirection.Next)
                if (!isMoved) focusManager.clearFocus()
            }
        ),
        singleLine = true,
        maxLines = 1,
        shape = RoundedCornerShape(4.dp),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = SR.colors.surface_primary(),
            unfocusedContainerColor = SR.colors.surface_primary(),
            disabledContainerColor = SR.colors.gray_600(),

            // 關閉所有輸入底線
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        )
    )
}

/**
 * Renders the whole overlay on the TYPE section in light and dark themes, with the view model
 * taken from the default hiltViewModel argument.
 */
@PreviewLightDark
@Composable
private fun _P_QuoteWarrantCbbcFilterContent() = UtradeTheme {
    QuoteWarrantCbbcFilterContent(onDismiss = {}, onTypeSelected = {}, type = FilterType.TYPE)
}

/**
 * Inline is selected, so only the middle column's cell is highlighted.
 */
@PreviewLightDark
@Composable
private fun _P_QuoteWarrantCbbcFilterTypeContent() = UtradeTheme {
    QuoteWarrantCbbcFilterTypeContent(
        onConfirm = {},
        onReset = {},
        onTypeSelected = {},
        data = QuoteWarrantCbbcFilterTypeData.Inline,
    )
}

/**
 * Two sample issuers and an empty selection, so the "All" header is the highlighted cell.
 */
@PreviewLightDark
@Composable
private fun _P_QuoteWarrantCbbcFilterIssuerContent() = UtradeTheme {
    QuoteWarrantCbbcFilterIssuerContent(
        onConfirm = {},
        onReset = {},
        onSelectionChanged = {},
        onIssuerSelected = {},
        issuers = listOf(GlobalIssuerData("瑞通", "瑞通", "VT"), GlobalIssuerData("星展", "星展", "DS")),
        selectedIssuers = emptyList(),
    )
}

/**
 * The All band is selected, so cell ONE is highlighted and the other five are not.
 */
@PreviewLightDark
@Composable
private fun _P_QuoteWarrantCbbcFilterLastTransactionDayContent() = UtradeTheme {
    QuoteWarrantCbbcFilterLastTransactionDayContent(
        onConfirmClick = {},
        onResetClick = {},
        onDataSelected = {},
        data = QuoteWarrantCbbcFilterLastTradingDayData.All,
    )
}
