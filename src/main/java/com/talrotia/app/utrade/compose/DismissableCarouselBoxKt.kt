/*
 * Shows a rounded card with a horizontal pager beside a close button on top and page indicator
 * circles centred below it. The caller owns the PagerState, and the same state drives both the
 * pager and the indicators, so swiping and the highlighted circle stay in step. The close button
 * only calls onDismiss, and the caller decides whether the card goes away. The preview renders one
 * single-page carousel with a text tip inside the theme.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.compose.button.UnrestrictedIconButton
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Card holding a horizontal pager with a dismiss button beside it and page indicator circles below.
 */
@Composable
fun DismissibleCarouselBox(
    pagerState: PagerState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = SR.colors.surface_invert(),
    pageContent: @Composable PagerScope.(page: Int) -> Unit
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = containerColor)
    ) {

        Spacer(modifier = Modifier.height(4.dp))

        // Inside the card's column, weight(1f) lets this row share the height left over after the
        // fixed spacers and the indicator row.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 8.dp)
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // weight(1f) gives the pager all the row width the close button does not take, and the
            // 8dp top padding lines up page content with the top-aligned button.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 8.dp)
            ) { page -> pageContent(page) }

            // The tap is passed straight to onDismiss and leaves the pager state unchanged.
            UnrestrictedIconButton(onDismiss) {
                Icon(
                    Icons.Filled.Close,
                    contentDescription = "close",
                    tint = SR.colors.icon_tertiary(),
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The count and the state come from the same pagerState, so there is one circle per page,
        // and align centres the row in the card's column.
        PageIndicatorCircles(
            pagerState.pageCount,
            pagerState,
            Modifier.align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(8.dp))
    }
}


/**
 * PagerState(0){1} starts on page 0 with a page count of 1, so the preview shows one page and one
 * indicator circle.
 */
@Preview
@Composable
fun _P_DismissibleCarouselBox() {
    UtradeTheme {
        DismissibleCarouselBox(
            pagerState = PagerState(0){1},
            onDismiss = {},
            pageContent = {
                Row(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "Tip",
                        color = SR.colors.text_invert(),
                    )
                }
            }
        )
    }
}
