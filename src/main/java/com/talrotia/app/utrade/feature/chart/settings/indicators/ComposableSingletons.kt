/*
 * Holds four fixed composable lambdas: a left-arrow icon, an indicator Content with no-op
 * callbacks and an empty list, and two TiItems rows titled with the SMA option's title.
 */
package com.talrotia.app.utrade.feature.chart.settings.indicators

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter
import com.talrotia.chart.library.data.config.ti.options.SMATiOption

internal val lambda1: @Composable () -> Unit = {
  DefaultIcon(
    image = painter(SR.images.arrow_left_s_line),
    tint = SR.colors.icon_default(),
  )
}

/**
 * Every callback ignores its event and the list is empty, so nothing can be selected or searched.
 */
internal val lambda2: @Composable () -> Unit = {
  Content(
    onSearchEvent = {},
    onSelectOnlyEvent = {},
    onDeSelectAllEvent = {},
    onSelectAllEvent = {},
    emptyList(),
    Modifier.fillMaxSize(),
  )
}

/**
 * LocalContext.current can only be read during composition, so the title is built inside the
 * lambda.
 */
internal val lambda3: @Composable () -> Unit = {
  TiItems(
    onCheckEvent = {},
    displayName = SMATiOption.getTitleString(LocalContext.current),
  )
}

/**
 * Differs from lambda3 only by selected = true.
 */
internal val lambda4: @Composable () -> Unit = {
  TiItems(
    onCheckEvent = {},
    displayName = SMATiOption.getTitleString(LocalContext.current),
    selected = true,
  )
}
