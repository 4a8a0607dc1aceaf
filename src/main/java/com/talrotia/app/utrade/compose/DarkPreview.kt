package com.talrotia.app.utrade.compose

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** A preview in the dark theme. */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class DarkPreview
