/*
 * Provides two reusable composable lambdas for the portfolio edit screen. One is a close-line icon
 * that fills its parent's bounds and is tinted with the default icon colour. The other is an empty
 * lambda that draws nothing.
 */
package com.talrotia.app.utrade.feature.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

/**
 * lambda_2 has an empty body, so it can be passed where a composable slot is required but nothing
 * should appear.
 */
object `ComposableSingletons$IqPortfolioEditScreenKt` {

    /**
     * EditScreen之關閉鈕
     * */
    @Suppress("ComposableLambdaParameterNaming")
    internal val lambda_1: @Composable () -> Unit = {
        DefaultIcon(
            imageVector = SR.images.close_line.imageVector(),
            modifier = Modifier.fillMaxSize(),
            color = SR.colors.icon_default()
        )
    }

    /**
     * 空白內容
     * */
    @Suppress("ComposableLambdaParameterNaming")
    internal val lambda_2: @Composable () -> Unit = {
    }
}
