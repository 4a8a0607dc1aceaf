/*
 * Places the prebuilt content lambda inside BoxWithConstraints so it can read the incoming size
 * constraints.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable

object DataTableLambda22 {
    @Composable
    operator fun invoke() {
        BoxWithConstraints(
            content = ComposableSingletonsDataTableKt.lambda28
        )
    }
}
