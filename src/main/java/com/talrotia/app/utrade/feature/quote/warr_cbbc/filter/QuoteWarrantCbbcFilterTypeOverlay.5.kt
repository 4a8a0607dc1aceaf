package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// Last-transaction-day filter: a fixed four-column grid of day options above a row
// with the reset and confirm buttons.
@Composable
private fun QuoteWarrantCbbcFilterLastTransactionDayContent(
    onConfirmClick: () -> Unit,
    onResetClick: () -> Unit,
    onDataSelected: (QuoteWarrantCbbcFilterLastTradingDayData) -> Unit,
    data: QuoteWarrantCbbcFilterLastTradingDayData,
    modifier: Modifier = Modifier,
) {
    // Font padding is switched on here once, and this one style is shared by every day cell so
    // their text lines up.
    val style = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(true))
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(SR.colors.surface_primary())
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Four fixed columns with six cells give one full row of four and a second row of two.
        // Scrolling is off, so every cell must fit without being scrolled to.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            userScrollEnabled = false,
        ) {
            // Each cell gets the same data and selection callback, with only its item differing.
            // Cell order here is the on-screen order.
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
            // After FIVE the sixth cell uses SEVEN, so the grid offers ONE to FIVE and then SEVEN.
            item {
                QuoteWarrantCbbcFilterLastTransactionDayCell(
                    data = data,
                    item = QuoteWarrantCbbcFilterLastTransactionDayItem.SEVEN,
                    style = style,
                    onDataSelected = onDataSelected,
                )
            }
        }
        // Both buttons take weight 1f, so they split the row width equally after the 16dp gap.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Reset uses the light style and confirm the dark one. Each button only forwards its
            // click to the caller.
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
