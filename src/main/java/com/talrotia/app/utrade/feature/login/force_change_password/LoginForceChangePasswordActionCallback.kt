/*
 * Lets login code request the forced password change dialog, passing session details and outcome
 * callbacks.
 */
package com.talrotia.app.utrade.feature.login.force_change_password

interface LoginForceChangePasswordActionCallback {
    fun displayForceChangePasswordDialog(
        onSuccess : () -> Unit,
        onFailed : () -> Unit,
        sessionId: String?,
        isUseCnDomain: Boolean,
    )
}
