/*
 * Keeps one reusable composable lambda that draws the close_circle_line image as an icon.
 */
package com.talrotia.app.utrade.feature.fund.deposit

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector

internal object `ComposableSingletons$FundDepositInfoReminderDialogKt` {
    /**
     * The icon fills all the space the caller gives it, and Color.Unspecified leaves the image
     * untinted.
     */
    internal val lambda1: @Composable () -> Unit = {
        DefaultIcon(
            SR.images.close_circle_line.imageVector(),
            Modifier.fillMaxSize(),
            tint = Color.Unspecified,
        )
    }
}
