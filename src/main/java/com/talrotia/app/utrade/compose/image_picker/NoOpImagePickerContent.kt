/*
 * Draws Content with camera, gallery and cancel callbacks that all do nothing.
 */
package com.talrotia.app.utrade.compose.image_picker

import androidx.compose.runtime.Composable

internal val noOpImagePickerContent: @Composable () -> Unit = {
        Content(onCameraClicked = {  }, onGalleryClicked = {  }, onCancelClicked = {  })
    }
