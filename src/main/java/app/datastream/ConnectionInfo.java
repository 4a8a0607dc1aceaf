package app.datastream;

/**
 * Where the client connects from, as the status service reports it.
 */
public class ConnectionInfo {
    public final boolean isCn;
    public final boolean isLocal;
    public final String isLocalRaw;
    public final boolean isLoopback;
    public final String ip;

    public ConnectionInfo(boolean isCn, boolean isLocal, String isLocalRaw, boolean isLoopback, String ip) {
        this.isCn = isCn;
        this.isLocal = isLocal;
        this.isLocalRaw = isLocalRaw;
        this.isLoopback = isLoopback;
        this.ip = ip;
    }
}
