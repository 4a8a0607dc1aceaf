/*
 * Stores three lazy-list item bodies for the news list as shared single-instance lambdas: a header
 * with divider, a loading block and an empty-data block. Their content is the same as the first
 * three lambdas in the US news singletons.
 */
package com.talrotia.app.utrade.feature.market.common.compose.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.SectionHeader
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object `ComposableSingletons$NewsKt` {

    /**
     * The header takes the surface_primary background, and a 1dp border_primary divider is drawn
     * right under it as part of the same item.
     */
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(
            title = SR.strings.market_hk_market_news(),
            modifier = Modifier.background(SR.colors.surface_primary()),
        )
        HorizontalDivider(
            modifier = Modifier,
            thickness = 1.dp,
            color = SR.colors.border_primary(),
        )
    }

    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        LoadingBlock()
    }

    /**
     * Filling the width and pinning the height at 75dp keeps the empty state's block the same size
     * whatever the list holds.
     */
    internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
        EmptyDataBlock(modifier = Modifier.fillMaxWidth().height(75.dp))
    }
}
