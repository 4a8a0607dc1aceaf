package com.talrotia.app.utrade.datastore;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class SearchHistory extends
        GeneratedMessageLite<SearchHistory, SearchHistory.Builder> implements
        SearchHistoryOrBuilder {
    private SearchHistory() {
        searchHistories_ = emptyProtobufList();
    }

    public static final int SEARCH_HISTORIES_FIELD_NUMBER = 1;
    private Internal.ProtobufList<SearchHistoryItem> searchHistories_;

    /**
     * <code>repeated SearchHistoryItem search_histories = 1;</code>
     */
    @Override
    public List<SearchHistoryItem> getSearchHistoriesList() {
        return searchHistories_;
    }

    /**
     * <code>repeated SearchHistoryItem search_histories = 1;</code>
     */
    public List<? extends SearchHistoryItemOrBuilder>
    getSearchHistoriesOrBuilderList() {
        return searchHistories_;
    }

    /**
     * <code>repeated SearchHistoryItem search_histories = 1;</code>
     */
    @Override
    public int getSearchHistoriesCount() {
        return searchHistories_.size();
    }

    /**
     * <code>repeated SearchHistoryItem search_histories = 1;</code>
     */
    @Override
    public SearchHistoryItem getSearchHistories(int index) {
        return searchHistories_.get(index);
    }

    /**
     * <code>repeated SearchHistoryItem search_histories = 1;</code>
     */
    public SearchHistoryItemOrBuilder getSearchHistoriesOrBuilder(
            int index) {
        return searchHistories_.get(index);
    }

    private void ensureSearchHistoriesIsMutable() {
        Internal.ProtobufList<SearchHistoryItem> tmp = searchHistories_;
        if (!tmp.isModifiable()) {
            searchHistories_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated SearchHistoryItem search_histories = 1;</code>
     */
    private void setSearchHistories(
            int index, SearchHistoryItem value) {
        value.getClass();
        ensureSearchHistoriesIsMutable();
        searchHistories_.set(index, value);
    }

    /**
     * <code>repeated SearchHistoryItem search_histories = 1;</code>
     */
    private void addSearchHistories(SearchHistoryItem value) {
        value.getClass();
        ensureSearchHistoriesIsMutable();
        searchHistories_.add(value);
    }

    /**
     * <code>repeated SearchHistoryItem search_histories = 1;</code>
     */
    private void addSearchHistories(
            int index, SearchHistoryItem value) {
        value.getClass();
        ensureSearchHistoriesIsMutable();
        searchHistories_.add(index, value);
    }

    /**
     * <code>repeated SearchHistoryItem search_histories = 1;</code>
     */
    private void addAllSearchHistories(
            Iterable<? extends SearchHistoryItem> values) {
        ensureSearchHistoriesIsMutable();
        AbstractMessageLite.addAll(
                values, searchHistories_);
    }

    /**
     * <code>repeated SearchHistoryItem search_histories = 1;</code>
     */
    private void clearSearchHistories() {
        searchHistories_ = emptyProtobufList();
    }

    /**
     * <code>repeated SearchHistoryItem search_histories = 1;</code>
     */
    private void removeSearchHistories(int index) {
        ensureSearchHistoriesIsMutable();
        searchHistories_.remove(index);
    }

    public static final int LAST_UPDATED_TIME_FIELD_NUMBER = 2;
    private long lastUpdatedTime_;

    /**
     * <code>int64 last_updated_time = 2;</code>
     * @return The lastUpdatedTime.
     */
    @Override
    public long getLastUpdatedTime() {
        return lastUpdatedTime_;
    }

    /**
     * <code>int64 last_updated_time = 2;</code>
     * @param value The lastUpdatedTime to set.
     */
    private void setLastUpdatedTime(long value) {

        lastUpdatedTime_ = value;
    }

    /**
     * <code>int64 last_updated_time = 2;</code>
     */
    private void clearLastUpdatedTime() {

        lastUpdatedTime_ = 0L;
    }

    public static SearchHistory parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SearchHistory parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SearchHistory parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SearchHistory parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SearchHistory parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SearchHistory parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SearchHistory parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SearchHistory parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SearchHistory parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SearchHistory parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SearchHistory parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SearchHistory parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SearchHistory prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SearchHistory, Builder> implements
            SearchHistoryOrBuilder {
        // Construct using com.talrotia.app.utrade.datastore.SearchHistory.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>repeated SearchHistoryItem search_histories = 1;</code>
         */
        @Override
        public List<SearchHistoryItem> getSearchHistoriesList() {
            return Collections.unmodifiableList(
                    instance.getSearchHistoriesList());
        }
        /**
         * <code>repeated SearchHistoryItem search_histories = 1;</code>
         */
        @Override
        public int getSearchHistoriesCount() {
            return instance.getSearchHistoriesCount();
        }/**
         * <code>repeated SearchHistoryItem search_histories = 1;</code>
         */
        @Override
        public SearchHistoryItem getSearchHistories(int index) {
            return instance.getSearchHistories(index);
        }
        /**
         * <code>repeated SearchHistoryItem search_histories = 1;</code>
         */
        public Builder setSearchHistories(
                int index, SearchHistoryItem value) {
            copyOnWrite();
            instance.setSearchHistories(index, value);
            return this;
        }
        /**
         * <code>repeated SearchHistoryItem search_histories = 1;</code>
         */
        public Builder setSearchHistories(
                int index, SearchHistoryItem.Builder builderForValue) {
            copyOnWrite();
            instance.setSearchHistories(index, builderForValue.build());
            return this;
        }
        /**
         * <code>repeated SearchHistoryItem search_histories = 1;</code>
         */
        public Builder addSearchHistories(SearchHistoryItem value) {
            copyOnWrite();
            instance.addSearchHistories(value);
            return this;
        }
        /**
         * <code>repeated SearchHistoryItem search_histories = 1;</code>
         */
        public Builder addSearchHistories(
                int index, SearchHistoryItem value) {
            copyOnWrite();
            instance.addSearchHistories(index, value);
            return this;
        }
        /**
         * <code>repeated SearchHistoryItem search_histories = 1;</code>
         */
        public Builder addSearchHistories(
                SearchHistoryItem.Builder builderForValue) {
            copyOnWrite();
            instance.addSearchHistories(builderForValue.build());
            return this;
        }
        /**
         * <code>repeated SearchHistoryItem search_histories = 1;</code>
         */
        public Builder addSearchHistories(
                int index, SearchHistoryItem.Builder builderForValue) {
            copyOnWrite();
            instance.addSearchHistories(index, builderForValue.build());
            return this;
        }
        /**
         * <code>repeated SearchHistoryItem search_histories = 1;</code>
         */
        public Builder addAllSearchHistories(
                Iterable<? extends SearchHistoryItem> values) {
            copyOnWrite();
            instance.addAllSearchHistories(values);
            return this;
        }
        /**
         * <code>repeated SearchHistoryItem search_histories = 1;</code>
         */
        public Builder clearSearchHistories() {
            copyOnWrite();
            instance.clearSearchHistories();
            return this;
        }
        /**
         * <code>repeated SearchHistoryItem search_histories = 1;</code>
         */
        public Builder removeSearchHistories(int index) {
            copyOnWrite();
            instance.removeSearchHistories(index);
            return this;
        }

        /**
         * <code>int64 last_updated_time = 2;</code>
         * @return The lastUpdatedTime.
         */
        @Override
        public long getLastUpdatedTime() {
            return instance.getLastUpdatedTime();
        }
        /**
         * <code>int64 last_updated_time = 2;</code>
         * @param value The lastUpdatedTime to set.
         * @return This builder for chaining.
         */
        public Builder setLastUpdatedTime(long value) {
            copyOnWrite();
            instance.setLastUpdatedTime(value);
            return this;
        }
        /**
         * <code>int64 last_updated_time = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearLastUpdatedTime() {
            copyOnWrite();
            instance.clearLastUpdatedTime();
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
                return new SearchHistory();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "searchHistories_",
                        SearchHistoryItem.class,
                        "lastUpdatedTime_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002" +
                                "\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SearchHistory> parser = PARSER;
                if (parser == null) {
                    synchronized (SearchHistory.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<SearchHistory>(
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


    private static final SearchHistory DEFAULT_INSTANCE;
    static {
        SearchHistory defaultInstance = new SearchHistory();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SearchHistory.class, defaultInstance);
    }

    public static SearchHistory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SearchHistory> PARSER;

    public static Parser<SearchHistory> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
