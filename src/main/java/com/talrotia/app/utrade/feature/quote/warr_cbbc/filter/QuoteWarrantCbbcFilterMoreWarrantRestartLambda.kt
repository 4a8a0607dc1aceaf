/*
 * Keeps two no-argument actions, seven single-argument change callbacks, a container, a modifier
 * and three Int values. On every call it forwards all of them to restartMoreWarrantFilter, adding
 * the Composer and Int it receives.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Restart lambda for the "more warrant" filter content; hands the captured arguments back on recomposition
class QuoteWarrantCbbcFilterMoreWarrantRestartLambda(
    val action0: () -> Any?,
    val action1: () -> Any?,
    val change2: (Any?) -> Any?,
    val change3: (Any?) -> Any?,
    val change4: (Any?) -> Any?,
    val change5: (Any?) -> Any?,
    val change6: (Any?) -> Any?,
    val change7: (Any?) -> Any?,
    val change8: (Any?) -> Any?,
    val container: QuoteWarrantCbbcFilterMoreWarrantContainer,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int,
    val changed2: Int
) : (Any?, Any?) -> Any?
{
    /**
     * param1 must be a Composer and param2 an Int; anything else throws at the cast, and the
     * result of the call is returned unchanged.
     */
    override fun invoke(param1: Any?, param2: Any?): Any?
    {
        return restartMoreWarrantFilter(
            action0,
            action1,
            change2,
            change3,
            change4,
            change5,
            change6,
            change7,
            change8,
            container,
            modifier,
            changed,
            changed1,
            changed2,
            param1 as Composer,
            param2 as Int
        )
    }


}
