package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// Type selection grid (warrants, inline, CBBC) with reset and confirm buttons.
@Composable
internal fun QuoteWarrantCbbcFilterTypeContent(
    onConfirm: () -> Unit,
    onReset: () -> Unit,
    onTypeSelected: (QuoteWarrantCbbcFilterTypeData) -> Unit,
    data: QuoteWarrantCbbcFilterTypeData,
    modifier: Modifier = Modifier,
) {
    // Font padding is turned back on over the inherited style. All six items share this one style
    // so their text lines up.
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
        // IntrinsicSize.Min makes the row only as tall as its tallest column. The dividers then
        // stretch to that height. Without it, their fill-height has no bounded height to match.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Each of the three columns has weight 1f. They split the width left after the two
            // dividers and spacing into equal thirds.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Highlighting uses a type check against data. Only the item matching data's type
                // shows as selected. Choosing Call does not also highlight Warrant.All.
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
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Inline has a single item. Its column still takes a full third, so the dividers
                // stay evenly placed.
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
        // The buttons have equal weights. Each takes half the width left after the 16dp gap.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Reset and Confirm only call back. This composable keeps no state, so after a reset
            // it shows whatever data the caller sends next.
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
