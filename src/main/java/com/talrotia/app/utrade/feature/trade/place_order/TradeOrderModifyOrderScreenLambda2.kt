/*
 * Captures every argument of one modifyOrderScreenContent call so that the call can be run again
 * later as a (Composer, Int) -> Unit function. That is the function shape Compose uses to re-run a
 * composable. The values are fixed when the object is built, so each run sees the same modifier,
 * callbacks, strings, view model and ints.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class TradeOrderModifyOrderScreenLambda2(
    private val modifier: Modifier,
    private val callback1: () -> Unit,
    private val callback2: () -> Unit,
    private val stringArg3: String,
    private val stringArg4: String,
    private val stringArg5: String,
    private val stringArg6: String,
    private val stringArg7: String,
    private val stringArg8: String,
    private val stringArg9: String,
    private val stringArg10: String,
    private val stringArg11: String,
    private val stringArg12: String,
    private val stringArg13: String,
    private val stringArg14: String,
    private val stringArg15: String,
    private val stringArg16: String,
    private val viewModel: TradeOrderModificationViewModel,
    private val intArg18: Int,
    private val intArg19: Int,
    private val intArg20: Int
) : (Composer, Int) -> Unit {
    /**
     * The captured fields are forwarded in constructor order, followed by the composer and changed
     * flags this method receives. Most fields are Strings, so if they are reordered against the
     * callee's parameters the compiler will not notice and values will land in the wrong
     * parameters.
     */
    override fun invoke(composer: Composer, changed: Int) {
        modifyOrderScreenContent(
            modifier,
            callback1,
            callback2,
            stringArg3,
            stringArg4,
            stringArg5,
            stringArg6,
            stringArg7,
            stringArg8,
            stringArg9,
            stringArg10,
            stringArg11,
            stringArg12,
            stringArg13,
            stringArg14,
            stringArg15,
            stringArg16,
            viewModel,
            intArg18,
            intArg19,
            intArg20,
            composer,
            changed
        )
    }
}
