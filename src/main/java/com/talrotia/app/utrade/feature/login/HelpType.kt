/*
 * Maps each login help topic to the Android string resource id of its text, taken from the shared
 * SR string table.
 */
package com.talrotia.app.utrade.feature.login

import com.talrotia.app.utrade.shared.resource.SR

internal enum class HelpType(val stringRes: Int) {
    HELP_USERNAME(SR.strings.login_help_username.resourceId),
    HELP_PASSWORD(SR.strings.login_help_password.resourceId),
    HELP_CN_LOGIN(SR.strings.login_help_cn_login.resourceId),
    HELP_CHANGE_PASSWORD(SR.strings.login_help_change_password.resourceId)
}
