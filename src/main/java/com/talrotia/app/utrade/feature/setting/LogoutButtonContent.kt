/*
 * Draws the logout action as a single line of blue text centred in a clickable box, calling the
 * supplied callback on tap.
 */
package com.talrotia.app.utrade.feature.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class LogoutButtonContent(
    private val onLogoutClick: () -> Unit,
    private val textStyle: TextStyle
) {

    /**
     * The tap area is the whole box, which has no size modifier here and so wraps the text.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        val modifier = Modifier.clickable(
            onClick = onLogoutClick,
        )
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            // Font size, line height, weight and colour given here take precedence over the
            // matching values in the passed style; maxLines 1 keeps the label on one line.
            Text(
                text = SR.strings.action_logout(),
                color = SR.colors.accent_blue(),
                style = textStyle,
                fontSize = 16.sp,
                lineHeight = 20.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.End,
                maxLines = 1,
            )
        }
    }

}
