/*
 * ClickableIcon forwards to DefaultIcon after adding clickable(onClick) behind the caller's
 * modifier. UtradeIcon holds image resources and turns them into ImageVectors during composition.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke
import dev.icerock.moko.resources.ImageResource

/** A [DefaultIcon] that takes taps. */
@Composable
fun ClickableIcon(
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    tint: Color = SR.colors.icon_default(),
    onClick: () -> Unit,
) = DefaultIcon(imageVector, modifier.clickable(onClick = onClick), contentDescription, tint)

/** The app's common icons. */
enum class UtradeIcon(private val image: ImageResource) {
    Close(SR.images.close_line);

    // The getter is @Composable, so an entry's imageVector can only be read inside composition. It
    // is resolved through the imageVector() extension on each read.
    val imageVector: ImageVector
        @Composable get() = image.imageVector()
}
