/*
 * Names three ordered steps; ordinal runs from 0 for Step1 to 2 for Step3.
 */
package com.talrotia.app.utrade.feature.fund.deposit.registration

enum class FundDepositRegistrationPages {
    Step1,
    Step2,
    Step3,
}
