/*
 * Holds two composable lambdas, each built once by composableLambdaInstance and returned by an
 * internal getter, so every read gives the same instance. One draws the close icon from the shared
 * image resources; the other renders CapitalFlowEducationDialog.
 */
package com.talrotia.app.utrade.feature.market.capital_flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector

object `ComposableSingletons$CapitalFlowEducationDialogKt` {

    /**
     * The block captures no outside values, so one shared instance serves every caller without
     * being rebuilt.
     */
    private val composableLambda1Instance = composableLambdaInstance(
        key = 26295110,
        tracked = false,
        block = @Composable {
            DefaultIcon(
                SR.images.close_line.imageVector(),
            )
        },
    ) as (@Composable () -> Unit)

    internal val lambda_1: @Composable () -> Unit
        get() = composableLambda1Instance

    private val composableLambda2Instance = composableLambdaInstance(
        key = -1050402178,
        tracked = false,
        block = @Composable {
            // The empty onDismiss means a dismiss request made through this instance runs no code
            // of its own.
            CapitalFlowEducationDialog(
                onDismiss = {},
            )
        },
    ) as (@Composable () -> Unit)

    internal val lambda_2: @Composable () -> Unit
        get() = composableLambda2Instance
}
