package com.talrotia.app.utrade.datastore;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.talrotia.app.utrade.datastore.AppSettings}
 */
public  final class AppSettings extends
        com.google.protobuf.GeneratedMessageLite<
                AppSettings, AppSettings.Builder> implements
        AppSettingsOrBuilder {
    private AppSettings() {
    }

    public static final int LAST_UPDATE_TIME_FIELD_NUMBER = 1;
    private long lastUpdateTime_;

    /**
     * <code>int64 last_update_time = 1;</code>
     *
     * @return The lastUpdateTime.
     */
    @Override
    public long getLastUpdateTime() {
        return lastUpdateTime_;
    }

    /**
     * <code>int64 last_update_time = 1;</code>
     *
     * @param value The lastUpdateTime to set.
     */
    private void setLastUpdateTime(long value) {

        lastUpdateTime_ = value;
    }

    /**
     * <code>int64 last_update_time = 1;</code>
     */
    private void clearLastUpdateTime() {

        lastUpdateTime_ = 0L;
    }

    public static final int IS_PRICE_UP_DOWN_GREEN_UP_FIELD_NUMBER = 2;
    private boolean isPriceUpDownGreenUp_;

    /**
     * <code>bool is_price_up_down_green_up = 2;</code>
     *
     * @return The isPriceUpDownGreenUp.
     */
    @Override
    public boolean getIsPriceUpDownGreenUp() {
        return isPriceUpDownGreenUp_;
    }

    /**
     * <code>bool is_price_up_down_green_up = 2;</code>
     *
     * @param value The isPriceUpDownGreenUp to set.
     */
    private void setIsPriceUpDownGreenUp(boolean value) {

        isPriceUpDownGreenUp_ = value;
    }

    /**
     * <code>bool is_price_up_down_green_up = 2;</code>
     */
    private void clearIsPriceUpDownGreenUp() {

        isPriceUpDownGreenUp_ = false;
    }

    public static AppSettings parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppSettings parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppSettings parseFrom(com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppSettings parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppSettings parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppSettings parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppSettings parseFrom(java.io.InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppSettings parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppSettings parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AppSettings parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppSettings parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppSettings parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AppSettings prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.talrotia.app.utrade.datastore.AppSettings}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    AppSettings, Builder> implements
            AppSettingsOrBuilder {
        // Construct using com.talrotia.app.utrade.datastore.AppSettings.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>int64 last_update_time = 1;</code>
         *
         * @return The lastUpdateTime.
         */
        @Override
        public long getLastUpdateTime() {
            return instance.getLastUpdateTime();
        }

        /**
         * <code>int64 last_update_time = 1;</code>
         *
         * @param value The lastUpdateTime to set.
         * @return This builder for chaining.
         */
        public Builder setLastUpdateTime(long value) {
            copyOnWrite();
            instance.setLastUpdateTime(value);
            return this;
        }

        /**
         * <code>int64 last_update_time = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLastUpdateTime() {
            copyOnWrite();
            instance.clearLastUpdateTime();
            return this;
        }

        /**
         * <code>bool is_price_up_down_green_up = 2;</code>
         *
         * @return The isPriceUpDownGreenUp.
         */
        @Override
        public boolean getIsPriceUpDownGreenUp() {
            return instance.getIsPriceUpDownGreenUp();
        }

        /**
         * <code>bool is_price_up_down_green_up = 2;</code>
         *
         * @param value The isPriceUpDownGreenUp to set.
         * @return This builder for chaining.
         */
        public Builder setIsPriceUpDownGreenUp(boolean value) {
            copyOnWrite();
            instance.setIsPriceUpDownGreenUp(value);
            return this;
        }

        /**
         * <code>bool is_price_up_down_green_up = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsPriceUpDownGreenUp() {
            copyOnWrite();
            instance.clearIsPriceUpDownGreenUp();
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AppSettings();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "lastUpdateTime_",
                        "isPriceUpDownGreenUp_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AppSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (AppSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AppSettings>(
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


    private static final AppSettings DEFAULT_INSTANCE;

    static {
        AppSettings defaultInstance = new AppSettings();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                AppSettings.class, defaultInstance);
    }

    public static AppSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AppSettings> PARSER;

    public static com.google.protobuf.Parser<AppSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
