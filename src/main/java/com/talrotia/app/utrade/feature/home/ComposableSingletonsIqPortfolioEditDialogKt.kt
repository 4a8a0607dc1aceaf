/*
 * Holds fixed composable lambdas for the portfolio edit dialog: a drag handle, a close-circle
 * icon, two renderings of IqPortfolioEditContent, a date field and a shares field. Each lambda is
 * a val on a singleton object. It is therefore created once and the same instance is handed out on
 * every recomposition. The two content lambdas pass seven no-op callbacks, the same watchlist type
 * and the same stock code ("00700" on StockMarket.HK). They differ only in the last five
 * positional arguments.
 */
package com.talrotia.app.utrade.feature.home

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.CustomDragHandle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.watchlist.UserWatchlistType

/**
 * The fields are internal, so only this module can read them. Since the lambdas take no
 * parameters, every value they show is hard-coded: date "31/10/2024", shares "10", and a 140.dp
 * width on both the date and shares fields. lambda_3 passes null, null, null, null and false as
 * its last five arguments, while lambda_4 passes null, 10, 10.0, 10.0 and true. The shares field
 * keeps its TextFieldValue in remembered state, so the value lasts across recompositions, while
 * its onValueChanged callback does nothing.
 */
object `ComposableSingletons$IqPortfolioEditDialogKt` {

    /**
     * 對話框之拖曳把手
     */
    @Suppress("ComposableLambdaParameterNaming")
    internal val lambda_1: @Composable () -> Unit = {
        CustomDragHandle()
    }

    /**
     * 對話框之關閉圖示
     */
    @Suppress("ComposableLambdaParameterNaming")
    internal val lambda_2: @Composable () -> Unit = {
        DefaultIcon(
            imageVector = SR.images.close_circle_line.imageVector(),
        )
    }

    /**
     * 置入框內之各子View
     */
    @Suppress("ComposableLambdaParameterNaming")
    internal val lambda_3: @Composable () -> Unit = {
        IqPortfolioEditContent(
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            UserWatchlistType.IqPortfolio.IqPortfolioHk.IqPortfolioHk1,
            StockCode("00700", StockMarket.HK),
            null,
            null,
            null,
            null,
            false,
        )
    }


    /**
     * 置入框內展開後的各子View
     */
    @Suppress("ComposableLambdaParameterNaming")
    internal val lambda_4: @Composable () -> Unit = {
        IqPortfolioEditContent(
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            UserWatchlistType.IqPortfolio.IqPortfolioHk.IqPortfolioHk1,
            StockCode("00700", StockMarket.HK),
            null,
            10,
            10.0,
            10.0,
            true,
        )
    }


    /**
     * 置入框內之日期選擇欄位
     * */
    @Suppress("ComposableLambdaParameterNaming")
    internal val lambda_5: @Composable () -> Unit = {
        DefaultItem(
            value = "31/10/2024",
            title = SR.strings.watchlist_portfolio_Date(),
            onClick = {},
            modifier = Modifier.width(140.dp),
        )
    }

    /**
     * 置入框內之股數輸入欄位 10
     */
    @Suppress("ComposableLambdaParameterNaming")
    internal val lambda_6: @Composable () -> Unit = {
        EditTextItem(
            onValueChanged = {},
            title = SR.strings.watchlist_portfolio_shares(),
            value = remember { mutableStateOf(TextFieldValue("10")) },
            keyboardOptions = KeyboardOptions(),
            keyboardActions = KeyboardActions(),
            modifier = Modifier
                .width(140.dp)
        )
    }
}
