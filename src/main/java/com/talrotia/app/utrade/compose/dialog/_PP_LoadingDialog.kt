/*
 * Preview argument for a loading dialog, holding a nullable message text.
 */
package com.talrotia.app.utrade.compose.dialog

data class _PP_LoadingDialog(val message: String?)
