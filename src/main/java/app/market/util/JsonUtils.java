/*
 * Wraps one shared Jackson ObjectMapper to parse JSON text into a string-keyed map, rethrowing any
 * parse failure unchanged.
 */
package app.market.util;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;

public class JsonUtils {
    public final static ObjectMapper mapper = new ObjectMapper();

    public static <T> Map<String, Object> toMap(String json) {
        try {
            // Malformed JSON or a top-level array fails in Jackson; sneakyThrow rethrows that
            // exception without a throws clause.
            return mapper.readValue(json, Map.class);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same as toMap, as a HashMap.
     */
    public static HashMap<String, Object> parseJsonMap(String json) {
        // Copies the parsed map into a new HashMap.
        return new HashMap<>(toMap(json));
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
