/*
 * Contract for screen state that drives three dialogs (loading, a typed message, and session
 * expired), each exposed as a StateFlow with a single setter.
 */
package com.talrotia.app.utrade

import com.talrotia.app.utrade.compose.dialog.MessageDialogType
import kotlinx.coroutines.flow.StateFlow

internal interface IRequestState<T : MessageDialogType> {

    val isShowLoadingDialog: StateFlow<Boolean>

    fun setLoadingDialog(isShowLoadingDialog: Boolean)

    val messageDialog: StateFlow<T?>

    fun showMessageDialog(messageDialog: T?)

    val isShowSessionExpiredDialog: StateFlow<Boolean>

    fun setSessionExpiredDialog(isShowSessionExpiredDialog: Boolean)

    /**
     * These show and dismiss helpers only forward to the setters, so implementers supply just the
     * three setters; dismissing the message dialog sets it to null.
     */
    fun showLoadingDialog() = setLoadingDialog(isShowLoadingDialog = true)

    fun dismissLoadingDialog() = setLoadingDialog(isShowLoadingDialog = false)

    fun dismissMessageDialog() = showMessageDialog(messageDialog = null)

    fun showSessionExpiredDialog() = setSessionExpiredDialog(isShowSessionExpiredDialog = true)

    fun dismissSessionExpiredDialog() = setSessionExpiredDialog(isShowSessionExpiredDialog = false)
}
