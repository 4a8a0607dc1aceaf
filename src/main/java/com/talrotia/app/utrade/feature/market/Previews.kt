package com.talrotia.app.utrade.feature.market

import androidx.compose.ui.tooling.preview.PreviewLightDark

/** Previews of a composable in the light and dark themes. */
@PreviewLightDark
annotation class DefaultPreviews
