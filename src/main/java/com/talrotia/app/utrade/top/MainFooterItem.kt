/*
 * Chooses the title string and vector icon that Compose shows for a footer entry, based on login
 * state and selection. Implementers supply six resource IDs, and the two composable helpers pick
 * among them, so both helpers must run inside composition.
 */
package com.talrotia.app.utrade.top

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

interface MainFooterItem {
    val beforeLoginTitleTextId: Int
    val beforeLoginSelectedIconId: Int
    val beforeLoginDeselectedIconId: Int
    val afterLoginTitleTextId: Int
    val afterLoginSelectedIconId: Int
    val afterLoginDeselectedIconId: Int

    @Composable
    fun getIconImageVector(isSelected: Boolean, isAfterLogin: Boolean) =
        ImageVector.vectorResource(
            if (isSelected) {
                // Selection is tested first, then login state, giving four cases: for example,
                // selected but not logged in resolves to beforeLoginSelectedIconId.
                if (isAfterLogin) {
                    afterLoginSelectedIconId
                } else {
                    beforeLoginSelectedIconId
                }
            } else {
                if (isAfterLogin) {
                    afterLoginDeselectedIconId
                } else {
                    beforeLoginDeselectedIconId
                }
            }
        )

    /**
     * The title ignores selection, so only login state chooses between the two string IDs.
     */
    @Composable
    fun getTitleText(isAfterLogin: Boolean) =
        stringResource(
            id = if (isAfterLogin) {
                afterLoginTitleTextId
            } else {
                beforeLoginTitleTextId
            }
        )
}
