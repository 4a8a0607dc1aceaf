package com.talrotia.app.utrade.datastore;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 * App Metadata
 * Contains basic app information
 * </pre>
 */
public final class AppMetadata extends
        GeneratedMessageLite<AppMetadata, AppMetadata.Builder> implements
        AppMetadataOrBuilder {
    private AppMetadata() {
        appVersionName_ = "";
    }

    public static final int APP_VERSION_NAME_FIELD_NUMBER = 1;
    private String appVersionName_;

    /**
     * <code>string app_version_name = 1;</code>
     * @return The appVersionName.
     */
    @Override
    public String getAppVersionName() {
        return appVersionName_;
    }
    /**
     * <code>string app_version_name = 1;</code>
     * @return The bytes for appVersionName.
     */
    @Override
    public ByteString
    getAppVersionNameBytes() {
        return ByteString.copyFromUtf8(appVersionName_);
    }
    /**
     * <code>string app_version_name = 1;</code>
     * @param value The appVersionName to set.
     */
    private void setAppVersionName(
            String value) {
        value.getClass();

        appVersionName_ = value;
    }
    /**
     * <code>string app_version_name = 1;</code>
     */
    private void clearAppVersionName() {

        appVersionName_ = getDefaultInstance().getAppVersionName();
    }
    /**
     * <code>string app_version_name = 1;</code>
     * @param value The bytes for appVersionName to set.
     */
    private void setAppVersionNameBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        appVersionName_ = value.toStringUtf8();

    }

    public static final int LAST_APP_START_TIME_FIELD_NUMBER = 2;
    private long lastAppStartTime_;

    /**
     * <code>int64 last_app_start_time = 2;</code>
     * @return The lastAppStartTime.
     */
    @Override
    public long getLastAppStartTime() {
        return lastAppStartTime_;
    }
    /**
     * <code>int64 last_app_start_time = 2;</code>
     * @param value The lastAppStartTime to set.
     */
    private void setLastAppStartTime(long value) {

        lastAppStartTime_ = value;
    }
    /**
     * <code>int64 last_app_start_time = 2;</code>
     */
    private void clearLastAppStartTime() {

        lastAppStartTime_ = 0L;
    }

    public static AppMetadata parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static AppMetadata parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AppMetadata parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static AppMetadata parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AppMetadata parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static AppMetadata parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AppMetadata parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static AppMetadata parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AppMetadata parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AppMetadata parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AppMetadata parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static AppMetadata parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppMetadata.Builder newBuilder() {
        return (AppMetadata.Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static AppMetadata.Builder newBuilder(AppMetadata prototype) {
        return (AppMetadata.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * App Metadata
     * Contains basic app information
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    AppMetadata, AppMetadata.Builder> implements
            AppMetadataOrBuilder {
        // Construct using com.talrotia.app.utrade.datastore.AppMetadata.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string app_version_name = 1;</code>
         * @return The appVersionName.
         */
        @Override
        public String getAppVersionName() {
            return instance.getAppVersionName();
        }
        /**
         * <code>string app_version_name = 1;</code>
         * @return The bytes for appVersionName.
         */
        @Override
        public ByteString
        getAppVersionNameBytes() {
            return instance.getAppVersionNameBytes();
        }
        /**
         * <code>string app_version_name = 1;</code>
         * @param value The appVersionName to set.
         * @return This builder for chaining.
         */
        public AppMetadata.Builder setAppVersionName(
                String value) {
            copyOnWrite();
            instance.setAppVersionName(value);
            return this;
        }
        /**
         * <code>string app_version_name = 1;</code>
         * @return This builder for chaining.
         */
        public AppMetadata.Builder clearAppVersionName() {
            copyOnWrite();
            instance.clearAppVersionName();
            return this;
        }
        /**
         * <code>string app_version_name = 1;</code>
         * @param value The bytes for appVersionName to set.
         * @return This builder for chaining.
         */
        public AppMetadata.Builder setAppVersionNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAppVersionNameBytes(value);
            return this;
        }

        /**
         * <code>int64 last_app_start_time = 2;</code>
         * @return The lastAppStartTime.
         */
        @Override
        public long getLastAppStartTime() {
            return instance.getLastAppStartTime();
        }
        /**
         * <code>int64 last_app_start_time = 2;</code>
         * @param value The lastAppStartTime to set.
         * @return This builder for chaining.
         */
        public AppMetadata.Builder setLastAppStartTime(long value) {
            copyOnWrite();
            instance.setLastAppStartTime(value);
            return this;
        }
        /**
         * <code>int64 last_app_start_time = 2;</code>
         * @return This builder for chaining.
         */
        public AppMetadata.Builder clearLastAppStartTime() {
            copyOnWrite();
            instance.clearLastAppStartTime();
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AppMetadata();
            }
            case NEW_BUILDER: {
                return new AppMetadata.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "appVersionName_",
                        "lastAppStartTime_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<AppMetadata> parser = PARSER;
                if (parser == null) {
                    synchronized (AppMetadata.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AppMetadata>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final AppMetadata DEFAULT_INSTANCE;
    static {
        AppMetadata defaultInstance = new AppMetadata();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                AppMetadata.class, defaultInstance);
    }

    public static AppMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AppMetadata> PARSER;

    public static Parser<AppMetadata> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
