/*
 * Draws an optional remark as a full-width tinted strip of small secondary-coloured text, and
 * draws nothing when the remark is null, so callers can pass it unconditionally. The two sample
 * composables below place it in a 600×100 dp centred box with one-line and three-line text.
 */
package com.talrotia.app.utrade.feature.quote

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * The caller's modifier comes before fillMaxWidth and background, so any padding it adds sits
 * outside the tinted area.
 */
@Composable
fun QuotationAccessRightRemarkBar(s: String?, modifier: Modifier = Modifier, color: Color = SR.colors.surface_tertiary_1()) {
    // Nothing to show without a remark
    if (s == null) return
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color),
        contentAlignment = Alignment.TopStart // Align text to the start
    ) {
        // The padding sits inside the background, keeping the text 4 dp from the sides and 2 dp
        // from the top and bottom. With no line limit and visible overflow, long text wraps onto
        // as many 16 sp lines as it needs.
        Text(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 2.dp),
            text = s,
            color = SR.colors.text_secondary(), // Text color
            fontSize = 12.sp, // Font size
            fontWeight = FontWeight.Normal, // Font weight
            letterSpacing = (-0.4).sp, // Character spacing
            textAlign = TextAlign.Start, // Start alignment
            lineHeight = 16.sp,
            overflow = TextOverflow.Visible
        )
    }
}

@Composable
fun `_P_QuotationAccessRightRemarkBar1`() {
    // The bar fills the 600 dp width and is centred vertically in the 100 dp height.
    Box(modifier = Modifier.width(600.dp).height(100.dp), contentAlignment = Alignment.Center) {
        QuotationAccessRightRemarkBar("TEXT")
    }
}

@Composable
fun `_P_QuotationAccessRightRemarkBar2`() {
    Box(modifier = Modifier.width(600.dp).height(100.dp), contentAlignment = Alignment.Center) {
        // The newlines force three lines, about 48 sp of text plus 4 dp of padding, which fits
        // inside the 100 dp box.
        QuotationAccessRightRemarkBar("TEXT\nTEXT\nText")
    }
}
