package com.talrotia.app.utrade.top

import androidx.compose.ui.tooling.preview.Preview

/** A preview with the system bars around it, as on a phone. */
@Preview(showSystemUi = true)
annotation class AndroidUIPreview
