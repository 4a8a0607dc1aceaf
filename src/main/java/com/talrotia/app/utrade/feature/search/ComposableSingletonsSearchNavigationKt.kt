/*
 * Holds one composable lambda, built once as an object property, that draws the left-arrow icon at
 * 24 dp and reads its tint from the default icon colour each time it composes.
 */
package com.talrotia.app.utrade.feature.search

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

/**
 * Because the lambda lives in an object, every caller that passes it as content shares one
 * instance.
 */
object `ComposableSingletons$SearchNavigationKt` {

    /**
     * 返回箭頭圖示
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        DefaultIcon(
            icon = SR.images.arrow_left_s_line.imageVector(),
            modifier = Modifier.size(24.dp),
            tint = SR.colors.icon_default.invoke(),
        )
    }
}
