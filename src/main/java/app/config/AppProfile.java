/*
 * Holds a profile's server URLs, connection flags, string parameter map, enabled flag, title and
 * description in public mutable fields set by the constructor.
 */
package app.config;

import app.config.model.ConnectionFlags;
import app.config.model.ServerUrls;

import java.util.Map;

public class AppProfile {
    public ServerUrls marketInfo;
    public ConnectionFlags feedInfo;
    public Map<String, String> params;
    public boolean enabled;
    public String title;
    public String description;

    public AppProfile(String parentProfile, String envParent, ServerUrls marketInfo,
                      ConnectionFlags feedInfo, String displayName, boolean maintenance,
                      Map<String, String> clientVersionMap, boolean enabled, String title,
                      String description, String helpUrl, boolean enableTls) {
        this.marketInfo = marketInfo;
        this.feedInfo = feedInfo;
        // params keeps the very map object passed as clientVersionMap, so later changes the caller
        // makes to that map show through here.
        this.params = clientVersionMap;
        this.enabled = enabled;
        this.title = title;
        this.description = description;
    }
}
