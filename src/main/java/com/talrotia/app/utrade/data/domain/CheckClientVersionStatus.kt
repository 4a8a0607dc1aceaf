/*
 * Closed set of singleton outcomes for a client version check, so a when over them needs no else
 * branch.
 */
package com.talrotia.app.utrade.data.domain

sealed interface CheckClientVersionStatus {
    data object Approved :
        CheckClientVersionStatus

    data object NewVersionAvailable :
        CheckClientVersionStatus

    data object ForceUpdate :
        CheckClientVersionStatus

    data object AppTermination :
        CheckClientVersionStatus

    data object UnwantedOsVersion :
        CheckClientVersionStatus
}
