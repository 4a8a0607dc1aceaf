package com.talrotia.app.utrade.compose.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

interface DialogState<T> {
    val isVisible: State<Boolean>
    val dialogData: State<T?>
}

fun <T> mutableDialogStateOf(initialData: T?): MutableDialogState<T> {
    return MutableDialogStateImpl(initialData)
}

/**
 * remember has no keys, so initialData is read only on first composition; later values are
 * ignored.
 */
@Composable
fun <T> rememberMutableDialogState(initialData: T?): MutableDialogState<T> {
    return remember { mutableDialogStateOf(initialData) }
}
