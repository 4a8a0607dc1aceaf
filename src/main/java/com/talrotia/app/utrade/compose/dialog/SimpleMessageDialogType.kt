/*
 * Holds an optional title and a nullable message as one MessageDialogType variant.
 */
package com.talrotia.app.utrade.compose.dialog

class SimpleMessageDialogType(
    val title: String? = null,
    val message: String?,
) : MessageDialogType
