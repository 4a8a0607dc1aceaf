/*
 * Previews a single important-notice row with the longest sample message, marked not clickable,
 * and a read-detail callback that does nothing, so its wrapping can be checked.
 */
package com.talrotia.app.utrade.feature.important_notice

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.talrotia.app.shared.dclb.model.ImportantNoticeData

@Preview
@Composable
fun ImportantNoticeRowPreview() {
    ImportantNoticeRow(
        data = ImportantNoticeData(
            timestamp = 1723716390650,
            message = "All trading sessions for HKEX/SZHK/SEHK cancelled on 8 September 2023 due to black rainstorm warning. Kindly refer to HKEX website for\u00a0more\u00a0details.",
            isClickable = false,
        ),
        onClickReadDetail = {  }
    )
}
