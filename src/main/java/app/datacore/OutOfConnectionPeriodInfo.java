/*
 * A one-entry HashMap whose "message" key is set to a fixed out-of-connection-period text at
 * construction.
 */
package app.datacore;

import com.talrotia.datacorelibrary.TalroTiaDataCoreLibrary;

import java.util.HashMap;

public class OutOfConnectionPeriodInfo extends HashMap<String, String> {
    public OutOfConnectionPeriodInfo(TalroTiaDataCoreLibrary library) {
        put("message", "Out of connection period!");
    }
}
