/*
 * Keeps three fixed composable lambdas that render the history list with sample data: a screen
 * with one record, a screen with an empty list, and a single row. Every click handler is an empty
 * lambda, so taps do nothing here.
 */
package com.talrotia.app.utrade.feature.fund.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talrotia.app.utrade.shared.api.model.edda.CashInOutRecord
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal object ComposableSingletonsFundTransactionHistoryScreenKt {
  /**
   * The one record has status "N", which matches the PROCESSING code in CashInOutHistoryStatus.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    InternalFundTransactionHistoryScreen(
        modifier = Modifier.background(invoke(SR.colors.surface_primary)).fillMaxSize(),
        onItemClick = {  },
        data = listOf(CashInOutRecord(amount = "100.0", dateTime = "20240510140000",
                fcyCurrency = "HKD", feeCollectedDate = "20240510100000",
                refNumber = "123456789", remark = "Hello world", status = "N")))

  }

  /**
   * Passing emptyList shows how the screen renders when there are no records.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    InternalFundTransactionHistoryScreen(
        modifier = Modifier.background(invoke(SR.colors.surface_primary)).fillMaxSize(),
        onItemClick = {  },
        data = emptyList())

  }

  /**
   * Draws one row on its own, without the screen's surface_primary background or fillMaxSize
   * modifier.
   */
  internal val `lambda-3`: @Composable () -> Unit = {
    InternalTransactionHistoryItem(
        onClick = {  },
        item = CashInOutRecord(amount = "100.0", dateTime = "20240510140000",
                fcyCurrency = "HKD", feeCollectedDate = "20240510100000",
                refNumber = "123456789", remark = "Hello world", status = "N"))

  }
}
