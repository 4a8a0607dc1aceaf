/*
 * Shows a dialog for editing the settings of chart technical indicators. ChartTiSettingsDialog
 * collects the view model's local list of indicator states and sizes the dialog to part of the
 * screen height. It hands Content callbacks that replace one state in that list, reset it, save
 * it, or discard it. Content draws a top bar with back and save, a left column of fourteen
 * indicator options and a right pane. The right pane shows the settings page for the selected
 * option, built from the matching state in the list, or a blank page when no such state exists.
 * Every edit returns as a whole State through onChangeState, so the list is the only data the
 * pages share.
 */
package com.talrotia.app.utrade.feature.chart.settings.indicators

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.utrade.R
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.feature.chart.settings.indicators.main.BbSettingsPage
import com.talrotia.app.utrade.feature.chart.settings.indicators.main.EmaSettingsPage
import com.talrotia.app.utrade.feature.chart.settings.indicators.main.SmaSettingsPage
import com.talrotia.app.utrade.feature.chart.settings.indicators.main.WmaSettingsPage
import com.talrotia.app.utrade.feature.chart.settings.indicators.main.SarSettingsPage
import com.talrotia.app.utrade.feature.chart.settings.indicators.sub.DmiSettingsPage
import com.talrotia.app.utrade.feature.chart.settings.indicators.sub.MacdSettingsPage
import com.talrotia.app.utrade.feature.chart.settings.indicators.sub.ObvSettingsPage
import com.talrotia.app.utrade.feature.chart.settings.indicators.sub.RocSettingsPage
import com.talrotia.app.utrade.feature.chart.settings.indicators.sub.RsiSettingsPage
import com.talrotia.app.utrade.feature.chart.settings.indicators.sub.StcFastSettingsPage
import com.talrotia.app.utrade.feature.chart.settings.indicators.sub.StcSlowSettingsPage
import com.talrotia.app.utrade.feature.chart.settings.indicators.sub.VolSettingsPage
import com.talrotia.app.utrade.feature.chart.settings.indicators.sub.WillPrSettingsPage
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.rememberKeyboardVisibility
import com.talrotia.chart.library.data.config.ti.options.BBTiOption
import com.talrotia.chart.library.data.config.ti.options.ChartTiOption
import com.talrotia.chart.library.data.config.ti.options.DMITiOption
import com.talrotia.chart.library.data.config.ti.options.EMATiOption
import com.talrotia.chart.library.data.config.ti.options.MACDTiOption
import com.talrotia.chart.library.data.config.ti.options.OBVTiOption
import com.talrotia.chart.library.data.config.ti.options.ROCTiOption
import com.talrotia.chart.library.data.config.ti.options.RSITiOption
import com.talrotia.chart.library.data.config.ti.options.SARTiOption
import com.talrotia.chart.library.data.config.ti.options.SMATiOption
import com.talrotia.chart.library.data.config.ti.options.STCFastTiOption
import com.talrotia.chart.library.data.config.ti.options.STCSlowTiOption
import com.talrotia.chart.library.data.config.ti.options.VOLTiOption
import com.talrotia.chart.library.data.config.ti.options.WMATiOption
import com.talrotia.chart.library.data.config.ti.options.WillPRTiOption
import com.talrotia.chart.library.data.config.ti.options.states.BBState
import com.talrotia.chart.library.data.config.ti.options.states.DMIState
import com.talrotia.chart.library.data.config.ti.options.states.EMAState
import com.talrotia.chart.library.data.config.ti.options.states.MACDState
import com.talrotia.chart.library.data.config.ti.options.states.OBVState
import com.talrotia.chart.library.data.config.ti.options.states.ROCState
import com.talrotia.chart.library.data.config.ti.options.states.RSIState
import com.talrotia.chart.library.data.config.ti.options.states.SARState
import com.talrotia.chart.library.data.config.ti.options.states.SMAState
import com.talrotia.chart.library.data.config.ti.options.states.STCFastState
import com.talrotia.chart.library.data.config.ti.options.states.STCSlowState
import com.talrotia.chart.library.data.config.ti.options.states.VOLState
import com.talrotia.chart.library.data.config.ti.options.states.WMAState
import com.talrotia.chart.library.data.config.ti.options.states.WillPRState
import com.talrotia.chart.library.data.config.ti.options.states.State

/**
 * Entry point of the dialog. Every path that closes it without saving goes through
 * customOnDismissRequest, which calls model.softResetLocalList first. Saving calls
 * model.saveToPersistentStates and then the caller's onDismissRequest directly, so the soft reset
 * is skipped on that path.
 */
