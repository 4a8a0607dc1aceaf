/*
 * Holds two private composable lambdas that both render InternalContent, one as ColumnScope
 * content with a plain Modifier, the other with default arguments.
 */
package com.talrotia.app.utrade.feature.fund.deposit.cash_in

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Content of the bottom sheet dialog
private val expectedTimePopupLambda1: @Composable ColumnScope.() -> Unit = {
    InternalContent(
        modifier = Modifier,
    )
}

private val expectedTimePopupLambda2: @Composable () -> Unit = {
    InternalContent()
}
