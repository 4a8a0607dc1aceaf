/*
 * Builds the app's Material3 theme: a lazily created Inter font family with nine weights, a light
 * colour scheme and one bodyLarge text style that uses that family. It also picks the text colour
 * for selected and unselected items.
 */
package com.talrotia.app.utrade.compose.style

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * The FontFamily is built on first access and then shared by every later read.
 */
val interFontFamily by lazy {
    FontFamily(
        Font(SR.fonts.inter_black.fontResourceId, FontWeight.Black),
        Font(SR.fonts.inter_bold.fontResourceId, FontWeight.Bold),
        Font(SR.fonts.inter_extrabold.fontResourceId, FontWeight.ExtraBold),
        Font(SR.fonts.inter_extralight.fontResourceId, FontWeight.ExtraLight),
        Font(SR.fonts.inter_light.fontResourceId, FontWeight.Light),
        Font(SR.fonts.inter_medium.fontResourceId, FontWeight.Medium),
        Font(SR.fonts.inter_regular.fontResourceId, FontWeight.Normal),
        Font(SR.fonts.inter_semibold.fontResourceId, FontWeight.SemiBold),
        Font(SR.fonts.inter_thin.fontResourceId, FontWeight.Thin)
    )
}

@Composable
fun UtradeTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Primary and surface both take the brand gray. Every other colour role keeps the defaults of
    // lightColorScheme.
    val colorScheme = lightColorScheme(
        primary = SR.colors.accent_brand_gray(),
        surface = SR.colors.accent_brand_gray(),
    )

    // Only bodyLarge is set, so the other Typography styles keep Material's defaults. Its colour
    // is read from resources during composition.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography(
            bodyLarge = TextStyle(
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = interFontFamily,
                letterSpacing = (-0.4).sp,
                lineHeight = 24.sp,
            )
        ),
        content = content
    )
}

/**
 * Selected items get the primary text colour. Unselected items get iconav_icon_default.
 */
@Composable
fun getSelectedOrDeselectedColor(selected: Boolean): Color {
    return if (selected) SR.colors.text_primary() else SR.colors.iconav_icon_default()
}
