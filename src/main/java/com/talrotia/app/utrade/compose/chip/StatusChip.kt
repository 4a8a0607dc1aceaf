/*
 * Draws a compact one-line status label: an 18dp row with a rounded, bordered fill, an optional
 * leading icon and a short text, all tinted with the one given color. The preview function takes
 * each case from _PPP_StatusChip. It resolves the case's color resource id into a Color and its
 * optional drawable id into an ImageVector, then renders the chip inside UtradeTheme.
 */
package com.talrotia.app.utrade.compose.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * The caller's modifier is applied first, so any padding or background it adds sits outside the
 * chip's own height, clip, border and inner padding.
 */
@Composable
fun StatusChip(
    modifier: Modifier = Modifier,
    text:String,
    color:Color,
    vector: ImageVector? = null
) {
    // Clip comes before background so the fill follows the 4dp corners, the border reuses the same
    // shape so outline and fill line up, and padding comes last so the 6dp gap lies inside the
    // border.
    Row(
        modifier
            .height(18.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(SR.colors.surface_primary())
            .border(1.dp,color,RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // The icon is 12dp and tinted like the text; when it is null only the text is emitted, so
        // the 2dp spacedBy gap does not appear.
        if (vector!=null) DefaultIcon(vector,Modifier.size(12.dp), tint = color)

        // maxLines = 1 keeps the 10sp label inside the fixed 18dp height, so long labels do not
        // wrap.
        Text(
            text,
            Modifier,
            color = color,
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
        )
    }
}
/**
 * Renders one preview per value from _PPP_StatusChip.
 */
@Preview
@Composable
fun _P_StatusChip(@PreviewParameter(_PPP_StatusChip::class) pp: _PP_StatusChip){
    UtradeTheme {
        // Magenta between two 5dp paddings shows the chip's exact bounds; a null vectorRes yields
        // no icon.
        StatusChip(
            modifier = Modifier.padding(5.dp).background(Color.Magenta).padding(5.dp),
            text = pp.text,
            color = colorResource(pp.colorRes),
            vector = pp.vectorRes?.let { ImageVector.vectorResource(it) }
        )
    }
}
