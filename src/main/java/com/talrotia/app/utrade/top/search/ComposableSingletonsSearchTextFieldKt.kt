/*
 * Holds five composable lambdas, each wrapped once by composableLambdaInstance and kept in a val
 * of this object, so callers reuse one instance instead of building a new lambda each composition.
 * The last three wrap the preview content blocks in this package.
 */
package com.talrotia.app.utrade.top.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * ComposableSingletons for SearchTextField composable functions.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SearchTextFieldKt` {

    /**
     * Each wrapped value is cast to Function2<Composer, Int, Unit>, the shape of a composable
     * lambda; the cast is unchecked, which is why the warning is suppressed on the object.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2087180067, false, ComposableSingletonsSearchTextFieldKt1) as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(356826560, false, ComposableSingletonsSearchTextFieldKt2) as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-252694017, false, SearchTextFieldInHeaderBoxPreview.content) as Function2<Composer, Int, Unit>

    internal val lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(279055192, false, SearchTextFieldStandalonePreview.content) as Function2<Composer, Int, Unit>

    internal val lambda_5: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1832542977, false, ComposableSingletonsSearchTextFieldKt5.content) as Function2<Composer, Int, Unit>
}
