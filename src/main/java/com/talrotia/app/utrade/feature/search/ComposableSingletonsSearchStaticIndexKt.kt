/*
 * Keeps two composable lambdas that render the static index card and one of its rows from fixed
 * index data, each with an empty click handler. The card lambda gives a title and two entries,
 * each pairing a name string in hsdp with a code string in rtt_code. The row lambda shows the
 * first of those entries on the primary surface background.
 */
package com.talrotia.app.utrade.feature.search

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * The arguments are positional, so they must match the parameter order of SearchStaticIndexCard
 * and SearchStaticIndexCardItem.
 */
object `ComposableSingletons$SearchStaticIndexKt` {

    /**
     * 固定的指數列表
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        SearchStaticIndexCard(
            Modifier,
            { },
            "香港指數",
            listOf(
                SearchStaticIndexViewModel.SearchStaticIndexData(
                    hsdp = "恆生指數",
                    rtt_code = "HSIS.HSI"
                ),
                SearchStaticIndexViewModel.SearchStaticIndexData(
                    hsdp = "恆生中國企業指數",
                    rtt_code = "HSIS.CEI"
                )
            )
        )
    }

    /**
     * 固定的指數項目
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        SearchStaticIndexCardItem(
            Modifier.background(SR.colors.surface_primary.invoke()),
            { },
            SearchStaticIndexViewModel.SearchStaticIndexData(
                hsdp = "恆生指數",
                rtt_code = "HSIS.HSI"
            )
        )
    }
}
