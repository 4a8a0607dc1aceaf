/*
 * Keeps a process-wide two-level cache in static maps: values are grouped first by an id and then
 * by a key. The inner map for an id is created on its first write.
 */
package app.datastream;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class CacheDataService {
    public static Map cacheMap = new HashMap();

    /**
     * Returns null when the id or the key is absent, or when the stored value is itself null, and
     * logs any value it finds.
     */
    public static Object getCacheValue(String id, String key) {
        Object rs = null;
        if (cacheMap.containsKey(id)) {
            Map cacheDataMap = (Map) cacheMap.get(id);
            if (cacheDataMap.containsKey(key)) {
                Log.i("CacheDataService", "getCacheDataValue");
                Log.i("CacheDataService", String.valueOf(cacheDataMap.get(key)));
                rs = cacheDataMap.get(key);
            }
        }
        return rs;
    }

    /**
     * Every branch ends by storing the value, so a later call with the same id and key replaces
     * the earlier value.
     */
    public static void putCacheValue(String id, String key, Object value) {
        if (!cacheMap.containsKey(id)) {
            HashMap cacheDataMap = new HashMap();
            if (cacheDataMap.get(key) == null) {
                cacheDataMap.put(key, value);
            }
            if (cacheMap.get(id) == null) {
                cacheMap.put(id, cacheDataMap);
            }
        } else {
            Map cacheDataMap = (Map) cacheMap.get(id);
            if (!cacheDataMap.containsKey(key)) {
                if (cacheDataMap.get(key) == null) {
                    cacheDataMap.put(key, value);
                }
            } else {
                cacheDataMap.put(key, value);
            }
        }
    }
}
