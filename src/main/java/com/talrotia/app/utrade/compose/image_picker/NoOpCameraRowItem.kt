/*
 * Holds a composable lambda that draws a RowItem with the ic_camera icon and the localized camera
 * title, whose click handler is empty, so tapping does nothing.
 */
package com.talrotia.app.utrade.compose.image_picker

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.talrotia.app.utrade.R
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal val noOpCameraRowItem: @Composable () -> Unit = {
        RowItem(onClick = {  }, painter = painterResource(R.drawable.ic_camera),
        title = SR.strings.action_camera.invoke()
        ,)
    }
