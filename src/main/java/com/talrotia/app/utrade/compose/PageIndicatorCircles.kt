/*
 * Draws a row of 8.dp dots that tracks a pager, one dot per page. The dot whose index equals the
 * pager's current page uses the active color and the rest use the inactive one, which defaults to
 * the active color at 30% alpha.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.Circle
import com.talrotia.app.utrade.util.invoke

@Composable
@Preview(showBackground = true)
fun _P_PageIndicatorCircles() {
    // The page count of 3 matches count below, since the dots are built from count alone and not
    // from the pager.
    val pagerState = rememberPagerState(pageCount = { 3 })
    PageIndicatorCircles(
        count = 3,
        pagerState = pagerState,
        modifier = Modifier.background(Color.Gray)
    )
}

@Composable
fun PageIndicatorCircles(
    count: Int,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    activeColor: Color = SR.colors.text_invert(),
    inactiveColor: Color = activeColor.copy(alpha = 0.3f)
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // With a count of 0, nothing is drawn.
        repeat(count) { iteration ->
            Circle(
                size = 8.dp,
                color = if (pagerState.currentPage == iteration)
                    activeColor
                else
                    inactiveColor
            )
            // No spacer follows the last dot, so three dots span 3×8 + 2×8 = 40.dp.
            if (iteration != count-1)
                Spacer(Modifier.width(8.dp))
        }
    }
}
