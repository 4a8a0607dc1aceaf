/*
 * Accepts two booleans in its constructor and keeps neither, so instances hold no state.
 */
package app.config.model;

public class ConnectionFlags {
    public ConnectionFlags(boolean abbr, boolean abbr1) {
    }
}
