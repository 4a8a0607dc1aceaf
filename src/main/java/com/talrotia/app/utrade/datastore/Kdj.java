package com.talrotia.app.utrade.datastore;

import com.google.protobuf.GeneratedMessageLite;

public final class Kdj extends
        GeneratedMessageLite<Kdj, Kdj.Builder> implements
        KdjOrBuilder {
    private Kdj() {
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

    public static final int IS_SHOW_K_FIELD_NUMBER = 2;
    private boolean isShowK_;

    @java.lang.Override
    public boolean getIsShowK() {
        return isShowK_;
    }

    private void setIsShowK(boolean value) {
        isShowK_ = value;
    }

    private void clearIsShowK() {
        isShowK_ = false;
    }

    public static final int IS_SHOW_D_FIELD_NUMBER = 3;
    private boolean isShowD_;

    @java.lang.Override
    public boolean getIsShowD() {
        return isShowD_;
    }

    private void setIsShowD(boolean value) {
        isShowD_ = value;
    }

    private void clearIsShowD() {
        isShowD_ = false;
    }

    public static final int IS_SHOW_J_FIELD_NUMBER = 4;
    private boolean isShowJ_;

    @java.lang.Override
    public boolean getIsShowJ() {
        return isShowJ_;
    }

    private void setIsShowJ(boolean value) {
        isShowJ_ = value;
    }

    private void clearIsShowJ() {
        isShowJ_ = false;
    }

    public static final int D_DAY_FIELD_NUMBER = 5;
    private int dDay_;

    @java.lang.Override
    public int getDDay() {
        return dDay_;
    }

    private void setDDay(int value) {
        dDay_ = value;
    }

    private void clearDDay() {
        dDay_ = 0;
    }

    public static final int K_DAY_FIELD_NUMBER = 6;
    private int kDay_;

    @java.lang.Override
    public int getKDay() {
        return kDay_;
    }

    private void setKDay(int value) {
        kDay_ = value;
    }

    private void clearKDay() {
        kDay_ = 0;
    }

    public static final int RSV_DAY_FIELD_NUMBER = 7;
    private int rsvDay_;

    @java.lang.Override
    public int getRsvDay() {
        return rsvDay_;
    }

    private void setRsvDay(int value) {
        rsvDay_ = value;
    }

    private void clearRsvDay() {
        rsvDay_ = 0;
    }

    public static Kdj parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Kdj parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Kdj parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Kdj parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Kdj parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Kdj parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Kdj parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Kdj parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static Kdj parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Kdj parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Kdj parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Kdj parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Kdj prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Kdj}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Kdj, Builder> implements
            KdjOrBuilder {
        // Construct using com.talrotia.app.utrade.datastore.Kdj.newBuilder()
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
         * <code>bool is_show_k = 2;</code>
         */
        @java.lang.Override
        public boolean getIsShowK() {
            return instance.getIsShowK();
        }

        /**
         * <code>bool is_show_k = 2;</code>
         */
        public Builder setIsShowK(boolean value) {
            copyOnWrite();
            instance.setIsShowK(value);
            return this;
        }

        /**
         * <code>bool is_show_k = 2;</code>
         */
        public Builder clearIsShowK() {
            copyOnWrite();
            instance.clearIsShowK();
            return this;
        }

        /**
         * <code>bool is_show_d = 3;</code>
         */
        @java.lang.Override
        public boolean getIsShowD() {
            return instance.getIsShowD();
        }

        /**
         * <code>bool is_show_d = 3;</code>
         */
        public Builder setIsShowD(boolean value) {
            copyOnWrite();
            instance.setIsShowD(value);
            return this;
        }

        /**
         * <code>bool is_show_d = 3;</code>
         */
        public Builder clearIsShowD() {
            copyOnWrite();
            instance.clearIsShowD();
            return this;
        }

        /**
         * <code>bool is_show_j = 4;</code>
         */
        @java.lang.Override
        public boolean getIsShowJ() {
            return instance.getIsShowJ();
        }

        /**
         * <code>bool is_show_j = 4;</code>
         */
        public Builder setIsShowJ(boolean value) {
            copyOnWrite();
            instance.setIsShowJ(value);
            return this;
        }

        /**
         * <code>bool is_show_j = 4;</code>
         */
        public Builder clearIsShowJ() {
            copyOnWrite();
            instance.clearIsShowJ();
            return this;
        }

        /**
         * <code>int32 d_day = 5;</code>
         */
        @java.lang.Override
        public int getDDay() {
            return instance.getDDay();
        }

        /**
         * <code>int32 d_day = 5;</code>
         */
        public Builder setDDay(int value) {
            copyOnWrite();
            instance.setDDay(value);
            return this;
        }

        /**
         * <code>int32 d_day = 5;</code>
         */
        public Builder clearDDay() {
            copyOnWrite();
            instance.clearDDay();
            return this;
        }

        /**
         * <code>int32 k_day = 6;</code>
         */
        @java.lang.Override
        public int getKDay() {
            return instance.getKDay();
        }

        /**
         * <code>int32 k_day = 6;</code>
         */
        public Builder setKDay(int value) {
            copyOnWrite();
            instance.setKDay(value);
            return this;
        }

        /**
         * <code>int32 k_day = 6;</code>
         */
        public Builder clearKDay() {
            copyOnWrite();
            instance.clearKDay();
            return this;
        }

        /**
         * <code>int32 rsv_day = 7;</code>
         */
        @java.lang.Override
        public int getRsvDay() {
            return instance.getRsvDay();
        }

        /**
         * <code>int32 rsv_day = 7;</code>
         */
        public Builder setRsvDay(int value) {
            copyOnWrite();
            instance.setRsvDay(value);
            return this;
        }

        /**
         * <code>int32 rsv_day = 7;</code>
         */
        public Builder clearRsvDay() {
            copyOnWrite();
            instance.clearRsvDay();
            return this;
        }
    }

    @java.lang.Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Kdj();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "isActive_",
                        "isShowK_",
                        "isShowD_",
                        "isShowJ_",
                        "dDay_",
                        "kDay_",
                        "rsvDay_",
                };
                java.lang.String info =
                        "\0\u0007\0\0\u0001\u0007\u0007\0\0\0\u0001\u0007\u0002\u0007\u0003\u0007\u0004\u0007\u0005\u0004\u0006\u0004\u0007\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Kdj> parser = PARSER;
                if (parser == null) {
                    synchronized (Kdj.class) {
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


    private static final Kdj DEFAULT_INSTANCE;

    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new Kdj();
        GeneratedMessageLite.registerDefaultInstance(
                Kdj.class, DEFAULT_INSTANCE);
    }

    public static Kdj getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Kdj> PARSER;

    public static com.google.protobuf.Parser<Kdj> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
