/*
 * Declares three ordered cash-in page steps; their ordinals follow declaration order.
 */
package com.talrotia.app.utrade.feature.fund.deposit.cash_in

enum class FundDepositCashInPages { Step1, Step2, Step3 }
