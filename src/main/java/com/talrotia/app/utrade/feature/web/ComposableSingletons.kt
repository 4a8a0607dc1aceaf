/*
 * Holds two stored composable lambdas that each draw the loop-right image as a DefaultIcon,
 * differing only in how the tint is set.
 */
package com.talrotia.app.utrade.feature.web

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

internal object ComposableSingletons {
  /**
   * Passes the default icon color explicitly as the tint.
   */
  val lambda1: @Composable () -> Unit = { DefaultIcon(
    SR.images.loop_right_line.imageVector(),
    tint = SR.colors.icon_default()
  ) }

  /**
   * Omits tint, so DefaultIcon's own default parameter applies.
   */
  val lambda2: @Composable () -> Unit = { DefaultIcon(
    SR.images.loop_right_line.imageVector()
  ) }
}
