/*
 * Shows a quotation's status chip and, unless the quote is streaming, a one-line timestamp under
 * it. The data overload unpacks QuotationTimestampData and forwards to the explicit overload. That
 * overload stacks the chip and timestamp in a Column on the primary surface colour. TimestampChip
 * formats the local date-time and adds a US zone label only for QuoteseApi's EDT and EST zones.
 * When no text results, it shows "--".
 */
package com.talrotia.app.utrade.feature.market.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.shared.util.LOCAL_DATE_TIME_FORMAT_dd_MM_yyyy_HH_mm
import com.talrotia.app.utrade.compose.chip.QuotationStatusChip
import com.talrotia.app.utrade.compose.chip.QuotationStatusChipStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format

/**
 * Defaults to centred alignment, while the explicit overload defaults to Start, so switching
 * overloads changes layout unless horizontal is passed.
 */
@Composable
fun QuotationTimestamp(
    data: QuotationTimestampData,
    modifier: Modifier = Modifier,
    horizontal: Alignment.Horizontal = Alignment.CenterHorizontally,
) {
    QuotationTimestamp(
        style = data.style,
        time = data.localDateTime,
        zone = data.timeZone,
        modifier = modifier,
        horizontal = horizontal,
    )
}

@Composable
fun QuotationTimestamp(
    style: QuotationStatusChipStyle,
    time: LocalDateTime?,
    zone: TimeZone?,
    modifier: Modifier = Modifier,
    horizontal: Alignment.Horizontal = Alignment.Start,
) {
    // The 2.dp gap only matters when the timestamp row is present, since the chip alone is a
    // single child.
    Column(
        modifier.background(SR.colors.surface_primary()),
        horizontalAlignment = horizontal,
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        QuotationStatusChip(style)
        // Streaming quotes show only the chip, and a null time also suppresses the row, so from
        // this path TimestampChip always receives a non-null time.
        if (style != QuotationStatusChipStyle.STREAMING && time != null)
            // Modifier.align reapplies the column's horizontal alignment to this child, keeping it
            // in line with the chip.
            TimestampChip(time, zone, Modifier.align(horizontal))
    }
}

@Composable
fun TimestampChip(
    time: LocalDateTime?,
    zone: TimeZone?,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 10.sp,
    color: Color = SR.colors.text_secondary(),
    fontWeight: FontWeight = FontWeight.Medium,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    ),
) {
    // US quotes append the time zone label (e.g. EDT/EST) after the timestamp
    val text = if (zone == QuoteseApi.TIMEZONE_EDT || zone == QuoteseApi.TIMEZONE_EST) {
        // A null time yields null here, which makes the whole text empty below regardless of the
        // zone.
        val timeStr = time?.format(LOCAL_DATE_TIME_FORMAT_dd_MM_yyyy_HH_mm)
        val zoneStr = with(QuoteseApi) { zone?.toUsTimeZoneString() }.orEmpty()
        // The filter drops an empty zone label, so formatted time T with label Z gives "T Z", but
        // with no label gives just "T" and no trailing space.
        timeStr?.let { listOf<String>(it, zoneStr).filter { it.isNotEmpty() }.joinToString(" ") }.orEmpty()
    } else {
        // Any other zone, including null, is ignored and only the formatted time is shown.
        time?.format(LOCAL_DATE_TIME_FORMAT_dd_MM_yyyy_HH_mm).orEmpty()
    }
    // Empty text, such as from a null time, is replaced by the "--" placeholder, and maxLines = 1
    // keeps it to one line.
    Text(
        text = if (text.isNotEmpty()) text else "--",
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = style,
    )
}

@ComposePreview
@Composable
private fun _P_QuotationTimestamp_streaming() {
    UtradeTheme {

    }
}

@ComposePreview
@Composable
private fun _P_QuotationTimestamp_real_time() {
    UtradeTheme {

    }
}

@ComposePreview
@Composable
private fun _P_QuotationTimestamp_real_time_w_count() {
    UtradeTheme {

    }
}

@ComposePreview
@Composable
private fun _P_QuotationTimestamp_delay() {
    UtradeTheme {

    }
}

@ComposePreview
@Composable
private fun _P_QuotationTimestamp_delay_empty() {
    UtradeTheme {

    }
}

@ComposePreview
@Composable
private fun _P_QuotationTimestamp_align_start() {
    UtradeTheme {

    }
}

@ComposePreview
@Composable
private fun _P_QuotationTimestamp_align_end() {
    UtradeTheme {

    }
}
