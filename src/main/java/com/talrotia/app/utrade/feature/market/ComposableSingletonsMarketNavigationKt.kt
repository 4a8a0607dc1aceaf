/*
 * Holds eleven parameterless composable lambdas, each drawing DefaultIcon with the search_line
 * image converted by imageVector(). They take no input and share no state, so each gives the same
 * icon whenever and in whatever order it is invoked. A change to one lambda does not carry over to
 * the others, since each repeats the same call.
 */
package com.talrotia.app.utrade.feature.market

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector

object ComposableSingletonsMarketNavigationKt {

    /**
     * imageVector() runs inside the lambda body, so the image is resolved on every composition
     * rather than once when the object is built.
     */
    internal val lambda1: @Composable () -> Unit =
        {
            DefaultIcon(SR.images.search_line.imageVector())
        }

    internal val lambda2: @Composable () -> Unit =
        {
            DefaultIcon(SR.images.search_line.imageVector())
        }

    internal val lambda3: @Composable () -> Unit =
        {
            DefaultIcon(SR.images.search_line.imageVector())
        }

    internal val lambda4: @Composable () -> Unit =
        {
            DefaultIcon(SR.images.search_line.imageVector())
        }

    internal val lambda5: @Composable () -> Unit =
        {
            DefaultIcon(SR.images.search_line.imageVector())
        }

    internal val lambda6: @Composable () -> Unit =
        {
            DefaultIcon(SR.images.search_line.imageVector())
        }

    internal val lambda7: @Composable () -> Unit =
        {
            DefaultIcon(SR.images.search_line.imageVector())
        }

    internal val lambda8: @Composable () -> Unit =
        {
            DefaultIcon(SR.images.search_line.imageVector())
        }

    internal val lambda9: @Composable () -> Unit =
        {
            DefaultIcon(SR.images.search_line.imageVector())
        }

    internal val lambda10: @Composable () -> Unit =
        {
            DefaultIcon(SR.images.search_line.imageVector())
        }

    /**
     * Matches lambda1 through lambda10 exactly; keep them in step if the icon must look the same
     * everywhere.
     */
    internal val lambda11: @Composable () -> Unit =
        {
            DefaultIcon(SR.images.search_line.imageVector())
        }
}
