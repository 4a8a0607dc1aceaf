/*
 * Keeps composable lambdas as single shared values, so callers reuse one instance instead of
 * building a new lambda each time. Two are LazyItemScope bodies for list rows, showing a loading
 * block or a full-width empty block. The rest render InternalScreen in each EipoHistoryUiState, or
 * a single history item or row, using fixed sample data and a refresh callback that does nothing.
 */
package com.talrotia.app.utrade.feature.eipo.history

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talrotia.app.shared.dclb.model.eipo.EIPOHistoryData
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock

internal object ComposableSingletonsEipoHistoryScreenKt {
  internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = @Composable { LoadingBlock() }

  internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = @Composable {
    EmptyDataBlock(Modifier.fillMaxWidth())
  }

  internal val `lambda-3`: @Composable () -> Unit = @Composable {
    // All three list entries carry the same code, name, currency and amount, so they render as
    // identical rows.
    InternalScreen(
        onRefresh = {  },
        state = EipoHistoryUiState.Success(
          dataList = listOf(EIPOHistoryData(
          "00223",
          "Hello",
          "HKD",
          1234.0,
        ),
        EIPOHistoryData("00223",
          "Hello",
          "HKD",
          1234.0,
        ),
        EIPOHistoryData("00223",
          "Hello",
          "HKD",
          1234.0,
        )),),
        )
  }

  internal val `lambda-4`: @Composable () -> Unit = @Composable {
    InternalScreen(
        onRefresh = {  },
        state = EipoHistoryUiState.Error(),
        )
  }

  internal val `lambda-5`: @Composable () -> Unit = @Composable {
    InternalScreen(
        onRefresh = {  },
        state = EipoHistoryUiState.Loading,
        )
  }

  internal val `lambda-6`: @Composable () -> Unit = @Composable {
    EipoHistoryItem(
        data = EIPOHistoryData(
          "00223",
          "Hello",
          "HKD",
          1234.0,
        ),
        )
  }

  internal val `lambda-7`: @Composable () -> Unit = @Composable {
    // The value is a fixed dash string shown beside a fixed label.
    EipoHistoryItemRow(
        label = "輸入時間",
        value = "---",
        )
  }
}
