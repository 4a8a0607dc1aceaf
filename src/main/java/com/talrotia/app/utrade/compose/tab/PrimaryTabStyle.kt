/*
 * Defines three looks for primary tabs as enum entries and shows each of them in a preview. The
 * preview gets pairs of a style and a selection flag from _PPP_PrimaryTabStyle. It picks the
 * selected or deselected background and text colour ids from the entry, and it underlines the
 * label only when both the entry's flag and the selection flag are true. The ids are turned into
 * colours by colorResource during composition inside UtradeTheme.
 */
package com.talrotia.app.utrade.compose.tab

import androidx.annotation.ColorRes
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR

/**
 * The look of a primary tab row and its tabs: height, background and text colours for the selected
 * and deselected tab, the indicator colour, and whether the selected text is underlined.
 */
enum class PrimaryTabStyle(
    val height: Dp,
    @ColorRes val selectedBackgroundColorId: Int,
    @ColorRes val deselectedBackgroundColorId: Int,
    @ColorRes val selectedTextColorId: Int,
    @ColorRes val deselectedTextColorId: Int,
    @ColorRes val indicatorColorId: Int,
    val isTextUnderlinedWhenSelected: Boolean,
) {
    /**
     * Both background ids are the same here, so selection shows only through the text colour and
     * the indicator.
     */
    LIGHT(
        40.dp, SR.colors.surface_primary.resourceId, SR.colors.surface_primary.resourceId,
        SR.colors.text_primary.resourceId, SR.colors.text_secondary.resourceId,
        SR.colors.accent_brand_primary.resourceId, false,
    ),
    /**
     * The indicator id is the same as the background id, so selection shows through the text
     * colour and the underline instead.
     */
    DARK_UNDERLINED(
        40.dp, SR.colors.navigation_dark.resourceId, SR.colors.navigation_dark.resourceId,
        SR.colors.text_invert.resourceId, SR.colors.text_tertiary.resourceId,
        SR.colors.navigation_dark.resourceId, true,
    ),
    /**
     * This is the only entry whose two background ids differ, and it is taller at 44dp. Its
     * indicator uses the selected background id.
     */
    TRADE(
        44.dp, SR.colors.surface_brand.resourceId, SR.colors.surface_primary.resourceId,
        SR.colors.text_invert.resourceId, SR.colors.text_primary.resourceId,
        SR.colors.surface_brand.resourceId, false,
    ),
}

/**
 * One preview is drawn for each provider value, which makes six here: three styles times two
 * selection states.
 */
@Preview(group = "PrimaryTab", locale = "en")
@Composable
fun _P_PrimaryTabStyle(
    @PreviewParameter(_PPP_PrimaryTabStyle::class) pp: _PP_PrimaryTabStyle,
) {
    UtradeTheme {
        // The background comes before the padding in the modifier chain, so the 4dp side insets
        // are filled with the tab colour as well.
        Box(
            modifier = Modifier
                .height(pp.tabStyle.height)
                .background(
                    color = colorResource(
                        id = if (pp.isSelected) {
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
            // The label names the case, for example "TRADE Selected". A deselected DARK_UNDERLINED
            // tab is not underlined because both conditions must hold.
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = "${pp.tabStyle.name} ${if (pp.isSelected) "Selected" else "Deselected"}",
                color = colorResource(id = if (pp.isSelected) pp.tabStyle.selectedTextColorId else pp.tabStyle.deselectedTextColorId),
                textDecoration = if (pp.tabStyle.isTextUnderlinedWhenSelected && pp.isSelected) TextDecoration.Underline else null,
            )
        }
    }
}
