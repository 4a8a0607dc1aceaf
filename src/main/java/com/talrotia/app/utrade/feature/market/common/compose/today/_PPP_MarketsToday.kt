/*
 * Supplies Compose previews with three states of markets-today data, in order: a successful result
 * with four index rows, an error and loading. Each state is a _PP_MarketsToday wrapping one
 * ApiResult.
 */
package com.talrotia.app.utrade.feature.market.common.compose.today

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.shared.util.DEFAULT_TIMEZONE
import com.talrotia.app.shared.util.getNow
import kotlinx.datetime.LocalDateTime

/**
 * As a PreviewParameterProvider, it hands each value in turn to a preview parameter, so one
 * preview renders once per state.
 */
internal class _PPP_MarketsToday : PreviewParameterProvider<_PP_MarketsToday> {
    /**
     * The Success time tag takes the current time in DEFAULT_TIMEZONE once, when the provider is
     * created. The Error uses its default arguments, and the eager list is exposed as a Sequence.
     */
    override val values: Sequence<_PP_MarketsToday> = listOf(
            _PP_MarketsToday(
                ApiResult.Success(
                    listOf(
                        IndexListData(
                            "HSIS.HSI", "Hang Seng Index", 16585.22, 16555.73, 16592.00, 0.17, 28.59
                        ),
                        IndexListData(
                            "HSIS.TEH", "Hang Seng Tech Index", 3699.13, 3552.72, 3706.16, -0.73, -27.37
                        ),
                        IndexListData(
                            "HSIS.CEI", "China Enterprises Index", 5604.32, 5449.91, 5609.36, -0.15, -8.33
                        ),
                        IndexListData(
                            "HSIS.CCI", "China-Aff Corporations ", 3207.55, 3183.56, 3211.61, -0.03, -0.86
                        ),
                    ),
                    timeTag = ApiResult.TimeTag.ServerProcessed(
                        LocalDateTime.getNow(DEFAULT_TIMEZONE), DEFAULT_TIMEZONE
                    ),
                    connectionTag = ApiResult.ConnectionTag.Snapshot.RealTime
                )
            ),
            _PP_MarketsToday(ApiResult.Error()),
            _PP_MarketsToday(ApiResult.Loading),
        ).asSequence()
}
