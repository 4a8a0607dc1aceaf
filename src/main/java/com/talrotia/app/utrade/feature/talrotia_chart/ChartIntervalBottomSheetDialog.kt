/*
 * Shows a modal bottom sheet that lists chart intervals as tappable rows, marks the selected one
 * with a check icon and reports the user's pick. ChartIntervalBottomSheetDialog places a
 * LazyColumn inside CustomBottomSheetDialog and maps each Interval to a localized label. Each
 * label is drawn as an IntervalItem followed by a thin divider. A tap launches a coroutine on the
 * given scope that calls onIntervalSelected, then animates the sheet hidden, and calls
 * onDismissRequest only when that job ends. INTERVAL_HEIGHT sets both each row's height and the
 * list's total height, so the two stay in step.
 */
package com.talrotia.app.utrade.feature.talrotia_chart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.CustomBottomSheetDialog
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke
import com.talrotia.chart.library.data.config.Interval

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fixed row height; the list height below assumes every row is exactly this tall.
 */
private val INTERVAL_HEIGHT: Dp = 56.dp

@Composable
fun ChartIntervalBottomSheetDialog(
    onDismissRequest: () -> Unit,
    state: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    ),
    scope: CoroutineScope = rememberCoroutineScope(),
    intervals: List<Interval>,
    selectedInterval: Interval,
    onIntervalSelected: (Interval) -> Unit
) {
    CustomBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        state = state,
        scope = scope,
        buttonTextNegative = SR.strings.popup_menu_default_button_cancel()
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height((INTERVAL_HEIGHT + 0.5f.dp) * intervals.size)
                .background(SR.colors.surface_primary()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            items(intervals) { interval ->
                val text = when (interval) {
                    Interval.MIN_1 -> SR.strings.chart_interval_minute_1()
                    Interval.MIN_3 -> SR.strings.chart_interval_minute_3()
                    Interval.MIN_5 -> SR.strings.chart_interval_minute_5()
                    Interval.MIN_15 -> SR.strings.chart_interval_minute_15()
                    Interval.MIN_30 -> SR.strings.chart_interval_minute_30()
                    Interval.MIN_60 -> SR.strings.chart_interval_minute_60()
                    Interval.DAY -> SR.strings.chart_interval_day()
                    Interval.WEEK -> SR.strings.chart_interval_week()
                    Interval.MONTH -> SR.strings.chart_interval_month()
                }
                IntervalItem(
                    text = text,
                    selected = selectedInterval == interval,
                    onClick = {
                        // Report the choice, hide the sheet, then dismiss once hiding has finished
                        scope.launch {
                            onIntervalSelected(interval)
                            state.hide()
                        }.invokeOnCompletion {
                            onDismissRequest()
                        }
                    }
                )
                // Its thickness must match the 0.5dp counted in the list height above.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 0.5f.dp,
                    color = SR.colors.border_primary()
                )
            }
        }
    }
}

/**
 * Renders a single IntervalItem inside UtradeTheme for each parameter set supplied by the preview
 * parameter provider.
 */
@Preview
@Composable
internal fun _P_IntervalItem(
    @PreviewParameter(_PPP_IntervalItem::class)
    pp: _PP_IntervalItem
) = UtradeTheme {
    IntervalItem(
        text = pp.text,
        selected = pp.selected,
        onClick = {}
    )
}

/**
 * One selectable row with a fixed height of INTERVAL_HEIGHT. The caller's modifier is applied
 * first, and the size, background and click handling are chained after it.
 */
@Composable
fun IntervalItem(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    // Padding comes after clickable, so the whole row, padding included, responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(INTERVAL_HEIGHT)
            .background(SR.colors.surface_primary())
            .clickable(onClick = onClick)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The 24dp box is always present, so the label starts at the same x position whether or
        // not the check icon is shown.
        Box(
            modifier = Modifier
                .size(24.dp)
        ) {
            if (selected) {
                DefaultIcon(
                    imageVector = SR.images.check_line.imageVector(),
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
        // weight(1f) gives the label all the width left after the icon box.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(8.dp),
            text = text,
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