@Composable
fun ChartTiSettingsDialog(
    onDismissRequest: () -> Unit,
    model: ChartTiSettingsViewModel = hiltViewModel()
) {
    // Each new emission of localList recomposes the dialog. The lambdas built below then capture
    // the latest list, which is what save and the replace logic read.
    val localList by model.localList.collectAsStateWithLifecycle()
    // Back press, a tap outside, the dialog's own dismiss and the back arrow in the top bar all
    // share this lambda. Edits left unsaved therefore always pass through softResetLocalList
    // before the caller is told to close.
    val customOnDismissRequest: () -> Unit = {
        model.softResetLocalList()
        onDismissRequest.invoke()
    }
    // Both dismiss flags are on, so the platform back press and a tap on the scrim route to
    // customOnDismissRequest as well.
    Dialog(
        onDismissRequest = customOnDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        val density = LocalDensity.current
        val ctx = LocalContext.current
        // The division by 100f is in floating point. With integer division, 70 / 100 would give 0
        // and the dialog would have no height.
        val yPercentage = 70
        // The height is read in raw pixels from the display metrics and converted to dp with the
        // current density. For example, 2400 px × 0.7 = 1680 px, which is 560 dp at density 3.
        val scrHeight = ctx.resources.displayMetrics.heightPixels
        // Dialog height is 70% of the screen height
        val yOut = with(density) { scrHeight.times(yPercentage / 100f).toDp() }

        // Save passes the localList value captured in this composition to the view model. Reset
        // only calls hardResetLocalList, and any new list comes back through the flow. The change
        // handler compares entries by runtime Java class, so removeIf drops every entry of that
        // class and then appends the new one at the end. For example, [SMAState, EMAState] with a
        // new SMAState becomes [EMAState, SMAState']. If no entry of that class existed, the state
        // is simply added.
        Content(
            onBackClick = customOnDismissRequest,
            onSaveClick = {
                model.saveToPersistentStates(localList)
                onDismissRequest.invoke()
            },
            onResetClick = {
                model.hardResetLocalList()
            },
            onChangeState = {
                // Replace the state of the same indicator type
                val l = localList.toMutableList()
                l.removeIf { s -> s::class.java == it::class.java }
                l.add(it)
                model.updateLocalList(l)
            },
            states = localList,
            modifier = Modifier
                .fillMaxWidth()
                .height(yOut)
        )
    }
}

/**
 * Draws the dialog body. The only state it holds is which option is selected. The indicator states
 * and every change to them come from the caller through states and the callbacks, so the caller
 * decides what a change, save or reset means.
 */
