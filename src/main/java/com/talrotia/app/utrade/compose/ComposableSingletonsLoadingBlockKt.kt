/*
 * Keeps one shared composable lambda that renders LoadingBlock with its default arguments.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@OptIn(ComposeCompilerApi::class)
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$LoadingBlockKt` {
    /**
     * Created once on first use of the object, with a fixed key, and reused by every caller.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 434846027,
        tracked = false,
        block = @Composable { LoadingBlock() }
    ) as Function2<Composer, Int, Unit>
}
