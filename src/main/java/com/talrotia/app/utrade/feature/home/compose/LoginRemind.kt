/*
 * Draws a tappable banner that centres an icon and a prompt string on a tinted background and
 * passes every tap to the caller's onClick; a preview shows it inside the app theme.
 */
package com.talrotia.app.utrade.feature.home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

@Composable
internal fun LoginRemind(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier comes first in the chain, so any padding it passes lies outside the
    // tinted area, while clickable covers the whole box and not just the row.
    Box(
        modifier = modifier
            .background(SR.colors.surface_tertiary_1())
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The row centres icon and text as one group, and the box's Center alignment then centres
        // that group inside the box.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The icon has a fixed 16 dp size; the text's 4 dp start padding is the only gap
            // between the two.
            DefaultIcon(
                SR.images.login_box_line.imageVector(),
                modifier = Modifier.size(16.dp)
            )
            Text(
                modifier = Modifier.padding(start = 4.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                text = SR.strings.home_before_login_remind(),
                color = SR.colors.text_primary()
            )
        }
    }
}

@Preview
@Composable
fun _P_LoginRemind() {
    UtradeTheme {
        // The trailing lambda is onClick, left empty because the preview needs no tap handling.
        LoginRemind {

        }
    }
}
