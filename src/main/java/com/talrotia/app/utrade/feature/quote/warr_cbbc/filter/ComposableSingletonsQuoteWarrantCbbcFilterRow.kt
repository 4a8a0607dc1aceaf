/*
 * Holds four fixed composable lambdas that render the filter row or its button with empty
 * callbacks. Because they are vals of an object, each lambda is built once and shared by every
 * caller.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// Shared composable lambdas used to preview the warrant/CBBC filter row.
object ComposableSingletonsQuoteWarrantCbbcFilterRow {

    /**
     * A new default QuoteWarrantCbbcFilterContainer is built on each run of this lambda, because
     * it is not remembered.
     */
    internal val lambda1: @Composable () -> Unit = {
        QuoteWarrantCbbcFilterRow({}, state = QuoteWarrantCbbcFilterContainer())
    }

    internal val lambda2: @Composable () -> Unit = {
        InternalFilterButton(
            filterName = SR.strings.warrantcbbc_filter_type(),
            showBottomSheet = {},
            showError = false,
        )
    }

    /**
     * Differs from lambda2 only in showError = true.
     */
    internal val lambda3: @Composable () -> Unit = {
        InternalFilterButton(
            filterName = SR.strings.warrantcbbc_filter_type(),
            showBottomSheet = {},
            showError = true,
        )
    }

    /**
     * Same arguments as lambda2, plus an explicit enabled = true.
     */
    internal val lambda4: @Composable () -> Unit = {
        InternalFilterButton(
            filterName = SR.strings.warrantcbbc_filter_type(),
            showBottomSheet = {},
            showError = false,
            enabled = true,
        )
    }
}
