/*
 * Supplies Compose previews with four chip states, one each for RECOMMEND, PROCESSING, AUTHORIZED
 * and REJECTED, each wrapped in the _PP_EddaStatusChip holder; a preview given this provider
 * renders once per value.
 */
package com.talrotia.app.utrade.feature.fund.deposit

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaRegistrationStatus

class _PPP_EddaStatusChip : PreviewParameterProvider<_PP_EddaStatusChip> {
    override val values: Sequence<_PP_EddaStatusChip> =
        sequenceOf(
            _PP_EddaStatusChip(EddaRegistrationStatus.RECOMMEND),
            _PP_EddaStatusChip(EddaRegistrationStatus.PROCESSING),
            _PP_EddaStatusChip(EddaRegistrationStatus.AUTHORIZED),
            _PP_EddaStatusChip(EddaRegistrationStatus.REJECTED),
        )
}
