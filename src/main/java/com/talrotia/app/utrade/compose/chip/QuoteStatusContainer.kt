/*
 * Lays out a list of quote indicators in a single horizontal row, 4dp apart and centred
 * vertically, drawing each one with QuoteStatus in list order. Four previews build sample lists
 * with QuoteIndicatorUtil.createQuoteAndEventReminders, each passing a different set of arguments,
 * and render them. Three previews use full width and one is limited to 90dp.
 */
package com.talrotia.app.utrade.compose.chip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.util.quote.QuoteIndicatorUtil

/**
 * The caller's modifier goes to the Row unchanged, so width and padding come only from it. An
 * empty list gives an empty Row.
 */
@Composable
fun QuoteStatusContainer(
    modifier: Modifier = Modifier,
    list: List<IQuoteIndicator>
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 4dp spacing applies only between neighbouring items, so a single indicator gets no
        // extra space.
        list.forEach { QuoteStatus(it) }
    }
}

@Preview
@Composable
private fun _P_QuoteStatusContainer() {
    val context = LocalContext.current
    val list = QuoteIndicatorUtil.createQuoteAndEventReminders(
        context,
        false,
        true,
        false,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        true,
        false,
        false,
        null,
        false
    )
    QuoteStatusContainer(Modifier.fillMaxWidth(), list)
}

@Preview
@Composable
private fun _P_QuoteStatusContainer2() {
    val context = LocalContext.current
    // Differs from the first preview only in the third and fourth boolean arguments, which are
    // swapped.
    val list = QuoteIndicatorUtil.createQuoteAndEventReminders(
        context,
        false,
        false,
        true,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        true,
        false,
        false,
        null,
        false
    )
    QuoteStatusContainer(Modifier.fillMaxWidth(), list)
}

@Preview
@Composable
private fun _P_QuoteStatusContainer3() {
    val context = LocalContext.current
    val list = QuoteIndicatorUtil.createQuoteAndEventReminders(
        context,
        false,
        false,
        false,
        false,
        80.0,
        79.0,
        78.0,
        17.0,
        16.0,
        21.0,
        "1|4|",
        true,
        false,
        false,
        null,
        false
    )
    QuoteStatusContainer(Modifier.fillMaxWidth(), list)
}

@Preview
@Composable
private fun _P_QuoteStatusContainer4() {
    val context = LocalContext.current
    // Unlike the third preview, this sets the fifth boolean, passes "NST" as the string and clears
    // the boolean after it.
    val list = QuoteIndicatorUtil.createQuoteAndEventReminders(
        context,
        false,
        false,
        false,
        true,
        80.0,
        79.0,
        78.0,
        17.0,
        16.0,
        21.0,
        "NST",
        false,
        false,
        false,
        null,
        false
    )
    // Row does not wrap, so a 90dp width shows how the indicators behave when they may not fit.
    QuoteStatusContainer(Modifier.width(90.dp), list)
}
