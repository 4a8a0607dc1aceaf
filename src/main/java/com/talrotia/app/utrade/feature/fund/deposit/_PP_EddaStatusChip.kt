/*
 * Holds the one EddaRegistrationStatus that a status-chip preview is rendered with.
 */
package com.talrotia.app.utrade.feature.fund.deposit

import com.talrotia.app.utrade.feature.fund.deposit.model.EddaRegistrationStatus

data class _PP_EddaStatusChip(val status: EddaRegistrationStatus)
