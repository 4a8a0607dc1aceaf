/*
 * Renders a quotation status chip by resolving a QuotationStatusChipStyle's text, color resource
 * and vector drawable resource and handing them to StatusChip; two previews show it framed in
 * magenta.
 */
package com.talrotia.app.utrade.compose.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.util.login.ConfigurationUtils

/**
 * The resources are looked up during composition, so style.color and style.drawableRes must be
 * valid color and vector resource ids.
 */
@Composable
fun QuotationStatusChip(style: QuotationStatusChipStyle, modifier: Modifier = Modifier) {
    StatusChip(
        modifier = modifier,
        text = style.getText(),
        color = colorResource(style.color),
        vector = ImageVector.vectorResource(style.drawableRes),
    )
}

/**
 * Renders once for each value supplied by _PPP_QuotationStatusChip, using that value's style.
 */
@Preview
@Composable()
fun _P_QuotationStatusChip(@PreviewParameter(provider = _PPP_QuotationStatusChip::class) pp: _PP_QuotationStatusChip) {
    UtradeTheme {
        // Padding, then background, then padding again leaves a 5dp magenta frame around the chip,
        // which makes its bounds visible.
        QuotationStatusChip(modifier = Modifier.padding(5.dp).background(color = Color.Magenta).padding(5.dp), style = pp.style)
    }
}

// Preview for the quote count case
@Preview
@Composable()
private fun _P_QuotationStatusChip_quote_count_case() {
    UtradeTheme {
        // A null quoteCount with the RTSS right shows the chip when no count is given.
        QuotationStatusChip(modifier = Modifier.padding(5.dp).background(color = Color.Magenta).padding(5.dp), style = QuotationStatusChipStyle.fromQuotationRightHkWithQuoteCount(
            right = ConfigurationUtils.HK.HKQuoteType.RTSS, quoteCount = null))
    }
}
