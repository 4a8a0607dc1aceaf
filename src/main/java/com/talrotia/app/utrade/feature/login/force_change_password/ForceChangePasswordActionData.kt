/*
 * Bundles the success and failure callbacks, optional session id and domain flag.
 */
package com.talrotia.app.utrade.feature.login.force_change_password

data class ForceChangePasswordActionData(
    val onSuccess: () -> Unit,
    val onFailed: () -> Unit,
    val sessionId: String?,
    val isUseCnDomain: Boolean,
)
