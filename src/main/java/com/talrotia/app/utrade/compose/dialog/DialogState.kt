/*
 * Holds a dialog's visibility and the data it shows as Compose state, so composables reading them
 * recompose when they change. Callers create one with mutableDialogStateOf, or with
 * rememberMutableDialogState to keep it across recompositions, and then toggle it with showDialog
 * and dismissDialog.
 */
package com.talrotia.app.utrade.compose.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

interface DialogState<T> {
    val isVisible: State<Boolean>
    val dialogData: State<T?>
}

fun <T> mutableDialogStateOf(initialData: T?): MutableDialogState<T> {
    return MutableDialogStateImpl(initialData)
}

@Composable
fun <T> rememberMutableDialogState(initialData: T?): MutableDialogState<T> {
    // remember has no keys, so later values of initialData are ignored.
    return remember { mutableDialogStateOf(initialData) }
}

/** Shown or not, with the data the dialog shows; dismissing keeps the last data. */
private class MutableDialogStateImpl<T>(initialData: T?) : MutableDialogState<T> {
    override val isVisible = mutableStateOf(false)
    override val dialogData = mutableStateOf(initialData)

    override fun dismissDialog() {
        isVisible.value = false
    }

    /**
     * Reopens with whatever data was last set.
     */
    override fun showDialog() {
        isVisible.value = true
    }

    override fun showDialog(data: T) {
        dialogData.value = data
        isVisible.value = true
    }
}
