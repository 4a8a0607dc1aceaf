package com.talrotia.app.utrade.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
@Preview
private fun _P_LoadingBlock() {
    UtradeTheme {
        LoadingBlock()
    }
}

/**
 * A composable function that displays a loading block with padding, a height,
 * and a centered circular progress indicator as the content.
 *
 * @param modifier The modifier to be applied to the loading block, which can be used to adjust
 *   things like size and padding.
 * @param values The design values for the loading block, which define padding and height.
 */
@Composable
fun LoadingBlock(modifier: Modifier = Modifier, values: LoadingBlockDesignValues = LoadingBlockDesignValues()) {
    // Padding is chained before fillMaxWidth and height, so the 75.dp area is inset by 8.dp on
    // each side and the whole block takes 91.dp, matching fullHeight.
    Box(
        modifier = modifier
            .padding(
                start = values.loadingBlockStartPadding,
                top = values.loadingBlockTopPadding,
                end = values.loadingBlockEndPadding,
                bottom = values.loadingBlockBottomPadding
            )
            .fillMaxWidth().height(values.loadingBlockHeight),
        contentAlignment = Alignment.TopStart
    ) {
        // The box aligns content to TopStart, so this explicit Center is what keeps the indicator
        // in the middle of the area.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = SR.colors.accent_primary(),
            trackColor = SR.colors.surface_primary()
        )
    }
}
