/*
 * Builds a fixed-height section title row with optional leading, trailing and action slots, plus a
 * button meant for those slots. SectionHeader places leading content, the bold title and trailing
 * content in order, then pushes the actions to the far end with a weighted spacer.
 * SectionHeaderMoreButton is a RowScope extension, so it can sit in any slot and center itself
 * vertically.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun SectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    leading: (@Composable RowScope.() -> Unit)? = null,
    trailing: (@Composable RowScope.() -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
) {
    // Row children align to the top here; the title and the more button re-center themselves,
    // while slot content stays at the top unless it aligns itself.
    Row(
        modifier = modifier
            .height(64.dp)
            .padding(start = 16.dp, end = 6.dp),
        verticalAlignment = Alignment.Top
    ) {
        if (leading != null) {
            leading()
            Spacer(Modifier.width(8.dp))
        }
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = title,
            color = SR.colors.text_primary(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 24.sp,
        )
        if (trailing != null) {
            Spacer(Modifier.width(8.dp))
            trailing()
        }
        // The weighted spacer takes all leftover width, so actions sit against the end padding;
        // with no actions it just fills the remainder.
        Spacer(Modifier.weight(1f))
        if (actions != null) {
            actions()
        }
    }
}

@Composable
fun RowScope.SectionHeaderMoreButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TextButton(
        modifier = modifier.align(Alignment.CenterVertically),
        onClick = onClick,
    ) {
        Text(
            text = SR.strings.market_more_button(),
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

@Preview
@Composable
fun _P_SectionHeader() {
    UtradeTheme {
    }
}
