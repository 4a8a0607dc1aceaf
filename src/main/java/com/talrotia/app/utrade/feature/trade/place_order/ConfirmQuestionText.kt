/*
 * Shows the confirmation question string as a text item in a lazy list. It has 16 dp of padding at
 * the start, top and end, and none at the bottom.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
internal fun LazyItemScope.ConfirmQuestionText() {
    // Letter spacing of -0.4 sp tightens the glyphs. A 20 sp line height over the 16 sp font
    // leaves 4 sp between lines.
    Text(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        text = SR.strings.trade_place_order_confirmation_confirm_question(),
        color = SR.colors.text_primary(),
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = -0.4.sp,
        lineHeight = 20.sp
    )
}
