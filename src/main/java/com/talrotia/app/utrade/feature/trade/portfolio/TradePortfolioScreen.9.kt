package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// Two single-line texts sharing the row equally: left-aligned label, right-aligned value,
// each shrinking its font between 1.sp and 13.sp to fit.
@Composable
private fun PortfolioItemExpandedRow(
    modifier: Modifier = Modifier,
    leftText: String,
    rightText: String,
    rightColor: Color = SR.colors.text_primary(),
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each text gets weight 1f, so label and value always split the row in half whatever their
        // length. alignByBaseline keeps both on one baseline even after they shrink to different
        // font sizes. The fixed 16.sp line height stops the row height changing as the font
        // shrinks.
        AutoWidthText(
            leftText,
            FontSizeRange(1.sp, 13.sp, 1.sp),
            Modifier
                .weight(1f)
                .alignByBaseline(),
            SR.colors.text_primary(),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            lineHeight = 16.sp,
            maxLines = 1,
        )
        // Only the value takes rightColor, so callers can tint it while the label stays in the
        // primary text color.
        AutoWidthText(
            rightText,
            FontSizeRange(1.sp, 13.sp, 1.sp),
            Modifier
                .weight(1f)
                .alignByBaseline(),
            rightColor,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.End,
            lineHeight = 16.sp,
            maxLines = 1,
        )
    }
}

// region Preview

@Preview(
    showBackground = true,
    widthDp = 360,
    heightDp = 760,
)
@Composable
private fun _P_InternalTradePortfolioScreen() {
    UtradeTheme {
        // Click handling is a no-op here, so the preview shows layout with the sample items only.
        PortfolioContent(
            state = PortfolioUiState(items = samplePortfolioItems()),
            onItemClick = {},
        )
    }
}

@Preview(showBackground = true, widthDp = 360)
@Composable
private fun _P_PortfolioHeader() {
    UtradeTheme { PortfolioHeader(state = samplePortfolioState()) }
}

@Preview(showBackground = true, widthDp = 360)
@Composable
private fun _P_PortfolioAccountInfoHeaderRow() {
    UtradeTheme {
        PortfolioAccountInfoHeaderRow(
            modifier = Modifier.padding(8.dp),
            accountname = "Loream Ipsum",
            name = "Mock User",
        )
    }
}

@Preview(showBackground = true, widthDp = 360)
@Composable
private fun _P_PortfolioAccountInfoHeader_Expanded() {
    UtradeTheme {
        PortfolioAccountInfoHeader(
            modifier = Modifier.padding(8.dp),
            info = samplePortfolioState().accountInfo,
        )
    }
}

@Preview(showBackground = true, widthDp = 360)
@Composable
private fun _P_PortfolioAccountInfoHeader_Collapse() {
    UtradeTheme {
        PortfolioAccountInfoHeader(
            modifier = Modifier.padding(8.dp),
            info =
                samplePortfolioState().accountInfo.copy(
                    marginUnavailable = UiValue.Text("N/A - Cash A/C"),
                    unpaidOverdra = UiValue.Text("-10,000.00"),
                ),
        )
    }
}

@Preview(showBackground = true, widthDp = 360)
@Composable
private fun _P_PortfolioItem_Expanded() {
    UtradeTheme { PortfolioItemRow(item = samplePortfolioItems().first(), onClick = {}) }
}

@Preview(showBackground = true, widthDp = 360)
@Composable
private fun _P_PortfolioItem_Collapse() {
    UtradeTheme {
        PortfolioItemCollapseRow(
            item = samplePortfolioItems().first(),
        )
    }
}

// endregion
