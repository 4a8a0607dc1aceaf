/*
 * Keeps composable lambdas as fields of three objects, so each lambda is built once and the same
 * instance is reused wherever it is referenced. Most draw a single icon from SR.images, while a
 * few render MainHeader or LightHeader with fixed titles and empty callbacks. The objects hold no
 * mutable state and need no particular call order.
 */
package com.talrotia.app.utrade.top

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

object `ComposableSingletons$MainHeaderKt`
{
    // The header state gets the title "Home" and three no-op callbacks, so nothing happens when
    // they fire.
    internal val lambda_1: @Composable () -> Unit = {
        MainHeader(Modifier, true, PrimaryHeaderState("Home", {}, {}, {}))
    }
}

object `ComposableSingletons$LightHeaderKt`
{
    // These two icons fill their available size and take the default icon tint from SR.colors,
    // unlike the icons in the HeaderStateKt object.
    internal val lambda_1: @Composable () -> Unit = {
        DefaultIcon(SR.images.arrow_left_s_line.imageVector(), Modifier.fillMaxSize(), tint = SR.colors.icon_default())
    }

    internal val lambda_2: @Composable () -> Unit = {
        DefaultIcon(SR.images.loop_right_line.imageVector(), Modifier.fillMaxSize(), tint = SR.colors.icon_default())
    }

    internal val lambda_3: @Composable () -> Unit = {
        LightHeader(onBack = {}, title = "Setting")
    }

    // This differs from lambda_3 only by also passing onRefresh, so LightHeader is shown both with
    // and without that callback.
    internal val lambda_4: @Composable () -> Unit = {
        LightHeader(onBack = {}, onRefresh = {}, title = "Setting")
    }
}

object `ComposableSingletons$HeaderStateKt`
{
    // Color.Unspecified makes Icon draw the logo in its own colours instead of applying a tint.
    internal val lambda_1: @Composable () -> Unit = {
        Icon(SR.images.utrade.imageVector(), "home logo", tint = Color.Unspecified)
    }
    internal val lambda_2: @Composable () -> Unit = {
        DefaultIcon(SR.images.notification_4_line.imageVector())
    }
    internal val lambda_3: @Composable () -> Unit = {
        DefaultIcon(SR.images.search_line.imageVector())
    }
    internal val lambda_4: @Composable () -> Unit = {
        DefaultIcon(SR.images.arrow_left_s_line.imageVector())
    }
    
    // These two row-scoped lambdas are empty and add no content to the row that invokes them.
    internal val lambda_5: @Composable RowScope.() -> Unit = {}
    internal val lambda_6: @Composable RowScope.() -> Unit = {}
    
    internal val lambda_7: @Composable () -> Unit = {
        DefaultIcon(SR.images.arrow_left_s_line.imageVector())
    }
    
    // This reserves 48 dp of width in the row without drawing anything.
    internal val lambda_8: @Composable RowScope.() -> Unit = {
        Spacer(Modifier.width(48.dp))
    }

    internal val lambda_9: @Composable () -> Unit = {
        DefaultIcon(SR.images.arrow_left_s_line.imageVector())
    }
    
    internal val lambda_10: @Composable () -> Unit = {
        DefaultIcon(SR.images.search_line.imageVector())
    }

    internal val lambda_11: @Composable () -> Unit = {
        DefaultIcon(SR.images.loop_right_line.imageVector())
    }
    
    internal val lambda_12: @Composable () -> Unit = {
        DefaultIcon(SR.images.search_line.imageVector())
    }
}
