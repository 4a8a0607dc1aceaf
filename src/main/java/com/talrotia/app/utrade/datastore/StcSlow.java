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
 * Protobuf type {@code StcSlow}
 */
public final class StcSlow extends
        GeneratedMessageLite<StcSlow, StcSlow.Builder> implements
        StcSlowOrBuilder {
    private StcSlow() {
    }

    public static final int IS_ACTIVE_FIELD_NUMBER = 1;
    private boolean isActive_;

    /**
     * <code>bool is_active = 1;</code>
     */
    @Override
    public boolean getIsActive() {
        return isActive_;
    }

    /**
     * <code>bool is_active = 1;</code>
     */
    private void setIsActive(boolean value) {
        isActive_ = value;
    }

    /**
     * <code>bool is_active = 1;</code>
     */
    private void clearIsActive() {
        isActive_ = false;
    }

    public static final int TIME_PERIOD_D_FIELD_NUMBER = 2;
    private int timePeriodD_;

    /**
     * <code>int32 time_period_d = 2;</code>
     */
    @Override
    public int getTimePeriodD() {
        return timePeriodD_;
    }

    /**
     * <code>int32 time_period_d = 2;</code>
     */
    private void setTimePeriodD(int value) {
        timePeriodD_ = value;
    }

    /**
     * <code>int32 time_period_d = 2;</code>
     */
    private void clearTimePeriodD() {
        timePeriodD_ = 0;
    }

    public static final int TIME_PERIOD_K_FIELD_NUMBER = 3;
    private int timePeriodK_;

    /**
     * <code>int32 time_period_k = 3;</code>
     */
    @Override
    public int getTimePeriodK() {
        return timePeriodK_;
    }

    /**
     * <code>int32 time_period_k = 3;</code>
     */
    private void setTimePeriodK(int value) {
        timePeriodK_ = value;
    }

    /**
     * <code>int32 time_period_k = 3;</code>
     */
    private void clearTimePeriodK() {
        timePeriodK_ = 0;
    }

    public static StcSlow parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static StcSlow parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StcSlow parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static StcSlow parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StcSlow parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static StcSlow parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StcSlow parseFrom(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static StcSlow parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StcSlow parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static StcSlow parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StcSlow parseFrom(
            CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static StcSlow parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(StcSlow prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code StcSlow}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    StcSlow, Builder> implements
            StcSlowOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>bool is_active = 1;</code>
         */
        @Override
        public boolean getIsActive() {
            return instance.getIsActive();
        }

        /**
         * <code>bool is_active = 1;</code>
         */
        public Builder setIsActive(boolean value) {
            copyOnWrite();
            instance.setIsActive(value);
            return this;
        }

        /**
         * <code>bool is_active = 1;</code>
         */
        public Builder clearIsActive() {
            copyOnWrite();
            instance.clearIsActive();
            return this;
        }

        /**
         * <code>int32 time_period_d = 2;</code>
         */
        @Override
        public int getTimePeriodD() {
            return instance.getTimePeriodD();
        }

        /**
         * <code>int32 time_period_d = 2;</code>
         */
        public Builder setTimePeriodD(int value) {
            copyOnWrite();
            instance.setTimePeriodD(value);
            return this;
        }

        /**
         * <code>int32 time_period_d = 2;</code>
         */
        public Builder clearTimePeriodD() {
            copyOnWrite();
            instance.clearTimePeriodD();
            return this;
        }

        /**
         * <code>int32 time_period_k = 3;</code>
         */
        @Override
        public int getTimePeriodK() {
            return instance.getTimePeriodK();
        }

        /**
         * <code>int32 time_period_k = 3;</code>
         */
        public Builder setTimePeriodK(int value) {
            copyOnWrite();
            instance.setTimePeriodK(value);
            return this;
        }

        /**
         * <code>int32 time_period_k = 3;</code>
         */
        public Builder clearTimePeriodK() {
            copyOnWrite();
            instance.clearTimePeriodK();
            return this;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new StcSlow();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "isActive_",
                        "timePeriodD_",
                        "timePeriodK_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002\u0004" +
                                "\u0003\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<StcSlow> parser = PARSER;
                if (parser == null) {
                    synchronized (StcSlow.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<StcSlow>(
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


    private static final StcSlow DEFAULT_INSTANCE;

    static {
        StcSlow defaultInstance = new StcSlow();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.
                registerDefaultInstance(StcSlow.class, defaultInstance);
    }

    public static StcSlow getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<StcSlow> PARSER;

    public static com.google.protobuf.Parser<StcSlow> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
