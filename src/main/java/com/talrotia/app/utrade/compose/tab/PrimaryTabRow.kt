/*
 * Draws a Material 3 tab row that is either fixed or scrollable, with a colored indicator under
 * the selected tab and an optional divider line. Callers pass the selected index and a
 * PrimaryTabStyle. The style sets the row height, the indicator color and the container color, and
 * it is handed back to the tabs lambda so every tab can use it too. Two theme-wrapped composables
 * fed by preview parameters build tabs from TradeTab entries and keep the selection in remembered
 * state: one shows the row alone, the other shows it beside icon buttons.
 */
package com.talrotia.app.utrade.compose.tab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.trade.TradeTab
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

/**
 * Both branches get the same height, full width, indicator, container color and divider. Only the
 * scrollable branch also sets edgePadding to 0.dp, so its first tab starts at the row's edge.
 */
@Composable
fun PrimaryTabRow(
    selectedTabIndex: Int,
    tabStyle: PrimaryTabStyle,
    modifier: Modifier = Modifier,
    scrollable: Boolean = false,
    divider: (@Composable () -> Unit)? = { PrimaryTabRowDivider(modifier = Modifier.height(1.dp)) },
    tabs: @Composable (style: PrimaryTabStyle) -> Unit,
) {
    // The indicator draws only when the selected index is below the number of tab positions. With
    // three tabs, index 3 gives a row with no indicator instead of an out-of-range lookup.
    if (scrollable)
        // A null divider becomes an empty composable, so passing null removes the line. The
        // default is a 1.dp PrimaryTabRowDivider.
        ScrollableTabRow(
            modifier = modifier
                .height(tabStyle.height)
                .fillMaxWidth(),
            selectedTabIndex = selectedTabIndex,
            indicator = {
                if (selectedTabIndex < it.size)
                    TabRowDefaults.SecondaryIndicator(
                        modifier = Modifier.tabIndicatorOffset(it[selectedTabIndex]),
                        color = colorResource(tabStyle.indicatorColorId),
                    )
            },
            containerColor = colorResource(tabStyle.deselectedBackgroundColorId),
            edgePadding = 0.dp,
            divider = divider ?: {},
            tabs = { tabs(tabStyle) }
        )
    else
        TabRow(
            modifier = modifier
                .height(tabStyle.height)
                .fillMaxWidth(),
            selectedTabIndex = selectedTabIndex,
            indicator = {
                if (selectedTabIndex < it.size)
                    TabRowDefaults.SecondaryIndicator(
                        modifier = Modifier.tabIndicatorOffset(it[selectedTabIndex]),
                        color = colorResource(tabStyle.indicatorColorId),
                    )
            },
            containerColor = colorResource(tabStyle.deselectedBackgroundColorId),
            divider = divider ?: {},
            tabs = { tabs(tabStyle) }
        )
}

/** The line under a primary tab row. */
@Composable
fun PrimaryTabRowDivider(modifier: Modifier = Modifier) {
    // The divider color comes from the shared resource color border_primary.
    HorizontalDivider(modifier = modifier, color = SR.colors.border_primary())
}

@Composable
fun _P_PrimaryTabRow(
    @PreviewParameter(_PPP_PrimaryTabRow::class) pp: _PP_PrimaryTabRow
) = UtradeTheme {
    // The selection is kept as the TradeTab value, and the index is worked out from it.
    val state = remember { mutableStateOf(TradeTab.CASH_OVERVIEW) }
    // The index is the position of the selected value in TradeTab.entries. This keeps it in step
    // with the tabs below, which are emitted in that same order.
    val selectedIndex = TradeTab.entries.indexOf(state.value)

    PrimaryTabRow(
        selectedTabIndex = selectedIndex,
        tabStyle = pp.tabStyle,
        scrollable = pp.isScrollable,
        tabs = { style ->
            TradeTab.entries.forEach { tab ->
                Tab(
                    selected = tab == state.value,
                    onClick = { state.value = tab },
                    text = { Text(text = tab.name) },
                )
            }
        },
    )
}

@Composable
fun _P_PrimaryTabRow_WithButtons(
    @PreviewParameter(_PPP_PrimaryTabRow_WithButtons::class) pp: _PP_PrimaryTabRow_WithButtons
) = UtradeTheme {
    // Here the selection is stored as an index starting from the parameter's selectedIndex, and it
    // is compared directly with each tab's position.
    val state = remember { mutableIntStateOf(pp.selectedIndex) }
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) lets the tab row take the width left over after the two icon buttons that
        // follow.
        PrimaryTabRow(
            selectedTabIndex = state.intValue,
            tabStyle = pp.tabStyle,
            modifier = Modifier.weight(1f),
            tabs = { style ->
                TradeTab.entries.forEachIndexed { index, tab ->
                    Tab(
                        selected = index == state.intValue,
                        onClick = { state.intValue = index },
                        text = { Text(text = tab.name) },
                    )
                }
            }
        )
        PrimaryTabIconButton(imageVector = SR.images.function_line.imageVector(), tabStyle = pp.tabStyle, onClick = { })
        PrimaryTabIconButton(imageVector = SR.images.settings_3_line.imageVector(), tabStyle = pp.tabStyle, onClick = { })
    }
}
