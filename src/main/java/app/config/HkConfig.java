/*
 * Holds two fixed AppProfile constants for the HK session, one production and one UAT. They take
 * the same positional arguments except for the four server URLs, the params table read from
 * AppConfig2 and the eighth argument.
 */
package app.config;

import app.config.model.ConnectionFlags;
import app.config.model.ServerUrls;

/**
 * The HK session's profiles, laid out as AppConfig2's, with the same path table.
 */
public class HkConfig {
    /**
     * Production uses wss and https for every URL and passes true in the eighth position. Reading
     * AppConfig2.liveConfig here means that loading this class also initializes AppConfig2.
     */
    public static final AppProfile prodProfile = new AppProfile(
            "H5",
            "TC",
            new ServerUrls(
                    "wss://ws-hk.quotes.example/websocket",
                    "https://api.quotes.example",
                    "https://api.quotes.example",
                    "https://chart-api.quotes.example"
            ),
            new ConnectionFlags(true, false),
            "HK",
            false,
            AppConfig2.liveConfig.params,
            true,
            "HK",
            "Asia/Hong_Kong",
            "quotevendor",
            false
    );

    /**
     * Points at UAT hosts over plain http, passes false in the eighth position and reads
     * AppConfig2.uatConfig.params; the chart URL keeps the production host name, only over http.
     */
    public static final AppProfile uatProfile = new AppProfile(
            "H5",
            "TC",
            new ServerUrls(
                    "wss://ws-hk-uat.quotes.example/websocket",
                    "http://api-uat.quotes.example",
                    "http://api-uat.quotes.example",
                    "http://chart-api.quotes.example"
            ),
            new ConnectionFlags(true, false),
            "HK",
            false,
            AppConfig2.uatConfig.params,
            false,
            "HK",
            "Asia/Hong_Kong",
            "quotevendor",
            false
    );
}
