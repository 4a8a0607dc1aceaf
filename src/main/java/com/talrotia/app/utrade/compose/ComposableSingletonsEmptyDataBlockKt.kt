/*
 * Keeps one shared composable lambda that renders EmptyDataBlock with its default arguments.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@OptIn(ComposeCompilerApi::class)
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$EmptyDataBlockKt` {
    /**
     * Built once, with a fixed key, on first use of the object, and reused by every caller.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1000944555,
        tracked = false,
        block = @Composable { EmptyDataBlock() }
    ) as Function2<Composer, Int, Unit>
}
