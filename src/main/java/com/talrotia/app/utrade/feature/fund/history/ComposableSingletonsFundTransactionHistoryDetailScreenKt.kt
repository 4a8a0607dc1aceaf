/*
 * Holds two fixed composable lambdas that render detail-screen parts with sample data: one draws
 * the whole InternalScreen for a single record, the other one InternalDetailItem.
 */
package com.talrotia.app.utrade.feature.fund.history

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.api.model.edda.CashInOutRecord
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal object ComposableSingletonsFundTransactionHistoryDetailScreenKt {
  /**
   * Status "N" matches the PROCESSING code in CashInOutHistoryStatus, and both dates are
   * fourteen-digit strings.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    InternalScreen(
        referenceNumber = "123-456",
        cashInOutRecord = CashInOutRecord(amount = "100.0", dateTime = "20240510140000",
            fcyCurrency = "HKD", feeCollectedDate = "20240510100000",
            refNumber = "123456789", remark = "Hello world",
            status = "N"))

  }

  /**
   * Only the value is literal; the label comes from a string resource through invoke.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    InternalDetailItem(label = invoke(SR.strings.trade_transaction_history_deposit_field_refNumber),
        value = "123456789")

  }
}
