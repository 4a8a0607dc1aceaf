package app.quote.client.core.config;

/**
 * Turns on the engine's debug logging.
 */
public class LogConfig {
    public static boolean debug = false;
}
