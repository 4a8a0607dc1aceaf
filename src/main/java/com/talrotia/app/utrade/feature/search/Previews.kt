package com.talrotia.app.utrade.feature.search

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark

/** A preview of a search composable. */
@Preview
annotation class UtradePreview

/** Previews of a search composable in the light and dark themes. */
@PreviewLightDark
annotation class CombinedPreview

/** A preview of a search composable on its background. */
@Preview(showBackground = true)
annotation class WithSRPreviewLayer
