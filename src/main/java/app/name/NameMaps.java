/*
 * Holds the future and option labels in traditional Chinese, simplified Chinese and English as
 * three static maps. The maps share the same two keys and are filled once, when the class loads.
 */
package app.name;

import java.util.HashMap;
import java.util.Map;

/**
 * Labels of the engine in the three display languages.
 */
public class NameMaps {
    public static final Map<String, String> TRADITIONAL_CHINESE = new HashMap<>();
    public static final Map<String, String> SIMPLIFIED_CHINESE = new HashMap<>();
    public static final Map<String, String> ENGLISH = new HashMap<>();

    static {
        TRADITIONAL_CHINESE.put("ASA_FUTURE_NAME", "期貨");
        TRADITIONAL_CHINESE.put("ASA_OPTION_NAME", "期權");
        SIMPLIFIED_CHINESE.put("ASA_FUTURE_NAME", "期货");
        SIMPLIFIED_CHINESE.put("ASA_OPTION_NAME", "期权");
        ENGLISH.put("ASA_FUTURE_NAME", "Futures");
        ENGLISH.put("ASA_OPTION_NAME", "Options");
    }
}
