/*
 * Parses a status reply map into its message, its status and its connection details.
 */
package app.datastream;

import java.util.Map;

public class StatusResponse {
    public StatusResponse(String message, String status, ConnectionInfo data) {
    }


    /**
     * The data entry must be a map. A missing flag reads as the string "null" and parses to false,
     * and a missing ip becomes "null". The is_local value is passed both parsed and as raw text.
     */
    public static StatusResponse fromMap(Map<String, Object> json) {
        var message = String.valueOf(json.get("message"));
        var status = String.valueOf(json.get("status"));
        var data = (Map<String, Object>) json.get("data");
        var is_cn_bool = Boolean.parseBoolean(String.valueOf(data.get("is_cn")));
        var is_local_bool = Boolean.parseBoolean(String.valueOf(data.get("is_loopback")));
        var is_local_map = Boolean.parseBoolean(String.valueOf(data.get("is_local")));
        var is_local = data.get("is_local");
        var ip = String.valueOf(data.get("ip"));
        ConnectionInfo connectionInfo = new ConnectionInfo(is_cn_bool, is_local_map, String.valueOf(is_local), is_local_bool, ip);
        return new StatusResponse(message, status, connectionInfo);
    }


}
