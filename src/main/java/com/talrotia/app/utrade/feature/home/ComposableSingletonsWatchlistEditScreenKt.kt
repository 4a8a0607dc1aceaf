/*
 * Provides one reusable composable for the watchlist edit screen: a close-line icon that fills its
 * parent's bounds and uses the default icon colour.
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
 * This lambda has the same body as lambda_1 in the portfolio edit screen object, but each object
 * holds its own instance. Editing one leaves the other unchanged.
 */
object `ComposableSingletons$WatchlistEditScreenKt` {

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
}
