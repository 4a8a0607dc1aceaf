/*
 * Pairs a client bank account with its bank details, and the bank may be null.
 */
package com.talrotia.app.utrade.feature.fund.deposit.model

import com.talrotia.app.utrade.shared.api.model.edda.EddaBank
import com.talrotia.app.utrade.shared.api.model.edda.EddaClientBankAccount

data class EddaInternalBankModel(
    val bank: EddaBank?,
    val clientBankAccount: EddaClientBankAccount,
)
