/*
 * Holds one composable lambda that renders SettingAccessRightScreen for preview, created once and
 * reused. When the change flags show no input changed and the composer is skipping, it skips the
 * whole group. Otherwise it calls the screen, wrapped in trace events while tracing is on.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.access_right

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

object `ComposableSingletons$SettingAccessRightScreenKt` {
    // Preview content of SettingAccessRightScreen.
    @Suppress("UNCHECKED_CAST")
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            key = -1748506063,
            tracked = false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                // Start and end are guarded by the same check, so the trace stays balanced.
                if (isTraceInProgress()) {
                    traceEventStart(-1748506063, changed, -1, "com.talrotia.app.utrade.feature.setting.internal_page.access_right.ComposableSingletons\$SettingAccessRightScreenKt.lambda-1.<anonymous> (SettingAccessRightScreen.kt:171)")
                }
                // Passes a plain Modifier, false and null, then the composer and fixed change
                // flags.
                SettingAccessRightScreen(Modifier, false, null, composer, 438, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
