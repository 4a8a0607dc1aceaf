/*
 * Previews the important-notice list with a successful result holding four sample notices, so the
 * list renders its loaded state; paging and item clicks do nothing.
 */
package com.talrotia.app.utrade.feature.important_notice

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.ImportantNoticeData

@Preview
@Composable
fun ImportantNoticeListPreview() {
    // The messages grow from one short sentence to the full text, and the longest is repeated, so
    // rows of different heights show side by side; all four share one timestamp and are marked not
    // clickable, and reaching the end calls a loadNextPage that does nothing.
    ImportantNoticeList(
        loadNextPage = {  },
        onClickItem = {  },
        resp =  ApiResult.Success(
            listOf(
                ImportantNoticeData(
                    timestamp = 1723716390650,
                    message = "All trading sessions for HKEX/SZHK/SEHK.",
                    isClickable = false,
                ),
                ImportantNoticeData(
                    timestamp = 1723716390650,
                    message = "All trading sessions for HKEX/SZHK/SEHK cancelled on 8 September 2023.",
                    isClickable = false,
                ),
                ImportantNoticeData(
                    timestamp = 1723716390650,
                    message = "All trading sessions for HKEX/SZHK/SEHK cancelled on 8 September 2023 due to black rainstorm warning. Kindly refer to HKEX website for\u00a0more\u00a0details.",
                    isClickable = false,
                ),
                ImportantNoticeData(
                    timestamp = 1723716390650,
                    message = "All trading sessions for HKEX/SZHK/SEHK cancelled on 8 September 2023 due to black rainstorm warning. Kindly refer to HKEX website for\u00a0more\u00a0details.",
                    isClickable = false,
                )
            )
        )

    )
}
