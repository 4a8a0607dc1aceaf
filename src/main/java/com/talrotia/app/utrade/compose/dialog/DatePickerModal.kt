/*
 * Shows a Material 3 date picker dialog that takes and returns dates as "dd/MM/yyyy" strings read
 * in UTC. The incoming string is parsed to epoch millis to set the picker's first selection. On
 * confirm, the picker's selected millis are formatted back to the same pattern and passed to
 * onDateSelected, and then onDismiss is called. Cancel and outside taps only call onDismiss. The
 * dialog and the picker share one color set.
 */
package com.talrotia.app.utrade.compose.dialog

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.util.format
import com.talrotia.app.shared.util.toLocalDateTime
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.data.domain.toDateFormat
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import java.util.Locale
import java.util.TimeZone

private val javaTimezone = TimeZone.getTimeZone("UTC")
private val kotlinTimezone = kotlinx.datetime.TimeZone.of("UTC")
/**
 * Parsing and formatting both use UTC, matching the picker, which stores a chosen day as that
 * day's UTC midnight in millis; a local zone could move the shown day by one.
 */
private val utcDateFormat = "dd/MM/yyyy".toDateFormat(locale = Locale.CHINA, timeZone = javaTimezone)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerModal(
    onDateSelected: (String?) -> Unit,
    onDismiss: () -> Unit,
    selectedDate: String? = null
) {
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = selectedDate?.let { runCatching {
            utcDateFormat.parse(it)
        }.getOrNull() }?.time,
    )

    val datePickerColors = DatePickerDefaults.colors(
        containerColor = SR.colors.surface_primary(),
        todayDateBorderColor = SR.colors.uob_red(),
    )
    // Confirm sends null when no day is picked or formatting fails, then closes the dialog itself
    // through onDismiss.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            RoundedTextButton(
                onClick = {
                    val selected = datePickerState.selectedDateMillis
                        ?.let { runCatching { it.toLocalDateTime(kotlinTimezone).format("dd/MM/yyyy") }.getOrNull() }
                    onDateSelected(selected)
                    onDismiss()
                },
                text = SR.strings.action_confirm(),
                ButtonStyle.BRAND_PRIMARY
            )
        },
        dismissButton = {
            RoundedTextButton(
                onClick = onDismiss,
                text = SR.strings.action_cancel(),
                ButtonStyle.BRAND_PRIMARY
            )
        },
        colors = datePickerColors,
    ) {
        // With the mode toggle hidden, days can only be picked from the calendar, not typed.
        DatePicker(
            datePickerState,
            showModeToggle = false,
            colors = datePickerColors
        )
    }
}
