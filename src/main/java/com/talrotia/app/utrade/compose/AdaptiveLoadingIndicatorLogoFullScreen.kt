/*
 * Draws a full-screen surface_primary background holding a centred column: the splash logo, then
 * 24dp below it a 32dp red circular spinner. The logo's size is worked out from the screen
 * constraints.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

/**
 * The screen shown while the app gets ready: the logo, sized to a third of the shorter screen
 * side so it fits portrait and landscape alike, over a spinner.
 */
@Composable
fun AdaptiveLoadingIndicatorLogoFullScreen(modifier: Modifier = Modifier) {
    // BoxWithConstraints makes maxWidth and maxHeight available to the content. fillMaxSize comes
    // before background so the colour covers the whole area.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(SR.colors.surface_primary()),
        contentAlignment = Alignment.Center,
    ) {
        // On a 360 by 800dp screen, minOf gives 360dp and the logo is 120dp. Turned to landscape
        // at 800 by 360dp, the logo is still 120dp.
        val logoSize = minOf(maxWidth, maxHeight) / 3
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            Image(
                painter = SR.images.utrade_splashscreen_logo.painter(),
                contentDescription = null,
                modifier = Modifier.size(logoSize),
            )
            // No progress value is given, so the indicator spins indeterminately. Its track is the
            // same red at 30% alpha.
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp),
                color = SR.colors.uob_red(),
                trackColor = SR.colors.uob_red().copy(0.3f),
            )
        }
    }
}