@Composable
internal fun Content(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    onResetClick: () -> Unit,
    onChangeState: (State) -> Unit,
    states: List<State>,
    modifier: Modifier = Modifier,
) {
    // Used only to resolve the title strings of the left-hand items through getString.
    val context = LocalContext.current
    // Turns font padding on in the current text style. This style is shared by the title and by
    // every left-hand item.
    val textStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
    // The focus manager and keyboard visibility together decide what a tap on save does.
    val focus = LocalFocusManager.current
    val keyboardOpen = rememberKeyboardVisibility()
    // Holds the selected ChartTiOption, not a number. It starts at SMATiOption, so that page is
    // shown first. It is remembered only while Content stays in composition, so a freshly shown
    // dialog starts again on SMATiOption.
    var selectedIndex: ChartTiOption by remember { mutableStateOf<ChartTiOption>(SMATiOption) }

    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            contentColor = SR.colors.surface_tertiary_1()
        )
    ) {
        // The column is painted in the border colour and its children are spaced 1 dp apart. The
        // gap between the top bar and the main row therefore shows as a 1 dp divider line. The
        // main row uses the same 1 dp spacing between its two panes.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(SR.colors.border_tertiary()),
            verticalArrangement = Arrangement.spacedBy(1.dp)
        ) {
            // ---top bar---
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(SR.colors.surface_primary())
                    .padding(vertical = 8.dp, horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The button is fixed at 24 dp and the icon has no content description. The tap
                // calls onBackClick, which in the dialog is the discard path.
                IconButton(
                    onClick = onBackClick,
                    modifier = Modifier.size(24.dp),
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
                // Weight 1f lets the title take all the remaining width, which pushes the save
                // button to the end of the bar.
                Text(
                    text = SR.strings.chart_setting_setup(),
                    modifier = Modifier.weight(1f),
                    color = SR.colors.text_primary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 20.sp,
                    style = textStyle,
                )
                // keyboardOpen.value is read at tap time, not at composition, so the branch always
                // matches the keyboard's current visibility.
                Box(
                    modifier = Modifier
                        .clickable {
                            // With the keyboard open, the first tap only dismisses it
                            if (keyboardOpen.value) {
                                // Clearing focus takes it away from whatever field a settings page
                                // is editing. Nothing is saved, so the user must tap save a second
                                // time.
                                focus.clearFocus()
                            } else {
                                // This runs only when the keyboard is hidden. In the dialog it
                                // persists the local list and closes.
                                onSaveClick.invoke()
                            }
                        }
                ) {
                    Text(
                        text = SR.strings.watchlist_portfolio_button_save(),
                        color = SR.colors.accent_brand_primary(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    )
                }
            }

            // ---main content---
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                horizontalArrangement = Arrangement.spacedBy(1.dp),
                verticalAlignment = Alignment.Top
            ) {
                // --left tabs--
                LazyColumn(
                    modifier = Modifier
                        .weight(0.25f)
                        .fillMaxHeight()
                        .background(SR.colors.surface_primary())
                ) {
                    // The order of this list sets the order of the left-hand column. SMA, EMA,
                    // WMA, BB and SAR have pages imported from the main package, and the rest from
                    // the sub package. An option added here also needs a title branch and a page
                    // branch below, or it shows "-" and a blank page.
                    val tiOptions: List<ChartTiOption> = listOf(
                        SMATiOption,
                        EMATiOption,
                        WMATiOption,
                        BBTiOption,
                        SARTiOption,
                        DMITiOption,
                        MACDTiOption,
                        OBVTiOption,
                        ROCTiOption,
                        RSITiOption,
                        STCFastTiOption,
                        STCSlowTiOption,
                        VOLTiOption,
                        WillPRTiOption
                    )
                    // Each item is one option object. The same object is compared with
                    // selectedIndex to highlight it and assigned to selectedIndex on a tap.
                    items(tiOptions) {
                        // A tap only changes selectedIndex. That recomposes the right pane with
                        // the page for the new option and moves the highlight.
                        TiItems(
                            onClick = {
                                selectedIndex = it
                            },
                            title = when(it) {
                                // Each of the fourteen listed options maps to a string resource.
                                // The else branch returns "-" for any other ChartTiOption value.
                                SMATiOption -> context.getString(R.string.chart_settings_ti_ma)
                                EMATiOption -> context.getString(R.string.chart_settings_ti_em)
                                WMATiOption -> context.getString(R.string.chart_settings_ti_wm)
                                BBTiOption -> context.getString(R.string.chart_settings_ti_bb)
                                SARTiOption -> context.getString(R.string.chart_settings_ti_sar)
                                DMITiOption -> context.getString(R.string.chart_settings_ti_dmi)
                                MACDTiOption -> context.getString(R.string.chart_settings_ti_macd)
                                OBVTiOption -> context.getString(R.string.chart_settings_ti_obv)
                                ROCTiOption -> context.getString(R.string.chart_settings_ti_roc)
                                RSITiOption -> context.getString(R.string.chart_settings_ti_rsi)
                                STCFastTiOption -> context.getString(R.string.chart_settings_ti_stc)
                                STCSlowTiOption -> context.getString(R.string.chart_settings_ti_stc_slow)
                                VOLTiOption -> context.getString(R.string.chart_settings_ti_vol)
                                WillPRTiOption -> context.getString(R.string.chart_settings_ti_will_pr)
                                else -> "-"
                            },
                            selected = selectedIndex == it,
                            textStyle = textStyle
                        )
                    }
                }

                // --right settings page--
                val m = Modifier
                    .weight(0.75f)
                    .fillMaxHeight()
                // Each branch gives the value of the page call, or null when states holds no state
                // of that type. A null result falls through to EmptyPage below.
                val emptyPage = when (selectedIndex) {
                    EMATiOption -> {
                        // filterIsInstance matches by type. If the list held two EMAState entries,
                        // only the first would be edited. With an empty list, as in the preview,
                        // this and every other branch gives null.
                        val state = states.filterIsInstance<EMAState>().firstOrNull()
                        if (state != null) {
                            // The typed callback is remembered and keyed on onChangeState, so it
                            // is rebuilt only when the caller passes a different lambda. It passes
                            // the page's EMAState on as a plain State. Its parameter shadows the
                            // outer state.
                            val onChange = remember(onChangeState) { { state: EMAState -> onChangeState.invoke(state) } }
                            EmaSettingsPage(
                                onChangeState = onChange,
                                onResetClick = onResetClick,
                                state = state,
                                modifier = m
                            )
                        } else null
                    }
                    // Same lookup and wrapping as the EMA branch, for WMAState.
                    WMATiOption -> {
                        val state = states.filterIsInstance<WMAState>().firstOrNull()
                        if (state != null) {
                            val onChange = remember(onChangeState) { { state: WMAState -> onChangeState.invoke(state) } }
                            WmaSettingsPage(
                                onChangeState = onChange,
                                onResetClick = onResetClick,
                                state = state,
                                modifier = m
                            )
                        } else null
                    }
                    // This is the branch shown when the dialog opens, because selectedIndex starts
                    // at SMATiOption. If states has no SMAState, the dialog opens on a blank page.
                    SMATiOption -> {
                        val state = states.filterIsInstance<SMAState>().firstOrNull()
                        if (state != null) {
                            val onChange = remember(onChangeState) { { state: SMAState -> onChangeState.invoke(state) } }
                            SmaSettingsPage(
                                onChangeState = onChange,
                                onResetClick = onResetClick,
                                state = state,
                                modifier = m
                            )
                        } else null
                    }
                    // BB branch. Its page receives the shared onResetClick like every other page,
                    // so a reset from any page resets the whole list through the caller.
                    BBTiOption -> {
                        val state = states.filterIsInstance<BBState>().firstOrNull()
                        if (state != null) {
                            val onChange = remember(onChangeState) { { state: BBState -> onChangeState.invoke(state) } }
                            BbSettingsPage(
                                onChangeState = onChange,
                                onResetClick = onResetClick,
                                state = state,
                                modifier = m
                            )
                        } else null
                    }
                    // SAR branch, the last option whose page comes from the main package.
                    SARTiOption -> {
                        val state = states.filterIsInstance<SARState>().firstOrNull()
                        if (state != null) {
                            val onChange = remember(onChangeState) { { state: SARState -> onChangeState.invoke(state) } }
                            SarSettingsPage(
                                onChangeState = onChange,
                                onResetClick = onResetClick,
                                state = state,
                                modifier = m
                            )
                        } else null
                    }
                    // DMI branch, the first option whose page comes from the sub package.
                    DMITiOption -> {
                        val state = states.filterIsInstance<DMIState>().firstOrNull()
                        if (state != null) {
                            val onChange = remember(onChangeState) { { state: DMIState -> onChangeState.invoke(state) } }
                            DmiSettingsPage(
                                onChangeState = onChange,
                                onResetClick = onResetClick,
                                state = state,
                                modifier = m
                            )
                        } else null
                    }
                    // MACD branch. Lookup and wrapping are the same as in the other branches.
                    MACDTiOption -> {
                        val state = states.filterIsInstance<MACDState>().firstOrNull()
                        if (state != null) {
                            val onChange = remember(onChangeState) { { state: MACDState -> onChangeState.invoke(state) } }
                            MacdSettingsPage(
                                onChangeState = onChange,
                                onResetClick = onResetClick,
                                state = state,
                                modifier = m
                            )
                        } else null
                    }
                    // OBV branch. A missing OBVState shows the blank page.
                    OBVTiOption -> {
                        val state = states.filterIsInstance<OBVState>().firstOrNull()
                        if (state != null) {
                            val onChange = remember(onChangeState) { { state: OBVState -> onChangeState.invoke(state) } }
                            ObvSettingsPage(
                                onChangeState = onChange,
                                onResetClick = onResetClick,
                                state = state,
                                modifier = m
                            )
                        } else null
                    }
                    // ROC branch, which follows the same pattern.
                    ROCTiOption -> {
                        val state = states.filterIsInstance<ROCState>().firstOrNull()
                        if (state != null) {
                            val onChange = remember(onChangeState) { { state: ROCState -> onChangeState.invoke(state) } }
                            RocSettingsPage(
                                onChangeState = onChange,
                                onResetClick = onResetClick,
                                state = state,
                                modifier = m
                            )
                        } else null
                    }
                    // RSI branch, which follows the same pattern.
                    RSITiOption -> {
                        val state = states.filterIsInstance<RSIState>().firstOrNull()
                        if (state != null) {
                            val onChange = remember(onChangeState) { { state: RSIState -> onChangeState.invoke(state) } }
                            RsiSettingsPage(
                                onChangeState = onChange,
                                onResetClick = onResetClick,
                                state = state,
                                modifier = m
                            )
                        } else null
                    }
                    // STC fast and STC slow are separate options with separate state types. Each
                    // is replaced independently in the caller's list.
                    STCFastTiOption -> {
                        val state = states.filterIsInstance<STCFastState>().firstOrNull()
                        if (state != null) {
                            val onChange = remember(onChangeState) { { state: STCFastState -> onChangeState.invoke(state) } }
                            StcFastSettingsPage(
                                onChangeState = onChange,
                                onResetClick = onResetClick,
                                state = state,
                                modifier = m
                            )
                        } else null
                    }
                    // STC slow branch. It is matched by the STCSlowState type alone, so an
                    // STCFastState entry never appears here.
                    STCSlowTiOption -> {
                        val state = states.filterIsInstance<STCSlowState>().firstOrNull()
                        if (state != null) {
                            val onChange = remember(onChangeState) { { state: STCSlowState -> onChangeState.invoke(state) } }
                            StcSlowSettingsPage(
                                onChangeState = onChange,
                                onResetClick = onResetClick,
                                state = state,
                                modifier = m
                            )
                        } else null
                    }
                    // VOL branch, which follows the same pattern.
                    VOLTiOption -> {
                        val state = states.filterIsInstance<VOLState>().firstOrNull()
                        if (state != null) {
                            val onChange = remember(onChangeState) { { state: VOLState -> onChangeState.invoke(state) } }
                            VolSettingsPage(
                                onChangeState = onChange,
                                onResetClick = onResetClick,
                                state = state,
                                modifier = m
                            )
                        } else null
                    }
                    // WillPR branch, the last of the fourteen.
                    WillPRTiOption -> {
                        val state = states.filterIsInstance<WillPRState>().firstOrNull()
                        if (state != null) {
                            val onChange = remember(onChangeState) { { state: WillPRState -> onChangeState.invoke(state) } }
                            WillPrSettingsPage(
                                onChangeState = onChange,
                                onResetClick = onResetClick,
                                state = state,
                                modifier = m
                            )
                        } else null
                    }
                    else -> {
                        // Any option not listed above shows the blank page.
                        null
                    }
                }
                // EmptyPage is composed only when the when gave null. It takes the same
                // 0.75-weight modifier, so the layout width stays the same whether or not a page
                // is shown.
                emptyPage ?: EmptyPage(
                    modifier = m
                )
            }
        }
    }
}

