package com.talrotia.app.utrade.datastore;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.talrotia.app.utrade.datastore.AppNotificationTopic}
 */
public  final class AppNotificationTopic extends
        com.google.protobuf.GeneratedMessageLite<
                AppNotificationTopic, AppNotificationTopic.Builder> implements
        AppNotificationTopicOrBuilder {
    private AppNotificationTopic() {
        enabledNotificationTopics_ = emptyIntList();
    }
    /**
     * Protobuf enum {@code com.talrotia.app.utrade.datastore.AppNotificationTopic.TopicType}
     */
    public enum TopicType
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>Type_MARKET = 0;</code>
         */
        Type_MARKET(0),
        /**
         * <code>Type_IPO = 1;</code>
         */
        Type_IPO(1),
        /**
         * <code>Type_NEWS = 2;</code>
         */
        Type_NEWS(2),
        /**
         * <code>Type_SHORT_SELL = 3;</code>
         */
        Type_SHORT_SELL(3),
        /**
         * <code>Type_DIVIDEND_EX_DATE = 4;</code>
         */
        Type_DIVIDEND_EX_DATE(4),
        /**
         * <code>Type_DIVIDEND_PAYABLE = 5;</code>
         */
        Type_DIVIDEND_PAYABLE(5),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>Type_MARKET = 0;</code>
         */
        public static final int Type_MARKET_VALUE = 0;
        /**
         * <code>Type_IPO = 1;</code>
         */
        public static final int Type_IPO_VALUE = 1;
        /**
         * <code>Type_NEWS = 2;</code>
         */
        public static final int Type_NEWS_VALUE = 2;
        /**
         * <code>Type_SHORT_SELL = 3;</code>
         */
        public static final int Type_SHORT_SELL_VALUE = 3;
        /**
         * <code>Type_DIVIDEND_EX_DATE = 4;</code>
         */
        public static final int Type_DIVIDEND_EX_DATE_VALUE = 4;
        /**
         * <code>Type_DIVIDEND_PAYABLE = 5;</code>
         */
        public static final int Type_DIVIDEND_PAYABLE_VALUE = 5;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static TopicType valueOf(int value) {
            return forNumber(value);
        }

        public static TopicType forNumber(int value) {
            switch (value) {
                case 0: return Type_MARKET;
                case 1: return Type_IPO;
                case 2: return Type_NEWS;
                case 3: return Type_SHORT_SELL;
                case 4: return Type_DIVIDEND_EX_DATE;
                case 5: return Type_DIVIDEND_PAYABLE;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<TopicType>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                TopicType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<TopicType>() {
                    @Override
                    public TopicType findValueByNumber(int number) {
                        return TopicType.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return TopicTypeVerifier.INSTANCE;
        }

        private static final class TopicTypeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new TopicTypeVerifier();
            @Override
            public boolean isInRange(int number) {
                return TopicType.forNumber(number) != null;
            }
        };

        private final int value;

        private TopicType(int value) {
            this.value = value;
        }
    }

    public static final int ENABLED_NOTIFICATION_TOPICS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.IntList enabledNotificationTopics_;
    /**
     * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
     * @return A list containing the enabledNotificationTopics.
     */
    @Override
    public java.util.List<TopicType> getEnabledNotificationTopicsList() {
        return new com.google.protobuf.Internal.ListAdapter<
                Integer, TopicType>(enabledNotificationTopics_, enabledNotificationTopics_converter_);
    }
    /**
     * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
     * @return The count of enabledNotificationTopics.
     */
    @Override
    public int getEnabledNotificationTopicsCount() {
        return enabledNotificationTopics_.size();
    }
    /**
     * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
     * @param index The index of the element to return.
     * @return The enabledNotificationTopics at the given index.
     */
    @Override
    public TopicType getEnabledNotificationTopics(int index) {
        TopicType result = TopicType.forNumber(
                enabledNotificationTopics_.getInt(index));
        return result == null ? TopicType.UNRECOGNIZED : result;
    }
    /**
     * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
     * @return A list containing the enum numbers for enabledNotificationTopics.
     */
    @Override
    public java.util.List<Integer>
    getEnabledNotificationTopicsValueList() {
        return enabledNotificationTopics_;
    }
    /**
     * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
     * @param index The index of the value to return.
     * @return The enum number of the enabledNotificationTopics at the given index.
     */
    @Override
    public int getEnabledNotificationTopicsValue(int index) {
        return enabledNotificationTopics_.getInt(index);
    }
    private void ensureEnabledNotificationTopicsIsMutable() {
        com.google.protobuf.Internal.IntList tmp = enabledNotificationTopics_;
        if (!tmp.isModifiable()) {
            enabledNotificationTopics_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    /**
     * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
     * @param index The index to set the value at.
     * @param value The enabledNotificationTopics to set.
     */
    private void setEnabledNotificationTopics(
            int index, TopicType value) {
        value.getClass();
        ensureEnabledNotificationTopicsIsMutable();
        enabledNotificationTopics_.setInt(index, value.getNumber());
    }
    /**
     * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
     * @param value The enabledNotificationTopics to add.
     */
    private void addEnabledNotificationTopics(TopicType value) {
        value.getClass();
        ensureEnabledNotificationTopicsIsMutable();
        enabledNotificationTopics_.addInt(value.getNumber());
    }
    /**
     * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
     * @param values The enabledNotificationTopics to add.
     */
    private void addAllEnabledNotificationTopics(
            Iterable<? extends TopicType> values) {
        ensureEnabledNotificationTopicsIsMutable();
        for (TopicType value : values) {
            enabledNotificationTopics_.addInt(value.getNumber());
        }
    }
    /**
     * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
     */
    private void clearEnabledNotificationTopics() {
        enabledNotificationTopics_ = emptyIntList();
    }
    /**
     * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
     * @param index The index to set the value at.
     * @param value The enum number to set.
     */
    private void setEnabledNotificationTopicsValue(
            int index, int value) {
        ensureEnabledNotificationTopicsIsMutable();
        enabledNotificationTopics_.setInt(index, value);
    }
    /**
     * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
     * @param value The enum number of the enum to add.
     */
    private void addEnabledNotificationTopicsValue(int value) {
        ensureEnabledNotificationTopicsIsMutable();
        enabledNotificationTopics_.addInt(value);
    }
    /**
     * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
     * @param values The enum numbers for the enum to add.
     */
    private void addAllEnabledNotificationTopicsValue(
            Iterable<Integer> values) {
        ensureEnabledNotificationTopicsIsMutable();
        for (int value : values) {
            enabledNotificationTopics_.addInt(value);
        }
    }
    private int enabledNotificationTopicsMemoizedSerializedSize;

    public static final int LAST_UPDATE_TIME_FIELD_NUMBER = 2;
    private long lastUpdateTime_;
    /**
     * <code>int64 last_update_time = 2;</code>
     * @return The lastUpdateTime.
     */
    @Override
    public long getLastUpdateTime() {
        return lastUpdateTime_;
    }
    /**
     * <code>int64 last_update_time = 2;</code>
     * @param value The lastUpdateTime to set.
     */
    private void setLastUpdateTime(long value) {

        lastUpdateTime_ = value;
    }
    /**
     * <code>int64 last_update_time = 2;</code>
     */
    private void clearLastUpdateTime() {

        lastUpdateTime_ = 0L;
    }

    public static AppNotificationTopic parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AppNotificationTopic parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AppNotificationTopic parseFrom(com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AppNotificationTopic parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AppNotificationTopic parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AppNotificationTopic parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AppNotificationTopic parseFrom(java.io.InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static AppNotificationTopic parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AppNotificationTopic parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AppNotificationTopic parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AppNotificationTopic parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static AppNotificationTopic parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AppNotificationTopic prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.talrotia.app.utrade.datastore.AppNotificationTopic}
     */
    public  static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    AppNotificationTopic, Builder> implements
            AppNotificationTopicOrBuilder {
        // Construct using com.talrotia.app.utrade.datastore.AppNotificationTopic.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
         * @return A list containing the enabledNotificationTopics.
         */
        @Override
        public java.util.List<TopicType> getEnabledNotificationTopicsList() {
return instance.getEnabledNotificationTopicsList();        }
        /**
         * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
         * @return The count of enabledNotificationTopics.
         */
        @Override
        public int getEnabledNotificationTopicsCount() {
            return instance.getEnabledNotificationTopicsCount();
        }
        /**
         * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
         * @param index The index of the element to return.
         * @return The enabledNotificationTopics at the given index.
         */
        @Override
        public TopicType getEnabledNotificationTopics(int index) {
            return instance.getEnabledNotificationTopics(index);
        }
        /**
         * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
         * @param index The index to set the value at.
         * @param value The enabledNotificationTopics to set.
         * @return This builder for chaining.
         */
        public Builder setEnabledNotificationTopics(
                int index, TopicType value) {
            copyOnWrite();
            instance.setEnabledNotificationTopics(index, value);
            return this;
        }
        /**
         * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
         * @param value The enabledNotificationTopics to add.
         * @return This builder for chaining.
         */
        public Builder addEnabledNotificationTopics(TopicType value) {
            copyOnWrite();
            instance.addEnabledNotificationTopics(value);
            return this;
        }
        /**
         * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
         * @param values The enabledNotificationTopics to add.
         * @return This builder for chaining.
         */
        public Builder addAllEnabledNotificationTopics(
                Iterable<? extends TopicType> values) {
            copyOnWrite();
            instance.addAllEnabledNotificationTopics(values);
            return this;
        }
        /**
         * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearEnabledNotificationTopics() {
            copyOnWrite();
            instance.clearEnabledNotificationTopics();
            return this;
        }
        /**
         * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
         * @return A list containing the enum numbers for enabledNotificationTopics.
         */
        @Override
        public java.util.List<Integer> getEnabledNotificationTopicsValueList() {
return java.util.Collections.unmodifiableList(            instance.getEnabledNotificationTopicsValueList());
        }
        /**
         * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
         * @param index The index of the value to return.
         * @return The enum number of the enabledNotificationTopics at the given index.
         */
        @Override
        public int getEnabledNotificationTopicsValue(int index) {
            return instance.getEnabledNotificationTopicsValue(index);
        }
        /**
         * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
         * @param index The index to set the value at.
         * @param value The enum number of the enabledNotificationTopics to set.
         * @return This builder for chaining.
         */
        public Builder setEnabledNotificationTopicsValue(
                int index, int value) {
            copyOnWrite();
            instance.setEnabledNotificationTopicsValue(index, value);
            return this;
        }
        /**
         * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
         * @param value The enum number of the enabledNotificationTopics to add.
         * @return This builder for chaining.
         */
        public Builder addEnabledNotificationTopicsValue(int value) {
            copyOnWrite();
            instance.addEnabledNotificationTopicsValue(value);
            return this;
        }
        /**
         * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
         * @param values The enum numbers for the enabledNotificationTopics to add.
         * @return This builder for chaining.
         */
        public Builder addAllEnabledNotificationTopicsValue(
                Iterable<Integer> values) {
            copyOnWrite();
            instance.addAllEnabledNotificationTopicsValue(values);
            return this;
        }

        /**
         * <code>int64 last_update_time = 2;</code>
         * @return The lastUpdateTime.
         */
        @Override
        public long getLastUpdateTime() {
            return instance.getLastUpdateTime();
        }
        /**
         * <code>int64 last_update_time = 2;</code>
         * @param value The lastUpdateTime to set.
         * @return This builder for chaining.
         */
        public Builder setLastUpdateTime(long value) {
            copyOnWrite();
            instance.setLastUpdateTime(value);
            return this;
        }
        /**
         * <code>int64 last_update_time = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearLastUpdateTime() {
            copyOnWrite();
            instance.clearLastUpdateTime();
            return this;
        }
    }
    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AppNotificationTopic();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "enabledNotificationTopics_",
                        "lastUpdateTime_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001,\u0002\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AppNotificationTopic> parser = PARSER;
                if (parser == null) {
                    synchronized (AppNotificationTopic.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AppNotificationTopic>(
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


    private static final AppNotificationTopic DEFAULT_INSTANCE;
    static {
        AppNotificationTopic defaultInstance = new AppNotificationTopic();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                AppNotificationTopic.class, defaultInstance);
    }

    public static AppNotificationTopic getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AppNotificationTopic> PARSER;

    public static com.google.protobuf.Parser<AppNotificationTopic> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static final com.google.protobuf.Internal.ListAdapter.Converter<
            Integer, TopicType> enabledNotificationTopics_converter_ =
            new com.google.protobuf.Internal.ListAdapter.Converter<
                    Integer, TopicType>() {
                @Override
                public TopicType convert(Integer from) {
                    TopicType result = TopicType.forNumber(from);
                    return result == null ? TopicType.UNRECOGNIZED : result;
                }
            };


}
