/*
 * Draws tab-strip cells whose background color, text color, weight and optional underline come
 * from a PrimaryTabStyle and a selected flag. PrimaryTabText picks one of two layouts: without
 * onIconClick the whole padded box is the tap target, and with it a row holds an empty 20dp box, a
 * weighted clickable text area and a 20dp arrow button wired to onIconClick. PrimaryTabIconButton
 * draws one icon in the style's deselected colors. The previews wrap these in UtradeTheme(false)
 * and take their inputs from preview parameter providers.
 */
package com.talrotia.app.utrade.compose.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector

@Composable
fun PrimaryTabText(
    text: String,
    selected: Boolean,
    tabStyle: PrimaryTabStyle,
    modifier: Modifier = Modifier,
    onIconClick: (() -> Unit)? = null,
    onClick: () -> Unit
) {
    // Both layouts share this range, so the label is sized the same way whether or not the arrow
    // button is shown.
    val fontSizeRange = FontSizeRange(1.sp, 13.sp, 1.sp)
    val fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
    // Underline needs both the style flag and selection, so a style whose flag is false never
    // underlines, selected or not.
    val textDecoration = if (tabStyle.isTextUnderlinedWhenSelected && selected) TextDecoration.Underline else null
    // A null onIconClick selects the plain box; any non-null lambda switches to the row layout
    // with the arrow button.
    if (onIconClick == null) {
        // Background comes before padding, so color fills the full cell, while clickable comes
        // after padding, so the 4dp side strips do not trigger onClick.
        Box(
            modifier = modifier
                .height(tabStyle.height)
                .background(colorResource(if (selected) tabStyle.selectedBackgroundColorId else tabStyle.deselectedBackgroundColorId))
                .padding(start = 4.dp, end = 4.dp)
                .clickable(onClick = onClick)
        ) {
            AutoWidthText(
                text = text,
                fontSizeRange = fontSizeRange,
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(if (selected) tabStyle.selectedTextColorId else tabStyle.deselectedTextColorId),
                fontWeight = fontWeight,
                textDecoration = textDecoration,
                lineHeight = 16.sp,
                maxLines = 1
            )
        }
    } else {
        // Top alignment places the empty box at the top of the row, while the arrow button
        // overrides it and centers itself vertically.
        Row(
            modifier = modifier
                .height(tabStyle.height)
                .background(colorResource(if (selected) tabStyle.selectedBackgroundColorId else tabStyle.deselectedBackgroundColorId))
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This empty 20dp box matches the 20dp arrow button on the right, so the weighted text
            // area sits centered in the row.
            Box(
                modifier = Modifier.size(20.dp)
            )
            // weight(1f) gives this box all width left after the two 20dp boxes; only this area
            // calls onClick, so a tap on the arrow runs onIconClick alone and a tap on the left
            // box does nothing.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable(onClick = onClick)
            ) {
                AutoWidthText(
                    text = text,
                    fontSizeRange = fontSizeRange,
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(if (selected) tabStyle.selectedTextColorId else tabStyle.deselectedTextColorId),
                    fontWeight = fontWeight,
                    textDecoration = textDecoration,
                    lineHeight = 16.sp,
                    maxLines = 1
                )
            }
            IconButton(
                onClick = onIconClick,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(20.dp)
            ) {
                // The tint follows the selected or deselected text color, so the arrow changes
                // color together with the label.
                DefaultIcon(
                    SR.images.arrow_down_s_line.imageVector(),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(20.dp),
                    tint = if (selected) colorResource(tabStyle.selectedTextColorId) else colorResource(tabStyle.deselectedTextColorId)
                )
            }
        }
    }
}

@Composable
fun PrimaryTabIconButton(modifier: Modifier = Modifier, imageVector: ImageVector, tabStyle: PrimaryTabStyle, onClick: () -> Unit) {
    // Unlike the text tab, clickable comes before padding here, so the 3dp padding is part of the
    // tap target; colors always use the deselected ids.
    Column(
        modifier = modifier
            .background(
                color = colorResource(tabStyle.deselectedBackgroundColorId)
            )
            .height(tabStyle.height)
            .clickable(onClick = onClick)
            .padding(3.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start
    ) {
        DefaultIcon(
            imageVector = imageVector,
            tint = colorResource(tabStyle.deselectedTextColorId)
        )
    }
}

/**
 * Each value from _PPP_PrimaryTabIconButton is rendered twice, once with the default background
 * and once with the given background color.
 */
@Preview(showBackground = true, heightDp = 48)
@Preview(showBackground = true, heightDp = 48, backgroundColor = 0XFF191F24)
@Composable
fun _P_PrimaryTabIconButton(@PreviewParameter(_PPP_PrimaryTabIconButton::class) pp: _PP_PrimaryTabIconButton) {
    UtradeTheme(false) {
        // The provider supplies a drawable resource id, which is turned into an ImageVector here
        // before being passed to the button.
        val imageVector = ImageVector.vectorResource(pp.drawableResId)
        val tabStyle = pp.tabStyle
        PrimaryTabIconButton(
            imageVector = imageVector,
            tabStyle = tabStyle,
            onClick = { }
        )
    }
}

@Preview(showBackground = true, heightDp = 48)
@Preview(showBackground = true, heightDp = 48, backgroundColor = 0XFF191F24)
@Composable
fun _P_PrimaryTabText(@PreviewParameter(_PPP_PrimaryTabText::class) pp: _PP_PrimaryTabText) {
    UtradeTheme(false) {
        val selected = pp.selected
        val tabStyle = pp.tabStyle
        // The label is fixed to "HK" and no onIconClick is passed, so only the plain box layout is
        // previewed.
        PrimaryTabText(
            text = "HK",
            selected = selected,
            tabStyle = tabStyle,
            onClick = { }
        )
    }
}

@Preview(showBackground = true, heightDp = 48)
@Preview(showBackground = true, heightDp = 48, backgroundColor = 0XFF191F24)
@Composable
fun _P_PrimaryTabText_WithExtraMenu1() {
    UtradeTheme(false) {

    }
}

@Preview(showBackground = true, heightDp = 48)
@Preview(showBackground = true, heightDp = 48, backgroundColor = 0XFF191F24)
@Composable
fun _P_PrimaryTabText_WithExtraMenu2() {
    UtradeTheme(false) {

    }
}
