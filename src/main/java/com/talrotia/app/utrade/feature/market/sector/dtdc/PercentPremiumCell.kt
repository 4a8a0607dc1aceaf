/*
 * Draws the percent-premium cell of a sector row. The premium is formatted as a signed percentage,
 * colored by its direction, bold and end-aligned. A missing premium shows as "--".
 */
package com.talrotia.app.utrade.feature.market.sector.dtdc

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.talrotia.app.shared.dclb.model.MarketDtdcDataWrapper
import com.talrotia.app.utrade.compose.change_up_down_text.getUpDownColor
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp

/**
 * The up/down color convention is fixed when the cell is created and applied to every row it
 * draws.
 */
internal class PercentPremiumCell(
    private val isPriceUpDownGreenUp: Boolean
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
        item: MarketDtdcDataWrapper
    ) {
        // Both the text and the color read the same nullable percentPremium. So when the premium
        // is null, getUpDownColor also receives null while the text falls back to "--".
        AutoWidthText(
            text = item.aData.percentPremium?.formatSignedComma2Dp()?.addPercent() ?: "--",
            fontSizeRange = FontSizeRange(1.sp, 16.sp, 1.sp),
            modifier = Modifier,
            color = getUpDownColor(item.aData.percentPremium, isPriceUpDownGreenUp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.End,
            lineHeight = 20.sp
        )
    }
}
