package com.talrotia.app.utrade.datastore;

/**
 * In FirebaseToken an unset token reads as an empty string, never null. An unset lastUpdatedTime
 * reads as 0.
 */
public interface FirebaseTokenOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     &#42;<br>Current firebase token
     * </pre>
     *
     * <code>string token = 1;</code>
     *
     * @return The token.
     */
    String getToken();

    /**
     * <pre>
     &#42;<br>Current firebase token
     * </pre>
     *
     * <code>string token = 1;</code>
     *
     * @return The bytes for token.
     */
    com.google.protobuf.ByteString
    getTokenBytes();

    /**
     * <pre>
     &#42;<br>Last updated time
     * </pre>
     *
     * <code>int64 lastUpdatedTime = 2;</code>
     *
     * @return The lastUpdatedTime.
     */
    long getLastUpdatedTime();
}
