/*
 * Draws a 24dp rank badge for a data table row: ranks 0 to 2 get a crown image behind the number,
 * and any other rank gets a small rounded grey block. The when expression both emits that
 * background and returns the modifier for the number, so the background comes first in the Box and
 * the text is drawn on top of it.
 */
package com.talrotia.app.utrade.compose.data_table.auxiliary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

/**
 * index 0/1/2 → 對應 vip_crown_2_line_1/2/3 圖示；其餘名次顯示 surface_tertiary_1 灰度塊。
 * 字色為 icon_default。
 * [index] 為 0-based，UI 顯示為 index + 1。
 */
@Composable
fun DataTableIndexIcon(
    modifier: Modifier = Modifier,
    index: Int,
) {
    // TopStart is never used in practice, because each child below sets its own center alignment.
    Box(
        modifier = modifier
            .size(24.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // 有冠軍圖示時數字稍微下移
        val textModifier = when (index) {
            in 0..2 -> {
                // The else arm can't be reached inside the 0..2 branch, but the inner when must
                // still cover every Int.
                val vector = when (index) {
                    0 -> SR.images.vip_crown_2_line_1.imageVector()
                    1 -> SR.images.vip_crown_2_line_2.imageVector()
                    2 -> SR.images.vip_crown_2_line_3.imageVector()
                    else -> SR.images.vip_crown_2_line_1.imageVector()
                }
                // Color.Unspecified keeps the image's own colours instead of tinting it.
                Icon(
                    imageVector = vector,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    tint = Color.Unspecified,
                )
                Modifier.padding(top = 2.dp)
            }
            else -> {
                // Centred in the 24dp box, this 20 by 18dp block leaves 2dp on each side and 3dp
                // above and below.
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clip(RoundedCornerShape(2.dp))
                        .background(SR.colors.surface_tertiary_1())
                        .size(width = 20.dp, height = 18.dp),
                )
                Modifier
            }
        }

        // A negative index falls into the grey-block branch, so an index of -1 shows "0".
        Text(
            text = (index + 1).toString(),
            color = SR.colors.icon_default(),
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            modifier = textModifier
                .align(Alignment.Center),
            textAlign = TextAlign.Center,
            lineHeight = 13.sp,
        )
    }
}
