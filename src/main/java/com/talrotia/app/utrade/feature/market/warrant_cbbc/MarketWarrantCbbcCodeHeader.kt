/*
 * Everything comes in as parameters, so the header keeps no state of its own; its one action is
 * onSearchCode, fired from the code box. One row holds three parts: a bordered, clickable code
 * box, a name that takes the leftover width, and a right-aligned price column.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.change_up_down_text.getUpDownColor
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatHkNumbers
import com.talrotia.app.utrade.util.formatSignedComma2Dp
import com.talrotia.app.utrade.util.formatSignedComma3Dp
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

/**
 * The underlying of the warrant/CBBC pages: a code box that opens the search on tap, the
 * underlying's name, and its nominal price with the change and percentage change, coloured by
 * direction. A null value shows "--".
 */
@Composable
fun MarketWarrantCbbcCodeHeader(
    onSearchCode: () -> Unit,
    code: String,
    name: String?,
    nominal: Double?,
    change: Double?,
    percentChange: Double?,
    modifier: Modifier = Modifier,
    isPriceUpDownGreenUp: Boolean = true,
) {
    // The caller's modifier comes first in the chain, so it wraps outside the full-width
    // background and the 16dp/8dp inner padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(SR.colors.surface_primary())
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The same shape goes to clip and border, so the tap ripple and the outline share the same
        // 4dp corners.
        val shape = RoundedCornerShape(4.dp)
        // clickable comes after clip but before padding, so the tap area is the whole box, its
        // 8dp/4dp inner padding included.
        Row(
            modifier = Modifier
                .clip(shape)
                .border(1.dp, SR.colors.border_primary(), shape)
                .clickable(onClick = onSearchCode)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The code is shown as given, with no placeholder, and one line with the default
            // overflow, so a long code is cut off without an ellipsis.
            Text(text = code, color = SR.colors.text_primary(), fontSize = 16.sp, fontWeight = FontWeight.Bold, maxLines = 1)
            DefaultIcon(imageVector = SR.images.search_line.imageVector(), modifier = Modifier.size(16.dp))
        }
        // weight(1f) gives the name whatever width the code box and price column leave, and the
        // ellipsis keeps a long name from pushing the prices out of view.
        Text(
            text = name ?: "--",
            modifier = Modifier.weight(1f),
            color = SR.colors.text_primary(),
            fontSize = 14.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Column(horizontalAlignment = Alignment.End) {
            // Both price lines take one colour, chosen from change and the green-up flag only;
            // percentChange never affects the colour.
            val color = getUpDownColor(change, isPriceUpDownGreenUp)
            // The nominal price uses the HK number format, while change below uses three decimals
            // and percentChange two.
            Text(text = nominal?.formatHkNumbers() ?: "--", color = color, fontSize = 16.sp, fontWeight = FontWeight.Bold, maxLines = 1)
            // Each part falls back to "--" on its own, so a known change with a null percentChange
            // reads as the change followed by "(--)"; the percent sign is added only to a non-null
            // percentChange.
            Text(
                text = "${change?.formatSignedComma3Dp() ?: "--"} (${percentChange?.formatSignedComma2Dp()?.addPercent() ?: "--"})",
                color = color,
                fontSize = 12.sp,
                maxLines = 1,
            )
        }
    }
}
