package com.talrotia.app.utrade.datastore;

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

public final class SearchHistoryItem extends
        GeneratedMessageLite<SearchHistoryItem, SearchHistoryItem.Builder> implements
        SearchHistoryItemOrBuilder {
    private SearchHistoryItem() {
        query_ = "";
    }
    public enum Market
            implements Internal.EnumLite {
        /**
         * <code>Market_HK = 0;</code>
         */
        Market_HK(0),
        /**
         * <code>Market_A = 1;</code>
         */
        Market_A(1),
        /**
         * <code>Market_US = 2;</code>
         */
        Market_US(2),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>Market_HK = 0;</code>
         */
        public static final int Market_HK_VALUE = 0;
        /**
         * <code>Market_A = 1;</code>
         */
        public static final int Market_A_VALUE = 1;
        /**
         * <code>Market_US = 2;</code>
         */
        public static final int Market_US_VALUE = 2;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Market valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static Market forNumber(int value) {
            switch (value) {
                case 0: return Market_HK;
                case 1: return Market_A;
                case 2: return Market_US;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<Market>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                Market> internalValueMap =
                new Internal.EnumLiteMap<Market>() {
                    @Override
                    public Market findValueByNumber(int number) {
                        return Market.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return MarketVerifier.INSTANCE;
        }

        private static final class MarketVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new MarketVerifier();
            @Override
            public boolean isInRange(int number) {
                return Market.forNumber(number) != null;
            }
        };

        private final int value;

        private Market(int value) {
            this.value = value;
        }
    }


    public static final int QUERY_FIELD_NUMBER = 1;
    private String query_;

    /**
     * <code>string query = 1;</code>
     * @return The query.
     */
    @Override
    public String getQuery() {
        return query_;
    }
    /**
     * <code>string query = 1;</code>
     * @return The bytes for query.
     */
    @Override
    public ByteString
    getQueryBytes() {
        return ByteString.copyFromUtf8(query_);
    }
    /**
     * <code>string query = 1;</code>
     * @param value The query to set.
     */
    private void setQuery(
            String value) {
        value.getClass();

        query_ = value;
    }
    /**
     * <code>string query = 1;</code>
     */
    private void clearQuery() {

        query_ = getDefaultInstance().getQuery();
    }
    /**
     * <code>string query = 1;</code>
     * @param value The bytes for query to set.
     */
    private void setQueryBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        query_ = value.toStringUtf8();

    }

    public static final int MARKET_FIELD_NUMBER = 2;
    private int market_;

    /**
     * <code>SearchHistoryItem.Market market = 2;</code>
     * @return The enum numeric value on the wire for market.
     */
    @Override
    public int getMarketValue() {
        return market_;
    }
    /**
     * <code>SearchHistoryItem.Market market = 2;</code>
     * @return The market.
     */
    @Override
    public Market getMarket() {
        Market result = Market.forNumber(market_);
        return result == null ? Market.UNRECOGNIZED : result;
    }
    /**
     * <code>SearchHistoryItem.Market market = 2;</code>
     * @param value The enum numeric value on the wire for market to set.
     */
    private void setMarketValue(int value) {

        market_ = value;
    }
    /**
     * <code>SearchHistoryItem.Market market = 2;</code>
     * @param value The market to set.
     */
    private void setMarket(Market value) {
        market_ = value.getNumber();

    }
    /**
     * <code>SearchHistoryItem.Market market = 2;</code>
     */
    private void clearMarket() {

        market_ = 0;
    }

    public static SearchHistoryItem parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SearchHistoryItem parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SearchHistoryItem parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SearchHistoryItem parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SearchHistoryItem parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SearchHistoryItem parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SearchHistoryItem parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SearchHistoryItem parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SearchHistoryItem parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SearchHistoryItem parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SearchHistoryItem parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SearchHistoryItem parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SearchHistoryItem prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SearchHistoryItem, Builder> implements
            SearchHistoryItemOrBuilder {
        // Construct using com.talrotia.app.utrade.datastore.SearchHistoryItem.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string query = 1;</code>
         * @return The query.
         */
        @Override
        public String getQuery() {
            return instance.getQuery();
        }
        /**
         * <code>string query = 1;</code>
         * @return The bytes for query.
         */
        @Override
        public ByteString
        getQueryBytes() {
            return instance.getQueryBytes();
        }
        /**
         * <code>string query = 1;</code>
         * @param value The query to set.
         * @return This builder for chaining.
         */
        public Builder setQuery(
                String value) {
            copyOnWrite();
            instance.setQuery(value);
            return this;
        }
        /**
         * <code>string query = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearQuery() {
            copyOnWrite();
            instance.clearQuery();
            return this;
        }
        /**
         * <code>string query = 1;</code>
         * @param value The bytes for query to set.
         * @return This builder for chaining.
         */
        public Builder setQueryBytes(
                ByteString value) {
            copyOnWrite();
            instance.setQueryBytes(value);
            return this;
        }

        /**
         * <code>SearchHistoryItem.Market market = 2;</code>
         * @return The enum numeric value on the wire for market.
         */
        @Override
        public int getMarketValue() {
            return instance.getMarketValue();
        }
        /**
         * <code>SearchHistoryItem.Market market = 2;</code>
         * @param value The enum numeric value on the wire for market to set.
         * @return This builder for chaining.
         */
        public Builder setMarketValue(int value) {
            copyOnWrite();
            instance.setMarketValue(value);
            return this;
        }
        /**
         * <code>SearchHistoryItem.Market market = 2;</code>
         * @return The market.
         */
        @Override
        public Market getMarket() {
            return instance.getMarket();
        }
        /**
         * <code>SearchHistoryItem.Market market = 2;</code>
         * @param value The market to set.
         * @return This builder for chaining.
         */
        public Builder setMarket(Market value) {
            copyOnWrite();
            instance.setMarket(value);
            return this;
        }
        /**
         * <code>SearchHistoryItem.Market market = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearMarket() {
            copyOnWrite();
            instance.clearMarket();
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
                return new SearchHistoryItem();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "query_",
                        "market_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SearchHistoryItem> parser = PARSER;
                if (parser == null) {
                    synchronized (SearchHistoryItem.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<SearchHistoryItem>(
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


    private static final SearchHistoryItem DEFAULT_INSTANCE;
    static {
        SearchHistoryItem defaultInstance = new SearchHistoryItem();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SearchHistoryItem.class, defaultInstance);
    }

    public static SearchHistoryItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SearchHistoryItem> PARSER;

    public static Parser<SearchHistoryItem> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
