package com.talrotia.app.utrade.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the cleaned amount of a text field with thousands separators from [decimalFormatter]; the
 * cursor stays at the end of the text.
 */
class DecimalInputVisualTransformation(
    private val decimalFormatter: DecimalFormatter,
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val formatted = decimalFormatter.formatForVisual(text.text)
        return TransformedText(
            AnnotatedString(formatted),
            FixedCursorOffsetMapping(contentLength = text.length, formattedContentLength = formatted.length),
        )
    }
}
