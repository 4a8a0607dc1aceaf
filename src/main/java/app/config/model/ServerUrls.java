/*
 * Stores four URL strings for the socket, server, quote and chart endpoints exactly as given, with
 * no validation or defaults.
 */
package app.config.model;

public class ServerUrls {
    public String socketUrl;
    public String serverUrl;
    public String quoteUrl;
    public String chartUrl;

    public ServerUrls(String socketUrl, String serverUrl, String quoteUrl, String chartUrl) {
        this.socketUrl = socketUrl;
        this.serverUrl = serverUrl;
        this.quoteUrl = quoteUrl;
        this.chartUrl = chartUrl;
    }

}
