/*
 * Composable that draws the screener navigation icon by passing a shared image resource and the
 * default icon tint to DefaultIcon.
 */
package com.talrotia.app.utrade.feature.screener

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

@Composable
fun StockScreenerNavigationIcon(){
    // The return only hands back DefaultIcon's Unit; the call itself emits the icon.
    return DefaultIcon(
        imageVector = SR.images.loop_right_line.imageVector(),
        tint = SR.colors.icon_default.invoke())
}
