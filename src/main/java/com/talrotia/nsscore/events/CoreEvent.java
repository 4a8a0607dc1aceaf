/*
 * Declares integer event codes for login, connection, initialization, subscription and other core
 * events, plus an AppEvent subclass that carries one of them. Each code comes from
 * AppEvent.getEventCode called with its own name, once, when the class is initialized. Both
 * constructors pass every argument unchanged to the AppEvent constructor with the same parameters.
 */
package com.talrotia.nsscore.events;

import app.event.AppEvent;

public class CoreEvent extends AppEvent {
    //Login Events
    public static final int LoginSuccess = AppEvent.getEventCode("LoginSuccess"),
        AuthenticationSuccess = AppEvent.getEventCode("AuthenticationSuccess"),
        LoginInProgress = AppEvent.getEventCode("LoginInProgress"),
        AuthenticationFailed = AppEvent.getEventCode("AuthenticationFailed"),
        LoginDuplicated = AppEvent.getEventCode("LoginDuplicated"),
        LoginError = AppEvent.getEventCode("LoginError");

    //Connection
    public static final int ServerConnected = AppEvent.getEventCode("ServerConnected"),
        ServerDisconnected = AppEvent.getEventCode("ServerDisconnected"),
        ServerUnderMaintenance = AppEvent.getEventCode("ServerUnderMaintenance"),
        ServerConnectionUnstable = AppEvent.getEventCode("ServerConnectionUnstable"),
        ServerReconnected = AppEvent.getEventCode("ServerReconnected"),
        ServerHeartbeat = AppEvent.getEventCode("ServerHeartbeat");

    //Initialization Events
    public static final int InitializeTimeout = AppEvent.getEventCode("InitializeTimeout"),
        InitializeError = AppEvent.getEventCode("InitializeError"),
    //Subscriptions Events
    SubscriptionsError = AppEvent.getEventCode("SubscriptionsError"),
    //NSS Events
    NssAsaLoad = AppEvent.getEventCode("NssAsaLoad"),
    //Other Events
    Error = AppEvent.getEventCode("Error"),
        OutOfConnectionPeriod = AppEvent.getEventCode("OutOfConnectionPeriod"),
        ConnectionPeriodReached = AppEvent.getEventCode("ConnectionPeriodReached");

    public CoreEvent(int eventCode, String source, String description, Object data)
    {
        super(eventCode, source, description, data);
    }

    /**
     * Same as the four-argument form, but also passes timeToLive on to AppEvent.
     */
    public CoreEvent(int eventCode, String source, String description, Object data, int timeToLive)
    {
        super(eventCode, source, description, data, timeToLive);
    }
}
