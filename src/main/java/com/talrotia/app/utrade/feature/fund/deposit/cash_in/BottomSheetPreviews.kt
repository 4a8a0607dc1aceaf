package com.talrotia.app.utrade.feature.fund.deposit.cash_in

import androidx.compose.ui.tooling.preview.Preview

/** A bottom sheet's content previewed in the app's own locale setting (Traditional Chinese, Hong Kong) and in English. */
@Preview(locale = "zh-rHK", showBackground = true)
@Preview(locale = "en", showBackground = true)
annotation class BottomSheetPreviews