/**
 * One left-hand row, 32 dp high, with a different surface colour when selected. The background is
 * applied before the padding, so it covers the full width. The click is applied after the padding,
 * so the 8 dp strips at both sides do not respond to taps.
 */
@Composable
internal fun TiItems(
    onClick: () -> Unit,
    title: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    Box(
        modifier = modifier
            .background(
                if (selected) SR.colors.surface_secondary()
                else SR.colors.surface_primary()
            )
            .fillMaxWidth()
            .height(32.dp)
            .padding(horizontal = 8.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.CenterStart
    ) {
        // Single-line title. Its font size is bounded to between 1 sp and 13 sp and passed through
        // fontSizeRange, so long titles are meant to shrink rather than wrap.
        AutoWidthText(
            text = title,
            fontSizeRange = FontSizeRange(1.sp, 13.sp),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = textStyle
        )
    }
}

/**
 * A blank surface that fills the space the right-hand page would use.
 */
@Composable
private fun EmptyPage(
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize()
    )
}

/**
 * Preview with an empty state list, so every option shows EmptyPage until a state is added. Reset
 * empties the list again. The change handler repeats the dialog's class-based replacement.
 */
@Preview
@Composable
private fun _P_Content() {
    UtradeTheme {
        var states by remember { mutableStateOf(listOf<State>()) }
        Content(
            onBackClick = {},
            onSaveClick = {},
            onResetClick = {
                states = listOf()
            },
            onChangeState = { newState ->
                val l = states.toMutableList()
                l.removeIf { s -> s::class.java == newState::class.java }
                l.add(newState)
                states = l
            },
            states = states,
        )
    }
}

/**
 * Preview of an unselected item, drawn in the primary surface colour.
 */
@Preview
@Composable
private fun _P_TiItems() {
    UtradeTheme {
        TiItems(
            onClick = {},
            title = "Moving Average",
            selected = false
        )
    }
}

/**
 * Preview of the selected item, drawn in the secondary surface colour.
 */
@Preview
@Composable
private fun _P_TiItems_selected() {
    UtradeTheme {
        TiItems(
            onClick = {},
            title = "Moving Average",
            selected = true
        )
    }
}
