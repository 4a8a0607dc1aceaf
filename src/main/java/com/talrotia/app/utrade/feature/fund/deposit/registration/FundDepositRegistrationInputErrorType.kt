/*
 * Enumerates registration input error kinds; the identity number has three position-specific
 * cases.
 */
package com.talrotia.app.utrade.feature.fund.deposit.registration

enum class FundDepositRegistrationInputErrorType {
    IDENTITY_TYPE,

    IDENTITY_NUMBER_HK_START,
    IDENTITY_NUMBER_HK_CENTER,
    IDENTITY_NUMBER_HK_END,

    IDENTITY_NUMBER_OTHER,
    IDENTITY_NUMBER,
    AGREEMENT,
}
