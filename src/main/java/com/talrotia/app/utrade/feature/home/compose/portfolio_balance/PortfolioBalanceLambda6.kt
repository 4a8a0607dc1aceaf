/*
 * Holds the fifteen arguments of a portfolioBalanceContent call as a function of Composer and Int,
 * so the same call can be run again later with whichever composer is supplied.
 */
package com.talrotia.app.utrade.feature.home.compose.portfolio_balance

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.talrotia.app.shared.api.ApiResult

class PortfolioBalanceLambda6(val callback0: () -> Unit, val callback1: () -> Unit, val callback2: () -> Unit, val callback3: () -> Unit, val flag1: Boolean, val callback4: () -> Unit, val flag2: Boolean, val callback5: () -> Unit, val modifier: Modifier, val result: ApiResult<*>, val result1: ApiResult<*>, val flag3: Boolean, val index0: Int, val index1: Int, val index2: Int) :
    Function2<Composer, Int, Unit> {
    /**
     * Passes the stored values in constructor order, then the given composer and index, and
     * returns that call's result.
     */
    override operator fun invoke(composer: Composer, index: Int) {
        return portfolioBalanceContent(this.callback0, this.callback1, this.callback2, this.callback3, this.flag1, this.callback4, this.flag2, this.callback5, this.modifier, this.result, this.result1, this.flag3, this.index0, this.index1, this.index2, composer, index)
    }
}
