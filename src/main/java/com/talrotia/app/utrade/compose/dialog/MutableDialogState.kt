/*
 * Adds operations to show the dialog, optionally with data, or dismiss it, on top of DialogState.
 */
package com.talrotia.app.utrade.compose.dialog

import androidx.compose.runtime.State

interface MutableDialogState<T> : DialogState<T> {
    override val isVisible: State<Boolean>
    override val dialogData: State<T?>

    fun dismissDialog()
    fun showDialog()
    fun showDialog(data: T)
}
