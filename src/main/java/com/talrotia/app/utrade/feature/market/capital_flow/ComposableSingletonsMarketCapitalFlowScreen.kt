/*
 * Keeps two composable lambdas, each created once and exposed through an internal getter for
 * reuse. The first has a LazyItemScope receiver and adds 30 dp of blank vertical space as a
 * lazy-list item. The second draws the information icon, tinted with the default icon color from
 * the shared resources.
 */
package com.talrotia.app.utrade.feature.market.capital_flow

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

object `ComposableSingletons$MarketCapitalFlowScreenKt` {

    /**
     * The LazyItemScope receiver lets this lambda be passed as item content in a lazy list
     * builder; it only takes up height and draws nothing.
     */
    private val composableLambda1Instance = composableLambdaInstance(
        key = 1635859955,
        tracked = false,
        block = @Composable fun LazyItemScope.() {
            Spacer(modifier = Modifier.height(height = 30.dp))
        },
    ) as (@Composable LazyItemScope.() -> Unit)

    internal val lambda_1: @Composable LazyItemScope.() -> Unit
        get() = composableLambda1Instance

    private val composableLambda2Instance = composableLambdaInstance(
        key = -1450439055,
        tracked = false,
        block = @Composable {
            // A bare Modifier adds no size, padding or click handling here. The painter and tint
            // are both read from resources each time the lambda composes.
            DefaultIcon(
                painter = SR.images.information_line.painter(),
                modifier = Modifier,
                tint = SR.colors.icon_default.invoke(),
            )
        },
    ) as (@Composable () -> Unit)

    internal val lambda_2: @Composable () -> Unit
        get() = composableLambda2Instance
}
