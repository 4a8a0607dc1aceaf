/*
 * Draws a static splash screen: a full-bleed background image, a centered logo, and a bottom block
 * holding a second logo, a version label and an indeterminate progress bar. UtradeSplashScreen
 * stacks these in a Box, so later children paint over earlier ones. It keeps no state and takes
 * only a caller modifier, which is applied first on the root. The preview renders it inside
 * UtradeTheme.
 */
package com.talrotia.app.utrade.feature.splash_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.BuildVariant
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

@Composable
fun UtradeSplashScreen(modifier: Modifier = Modifier)
{
    // The surface color is drawn before navigationBarsPadding, so it fills the whole screen. The
    // children are laid out inside the padded area, which keeps the footer above the system
    // navigation bar. Children draw in declaration order, so the background image must stay first
    // or it would cover the logo and footer.
    Box(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize()
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart
    )
    {
        // FillBounds stretches the image on both axes to the box, so its aspect ratio is not kept.
        // Because it fills the bounds exactly, the alignment has no visible effect.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(SR.images.utrade_splashscreen_background.drawableResId),
            contentDescription = "splash_background",
            contentScale = ContentScale.FillBounds,
            alignment = Alignment.TopCenter,
        )

        // The logo gets half the box width, and Fit scales it to that width while keeping its
        // aspect ratio. For example, a 360dp-wide box gives a 180dp-wide logo.
        Image(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .align(Alignment.Center),
            painter = SR.images.small_logo.painter(),
            contentDescription = "utrade_logo",
            contentScale = ContentScale.Fit,
            alignment = Alignment.Center,
        )

        // The first bottom padding sits outside the alignment and lifts the whole column 16dp. The
        // later vertical 8dp pads inside it, so the progress bar ends 24dp above the padded bottom
        // edge.
        Column(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                modifier = Modifier.padding(bottom = 8.dp),
                painter = painterResource(SR.images.utrade_splashscreen_logo.drawableResId),
                contentDescription = "bottom_logo",
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center,
            )

            // Both texts align by baseline, which overrides verticalAlignment for them, and
            // spacedBy puts 4dp between label and version.
            Row(
                modifier = Modifier.padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = SR.strings.login_version(),
                    color = SR.colors.text_secondary(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = (-0.4).sp,
                    textAlign = TextAlign.End,
                    maxLines = 1
                )

                // With maxLines 1 and no overflow setting, a long version name is clipped rather
                // than wrapped.
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = BuildVariant.versionName,
                    color = SR.colors.text_secondary(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = (-0.4).sp,
                    textAlign = TextAlign.Start,
                    maxLines = 1
                )
            }

            // No progress value is passed, so the bar animates indefinitely instead of reflecting
            // real loading.
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                color = SR.colors.uob_red(),
                trackColor = SR.colors.accent_brand_gray(),
            )
        }
    }
}

@Preview
@Composable
private fun _P_UtradeSplashScreen()
{
    UtradeTheme {
        UtradeSplashScreen()
    }
}
