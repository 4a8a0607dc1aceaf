/*
 * Renders a home-screen quick-links panel with a bold title, a grid of tappable chips shown only
 * while expanded, and an arrow button below them. The composable keeps no state of its own: the
 * caller owns `expanded` and must change it from onArrowButtonClick, or the panel never opens or
 * closes. Chip taps hand the chosen LinkOptions back through onItemClick. The two private size
 * constants at the end set both the grid height and each chip height, so they stay in step.
 */
package com.talrotia.app.utrade.feature.home.compose.quick_links

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.compose.button.RotatingArrowButton
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * `expanded` and `onArrowButtonClick` follow the defaulted modifier, so callers that skip the
 * modifier must pass them by name, as the preview does.
 */
@Composable
fun HomeQuickLinks(
    onItemClick: (LinkOptions) -> Unit,
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onArrowButtonClick: () -> Unit
) {
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = SR.strings.home_quick_links(),
            color = SR.colors.text_primary(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = -(0.4).sp,
            textAlign = TextAlign.Start,
            maxLines = 1,
        )
        // When collapsed, the grid leaves composition entirely, so only the title and the arrow
        // are laid out.
        if (expanded) {
            // The fixed height is (64 + 8) × 2 = 144dp, and the 4dp top and bottom padding leaves
            // 136dp, which is exactly two 64dp rows plus one 8dp gap. With four columns and
            // scrolling off, only the first eight links can be seen.
            LazyVerticalGrid(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize(tween(300, easing = LinearOutSlowInEasing))
                    .height(CHIP_HEIGHT.plus(CHIP_SPACE).times(2))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                verticalArrangement = Arrangement.spacedBy(CHIP_SPACE),
                horizontalArrangement = Arrangement.spacedBy(CHIP_SPACE),
                columns = GridCells.Fixed(4),
                userScrollEnabled = false
            ) {
                // Inside this branch `expanded` is always true, so getLinks is only ever asked for
                // the expanded set here.
                val links = LinkOptions.getLinks(expanded)
                items(links) { data ->
                    HomeQuickLinksChip(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { onItemClick.invoke(data) },
                        text = stringResource(data.textStringRes)
                    )
                }
            }
        }
        // The arrow points up while expanded, and its click is forwarded unchanged, so the actual
        // toggling happens in the caller.
        RotatingArrowButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            isPointingUp = expanded,
            onClick = onArrowButtonClick
        )
    }
}

@Composable
private fun HomeQuickLinksChip(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String
) {
    // The shape is clipped before the background and click handler so the fill and the press
    // feedback keep the rounded corners. The border is then drawn on top with the same 16dp shape.
    Box(
        modifier = modifier
            .height(CHIP_HEIGHT)
            .clip(RoundedCornerShape(16.dp))
            .background(SR.colors.surface_primary())
            .clickable(onClick = onClick)
            .border(2.dp, SR.colors.border_tertiary(), RoundedCornerShape(16.dp))
            .padding(8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // align(Center) overrides the box's TopStart alignment for this text. Two lines at 16sp
        // line height need about 32sp, which fits in the 48dp left after 8dp padding on a 64dp
        // chip, and anything longer is ellipsized.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = text,
            color = SR.colors.text_primary(),
            textAlign = TextAlign.Center,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = -0.4.sp,
            lineHeight = 16.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = LocalTextStyle.current.copy(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = true
                )
            ),
        )
    }
}

/**
 * The expanded flag comes from the preview parameter provider, so the panel can be previewed in
 * each state it supplies.
 */
@Preview
@Composable
fun _P_HomeQuickLinks(
    @PreviewParameter(_PPP_HomeQuickLinks::class) pp: _PP_HomeQuickLinks
) = UtradeTheme {
    HomeQuickLinks(
        expanded = pp.isExpanded,
        onItemClick = {},
        onArrowButtonClick = {}
    )
}

/**
 * Used both for each chip's height and in the grid height calculation, so changing it resizes
 * both.
 */
private val CHIP_HEIGHT = 64.dp
private val CHIP_SPACE = 8.dp
