/*
 * Holds composable lambdas as shared values. Two are list-item rows: one shows loading and one
 * shows an empty-data block. One renders the screen in its success state, with three identical
 * sample entries and callbacks that do nothing. The last wraps a single enquiry item in a
 * full-width box and uses the fourth lambda as that box's content.
 */
package com.talrotia.app.utrade.feature.eipo.subscription

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talrotia.app.shared.dclb.model.eipo.EIPOEnquiryData
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock

@Suppress("ktlint:standard:class-naming")
object `ComposableSingletons$EipoEnquiryScreenKt` {
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        LoadingBlock()
    }

    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        EmptyDataBlock(Modifier.fillMaxWidth())
    }

    internal val `lambda-3`: @Composable () -> Unit = {
        InternalScreen(
            onEipoItemClick = {},
            onEnquiry = {},
            onUnsubscribe = {},
            uiState =
                EipoEnquiryUiState.Success(
                    listOf(
                        EIPOEnquiryData("00700", "1234", "1234"),
                        EIPOEnquiryData("00700", "1234", "1234"),
                        EIPOEnquiryData("00700", "1234", "1234"),
                    ),
                ),
        )
    }

    /**
     * maxWidth comes from the BoxWithConstraintsScope receiver, so this lambda only works as
     * BoxWithConstraints content, as lambda-5 uses it, and the item's width follows the box's
     * constraints.
     */
    internal val `lambda-4`: @Composable BoxWithConstraintsScope.() -> Unit = {
        EipoEnquiryItem(
            onEipoClick = {},
            onUnsubscribe = {},
            item = EIPOEnquiryData("00700", "1234", "1234"),
            maxWidth = maxWidth,
        )
    }

    internal val `lambda-5`: @Composable () -> Unit = {
        BoxWithConstraints(Modifier.fillMaxWidth(), content = `lambda-4`)
    }
}
