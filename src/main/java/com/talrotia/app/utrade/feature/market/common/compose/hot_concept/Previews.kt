package com.talrotia.app.utrade.feature.market.common.compose.hot_concept

import androidx.compose.ui.tooling.preview.PreviewLightDark

/** Previews of a composable in the light and dark themes. */
@PreviewLightDark
annotation class ComponentPreviews
