package com.talrotia.app.utrade.compose.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.style.UtradeTheme

/**
 * Runs once per value of _PPP_PrimaryTabStyle, so every tab style is shown both selected and
 * deselected.
 */
@Preview(group = "PrimaryTab", locale = "en")
@Composable
fun _P_PrimaryTabStyle(
    @PreviewParameter(_PPP_PrimaryTabStyle::class) pp: _PP_PrimaryTabStyle,
) {
    UtradeTheme {
        Box(
            modifier = Modifier
                .height(pp.tabStyle.height)
                .background(
                    color = colorResource(
                        id = if (pp.isSelected) {
                            // Background colour, text colour and underline all switch on
                            // isSelected, so one flag drives the whole state.
                            pp.tabStyle.selectedBackgroundColorId
                        } else {
                            pp.tabStyle.deselectedBackgroundColorId
                        },
                    ),
                )
                .padding(
                    start = 4.dp,
                    end = 4.dp,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Centred with align despite the Box's TopStart default. The underline appears only
            // when the style allows it and the tab is selected.
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = "${pp.tabStyle.name} ${if (pp.isSelected) "Selected" else "Deselected"}",
                color = colorResource(id = if (pp.isSelected) pp.tabStyle.selectedTextColorId else pp.tabStyle.deselectedTextColorId),
                textDecoration = if (pp.tabStyle.isTextUnderlinedWhenSelected && pp.isSelected) TextDecoration.Underline else null,
            )
        }
    }
}
