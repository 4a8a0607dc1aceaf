/*
 * Marker interface with no members, used to tag message dialog types.
 */
package com.talrotia.app.utrade.compose.dialog

interface MessageDialogType
