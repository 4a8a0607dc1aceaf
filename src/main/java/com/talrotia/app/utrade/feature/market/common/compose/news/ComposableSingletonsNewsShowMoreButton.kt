/*
 * Holds the show-more label as a row-scoped lambda, plus two setups of NewsShowMoreButton with
 * empty click handlers. One setup uses the button's default sizing and the other stretches it to
 * full width, so both layouts can be compared.
 */
package com.talrotia.app.utrade.feature.market.common.compose.news

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object `ComposableSingletons$NewsShowMoreButtonKt` {

    /**
     * The RowScope receiver places this label in a row that the button supplies. Because the Text
     * has no width modifier, TextAlign.Center centres lines only within the Text's own bounds.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = SR.strings.market_hk_market_news_show_more(),
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
        )
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        NewsShowMoreButton(onClick = {})
    }

    internal val `lambda-3`: @Composable () -> Unit = {
        NewsShowMoreButton(
            onClick = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
