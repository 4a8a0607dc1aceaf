/*
 * Holds four composable lambdas for the bid/ask block as single shared instances, each wrapping
 * the INSTANCE of its numbered class.
 */
package com.talrotia.app.utrade.feature.quote

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Preview content for the bid/ask block; each body lives in its numbered singleton class.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$QuoteBidAskBlockKt` {
    /**
     * Each value is built once when the object first loads: the integer is passed as the lambda's
     * key, false leaves it untracked, and the result is cast to the Composer-and-Int function
     * shape.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(530753009, false, `ComposableSingletons$QuoteBidAskBlockKt$1`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-566694951, false, `ComposableSingletons$QuoteBidAskBlockKt$2`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1019183053, false, `ComposableSingletons$QuoteBidAskBlockKt$3`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1972696702, false, `ComposableSingletons$QuoteBidAskBlockKt$4`.INSTANCE) as Function2<Composer, Int, Unit>
}
