package com.talrotia.app.utrade.datastore;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by AppMetadata and its Builder, so either can be read without building a
 * message.
 */
public interface AppMetadataOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string app_version_name = 1;</code>
     * @return The appVersionName.
     */
    String getAppVersionName();
    /**
     * <code>string app_version_name = 1;</code>
     * @return The bytes for appVersionName.
     */
    ByteString
    getAppVersionNameBytes();

    /**
     * <code>int64 last_app_start_time = 2;</code>
     * @return The lastAppStartTime.
     */
    long getLastAppStartTime();
}
