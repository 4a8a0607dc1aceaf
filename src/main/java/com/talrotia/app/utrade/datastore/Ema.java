package com.talrotia.app.utrade.datastore;

import com.google.protobuf.GeneratedMessageLite;

public final class Ema extends
        GeneratedMessageLite<Ema, Ema.Builder> implements
        EmaOrBuilder {
    private Ema() {
    }

    public static final int IS_ACTIVE_FIELD_NUMBER = 1;
    private boolean isActive_;

    public boolean getIsActive() {
        return isActive_;
    }

    private void setIsActive(boolean value) {

        isActive_ = value;
    }

    private void clearIsActive() {


        isActive_ = false;
    }

    public static final int IS_SHOW_LINE_1_FIELD_NUMBER = 2;
    private boolean isShowLine1_;

    public boolean getIsShowLine1() {
        return isShowLine1_;
    }

    private void setIsShowLine1(boolean value) {

        isShowLine1_ = value;
    }

    private void clearIsShowLine1() {


        isShowLine1_ = false;
    }

    public static final int IS_SHOW_LINE_2_FIELD_NUMBER = 3;
    private boolean isShowLine2_;

    public boolean getIsShowLine2() {
        return isShowLine2_;
    }

    private void setIsShowLine2(boolean value) {

        isShowLine2_ = value;
    }

    private void clearIsShowLine2() {


        isShowLine2_ = false;
    }

    public static final int IS_SHOW_LINE_3_FIELD_NUMBER = 4;
    private boolean isShowLine3_;

    public boolean getIsShowLine3() {
        return isShowLine3_;
    }

    private void setIsShowLine3(boolean value) {

        isShowLine3_ = value;
    }

    private void clearIsShowLine3() {


        isShowLine3_ = false;
    }

    public static final int IS_SHOW_LINE_4_FIELD_NUMBER = 5;
    private boolean isShowLine4_;

    public boolean getIsShowLine4() {
        return isShowLine4_;
    }

    private void setIsShowLine4(boolean value) {

        isShowLine4_ = value;
    }

    private void clearIsShowLine4() {


        isShowLine4_ = false;
    }

    public static final int TIME_PERIOD_1_FIELD_NUMBER = 6;
    private int timePeriod1_;

    public int getTimePeriod1() {
        return timePeriod1_;
    }

    private void setTimePeriod1(int value) {

        timePeriod1_ = value;
    }

    private void clearTimePeriod1() {


        timePeriod1_ = 0;
    }

    public static final int TIME_PERIOD_2_FIELD_NUMBER = 7;
    private int timePeriod2_;

    public int getTimePeriod2() {
        return timePeriod2_;
    }

    private void setTimePeriod2(int value) {

        timePeriod2_ = value;
    }

    private void clearTimePeriod2() {


        timePeriod2_ = 0;
    }

    public static final int TIME_PERIOD_3_FIELD_NUMBER = 8;
    private int timePeriod3_;

    public int getTimePeriod3() {
        return timePeriod3_;
    }

    private void setTimePeriod3(int value) {

        timePeriod3_ = value;
    }

    private void clearTimePeriod3() {


        timePeriod3_ = 0;
    }

    public static final int TIME_PERIOD_4_FIELD_NUMBER = 9;
    private int timePeriod4_;

    public int getTimePeriod4() {
        return timePeriod4_;
    }

    private void setTimePeriod4(int value) {

        timePeriod4_ = value;
    }

    private void clearTimePeriod4() {


        timePeriod4_ = 0;
    }

    public static Ema parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Ema parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Ema parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Ema parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Ema parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Ema parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Ema parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Ema parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Ema parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Ema parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Ema parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Ema parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Ema prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Ema();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "isActive_",
                        "isShowLine1_",
                        "isShowLine2_",
                        "isShowLine3_",
                        "isShowLine4_",
                        "timePeriod1_",
                        "timePeriod2_",
                        "timePeriod3_",
                        "timePeriod4_",
                };
                String info =
                        "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003" +
                                "\u0007\u0004\u0007\u0005\u0007\u0006\u0004\u0007\u0004\b\u0004\t\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Ema> parser = PARSER;
                if (parser == null) {
                    synchronized (Ema.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Ema>(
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


    private static final Ema DEFAULT_INSTANCE;

    static {
        Ema defaultInstance = new Ema();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Ema.class, defaultInstance);
    }


    public static Ema getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Ema> PARSER;

    public static com.google.protobuf.Parser<Ema> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }


    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Ema, Builder> implements
            EmaOrBuilder {
        // Construct using com.talrotia.app.utrade.datastore.Ema.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public boolean getIsActive() {
            return instance.getIsActive();
        }

        public Builder setIsActive(boolean value) {
            copyOnWrite();
            instance.setIsActive(value);
            return this;
        }

        public Builder clearIsActive() {
            copyOnWrite();
            instance.clearIsActive();
            return this;
        }

        public boolean getIsShowLine1() {
            return instance.getIsShowLine1();
        }

        public Builder setIsShowLine1(boolean value) {
            copyOnWrite();
            instance.setIsShowLine1(value);
            return this;
        }

        public Builder clearIsShowLine1() {
            copyOnWrite();
            instance.clearIsShowLine1();
            return this;
        }

        public boolean getIsShowLine2() {
            return instance.getIsShowLine2();
        }

        public Builder setIsShowLine2(boolean value) {
            copyOnWrite();
            instance.setIsShowLine2(value);
            return this;
        }

        public Builder clearIsShowLine2() {
            copyOnWrite();
            instance.clearIsShowLine2();
            return this;
        }

        public boolean getIsShowLine3() {
            return instance.getIsShowLine3();
        }

        public Builder setIsShowLine3(boolean value) {
            copyOnWrite();
            instance.setIsShowLine3(value);
            return this;
        }

        public Builder clearIsShowLine3() {
            copyOnWrite();
            instance.clearIsShowLine3();
            return this;
        }

        public boolean getIsShowLine4() {
            return instance.getIsShowLine4();
        }

        public Builder setIsShowLine4(boolean value) {
            copyOnWrite();
            instance.setIsShowLine4(value);
            return this;
        }

        public Builder clearIsShowLine4() {
            copyOnWrite();
            instance.clearIsShowLine4();
            return this;
        }

        public int getTimePeriod1() {
            return instance.getTimePeriod1();
        }

        public Builder setTimePeriod1(int value) {
            copyOnWrite();
            instance.setTimePeriod1(value);
            return this;
        }

        public Builder clearTimePeriod1() {
            copyOnWrite();
            instance.clearTimePeriod1();
            return this;
        }

        public int getTimePeriod2() {
            return instance.getTimePeriod2();
        }

        public Builder setTimePeriod2(int value) {
            copyOnWrite();
            instance.setTimePeriod2(value);
            return this;
        }

        public Builder clearTimePeriod2() {
            copyOnWrite();
            instance.clearTimePeriod2();
            return this;
        }

        public int getTimePeriod3() {
            return instance.getTimePeriod3();
        }

        public Builder setTimePeriod3(int value) {
            copyOnWrite();
            instance.setTimePeriod3(value);
            return this;
        }

        public Builder clearTimePeriod3() {
            copyOnWrite();
            instance.clearTimePeriod3();
            return this;
        }

        public int getTimePeriod4() {
            return instance.getTimePeriod4();
        }

        public Builder setTimePeriod4(int value) {
            copyOnWrite();
            instance.setTimePeriod4(value);
            return this;
        }

        public Builder clearTimePeriod4() {
            copyOnWrite();
            instance.clearTimePeriod4();
            return this;
        }
    }

}
