/*
 * Holds two composable lambdas. Each one draws an IndicatorItem titled from an indicator option's
 * titleRes string resource.
 */
package com.talrotia.app.utrade.feature.chart.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.talrotia.chart.library.data.config.ti.options.DMITiOption
import com.talrotia.chart.library.data.config.ti.options.SMATiOption

/**
 * It is stored as a value, so callers invoke it inside their own composition, which stringResource
 * needs.
 */
internal val smaIndicatorItem = @Composable {
    IndicatorItem(
        onClick = { },
        title = stringResource(SMATiOption.titleRes),
        hasSetting = false
    )
}

/**
 * Unlike the SMA row, this row sets hasSetting to true.
 */
internal val dmiIndicatorItem = @Composable {
    IndicatorItem(
        onClick = { },
        title = stringResource(DMITiOption.titleRes),
        hasSetting = true
    )
}
