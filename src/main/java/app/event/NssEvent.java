package app.event;

/**
 * Events of the streaming connection (connect, login, ASA load, heartbeat, maintenance). As with
 * LoginEvents, each code is read from the AppEvent map when the class loads.
 */
public class NssEvent extends AppEvent {
    public static final int NSS_CONNECTED = getEventCode("NssConnected");
    public static final int NSS_CONNECT = getEventCode("NssConnect");
    public static final int NSS_DISCONNECT = getEventCode("NssDisconnect");
    public static final int NSS_MAINTENANCE = getEventCode("NssMaintenance");
    public static final int NSS_HEARTBEAT_TIMEOUT = getEventCode("NssHeartbeatTimeout");
    public static final int NSS_TIME = getEventCode("NssTime");
    public static final int NSS_ASA_LOAD = getEventCode("NssAsaLoad");
    public static final int NSS_ASA_PROGRESS = getEventCode("NssAsaProgress");
    public static final int NSS_CLEANUP = getEventCode("NssCleanup");
    public static final int NSS_HEARTBEAT = getEventCode("NssHeartbeat");
    public static final int NSS_RECONNECT = getEventCode("NssReconnect");
    public static final int NSS_NEWS_LOAD = getEventCode("NssNewsLoad");
    public static final int NSS_DATA = getEventCode("NssData");
    public static final int NSS_STATUS = getEventCode("NssStatus");
    public static final int NSS_MAINTENANCE_END = getEventCode("NssMaintenanceEnd");
    /** ASA load progress, one per decoded list. */
    public static final int PROGRESS = NSS_ASA_PROGRESS;
    /** ASA load completed. */
    public static final int COMPLETED = NSS_ASA_LOAD;

    public NssEvent(int event, String name, String market, Object data) {
        super(event, name, market, data);
    }
}
