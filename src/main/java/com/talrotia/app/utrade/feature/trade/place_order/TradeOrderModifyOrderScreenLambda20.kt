/*
 * Captures every argument of one modifyOrderScreenSection call so that the call can be replayed as
 * a (Composer, Int) -> Unit function, the shape Compose uses to re-run a composable. This includes
 * the composable content lambda and the flag. The two MutableState holders are stored as objects
 * rather than as their values. Every replay therefore passes the same state holders, and the
 * callee can still see their current contents.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class TradeOrderModifyOrderScreenLambda20(
    private val modifier: Modifier,
    private val callback1: () -> Unit,
    private val callback2: () -> Unit,
    private val content: @Composable () -> Unit,
    private val flag: Boolean,
    private val stringArg5: String,
    private val stringArg6: String,
    private val stringArg7: String,
    private val stringArg8: String,
    private val stringArg9: String,
    private val stringArg10: String,
    private val stringArg11: String,
    private val stringArg12: String,
    private val state13: MutableState<Any?>,
    private val state14: MutableState<Any?>,
    private val stringArg15: String,
    private val stringArg16: String,
    private val stringArg17: String,
    private val intArg18: Int,
    private val intArg19: Int,
    private val intArg20: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments go out in constructor order, then the composer and the changed flags. Most are
        // Strings, so the types will not catch a swapped position.
        modifyOrderScreenSection(
            modifier,
            callback1,
            callback2,
            content,
            flag,
            stringArg5,
            stringArg6,
            stringArg7,
            stringArg8,
            stringArg9,
            stringArg10,
            stringArg11,
            stringArg12,
            state13,
            state14,
            stringArg15,
            stringArg16,
            stringArg17,
            intArg18,
            intArg19,
            intArg20,
            composer,
            changed
        )
    }
}
