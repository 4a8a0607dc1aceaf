/*
 * A one-entry HashMap whose "message" key is set to a fixed connection-period-reached text at
 * construction.
 */
package app.datacore;

import com.talrotia.datacorelibrary.TalroTiaDataCoreLibrary;

import java.util.HashMap;

public class ConnectionPeriodReachedInfo extends HashMap<String, String> {
    public ConnectionPeriodReachedInfo(TalroTiaDataCoreLibrary library) {
        put("message", "Connection period reached!");
    }
}
