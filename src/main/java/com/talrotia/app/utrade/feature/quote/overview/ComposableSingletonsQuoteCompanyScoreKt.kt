/*
 * Holds two composable lambdas for the company score view. The first is an information icon that
 * fills whatever bounds its caller gives it. The second shows QuoteCompanyScore on the primary
 * surface color, with a fixed Success state and a no-op row click.
 */
package com.talrotia.app.utrade.feature.quote.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.talrotia.app.shared.dclb.model.quote.QuoteCompanyScoreData
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

internal object ComposableSingletonsQuoteCompanyScoreKt {
    /**
     * fillMaxSize makes the icon take the caller's bounds, unlike the fixed 20 dp icons in the
     * other lambdas.
     */
    @JvmField
    var lambda1: @Composable () -> Unit = {
        DefaultIcon(
            SR.images.information_line.painter(),
            Modifier.fillMaxSize(),
            tint = SR.colors.icon_default.invoke()
        )
    }

    /**
     * Every field of QuoteCompanyScoreData is passed as a string, so the scores are fixed text
     * such as overall "8" and momentum "10", with rating "BUY".
     */
    @JvmField
    var lambda2: @Composable () -> Unit = {
        QuoteCompanyScore(
            modifier = Modifier
                .background(color = SR.colors.surface_primary.invoke()),
            state = QuoteCompanyScoreUiState.Success(
                data = QuoteCompanyScoreData(
                    overall = "8",
                    earnings = "7",
                    fundamental = "4",
                    valuation = "2",
                    risk = "9",
                    momentum = "10",
                    rating = "BUY"
                )
            ),
            onRowClicked = {}
        )
    }
}
