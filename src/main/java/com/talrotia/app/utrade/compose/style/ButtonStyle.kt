package com.talrotia.app.utrade.compose.style

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.util.Circle

/**
 * Preview of one ButtonStyle entry: its name, a 5dp gap, then a 15dp circle in the style's icon
 * colour.
 */
@Composable
fun _P_ButtonStyle(
    @PreviewParameter(provider = _PPP_ButtonStyle::class) style: _PP_ButtonStyle
) {
    // The first padding sits outside the background, and the last sits inside the background and
    // border.
    Row(
        modifier = Modifier
            .padding(5.dp)
            .background(colorResource(style.style.backgroundColorId))
            .let {
                // The !! below relies on toBorderStroke returning a stroke whenever border is
                // non-null.
                if (style.style.border != null) {
                    it.then(it.border(style.style.toBorderStroke()!!))
                } else {
                    it
                }
            }
            .padding(5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = style.style.name,
            color = colorResource(style.style.stringColorId),
        )
        Spacer(modifier = Modifier.width(5.dp))
        // Centred vertically, unlike the row's Top alignment, so the circle lines up with the
        // text.
        Circle(
            modifier = Modifier.align(Alignment.CenterVertically),
            size = 15.dp,
            color = colorResource(style.style.iconColorId),
        )
    }
}
