/*
 * Mirrors the integer event constants of CoreEvent as named enum cases, so callers can branch on a
 * case instead of a raw integer. fromCode turns an integer back into its case and returns null
 * when no case matches.
 */
package com.talrotia.app.shared.dclb.model

import com.talrotia.nsscore.events.CoreEvent

enum class CoreEventCode(val code: Int) {
    LOGIN_SUCCESS(CoreEvent.LoginSuccess),
    AUTHENTICATION_SUCCESS(CoreEvent.AuthenticationSuccess),
    LOGIN_IN_PROGRESS(CoreEvent.LoginInProgress),
    AUTHENTICATION_FAILED(CoreEvent.AuthenticationFailed),
    LOGIN_DUPLICATED(CoreEvent.LoginDuplicated),
    LOGIN_ERROR(CoreEvent.LoginError),
    SERVER_CONNECTED(CoreEvent.ServerConnected),
    SERVER_DISCONNECTED(CoreEvent.ServerDisconnected),
    SERVER_UNDER_MAINTENANCE(CoreEvent.ServerUnderMaintenance),
    SERVER_CONNECTION_UNSTABLE(CoreEvent.ServerConnectionUnstable),
    SERVER_RECONNECTED(CoreEvent.ServerReconnected),
    SERVER_HEARTBEAT(CoreEvent.ServerHeartbeat),
    INITIALIZE_TIMEOUT(CoreEvent.InitializeTimeout),
    INITIALIZE_ERROR(CoreEvent.InitializeError),
    SUBSCRIPTIONS_ERROR(CoreEvent.SubscriptionsError),
    NSS_ASA_LOAD(CoreEvent.NssAsaLoad),
    ERROR(CoreEvent.Error),
    OUT_OF_CONNECTION_PERIOD(CoreEvent.OutOfConnectionPeriod),
    CONNECTION_PERIOD_REACHED(CoreEvent.ConnectionPeriodReached);

    companion object {
        /**
         * Linear search over all entries in declaration order. An integer that no entry carries
         * gives null. If two constants ever held the same value, the first declared entry would
         * win.
         */
        fun fromCode(code: Int) = entries.find { it.code == code }
    }
}
