package com.talrotia.app.utrade.datastore;

import com.google.protobuf.GeneratedMessageLite;

public final class Macd extends
        GeneratedMessageLite<Macd, Macd.Builder> implements
        MacdOrBuilder {
    private Macd() {
    }

    public static final int IS_ACTIVE_FIELD_NUMBER = 1;
    private boolean isActive_;

    @java.lang.Override
    public boolean getIsActive() {
        return isActive_;
    }

    private void setIsActive(boolean value) {
        isActive_ = value;
    }

    private void clearIsActive() {
        isActive_ = false;
    }

    public static final int TIME_PERIOD_1_FIELD_NUMBER = 2;
    private int timePeriod1_;

    @java.lang.Override
    public int getTimePeriod1() {
        return timePeriod1_;
    }

    private void setTimePeriod1(int value) {
        timePeriod1_ = value;
    }

    private void clearTimePeriod1() {
        timePeriod1_ = 0;
    }

    public static final int TIME_PERIOD_2_FIELD_NUMBER = 3;
    private int timePeriod2_;

    @java.lang.Override
    public int getTimePeriod2() {
        return timePeriod2_;
    }

    private void setTimePeriod2(int value) {
        timePeriod2_ = value;
    }

    private void clearTimePeriod2() {
        timePeriod2_ = 0;
    }

    public static final int DIFF_FIELD_NUMBER = 4;
    private int diff_;

    @java.lang.Override
    public int getDiff() {
        return diff_;
    }

    private void setDiff(int value) {
        diff_ = value;
    }

    private void clearDiff() {
        diff_ = 0;
    }

    public static Macd parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Macd parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Macd parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Macd parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Macd parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Macd parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Macd parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Macd parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static Macd parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Macd parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Macd parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Macd parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Macd prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Macd}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Macd, Builder> implements
            MacdOrBuilder {
        // Construct using com.talrotia.app.utrade.datastore.Macd.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>bool is_active = 1;</code>
         */
        @java.lang.Override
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
         * <code>int32 time_period_1 = 2;</code>
         */
        @java.lang.Override
        public int getTimePeriod1() {
            return instance.getTimePeriod1();
        }

        /**
         * <code>int32 time_period_1 = 2;</code>
         */
        public Builder setTimePeriod1(int value) {
            copyOnWrite();
            instance.setTimePeriod1(value);
            return this;
        }

        /**
         * <code>int32 time_period_1 = 2;</code>
         */
        public Builder clearTimePeriod1() {
            copyOnWrite();
            instance.clearTimePeriod1();
            return this;
        }

        /**
         * <code>int32 time_period_2 = 3;</code>
         */
        @java.lang.Override
        public int getTimePeriod2() {
            return instance.getTimePeriod2();
        }

        /**
         * <code>int32 time_period_2 = 3;</code>
         */
        public Builder setTimePeriod2(int value) {
            copyOnWrite();
            instance.setTimePeriod2(value);
            return this;
        }

        /**
         * <code>int32 time_period_2 = 3;</code>
         */
        public Builder clearTimePeriod2() {
            copyOnWrite();
            instance.clearTimePeriod2();
            return this;
        }

        /**
         * <code>int32 diff = 4;</code>
         */
        @java.lang.Override
        public int getDiff() {
            return instance.getDiff();
        }

        /**
         * <code>int32 diff = 4;</code>
         */
        public Builder setDiff(int value) {
            copyOnWrite();
            instance.setDiff(value);
            return this;
        }

        /**
         * <code>int32 diff = 4;</code>
         */
        public Builder clearDiff() {
            copyOnWrite();
            instance.clearDiff();
            return this;
        }
    }

    @java.lang.Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Macd();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "isActive_",
                        "timePeriod1_",
                        "timePeriod2_",
                        "diff_",
                };
                java.lang.String info =
                        "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0007\u0002\u0004\u0003\u0004\u0004\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Macd> parser = PARSER;
                if (parser == null) {
                    synchronized (Macd.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(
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


    private static final Macd DEFAULT_INSTANCE;

    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new Macd();
        GeneratedMessageLite.registerDefaultInstance(
                Macd.class, DEFAULT_INSTANCE);
    }

    public static Macd getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Macd> PARSER;

    public static com.google.protobuf.Parser<Macd> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
