/*
 * Draws ImagePickerDialog with dismiss, camera and gallery callbacks that all do nothing.
 */
package com.talrotia.app.utrade.compose.image_picker

import androidx.compose.runtime.Composable

internal val noOpImagePickerDialog: @Composable () -> Unit = {
        ImagePickerDialog(onDismissRequest = {  }, onCameraClicked = {  }, onGalleryClicked = {  })
    }
