package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.dp

import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.quotese.model.GlobalIssuerData
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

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
    // The locale is read once here and handed to every item, so all cells use the same locale.
    val appLocale = LocalContext.current.getCurrentAppLocale()
    // Font padding is forced on in one shared style so the header and every issuer cell use the
    // same text metrics and line up in the grid.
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
        // Four fixed columns, and the header takes one ordinary cell, so N issuers make N+1 cells.
        // For example, 7 issuers fill ceil(8/4) = 2 rows. With no issuers only the header cell is
        // shown.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // No span is given, so the header fills one column like any issuer, not the full row.
            item {
                QuoteWarrantCbbcFilterIssuerHeader(
                    selectedIssuers = selectedIssuers,
                    onSelectionChanged = onSelectionChanged,
                    style = baseTextStyle,
                )
            }
            // Every item gets the full selectedIssuers list and works out its own selected state
            // from it.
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
            // Both buttons have weight 1f, so they split the row width equally after the 16dp gap.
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
