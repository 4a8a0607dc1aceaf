package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// Account information header row: a title, an amount and a currency code side by side.
// The currency falls back to "HKD" when missing or empty.
@Composable
internal fun PortfolioAccountInfoHeaderRow(
    modifier: Modifier = Modifier,
    title: String,
    amount: String,
    currency: String?,
) {
    // CenterVertically centres the smaller title against the taller amount group.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier,
            color = SR.colors.text_primary(),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 16.sp,
        )
        // Weight 1f lets this group fill the space the title leaves, so End arrangement pushes
        // "$", amount and currency flush to the right edge. Without it the group would sit right
        // after the title.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // All three texts align by baseline, so the 13sp symbol and currency sit on the same
            // text line as the 16sp amount. This overrides the row's Top alignment for them.
            Text(
                text = "$",
                modifier = Modifier.alignByBaseline(),
                color = SR.colors.text_primary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 16.sp,
            )
            Text(
                text = amount,
                modifier = Modifier.alignByBaseline().padding(start = 2.dp),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 20.sp,
            )
            Text(
                text = currency?.takeIf { it.isNotEmpty() } ?: "HKD",
                modifier = Modifier.alignByBaseline().padding(start = 2.dp),
                color = SR.colors.text_primary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 16.sp,
            )
        }
    }
}
