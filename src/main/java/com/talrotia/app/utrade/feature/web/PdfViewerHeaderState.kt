/*
 * Header for the PDF viewer: an empty title, back only.
 */
package com.talrotia.app.utrade.feature.web

import com.talrotia.app.utrade.top.Level2HeaderState

internal class PdfViewerHeaderState(onBack: () -> Unit) : Level2HeaderState(
    title = "",
    onBack = onBack,
)
