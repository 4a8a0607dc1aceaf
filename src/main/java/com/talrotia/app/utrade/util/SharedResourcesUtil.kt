/*
 * Adapts moko-resources color, string, image and string-description handles to Compose by
 * resolving their Android resource ids in the current composition. It also looks up a drawable by
 * a file name known only at run time.
 */
package com.talrotia.app.utrade.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import dev.icerock.moko.resources.ColorResource
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.StringDesc

@Composable
operator fun ColorResource.invoke(): Color = colorResource(resourceId)

@Composable
operator fun StringResource.invoke(): String = stringResource(resourceId)

@Composable
fun ImageResource.imageVector(): ImageVector = ImageVector.vectorResource(drawableResId)

@Composable
fun ImageResource.painter(): Painter = painterResource(drawableResId)

@Composable
fun StringDesc.getString(): String = toString(LocalContext.current)

object SharedResourcesUtil {
    /**
     * The drawable named by a file name known only at run time ("name.png" is looked up as
     * R.drawable.name).
     */
    @Composable
    fun runtimeDrawable(fileName: String): Painter {
        val context = LocalContext.current
        // The extension is dropped with substringBeforeLast, which returns the whole name when
        // there is no dot, so "chart.png" and "chart" both look up the drawable named chart.
        val id = context.resources.getIdentifier(fileName.substringBeforeLast('.'), "drawable", context.packageName)
        // getIdentifier returns 0 when no drawable matches. Returning a transparent painter means
        // the caller draws nothing instead of passing id 0 to painterResource.
        if (id == 0) return ColorPainter(Color.Transparent)
        return painterResource(id)
    }
}
