/*
 * Shows a bottom sheet with gallery and camera options, launches the matching activity-result
 * contract, and reports one image Uri or null back through a callback. ImagePickerModal owns the
 * launchers and the two error dialogs, and it shows ImagePickerDialog while the caller's shared
 * MutableState flag is true. When an option is chosen or the user cancels, the sheet first hides
 * itself through internalDismiss and only then tells the modal whether the user cancelled. The
 * camera path runs in a fixed order: permission request, then a temporary Uri is created and
 * stored, then TakePicture writes into that Uri. Content and RowItem lay out the sheet body.
 */
package com.talrotia.app.utrade.compose.image_picker

import android.Manifest
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons.Filled
import androidx.compose.material.icons.filled.Rule
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.R
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.ComposeFileProvider
import com.talrotia.app.utrade.util.invoke
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A composable modal UI for selecting an image from either the device's gallery or camera.
 *
 * Usage:
 *  ImagePickerModal(
 *      onRetrieveUri = onRetrieveUri,
 *      isDisplayImagePicker = isDisplayImagePicker
 *  )
 *  Button(onClick = { isDisplayImagePicker.value = true })
 *
 * @param onRetrieveUri Callback invoked when user selects or cancels image picking.
 *                      Returns the selected image [Uri], or `null` on cancel/failure.
 * @param isDisplayImagePicker State flag indicating whether the bottom sheet modal is shown.
 *                            Setting this to true will trigger showing the `ImagePickerDialog`.
 *                            Reset to false on cancellation or completion of picking.
 */
@Composable
fun ImagePickerModal(
    onRetrieveUri: (Uri?) -> Unit,
    isDisplayImagePicker: MutableState<Boolean>,
) {
    val context = LocalContext.current
    // Saved with rememberSaveable so the temporary camera Uri survives the activity being
    // recreated while the camera app is in front. TakePicture reports only a Boolean, so this
    // state is the one place the photo's location can be read back from.
    val uri = rememberSaveable { mutableStateOf<Uri?>(null) }

    // Forwards the picker's result unchanged, which is the chosen Uri, or null when the user backs
    // out without choosing.
    val photoPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { onRetrieveUri(it) }
    )

    // On success the Uri stored in uri just before launch is passed on. On failure or cancel the
    // caller gets null even though a temporary Uri was created.
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
        onResult = { isSuccess -> onRetrieveUri(if (isSuccess) uri.value else null) }
    )

    // Both error dialogs share one slot below. When both flags are true, the permission dialog is
    // shown first and the retrieval dialog appears only after the first one closes.
    val showPermissionErrorDialog = remember { mutableStateOf(false) }
    val showRetrieveImageErrorDialog = remember { mutableStateOf(false) }

    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (isGranted) {
                // A fresh temporary Uri is created on every grant. It must be stored in uri before
                // launching, because the camera result callback reads it from there.
                val newUri = ComposeFileProvider.createTempImageUri(context)
                uri.value = newUri
                cameraLauncher.launch(newUri)
            } else {
                // A denied permission shows the error dialog, and the caller is notified only once
                // that dialog is confirmed or dismissed.
                showPermissionErrorDialog.value = true
            }
        }
    )

    // Confirming or dismissing either dialog goes through onFailed. The caller therefore receives
    // null and the picker flag is cleared exactly when the user closes the dialog.
    if (showPermissionErrorDialog.value) {
        UtradeMessageDialog(
            onDismissRequest = {
                showPermissionErrorDialog.value = false
                onFailed(isDisplayImagePicker, onRetrieveUri)
            },
            message = SR.strings.error_camera_permission(),
            buttonRight = DialogButton(SR.strings.action_confirm()) {
                showPermissionErrorDialog.value = false
                onFailed(isDisplayImagePicker, onRetrieveUri)
            }
        )
    } else if (showRetrieveImageErrorDialog.value) {
        UtradeMessageDialog(
            onDismissRequest = {
                showRetrieveImageErrorDialog.value = false
                onFailed(isDisplayImagePicker, onRetrieveUri)
            },
            message = SR.strings.error_retrieve_image(),
            buttonRight = DialogButton(SR.strings.action_confirm()) {
                showRetrieveImageErrorDialog.value = false
                onFailed(isDisplayImagePicker, onRetrieveUri)
            }
        )
    }

    // Cancelling the sheet reports null right away. Choosing gallery or camera only clears the
    // flag, and the real result arrives later from the launcher callbacks above.
    if (isDisplayImagePicker.value) {
        ImagePickerDialog(
            onDismissRequest = { isCancelled ->
                isDisplayImagePicker.value = false
                if (isCancelled) onRetrieveUri(null)
            },
            onGalleryClicked = {
                runCatching {
                    // If launching the picker throws, no result callback will ever come. The
                    // retrieval error dialog is shown instead so the caller still gets null
                    // through onFailed.
                    photoPickerLauncher.launch(PickVisualMediaRequest(
                        mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
                    ))
                }.onFailure { showRetrieveImageErrorDialog.value = true }
            },
            onCameraClicked = {
                runCatching {
                    // A launch that throws is treated the same as a denied permission and leads to
                    // the same error dialog.
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }.onFailure { showPermissionErrorDialog.value = true }
            }
        )
    }
}

