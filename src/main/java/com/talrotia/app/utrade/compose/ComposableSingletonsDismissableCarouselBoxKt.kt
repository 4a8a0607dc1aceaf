/*
 * Holds three composable lambdas, each built once when this object is first used and then shared
 * by every caller. lambda_1 draws a 24dp close icon in the inverted icon color. lambda_2 renders
 * one pager page as placeholder paragraph text. lambda_3 composes a DismissibleCarouselBox with
 * three pages and uses lambda_2 as its page content.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.component.PlaceHolderString
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

/**
 * The opt-in permits calling composableLambdaInstance, and the suppression covers the unchecked
 * casts of its result to plain function types.
 */
@OptIn(ComposeCompilerApi::class)
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$DismissableCarouselBoxKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1571965393,
        tracked = false,
        block = @Composable {
            DefaultIcon(
                imageVector = SR.images.close_line.imageVector(),
                modifier = Modifier.size(24.dp),
                tint = SR.colors.icon_invert()
            )
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Passes the page index to PlaceHolderString.ofParagraph, so pages 0, 1 and 2 of the carousel
     * below each get their own placeholder text.
     */
    internal val lambda_2: Function4<PagerScope, Int, Composer, Int, Unit> = composableLambdaInstance(
        key = 410616459,
        tracked = false,
        block = @Composable { pagerScope: PagerScope, page: Int ->
            Text(
                text = PlaceHolderString.ofParagraph(page),
                color = SR.colors.text_invert(),
                fontSize = 13.sp,
                lineHeight = 16.sp
            )
        }
    ) as Function4<PagerScope, Int, Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1945983315,
        tracked = false,
        block = @Composable {
            // The page count lambda returns 3, and onDismiss does nothing. Padding comes before
            // height, so the 90dp height sits inside 30dp of padding on each side, which makes the
            // box 150dp tall overall.
            DismissibleCarouselBox(
                pagerState = rememberPagerState { 3 },
                onDismiss = { },
                modifier = Modifier
                    .padding(30.dp)
                    .height(90.dp)
                    .fillMaxWidth(),
                pageContent = lambda_2 as @Composable PagerScope.(Int) -> Unit
            )
        }
    ) as Function2<Composer, Int, Unit>
}
