/*
 * Provides three shared composable lambdas that show dropdown text controls with fixed titles and
 * click handlers that do nothing. One shows the standard DropdownText. The other two show
 * LargeDropdownText with the same title, one in the editing state and one not.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ComposeCompilerApi::class)
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$DropdownTextKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1463130965,
        tracked = false,
        block = @Composable {
            // The bare Modifier adds no sizing, so DropdownText keeps whatever size it sets
            // itself.
            DropdownText(
                modifier = Modifier,
                title = "3 Months",
                onClick = { }
            )
        }
    ) as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1029886230,
        tracked = false,
        block = @Composable {
            // Differs from lambda_3 only by isEditing = true and a fixed 32dp height. lambda_3
            // leaves the height to LargeDropdownText.
            LargeDropdownText(
                modifier = Modifier.height(32.dp),
                title = "Send Now",
                isEditing = true,
                onClick = { }
            )
        }
    ) as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1370087558,
        tracked = false,
        block = @Composable {
            LargeDropdownText(
                modifier = Modifier,
                title = "Send Now",
                isEditing = false,
                onClick = { }
            )
        }
    ) as Function2<Composer, Int, Unit>
}
