package com.talrotia.app.utrade.feature.market.common.compose.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun NewsShowMoreButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier
            .background(SR.colors.surface_primary()),
        enabled = enabled,
    ) {
        // The explicit fontSize overrides the size in the style, so the text renders at 12sp and
        // the style supplies only its other attributes.
        Text(
            fontSize = 12.sp,
            modifier = Modifier.padding(vertical = 3.dp),
            text = SR.name.market_more_menu_see_more(),
            style = UtradeTheme.typography.body.caption.eighteenSp,
        )
    }
}

@PreviewLightDarkMode
@Composable
private fun _P_NewsShowMoreButton() = UtradeTheme {
    NewsShowMoreButton(onClick = {})
}

@PreviewLightDarkMode
@Composable
private fun _P_NewsShowMoreButton_2() {
    UtradeTheme {
        // This previews the disabled look.
        NewsShowMoreButton(onClick = {}, enabled = false)
    }
}
