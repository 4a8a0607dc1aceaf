package com.talrotia.app.utrade.compose

import androidx.compose.ui.tooling.preview.Preview

/** A preview in the app's own locale setting (Traditional Chinese, Hong Kong) and in English. */
@Preview(locale = "zh-rHK")
@Preview(locale = "en")
annotation class UtradeUiPreview
