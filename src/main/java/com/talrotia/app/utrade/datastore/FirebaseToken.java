package com.talrotia.app.utrade.datastore;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf type {@code FirebaseToken}
 */
public final class FirebaseToken extends
        GeneratedMessageLite<FirebaseToken, FirebaseToken.Builder> implements
        FirebaseTokenOrBuilder {
    private FirebaseToken() {
        token_ = "";
    }

    public static final int TOKEN_FIELD_NUMBER = 1;
    private String token_;

    /**
     * <pre>
     &#42;<br>Current firebase token
     * </pre>
     *
     * <code>string token = 1;</code>
     *
     * @return The token.
     */
    public String getToken() {
        return token_;
    }

    /**
     * <pre>
     &#42;<br>Current firebase token
     * </pre>
     *
     * <code>string token = 1;</code>
     *
     * @return The bytes for token.
     */
    public com.google.protobuf.ByteString
    getTokenBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(token_);
    }

    /**
     * <pre>
     &#42;<br>Current firebase token
     * </pre>
     *
     * <code>string token = 1;</code>
     *
     * @param value The token to set.
     */
    private void setToken(
            String value) {
        value.getClass();

        token_ = value;
    }

    /**
     * <pre>
     &#42;<br>Current firebase token
     * </pre>
     *
     * <code>string token = 1;</code>
     */
    private void clearToken() {

        token_ = getDefaultInstance().getToken();
    }

    /**
     * <pre>
     &#42;<br>Current firebase token
     * </pre>
     *
     * <code>string token = 1;</code>
     *
     * @param value The bytes for token to set.
     */
    private void setTokenBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        token_ = value.
                toStringUtf8();

    }

    public static final int LAST_UPDATED_TIME_FIELD_NUMBER = 2;
    private long lastUpdatedTime_;

    /**
     * <pre>
     &#42;<br>Last updated time
     * </pre>
     *
     * <code>int64 lastUpdatedTime = 2;</code>
     *
     * @return The lastUpdatedTime.
     */
    public long getLastUpdatedTime() {
        return lastUpdatedTime_;
    }

    /**
     * <pre>
     &#42;<br>Last updated time
     * </pre>
     *
     * <code>int64 lastUpdatedTime = 2;</code>
     *
     * @param value The lastUpdatedTime to set.
     */
    private void setLastUpdatedTime(long value) {

        lastUpdatedTime_ = value;
    }

    /**
     * <pre>
     &#42;<br>Last updated time
     * </pre>
     *
     * <code>int64 lastUpdatedTime = 2;</code>
     */
    private void clearLastUpdatedTime() {


        lastUpdatedTime_ = 0L;
    }

    public static FirebaseToken parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FirebaseToken parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FirebaseToken parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FirebaseToken parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FirebaseToken parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FirebaseToken parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FirebaseToken parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FirebaseToken parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FirebaseToken parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FirebaseToken parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FirebaseToken parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FirebaseToken parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(FirebaseToken prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FirebaseToken();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "token_",
                        "lastUpdatedTime_",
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
                com.google.protobuf.Parser<FirebaseToken> parser = PARSER;
                if (parser == null) {
                    synchronized (FirebaseToken.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<FirebaseToken>(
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


    private static final FirebaseToken DEFAULT_INSTANCE;

    static {
        FirebaseToken defaultInstance = new FirebaseToken();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                FirebaseToken.class, defaultInstance);
    }


    public static FirebaseToken getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<FirebaseToken> PARSER;

    public static com.google.protobuf.Parser<FirebaseToken> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Protobuf type {@code FirebaseToken}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    FirebaseToken, Builder> implements
            FirebaseTokenOrBuilder {
        // Construct using com.talrotia.app.utrade.datastore.FirebaseToken.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         &#42;<br>Current firebase token
         * </pre>
         *
         * <code>string token = 1;</code>
         *
         * @return The token.
         */
        public String getToken() {
            return instance.getToken();
        }

        /**
         * <pre>
         &#42;<br>Current firebase token
         * </pre>
         *
         * <code>string token = 1;</code>
         *
         * @return The bytes for token.
         */
        public com.google.protobuf.ByteString
        getTokenBytes() {
            return instance.getTokenBytes();
        }

        /**
         * <pre>
         &#42;<br>Current firebase token
         * </pre>
         *
         * <code>string token = 1;</code>
         *
         * @param value The token to set.
         * @return This builder for chaining.
         */
        public Builder setToken(
                String value) {
            copyOnWrite();
            instance.setToken(value);
            return this;
        }

        /**
         * <pre>
         &#42;<br>Current firebase token
         * </pre>
         *
         * <code>string token = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearToken() {
            copyOnWrite();
            instance.clearToken();
            return this;
        }

        /**
         * <pre>
         &#42;<br>Current firebase token
         * </pre>
         *
         * <code>string token = 1;</code>
         *
         * @param value The bytes for token to set.
         * @return This builder for chaining.
         */
        public Builder setTokenBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setTokenBytes(value);
            return this;
        }

        /**
         * <pre>
         &#42;<br>Last updated time
         * </pre>
         *
         * <code>int64 lastUpdatedTime = 2;</code>
         *
         * @return The lastUpdatedTime.
         */
        public long getLastUpdatedTime() {
            return instance.getLastUpdatedTime();
        }

        /**
         * <pre>
         &#42;<br>Last updated time
         * </pre>
         *
         * <code>int64 lastUpdatedTime = 2;</code>
         *
         * @param value The lastUpdatedTime to set.
         * @return This builder for chaining.
         */
        public Builder setLastUpdatedTime(long value) {
            copyOnWrite();
            instance.setLastUpdatedTime(value);
            return this;
        }

        /**
         * <pre>
         &#42;<br>Last updated time
         * </pre>
         *
         * <code>int64 lastUpdatedTime = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLastUpdatedTime() {
            copyOnWrite();
            instance.clearLastUpdatedTime();
            return this;
        }
    }

}
