/*
 * Shows the important-notice detail bottom sheet in the IDE preview, with one fixed non-clickable
 * sample notice and no-op callbacks, inside a full-size box aligned to the top start.
 */
package com.talrotia.app.utrade.feature.important_notice

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.talrotia.app.shared.dclb.model.ImportantNoticeData

@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true)
@Composable
fun ImportantNoticeDetailBottomSheetDialogPreview() {
    Box(modifier = androidx.compose.ui.Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart){
        // The two empty lambdas fill the dialog's leading callback parameters; the non-breaking
        // spaces keep the message's last three words on one line when it wraps.
        ImportantNoticeDetailBottomSheetDialog(
            {  },
            {  },
            data = ImportantNoticeData(
                timestamp = 1723716390650,
                message = "All trading sessions for HKEX/SZHK/SEHK cancelled on 8 September 2023 due to black rainstorm warning. Kindly refer to HKEX website for\u00a0more\u00a0details.",
                isClickable = false
            )
        )
    }

}