/**
 * Shared end state for every failure path: the picker is hidden and the caller is told there is no
 * image.
 */
private fun onFailed(
    isDisplayImagePicker: MutableState<Boolean>,
    onRetrieveUri: (Uri?) -> Unit
) {
    isDisplayImagePicker.value = false
    onRetrieveUri(null)
}


/**
 * Bottom sheet offering gallery and camera options, with a cancel button at the bottom.
 * [onDismissRequest] receives true when the user cancelled.
 */
@Composable
fun ImagePickerDialog(
    onDismissRequest: (Boolean) -> Unit,
    onGalleryClicked: () -> Unit,
    onCameraClicked: () -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    scope: CoroutineScope = rememberCoroutineScope()
) {
    // A swipe down or a tap outside the sheet counts as a cancel and passes true.
    ModalBottomSheet(
        onDismissRequest = { onDismissRequest(true) },
        sheetState = state,
        containerColor = SR.colors.surface_primary(),
        contentColor = SR.colors.surface_primary()
    ) {
        // For the two options, the external handler runs before the sheet starts hiding, so the
        // launch is not delayed by the hide animation. The callback still reports false so the
        // modal waits for the launcher's result.
        Content(
            onCancelClicked = { internalDismiss(scope, state, onDismissRequest, true) },
            onGalleryClicked = {
                onGalleryClicked()
                internalDismiss(scope, state, onDismissRequest, false)
            },
            onCameraClicked = {
                onCameraClicked()
                internalDismiss(scope, state, onDismissRequest, false)
            }
        )
    }
}

// Hides the sheet and reports the dismissal once it is no longer visible.
private fun internalDismiss(
    scope: CoroutineScope,
    state: SheetState,
    onDismissRequest: (Boolean) -> Unit,
    isCancelled: Boolean
) {
    // invokeOnCompletion also runs when the hide coroutine is cancelled. Checking isVisible means
    // an interrupted hide that leaves the sheet on screen reports nothing, and the sheet stays
    // open.
    scope
        .launch { state.hide() }
        .invokeOnCompletion { if (!state.isVisible) onDismissRequest(isCancelled) }
}

/**
 * Preview with no-op handlers, using the default sheet state and scope.
 */
@Composable
@Preview
private fun _P_ImagePickerDialog() {
    UtradeTheme { ImagePickerDialog({}, {}, {}) }
}


@Composable
internal fun Content(
    onCancelClicked: () -> Unit,
    onGalleryClicked: () -> Unit,
    onCameraClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(
            containerColor = SR.colors.surface_primary(),
            contentColor = SR.colors.surface_primary()
        )
    ) {
        Column(Modifier.fillMaxWidth()) {
            // Only the option rows scroll, so the cancel button below stays visible on short
            // screens.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                RowItem(
                    onClick = onGalleryClicked,
                    painter = painterResource(id = R.drawable.ic_gallery),
                    title = SR.strings.action_gallery()
                )
                HorizontalDivider(thickness = 1.dp, color = SR.colors.border_primary())
                RowItem(
                    onClick = onCameraClicked,
                    painter = painterResource(id = R.drawable.ic_camera),
                    title = SR.strings.action_camera()
                )
            }
            HorizontalDivider(thickness = 1.dp, color = SR.colors.border_primary())

            // The whole 48.dp-high, full-width box is the tap target for cancel, not just the
            // text.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .clickable { onCancelClicked() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = SR.strings.action_cancel(),
                    color = SR.colors.text_primary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        }
    }
}

@Composable
@Preview(locale = "zh_rHK")
private fun _P_Content() {
    UtradeTheme { Content({}, {}, {}) }
}

@Composable
internal fun RowItem(
    onClick: () -> Unit,
    painter: Painter,
    title: String,
    modifier: Modifier = Modifier
) {
    // clickable is applied before padding, so the full 56.dp row, padding included, responds to
    // taps and shows the ripple.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(SR.colors.surface_primary())
            .clickable { onClick() }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DefaultIcon(
            painter = painter,
            modifier = Modifier.size(26.dp),
            tint = SR.colors.icon_default()
        )
        // weight(1f) gives the title all the width left after the 26.dp icon and the 8.dp spacing.
        Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            // The title is kept to one line. AutoWidthText is given a font size range from 1.sp to
            // 16.sp to pick from within that width.
            AutoWidthText(
                text = title,
                fontSizeRange = FontSizeRange(1.sp,16.sp),
                color = SR.colors.text_primary(),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                maxLines = 1,
            )
        }
    }
}

@Composable
@Preview(locale = "zh_rHK")
private fun _P_RowItem() {
    // Uses a Material vector icon, so the preview does not depend on app drawables.
    UtradeTheme { RowItem({}, rememberVectorPainter(Filled.Rule), "My Title") }
}
