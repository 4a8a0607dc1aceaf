package com.talrotia.app.utrade.util

import androidx.compose.ui.text.input.OffsetMapping

/** A completely fixed [OffsetMapping] implementation mapping original offsets to [formattedContentLength] and transformed offsets to [contentLength]. */
internal class FixedCursorOffsetMapping(
    private val contentLength: Int,
    private val formattedContentLength: Int,
) : OffsetMapping {
    /**
     * Every offset maps to the end of the formatted text, so the cursor stays pinned there
     * wherever the user taps.
     */
    override fun originalToTransformed(offset: Int): Int = formattedContentLength

    /**
     * The reverse mapping likewise always points to the end of the raw content.
     */
    override fun transformedToOriginal(offset: Int): Int = contentLength
}
