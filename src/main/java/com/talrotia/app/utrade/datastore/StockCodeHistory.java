package com.talrotia.app.utrade.datastore;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class StockCodeHistory extends
        GeneratedMessageLite<StockCodeHistory,
                StockCodeHistory.Builder> implements
        StockCodeHistoryOrBuilder {
    private StockCodeHistory() {
    }

    public static final int HK_STOCK_CODES_FIELD_NUMBER = 1;
    private Internal.ProtobufList<String> hkStockCodes_ = emptyProtobufList();

    /**
     * <code>repeated string hk_stock_codes = 1;</code>
     *
     * @return A list containing the hkStockCodes.
     */
    @Override
    public List<String>
    getHkStockCodesList() {
        return hkStockCodes_;
    }

    /**
     * <code>repeated string hk_stock_codes = 1;</code>
     *
     * @return The count of hkStockCodes.
     */
    @Override
    public int getHkStockCodesCount() {
        return hkStockCodes_.size();
    }

    /**
     * <code>repeated string hk_stock_codes = 1;</code>
     *
     * @param index The index of the element to return.
     * @return The hkStockCodes at the given index.
     */
    @Override
    public String getHkStockCodes(int index) {
        return hkStockCodes_.get(index);
    }

    /**
     * <code>repeated string hk_stock_codes = 1;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the hkStockCodes at the given index.
     */
    @Override
    public ByteString
    getHkStockCodesBytes(int index) {
        return ByteString.copyFromUtf8(hkStockCodes_.get(index));
    }

    private void ensureHkStockCodesIsMutable() {
        Internal.ProtobufList<String> tmp = hkStockCodes_;
        if (!tmp.isModifiable()) {
            hkStockCodes_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated string hk_stock_codes = 1;</code>
     *
     * @param index The index to set the value at.
     * @param value The hkStockCodes to set.
     */
    private void setHkStockCodes(
            int index, String value) {
        value.getClass();
        ensureHkStockCodesIsMutable();
        hkStockCodes_.set(index, value);
    }

    /**
     * <code>repeated string hk_stock_codes = 1;</code>
     *
     * @param value The hkStockCodes to add.
     */
    private void addHkStockCodes(
            String value) {
        value.getClass();
        ensureHkStockCodesIsMutable();
        hkStockCodes_.add(value);
    }

    /**
     * <code>repeated string hk_stock_codes = 1;</code>
     *
     * @param values The hkStockCodes to add.
     */
    private void addAllHkStockCodes(
            Iterable<String> values) {
        ensureHkStockCodesIsMutable();
        AbstractMessageLite.addAll(
                values, hkStockCodes_);
    }

    /**
     * <code>repeated string hk_stock_codes = 1;</code>
     */
    private void clearHkStockCodes() {
        hkStockCodes_ = emptyProtobufList();
    }

    /**
     * <code>repeated string hk_stock_codes = 1;</code>
     *
     * @param value The bytes of the hkStockCodes to add.
     */
    private void addHkStockCodesBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        ensureHkStockCodesIsMutable();
        hkStockCodes_.add(value.toStringUtf8());
    }

    public static final int SH_STOCK_CODES_FIELD_NUMBER = 2;
    private Internal.ProtobufList<String> shStockCodes_ = emptyProtobufList();

    /**
     * <code>repeated string sh_stock_codes = 2;</code>
     *
     * @return A list containing the shStockCodes.
     */
    @Override
    public List<String>
    getShStockCodesList() {
        return shStockCodes_;
    }

    /**
     * <code>repeated string sh_stock_codes = 2;</code>
     *
     * @return The count of shStockCodes.
     */
    @Override
    public int getShStockCodesCount() {
        return shStockCodes_.size();
    }

    /**
     * <code>repeated string sh_stock_codes = 2;</code>
     *
     * @param index The index of the element to return.
     * @return The shStockCodes at the given index.
     */
    @Override
    public String getShStockCodes(int index) {
        return shStockCodes_.get(index);
    }

    /**
     * <code>repeated string sh_stock_codes = 2;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the shStockCodes at the given index.
     */
    @Override
    public ByteString
    getShStockCodesBytes(int index) {
        return ByteString.copyFromUtf8(shStockCodes_.get(index));
    }

    private void ensureShStockCodesIsMutable() {
        Internal.ProtobufList<String> tmp = shStockCodes_;
        if (!tmp.isModifiable()) {
            shStockCodes_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated string sh_stock_codes = 2;</code>
     *
     * @param index The index to set the value at.
     * @param value The shStockCodes to set.
     */
    private void setShStockCodes(
            int index, String value) {
        value.getClass();
        ensureShStockCodesIsMutable();
        shStockCodes_.set(index, value);
    }

    /**
     * <code>repeated string sh_stock_codes = 2;</code>
     *
     * @param value The shStockCodes to add.
     */
    private void addShStockCodes(
            String value) {
        value.getClass();
        ensureShStockCodesIsMutable();
        shStockCodes_.add(value);
    }

    /**
     * <code>repeated string sh_stock_codes = 2;</code>
     *
     * @param values The shStockCodes to add.
     */
    private void addAllShStockCodes(
            Iterable<String> values) {
        ensureShStockCodesIsMutable();
        AbstractMessageLite.addAll(
                values, shStockCodes_);
    }

    /**
     * <code>repeated string sh_stock_codes = 2;</code>
     */
    private void clearShStockCodes() {
        shStockCodes_ = emptyProtobufList();
    }

    /**
     * <code>repeated string sh_stock_codes = 2;</code>
     *
     * @param value The bytes of the shStockCodes to add.
     */
    private void addShStockCodesBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        ensureShStockCodesIsMutable();
        shStockCodes_.add(value.toStringUtf8());
    }

    public static final int SZ_STOCK_CODES_FIELD_NUMBER = 3;
    private Internal.ProtobufList<String> szStockCodes_ = emptyProtobufList();

    /**
     * <code>repeated string sz_stock_codes = 3;</code>
     *
     * @return A list containing the szStockCodes.
     */
    @Override
    public List<String>
    getSzStockCodesList() {
        return szStockCodes_;
    }

    /**
     * <code>repeated string sz_stock_codes = 3;</code>
     *
     * @return The count of szStockCodes.
     */
    @Override
    public int getSzStockCodesCount() {
        return szStockCodes_.size();
    }

    /**
     * <code>repeated string sz_stock_codes = 3;</code>
     *
     * @param index The index of the element to return.
     * @return The szStockCodes at the given index.
     */
    @Override
    public String getSzStockCodes(int index) {
        return szStockCodes_.get(index);
    }

    /**
     * <code>repeated string sz_stock_codes = 3;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the szStockCodes at the given index.
     */
    @Override
    public ByteString
    getSzStockCodesBytes(int index) {
        return ByteString.copyFromUtf8(szStockCodes_.get(index));
    }

    private void ensureSzStockCodesIsMutable() {
        Internal.ProtobufList<String> tmp = szStockCodes_;
        if (!tmp.isModifiable()) {
            szStockCodes_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated string sz_stock_codes = 3;</code>
     *
     * @param index The index to set the value at.
     * @param value The szStockCodes to set.
     */
    private void setSzStockCodes(
            int index, String value) {
        value.getClass();
        ensureSzStockCodesIsMutable();
        szStockCodes_.set(index, value);
    }

    /**
     * <code>repeated string sz_stock_codes = 3;</code>
     *
     * @param value The szStockCodes to add.
     */
    private void addSzStockCodes(
            String value) {
        value.getClass();
        ensureSzStockCodesIsMutable();
        szStockCodes_.add(value);
    }

    /**
     * <code>repeated string sz_stock_codes = 3;</code>
     *
     * @param values The szStockCodes to add.
     */
    private void addAllSzStockCodes(
            Iterable<String> values) {
        ensureSzStockCodesIsMutable();
        AbstractMessageLite.addAll(
                values, szStockCodes_);
    }

    /**
     * <code>repeated string sz_stock_codes = 3;</code>
     */
    private void clearSzStockCodes() {
        szStockCodes_ = emptyProtobufList();
    }

    /**
     * <code>repeated string sz_stock_codes = 3;</code>
     *
     * @param value The bytes of the szStockCodes to add.
     */
    private void addSzStockCodesBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        ensureSzStockCodesIsMutable();
        szStockCodes_.add(value.toStringUtf8());
    }

    public static final int US_STOCK_CODES_FIELD_NUMBER = 4;
    private Internal.ProtobufList<String> usStockCodes_ = emptyProtobufList();

    /**
     * <code>repeated string us_stock_codes = 4;</code>
     *
     * @return A list containing the usStockCodes.
     */
    @Override
    public List<String>
    getUsStockCodesList() {
        return usStockCodes_;
    }

    /**
     * <code>repeated string us_stock_codes = 4;</code>
     *
     * @return The count of usStockCodes.
     */
    @Override
    public int getUsStockCodesCount() {
        return usStockCodes_.size();
    }

    /**
     * <code>repeated string us_stock_codes = 4;</code>
     *
     * @param index The index of the element to return.
     * @return The usStockCodes at the given index.
     */
    @Override
    public String getUsStockCodes(int index) {
        return usStockCodes_.get(index);
    }

    /**
     * <code>repeated string us_stock_codes = 4;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the usStockCodes at the given index.
     */
    @Override
    public ByteString
    getUsStockCodesBytes(int index) {
        return ByteString.copyFromUtf8(usStockCodes_.get(index));
    }

    private void ensureUsStockCodesIsMutable() {
        Internal.ProtobufList<String> tmp = usStockCodes_;
        if (!tmp.isModifiable()) {
            usStockCodes_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated string us_stock_codes = 4;</code>
     *
     * @param index The index to set the value at.
     * @param value The usStockCodes to set.
     */
    private void setUsStockCodes(
            int index, String value) {
        value.getClass();
        ensureUsStockCodesIsMutable();
        usStockCodes_.set(index, value);
    }

    /**
     * <code>repeated string us_stock_codes = 4;</code>
     *
     * @param value The usStockCodes to add.
     */
    private void addUsStockCodes(
            String value) {
        value.getClass();
        ensureUsStockCodesIsMutable();
        usStockCodes_.add(value);
    }

    /**
     * <code>repeated string us_stock_codes = 4;</code>
     *
     * @param values The usStockCodes to add.
     */
    private void addAllUsStockCodes(
            Iterable<String> values) {
        ensureUsStockCodesIsMutable();
        AbstractMessageLite.addAll(
                values, usStockCodes_);
    }

    /**
     * <code>repeated string us_stock_codes = 4;</code>
     */
    private void clearUsStockCodes() {
        usStockCodes_ = emptyProtobufList();
    }

    /**
     * <code>repeated string us_stock_codes = 4;</code>
     *
     * @param value The bytes of the usStockCodes to add.
     */
    private void addUsStockCodesBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        ensureUsStockCodesIsMutable();
        usStockCodes_.add(value.toStringUtf8());
    }

    public static StockCodeHistory parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static StockCodeHistory parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StockCodeHistory parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static StockCodeHistory parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StockCodeHistory parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static StockCodeHistory parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StockCodeHistory parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static StockCodeHistory parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StockCodeHistory parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static StockCodeHistory parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StockCodeHistory parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static StockCodeHistory parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(StockCodeHistory prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.talrotia.app.utrade.datastore.StockCodeHistory}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    StockCodeHistory, Builder> implements
            StockCodeHistoryOrBuilder {
        // Construct using com.talrotia.app.utrade.datastore.StockCodeHistory.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>repeated string hk_stock_codes = 1;</code>
         *
         * @return A list containing the hkStockCodes.
         */
        @Override
        public List<String>
        getHkStockCodesList() {
            return Collections.unmodifiableList(
                    instance.getHkStockCodesList());
        }

        /**
         * <code>repeated string hk_stock_codes = 1;</code>
         *
         * @return The count of hkStockCodes.
         */
        @Override
        public int getHkStockCodesCount() {
            return instance.getHkStockCodesCount();
        }

        /**
         * <code>repeated string hk_stock_codes = 1;</code>
         *
         * @param index The index of the element to return.
         * @return The hkStockCodes at the given index.
         */
        @Override
        public String getHkStockCodes(int index) {
            return instance.getHkStockCodes(index);
        }

        /**
         * <code>repeated string hk_stock_codes = 1;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the hkStockCodes at the given index.
         */
        @Override
        public ByteString
        getHkStockCodesBytes(int index) {
            return instance.getHkStockCodesBytes(index);
        }

        /**
         * <code>repeated string hk_stock_codes = 1;</code>
         *
         * @param index The index to set the value at.
         * @param value The hkStockCodes to set.
         * @return This builder for chaining.
         */
        public Builder setHkStockCodes(
                int index, String value) {
            copyOnWrite();
            instance.setHkStockCodes(index, value);
            return this;
        }

        /**
         * <code>repeated string hk_stock_codes = 1;</code>
         *
         * @param value The hkStockCodes to add.
         * @return This builder for chaining.
         */
        public Builder addHkStockCodes(
                String value) {
            copyOnWrite();
            instance.addHkStockCodes(value);
            return this;
        }

        /**
         * <code>repeated string hk_stock_codes = 1;</code>
         *
         * @param values The hkStockCodes to add.
         * @return This builder for chaining.
         */
        public Builder addAllHkStockCodes(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllHkStockCodes(values);
            return this;
        }

        /**
         * <code>repeated string hk_stock_codes = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearHkStockCodes() {
            copyOnWrite();
            instance.clearHkStockCodes();
            return this;
        }

        /**
         * <code>repeated string hk_stock_codes = 1;</code>
         *
         * @param value The bytes of the hkStockCodes to add.
         * @return This builder for chaining.
         */
        public Builder addHkStockCodesBytes(
                ByteString value) {
            copyOnWrite();
            instance.addHkStockCodesBytes(value);
            return this;
        }

        /**
         * <code>repeated string sh_stock_codes = 2;</code>
         *
         * @return A list containing the shStockCodes.
         */
        @Override
        public List<String>
        getShStockCodesList() {
            return Collections.unmodifiableList(
                    instance.getShStockCodesList());
        }

        /**
         * <code>repeated string sh_stock_codes = 2;</code>
         *
         * @return The count of shStockCodes.
         */
        @Override
        public int getShStockCodesCount() {
            return instance.getShStockCodesCount();
        }

        /**
         * <code>repeated string sh_stock_codes = 2;</code>
         *
         * @param index The index of the element to return.
         * @return The shStockCodes at the given index.
         */
        @Override
        public String getShStockCodes(int index) {
            return instance.getShStockCodes(index);
        }

        /**
         * <code>repeated string sh_stock_codes = 2;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the shStockCodes at the given index.
         */
        @Override
        public ByteString
        getShStockCodesBytes(int index) {
            return instance.getShStockCodesBytes(index);
        }

        /**
         * <code>repeated string sh_stock_codes = 2;</code>
         *
         * @param index The index to set the value at.
         * @param value The shStockCodes to set.
         * @return This builder for chaining.
         */
        public Builder setShStockCodes(
                int index, String value) {
            copyOnWrite();
            instance.setShStockCodes(index, value);
            return this;
        }

        /**
         * <code>repeated string sh_stock_codes = 2;</code>
         *
         * @param value The shStockCodes to add.
         * @return This builder for chaining.
         */
        public Builder addShStockCodes(
                String value) {
            copyOnWrite();
            instance.addShStockCodes(value);
            return this;
        }

        /**
         * <code>repeated string sh_stock_codes = 2;</code>
         *
         * @param values The shStockCodes to add.
         * @return This builder for chaining.
         */
        public Builder addAllShStockCodes(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllShStockCodes(values);
            return this;
        }

        /**
         * <code>repeated string sh_stock_codes = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearShStockCodes() {
            copyOnWrite();
            instance.clearShStockCodes();
            return this;
        }

        /**
         * <code>repeated string sh_stock_codes = 2;</code>
         *
         * @param value The bytes of the shStockCodes to add.
         * @return This builder for chaining.
         */
        public Builder addShStockCodesBytes(
                ByteString value) {
            copyOnWrite();
            instance.addShStockCodesBytes(value);
            return this;
        }

        /**
         * <code>repeated string sz_stock_codes = 3;</code>
         *
         * @return A list containing the szStockCodes.
         */
        @Override
        public List<String>
        getSzStockCodesList() {
            return Collections.unmodifiableList(
                    instance.getSzStockCodesList());
        }

        /**
         * <code>repeated string sz_stock_codes = 3;</code>
         *
         * @return The count of szStockCodes.
         */
        @Override
        public int getSzStockCodesCount() {
            return instance.getSzStockCodesCount();
        }

        /**
         * <code>repeated string sz_stock_codes = 3;</code>
         *
         * @param index The index of the element to return.
         * @return The szStockCodes at the given index.
         */
        @Override
        public String getSzStockCodes(int index) {
            return instance.getSzStockCodes(index);
        }

        /**
         * <code>repeated string sz_stock_codes = 3;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the szStockCodes at the given index.
         */
        @Override
        public ByteString
        getSzStockCodesBytes(int index) {
            return instance.getSzStockCodesBytes(index);
        }

        /**
         * <code>repeated string sz_stock_codes = 3;</code>
         *
         * @param index The index to set the value at.
         * @param value The szStockCodes to set.
         * @return This builder for chaining.
         */
        public Builder setSzStockCodes(
                int index, String value) {
            copyOnWrite();
            instance.setSzStockCodes(index, value);
            return this;
        }

        /**
         * <code>repeated string sz_stock_codes = 3;</code>
         *
         * @param value The szStockCodes to add.
         * @return This builder for chaining.
         */
        public Builder addSzStockCodes(
                String value) {
            copyOnWrite();
            instance.addSzStockCodes(value);
            return this;
        }

        /**
         * <code>repeated string sz_stock_codes = 3;</code>
         *
         * @param values The szStockCodes to add.
         * @return This builder for chaining.
         */
        public Builder addAllSzStockCodes(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllSzStockCodes(values);
            return this;
        }

        /**
         * <code>repeated string sz_stock_codes = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSzStockCodes() {
            copyOnWrite();
            instance.clearSzStockCodes();
            return this;
        }

        /**
         * <code>repeated string sz_stock_codes = 3;</code>
         *
         * @param value The bytes of the szStockCodes to add.
         * @return This builder for chaining.
         */
        public Builder addSzStockCodesBytes(
                ByteString value) {
            copyOnWrite();
            instance.addSzStockCodesBytes(value);
            return this;
        }

        /**
         * <code>repeated string us_stock_codes = 4;</code>
         *
         * @return A list containing the usStockCodes.
         */
        @Override
        public List<String>
        getUsStockCodesList() {
            return Collections.unmodifiableList(
                    instance.getUsStockCodesList());
        }

        /**
         * <code>repeated string us_stock_codes = 4;</code>
         *
         * @return The count of usStockCodes.
         */
        @Override
        public int getUsStockCodesCount() {
            return instance.getUsStockCodesCount();
        }

        /**
         * <code>repeated string us_stock_codes = 4;</code>
         *
         * @param index The index of the element to return.
         * @return The usStockCodes at the given index.
         */
        @Override
        public String getUsStockCodes(int index) {
            return instance.getUsStockCodes(index);
        }

        /**
         * <code>repeated string us_stock_codes = 4;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the usStockCodes at the given index.
         */
        @Override
        public ByteString
        getUsStockCodesBytes(int index) {
            return instance.getUsStockCodesBytes(index);
        }

        /**
         * <code>repeated string us_stock_codes = 4;</code>
         *
         * @param index The index to set the value at.
         * @param value The usStockCodes to set.
         * @return This builder for chaining.
         */
        public Builder setUsStockCodes(
                int index, String value) {
            copyOnWrite();
            instance.setUsStockCodes(index, value);
            return this;
        }

        /**
         * <code>repeated string us_stock_codes = 4;</code>
         *
         * @param value The usStockCodes to add.
         * @return This builder for chaining.
         */
        public Builder addUsStockCodes(
                String value) {
            copyOnWrite();
            instance.addUsStockCodes(value);
            return this;
        }

        /**
         * <code>repeated string us_stock_codes = 4;</code>
         *
         * @param values The usStockCodes to add.
         * @return This builder for chaining.
         */
        public Builder addAllUsStockCodes(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllUsStockCodes(values);
            return this;
        }

        /**
         * <code>repeated string us_stock_codes = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearUsStockCodes() {
            copyOnWrite();
            instance.clearUsStockCodes();
            return this;
        }

        /**
         * <code>repeated string us_stock_codes = 4;</code>
         *
         * @param value The bytes of the usStockCodes to add.
         * @return This builder for chaining.
         */
        public Builder addUsStockCodesBytes(
                ByteString value) {
            copyOnWrite();
            instance.addUsStockCodesBytes(value);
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
                return new StockCodeHistory();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "hkStockCodes_",
                        "shStockCodes_",
                        "szStockCodes_",
                        "usStockCodes_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0004\u0000\u0001" +
                                "\u021a\u0002\u021a\u0003\u021a\u0004\u021a";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<StockCodeHistory> parser = PARSER;
                if (parser == null) {
                    synchronized (StockCodeHistory.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(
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


    private static final StockCodeHistory DEFAULT_INSTANCE;

    static {
        StockCodeHistory defaultInstance = new StockCodeHistory();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                StockCodeHistory.class, defaultInstance);
    }

    public static StockCodeHistory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<StockCodeHistory> PARSER;

    public static com.google.protobuf.Parser<StockCodeHistory> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
