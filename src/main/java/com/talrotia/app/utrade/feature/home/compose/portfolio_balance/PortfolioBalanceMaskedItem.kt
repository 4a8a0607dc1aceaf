/*
 * Draws one masked-value icon as a lazy-list item, sized from iconSize and tinted with iconColor,
 * both fixed when the instance is built.
 */
package com.talrotia.app.utrade.feature.home.compose.portfolio_balance

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector

class PortfolioBalanceMaskedItem(val iconSize: Dp, val iconColor: Color) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * The LazyItemScope and item index are ignored, so every item drawn by one instance looks
     * identical.
     */
    override operator fun invoke(lazyItemScope: LazyItemScope, index0: Int, composer: Composer, index1: Int) {
        val modifierSize16: Modifier = Modifier.size(this.iconSize)
        // The mask_letters image is resolved with the composer handed to invoke.
        val maskLetters: ImageVector = imageVector(SR.images.mask_letters, composer, 0b1000)
        DefaultIcon(maskLetters, modifierSize16, null, this.iconColor, composer, 0, 0b0100)
    }
}
