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
import java.util.Objects;

public final class ChartSettings extends GeneratedMessageLite<ChartSettings, ChartSettings.Builder> implements ChartSettingsOrBuilder {
    private static final ChartSettings DEFAULT_INSTANCE;
    private static volatile Parser<ChartSettings> PARSER;
    public static final int LAST_UPDATED_TIME_FIELD_NUMBER = 1;
    private long lastUpdatedTime_;
    public static final int SHAPE_FIELD_NUMBER = 2;
    private int shape_;
    private int bitField0_;
    public static final int SMA_FIELD_NUMBER = 4;
    private Sma sma_;
    public static final int WMA_FIELD_NUMBER = 5;
    private Wma wma_;
    public static final int EMA_FIELD_NUMBER = 6;
    private Ema ema_;
    public static final int BB_FIELD_NUMBER = 7;
    private Bb bb_;
    public static final int SAR_FIELD_NUMBER = 8;
    private Sar sar_;
    public static final int RSI_FIELD_NUMBER = 9;
    private Rsi rsi_;
    public static final int KDJ_FIELD_NUMBER = 10;
    private Kdj kdj_;
    public static final int DMI_FIELD_NUMBER = 11;
    private Dmi dmi_;
    public static final int MACD_FIELD_NUMBER = 12;
    private Macd macd_;
    public static final int OBV_FIELD_NUMBER = 13;
    private Obv obv_;
    public static final int STC_FAST_FIELD_NUMBER = 14;
    private StcFast stcFast_;
    public static final int STC_SLOW_FIELD_NUMBER = 15;
    private StcSlow stcSlow_;
    public static final int VOL_FIELD_NUMBER = 16;
    private Vol vol_;
    public static final int WILL_PR_FIELD_NUMBER = 17;
    private WillPr willPr_;
    public static final int ROC_FIELD_NUMBER = 18;
    private Roc roc_;

    private ChartSettings() {
    }

    @Override
    public long getLastUpdatedTime() {
        return this.lastUpdatedTime_;
    }

    private void setLastUpdatedTime(long value) {
        this.lastUpdatedTime_ = value;
    }

    private void clearLastUpdatedTime() {
        this.lastUpdatedTime_ = 0;
    }

    @Override
    public int getShapeValue() {
        return this.shape_;
    }

    @Override
    public ChartShape getShape() {
        ChartShape forNumber = ChartShape.forNumber(this.shape_);
        return forNumber == null ? ChartShape.UNRECOGNIZED : forNumber;
    }

    private void setShapeValue(int value) {
        this.shape_ = value;
    }

    private void setShape(ChartShape chartShape) {
        this.shape_ = chartShape.getNumber();
    }

    private void clearShape() {
        this.shape_ = 0;
    }

    @Override
    public boolean hasSma() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public Sma getSma() {
        Sma sma = this.sma_;
        return sma == null ? Sma.getDefaultInstance() : sma;
    }

    private void setSma(Sma sma) {
        Objects.requireNonNull(sma);
        this.sma_ = sma;
        this.bitField0_ |= 1;
    }

    private void mergeSma(Sma sma) {
        Objects.requireNonNull(sma);
        Sma sma2 = this.sma_;
        if (sma2 == null || sma2 == Sma.getDefaultInstance()) {
            this.sma_ = sma;
        } else {
            this.sma_ = Sma.newBuilder(this.sma_).mergeFrom(sma).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void clearSma() {
        this.sma_ = null;
        this.bitField0_ &= -2;
    }

    @Override
    public boolean hasWma() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public Wma getWma() {
        Wma wma = this.wma_;
        return wma == null ? Wma.getDefaultInstance() : wma;
    }

    private void setWma(Wma wma) {
        Objects.requireNonNull(wma);
        this.wma_ = wma;
        this.bitField0_ |= 2;
    }

    private void mergeWma(Wma wma) {
        Objects.requireNonNull(wma);
        Wma wma2 = this.wma_;
        if (wma2 == null || wma2 == Wma.getDefaultInstance()) {
            this.wma_ = wma;
        } else {
            this.wma_ = Wma.newBuilder(this.wma_).mergeFrom(wma).buildPartial();
        }
        this.bitField0_ |= 2;
    }

    private void clearWma() {
        this.wma_ = null;
        this.bitField0_ &= -3;
    }

    @Override
    public boolean hasEma() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public Ema getEma() {
        Ema ema = this.ema_;
        return ema == null ? Ema.getDefaultInstance() : ema;
    }

    private void setEma(Ema ema) {
        Objects.requireNonNull(ema);
        this.ema_ = ema;
        this.bitField0_ |= 4;
    }

    private void mergeEma(Ema ema) {
        Objects.requireNonNull(ema);
        Ema ema2 = this.ema_;
        if (ema2 == null || ema2 == Ema.getDefaultInstance()) {
            this.ema_ = ema;
        } else {
            this.ema_ = Ema.newBuilder(this.ema_).mergeFrom(ema).buildPartial();
        }
        this.bitField0_ |= 4;
    }

    private void clearEma() {
        this.ema_ = null;
        this.bitField0_ &= -5;
    }

    @Override
    public boolean hasBb() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override
    public Bb getBb() {
        Bb bb = this.bb_;
        return bb == null ? Bb.getDefaultInstance() : bb;
    }

    private void setBb(Bb bb) {
        Objects.requireNonNull(bb);
        this.bb_ = bb;
        this.bitField0_ |= 8;
    }

    private void mergeBb(Bb bb) {
        Objects.requireNonNull(bb);
        Bb bb2 = this.bb_;
        if (bb2 == null || bb2 == Bb.getDefaultInstance()) {
            this.bb_ = bb;
        } else {
            this.bb_ = Bb.newBuilder(this.bb_).mergeFrom(bb).buildPartial();
        }
        this.bitField0_ |= 8;
    }

    private void clearBb() {
        this.bb_ = null;
        this.bitField0_ &= -9;
    }

    @Override
    public boolean hasSar() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override
    public Sar getSar() {
        Sar sar = this.sar_;
        return sar == null ? Sar.getDefaultInstance() : sar;
    }

    private void setSar(Sar sar) {
        Objects.requireNonNull(sar);
        this.sar_ = sar;
        this.bitField0_ |= 16;
    }

    private void mergeSar(Sar sar) {
        Objects.requireNonNull(sar);
        Sar sar2 = this.sar_;
        if (sar2 == null || sar2 == Sar.getDefaultInstance()) {
            this.sar_ = sar;
        } else {
            this.sar_ = Sar.newBuilder(this.sar_).mergeFrom(sar).buildPartial();
        }
        this.bitField0_ |= 16;
    }

    private void clearSar() {
        this.sar_ = null;
        this.bitField0_ &= -17;
    }

    @Override
    public boolean hasRsi() {
        return (this.bitField0_ & 32) != 0;
    }

    @Override
    public Rsi getRsi() {
        Rsi rsi = this.rsi_;
        return rsi == null ? Rsi.getDefaultInstance() : rsi;
    }

    private void setRsi(Rsi rsi) {
        Objects.requireNonNull(rsi);
        this.rsi_ = rsi;
        this.bitField0_ |= 32;
    }

    private void mergeRsi(Rsi rsi) {
        Objects.requireNonNull(rsi);
        Rsi rsi2 = this.rsi_;
        if (rsi2 == null || rsi2 == Rsi.getDefaultInstance()) {
            this.rsi_ = rsi;
        } else {
            this.rsi_ = Rsi.newBuilder(this.rsi_).mergeFrom(rsi).buildPartial();
        }
        this.bitField0_ |= 32;
    }

    private void clearRsi() {
        this.rsi_ = null;
        this.bitField0_ &= -33;
    }

    @Override
    public boolean hasKdj() {
        return (this.bitField0_ & 64) != 0;
    }

    @Override
    public Kdj getKdj() {
        Kdj kdj = this.kdj_;
        return kdj == null ? Kdj.getDefaultInstance() : kdj;
    }

    private void setKdj(Kdj kdj) {
        Objects.requireNonNull(kdj);
        this.kdj_ = kdj;
        this.bitField0_ |= 64;
    }

    private void mergeKdj(Kdj kdj) {
        Objects.requireNonNull(kdj);
        Kdj kdj2 = this.kdj_;
        if (kdj2 == null || kdj2 == Kdj.getDefaultInstance()) {
            this.kdj_ = kdj;
        } else {
            this.kdj_ = Kdj.newBuilder(this.kdj_).mergeFrom(kdj).buildPartial();
        }
        this.bitField0_ |= 64;
    }

    private void clearKdj() {
        this.kdj_ = null;
        this.bitField0_ &= -65;
    }

    @Override
    public boolean hasDmi() {
        return (this.bitField0_ & 128) != 0;
    }

    @Override
    public Dmi getDmi() {
        Dmi dmi = this.dmi_;
        return dmi == null ? Dmi.getDefaultInstance() : dmi;
    }

    private void setDmi(Dmi dmi) {
        Objects.requireNonNull(dmi);
        this.dmi_ = dmi;
        this.bitField0_ |= 128;
    }

    private void mergeDmi(Dmi dmi) {
        Objects.requireNonNull(dmi);
        Dmi dmi2 = this.dmi_;
        if (dmi2 == null || dmi2 == Dmi.getDefaultInstance()) {
            this.dmi_ = dmi;
        } else {
            this.dmi_ = Dmi.newBuilder(this.dmi_).mergeFrom(dmi).buildPartial();
        }
        this.bitField0_ |= 128;
    }

    private void clearDmi() {
        this.dmi_ = null;
        this.bitField0_ &= -129;
    }

    @Override
    public boolean hasMacd() {
        return (this.bitField0_ & 256) != 0;
    }

    @Override
    public Macd getMacd() {
        Macd macd = this.macd_;
        return macd == null ? Macd.getDefaultInstance() : macd;
    }

    private void setMacd(Macd macd) {
        Objects.requireNonNull(macd);
        this.macd_ = macd;
        this.bitField0_ |= 256;
    }

    private void mergeMacd(Macd macd) {
        Objects.requireNonNull(macd);
        Macd macd2 = this.macd_;
        if (macd2 == null || macd2 == Macd.getDefaultInstance()) {
            this.macd_ = macd;
        } else {
            this.macd_ = Macd.newBuilder(this.macd_).mergeFrom(macd).buildPartial();
        }
        this.bitField0_ |= 256;
    }

    private void clearMacd() {
        this.macd_ = null;
        this.bitField0_ &= -257;
    }

    @Override
    public boolean hasObv() {
        return (this.bitField0_ & 512) != 0;
    }

    @Override
    public Obv getObv() {
        Obv obv = this.obv_;
        return obv == null ? Obv.getDefaultInstance() : obv;
    }

    private void setObv(Obv obv) {
        Objects.requireNonNull(obv);
        this.obv_ = obv;
        this.bitField0_ |= 512;
    }

    private void mergeObv(Obv obv) {
        Objects.requireNonNull(obv);
        Obv obv2 = this.obv_;
        if (obv2 == null || obv2 == Obv.getDefaultInstance()) {
            this.obv_ = obv;
        } else {
            this.obv_ = Obv.newBuilder(this.obv_).mergeFrom(obv).buildPartial();
        }
        this.bitField0_ |= 512;
    }

    private void clearObv() {
        this.obv_ = null;
        this.bitField0_ &= -513;
    }

    @Override
    public boolean hasStcFast() {
        return (this.bitField0_ & 1024) != 0;
    }

    @Override
    public StcFast getStcFast() {
        StcFast stcFast = this.stcFast_;
        return stcFast == null ? StcFast.getDefaultInstance() : stcFast;
    }

    private void setStcFast(StcFast stcFast) {
        Objects.requireNonNull(stcFast);
        this.stcFast_ = stcFast;
        this.bitField0_ |= 1024;
    }

    private void mergeStcFast(StcFast stcFast) {
        Objects.requireNonNull(stcFast);
        StcFast stcFast2 = this.stcFast_;
        if (stcFast2 == null || stcFast2 == StcFast.getDefaultInstance()) {
            this.stcFast_ = stcFast;
        } else {
            this.stcFast_ = StcFast.newBuilder(this.stcFast_).mergeFrom(stcFast).buildPartial();
        }
        this.bitField0_ |= 1024;
    }

    private void clearStcFast() {
        this.stcFast_ = null;
        this.bitField0_ &= -1025;
    }

    @Override
    public boolean hasStcSlow() {
        return (this.bitField0_ & 2048) != 0;
    }

    @Override
    public StcSlow getStcSlow() {
        StcSlow stcSlow = this.stcSlow_;
        return stcSlow == null ? StcSlow.getDefaultInstance() : stcSlow;
    }

    private void setStcSlow(StcSlow stcSlow) {
        Objects.requireNonNull(stcSlow);
        this.stcSlow_ = stcSlow;
        this.bitField0_ |= 2048;
    }

    private void mergeStcSlow(StcSlow stcSlow) {
        Objects.requireNonNull(stcSlow);
        StcSlow stcSlow2 = this.stcSlow_;
        if (stcSlow2 == null || stcSlow2 == StcSlow.getDefaultInstance()) {
            this.stcSlow_ = stcSlow;
        } else {
            this.stcSlow_ = StcSlow.newBuilder(this.stcSlow_).mergeFrom(stcSlow).buildPartial();
        }
        this.bitField0_ |= 2048;
    }

    private void clearStcSlow() {
        this.stcSlow_ = null;
        this.bitField0_ &= -2049;
    }

    @Override
    public boolean hasVol() {
        return (this.bitField0_ & 4096) != 0;
    }

    @Override
    public Vol getVol() {
        Vol vol = this.vol_;
        return vol == null ? Vol.getDefaultInstance() : vol;
    }

    private void setVol(Vol vol) {
        Objects.requireNonNull(vol);
        this.vol_ = vol;
        this.bitField0_ |= 4096;
    }

    private void mergeVol(Vol vol) {
        Objects.requireNonNull(vol);
        Vol vol2 = this.vol_;
        if (vol2 == null || vol2 == Vol.getDefaultInstance()) {
            this.vol_ = vol;
        } else {
            this.vol_ = Vol.newBuilder(this.vol_).mergeFrom(vol).buildPartial();
        }
        this.bitField0_ |= 4096;
    }

    private void clearVol() {
        this.vol_ = null;
        this.bitField0_ &= -4097;
    }

    @Override
    public boolean hasWillPr() {
        return (this.bitField0_ & 8192) != 0;
    }

    @Override
    public WillPr getWillPr() {
        WillPr willPr = this.willPr_;
        return willPr == null ? WillPr.getDefaultInstance() : willPr;
    }

    private void setWillPr(WillPr willPr) {
        Objects.requireNonNull(willPr);
        this.willPr_ = willPr;
        this.bitField0_ |= 8192;
    }

    private void mergeWillPr(WillPr willPr) {
        Objects.requireNonNull(willPr);
        WillPr willPr2 = this.willPr_;
        if (willPr2 == null || willPr2 == WillPr.getDefaultInstance()) {
            this.willPr_ = willPr;
        } else {
            this.willPr_ = WillPr.newBuilder(this.willPr_).mergeFrom(willPr).buildPartial();
        }
        this.bitField0_ |= 8192;
    }

    private void clearWillPr() {
        this.willPr_ = null;
        this.bitField0_ &= -8193;
    }

    @Override
    public boolean hasRoc() {
        return (this.bitField0_ & 16384) != 0;
    }

    @Override
    public Roc getRoc() {
        Roc roc = this.roc_;
        return roc == null ? Roc.getDefaultInstance() : roc;
    }

    private void setRoc(Roc roc) {
        Objects.requireNonNull(roc);
        this.roc_ = roc;
        this.bitField0_ |= 16384;
    }

    private void mergeRoc(Roc roc) {
        Objects.requireNonNull(roc);
        Roc roc2 = this.roc_;
        if (roc2 == null || roc2 == Roc.getDefaultInstance()) {
            this.roc_ = roc;
        } else {
            this.roc_ = Roc.newBuilder(this.roc_).mergeFrom(roc).buildPartial();
        }
        this.bitField0_ |= 16384;
    }

    private void clearRoc() {
        this.roc_ = null;
        this.bitField0_ &= -16385;
    }

    public static ChartSettings parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ChartSettings parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ChartSettings parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ChartSettings parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ChartSettings parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChartSettings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static ChartSettings parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ChartSettings parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ChartSettings parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ChartSettings parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ChartSettings parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ChartSettings parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ChartSettings chartSettings) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(chartSettings);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ChartSettings();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[18];
                objects[0] = "bitField0_";
                objects[1] = "lastUpdatedTime_";
                objects[2] = "shape_";
                objects[3] = "sma_";
                objects[4] = "wma_";
                objects[5] = "ema_";
                objects[6] = "bb_";
                objects[7] = "sar_";
                objects[8] = "rsi_";
                objects[9] = "kdj_";
                objects[10] = "dmi_";
                objects[11] = "macd_";
                objects[12] = "obv_";
                objects[13] = "stcFast_";
                objects[14] = "stcSlow_";
                objects[15] = "vol_";
                objects[16] = "willPr_";
                objects[17] = "roc_";
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0011\u0000\u0001\u0001\u0012\u0011\u0000\u0000\u0000\u0001\u0002\u0002\f\u0004\u1009\u0000\u0005\u1009\u0001\u0006\u1009\u0002\u0007\u1009\u0003\b\u1009\u0004\t\u1009\u0005\n\u1009\u0006\u000b\u1009\u0007\f\u1009\b\r\u1009\t\u000e\u1009\n\u000f\u1009\u000b\u0010\u1009\f\u0011\u1009\r\u0012\u1009\u000e", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ChartSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (ChartSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ChartSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ChartSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        ChartSettings chartSettings = new ChartSettings();
        DEFAULT_INSTANCE = chartSettings;
        GeneratedMessageLite.registerDefaultInstance(ChartSettings.class, chartSettings);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ChartSettings, Builder> implements ChartSettingsOrBuilder {
        private Builder() {
            super(ChartSettings.DEFAULT_INSTANCE);
        }

        @Override
        public long getLastUpdatedTime() {
            return this.instance.getLastUpdatedTime();
        }

        public Builder setLastUpdatedTime(long value) {
            copyOnWrite();
            this.instance.setLastUpdatedTime(value);
            return this;
        }

        public Builder clearLastUpdatedTime() {
            copyOnWrite();
            this.instance.clearLastUpdatedTime();
            return this;
        }

        @Override
        public int getShapeValue() {
            return this.instance.getShapeValue();
        }

        public Builder setShapeValue(int value) {
            copyOnWrite();
            this.instance.setShapeValue(value);
            return this;
        }

        @Override
        public ChartShape getShape() {
            return this.instance.getShape();
        }

        public Builder setShape(ChartShape chartShape) {
            copyOnWrite();
            this.instance.setShape(chartShape);
            return this;
        }

        public Builder clearShape() {
            copyOnWrite();
            this.instance.clearShape();
            return this;
        }

        @Override
        public boolean hasSma() {
            return this.instance.hasSma();
        }

        @Override
        public Sma getSma() {
            return this.instance.getSma();
        }

        public Builder setSma(Sma sma) {
            copyOnWrite();
            this.instance.setSma(sma);
            return this;
        }

        public Builder setSma(Sma.Builder builder) {
            copyOnWrite();
            this.instance.setSma(builder.build());
            return this;
        }

        public Builder mergeSma(Sma sma) {
            copyOnWrite();
            this.instance.mergeSma(sma);
            return this;
        }

        public Builder clearSma() {
            copyOnWrite();
            this.instance.clearSma();
            return this;
        }

        @Override
        public boolean hasWma() {
            return this.instance.hasWma();
        }

        @Override
        public Wma getWma() {
            return this.instance.getWma();
        }

        public Builder setWma(Wma wma) {
            copyOnWrite();
            this.instance.setWma(wma);
            return this;
        }

        public Builder setWma(Wma.Builder builder) {
            copyOnWrite();
            this.instance.setWma(builder.build());
            return this;
        }

        public Builder mergeWma(Wma wma) {
            copyOnWrite();
            this.instance.mergeWma(wma);
            return this;
        }

        public Builder clearWma() {
            copyOnWrite();
            this.instance.clearWma();
            return this;
        }

        @Override
        public boolean hasEma() {
            return this.instance.hasEma();
        }

        @Override
        public Ema getEma() {
            return this.instance.getEma();
        }

        public Builder setEma(Ema ema) {
            copyOnWrite();
            this.instance.setEma(ema);
            return this;
        }

        public Builder setEma(Ema.Builder builder) {
            copyOnWrite();
            this.instance.setEma(builder.build());
            return this;
        }

        public Builder mergeEma(Ema ema) {
            copyOnWrite();
            this.instance.mergeEma(ema);
            return this;
        }

        public Builder clearEma() {
            copyOnWrite();
            this.instance.clearEma();
            return this;
        }

        @Override
        public boolean hasBb() {
            return this.instance.hasBb();
        }

        @Override
        public Bb getBb() {
            return this.instance.getBb();
        }

        public Builder setBb(Bb bb) {
            copyOnWrite();
            this.instance.setBb(bb);
            return this;
        }

        public Builder setBb(Bb.Builder builder) {
            copyOnWrite();
            this.instance.setBb(builder.build());
            return this;
        }

        public Builder mergeBb(Bb bb) {
            copyOnWrite();
            this.instance.mergeBb(bb);
            return this;
        }

        public Builder clearBb() {
            copyOnWrite();
            this.instance.clearBb();
            return this;
        }

        @Override
        public boolean hasSar() {
            return this.instance.hasSar();
        }

        @Override
        public Sar getSar() {
            return this.instance.getSar();
        }

        public Builder setSar(Sar sar) {
            copyOnWrite();
            this.instance.setSar(sar);
            return this;
        }

        public Builder setSar(Sar.Builder builder) {
            copyOnWrite();
            this.instance.setSar(builder.build());
            return this;
        }

        public Builder mergeSar(Sar sar) {
            copyOnWrite();
            this.instance.mergeSar(sar);
            return this;
        }

        public Builder clearSar() {
            copyOnWrite();
            this.instance.clearSar();
            return this;
        }

        @Override
        public boolean hasRsi() {
            return this.instance.hasRsi();
        }

        @Override
        public Rsi getRsi() {
            return this.instance.getRsi();
        }

        public Builder setRsi(Rsi rsi) {
            copyOnWrite();
            this.instance.setRsi(rsi);
            return this;
        }

        public Builder setRsi(Rsi.Builder builder) {
            copyOnWrite();
            this.instance.setRsi(builder.build());
            return this;
        }

        public Builder mergeRsi(Rsi rsi) {
            copyOnWrite();
            this.instance.mergeRsi(rsi);
            return this;
        }

        public Builder clearRsi() {
            copyOnWrite();
            this.instance.clearRsi();
            return this;
        }

        @Override
        public boolean hasKdj() {
            return this.instance.hasKdj();
        }

        @Override
        public Kdj getKdj() {
            return this.instance.getKdj();
        }

        public Builder setKdj(Kdj kdj) {
            copyOnWrite();
            this.instance.setKdj(kdj);
            return this;
        }

        public Builder setKdj(Kdj.Builder builder) {
            copyOnWrite();
            this.instance.setKdj(builder.build());
            return this;
        }

        public Builder mergeKdj(Kdj kdj) {
            copyOnWrite();
            this.instance.mergeKdj(kdj);
            return this;
        }

        public Builder clearKdj() {
            copyOnWrite();
            this.instance.clearKdj();
            return this;
        }

        @Override
        public boolean hasDmi() {
            return this.instance.hasDmi();
        }

        @Override
        public Dmi getDmi() {
            return this.instance.getDmi();
        }

        public Builder setDmi(Dmi dmi) {
            copyOnWrite();
            this.instance.setDmi(dmi);
            return this;
        }

        public Builder setDmi(Dmi.Builder builder) {
            copyOnWrite();
            this.instance.setDmi(builder.build());
            return this;
        }

        public Builder mergeDmi(Dmi dmi) {
            copyOnWrite();
            this.instance.mergeDmi(dmi);
            return this;
        }

        public Builder clearDmi() {
            copyOnWrite();
            this.instance.clearDmi();
            return this;
        }

        @Override
        public boolean hasMacd() {
            return this.instance.hasMacd();
        }

        @Override
        public Macd getMacd() {
            return this.instance.getMacd();
        }

        public Builder setMacd(Macd macd) {
            copyOnWrite();
            this.instance.setMacd(macd);
            return this;
        }

        public Builder setMacd(Macd.Builder builder) {
            copyOnWrite();
            this.instance.setMacd(builder.build());
            return this;
        }

        public Builder mergeMacd(Macd macd) {
            copyOnWrite();
            this.instance.mergeMacd(macd);
            return this;
        }

        public Builder clearMacd() {
            copyOnWrite();
            this.instance.clearMacd();
            return this;
        }

        @Override
        public boolean hasObv() {
            return this.instance.hasObv();
        }

        @Override
        public Obv getObv() {
            return this.instance.getObv();
        }

        public Builder setObv(Obv obv) {
            copyOnWrite();
            this.instance.setObv(obv);
            return this;
        }

        public Builder setObv(Obv.Builder builder) {
            copyOnWrite();
            this.instance.setObv(builder.build());
            return this;
        }

        public Builder mergeObv(Obv obv) {
            copyOnWrite();
            this.instance.mergeObv(obv);
            return this;
        }

        public Builder clearObv() {
            copyOnWrite();
            this.instance.clearObv();
            return this;
        }

        @Override
        public boolean hasStcFast() {
            return this.instance.hasStcFast();
        }

        @Override
        public StcFast getStcFast() {
            return this.instance.getStcFast();
        }

        public Builder setStcFast(StcFast stcFast) {
            copyOnWrite();
            this.instance.setStcFast(stcFast);
            return this;
        }

        public Builder setStcFast(StcFast.Builder builder) {
            copyOnWrite();
            this.instance.setStcFast(builder.build());
            return this;
        }

        public Builder mergeStcFast(StcFast stcFast) {
            copyOnWrite();
            this.instance.mergeStcFast(stcFast);
            return this;
        }

        public Builder clearStcFast() {
            copyOnWrite();
            this.instance.clearStcFast();
            return this;
        }

        @Override
        public boolean hasStcSlow() {
            return this.instance.hasStcSlow();
        }

        @Override
        public StcSlow getStcSlow() {
            return this.instance.getStcSlow();
        }

        public Builder setStcSlow(StcSlow stcSlow) {
            copyOnWrite();
            this.instance.setStcSlow(stcSlow);
            return this;
        }

        public Builder setStcSlow(StcSlow.Builder builder) {
            copyOnWrite();
            this.instance.setStcSlow(builder.build());
            return this;
        }

        public Builder mergeStcSlow(StcSlow stcSlow) {
            copyOnWrite();
            this.instance.mergeStcSlow(stcSlow);
            return this;
        }

        public Builder clearStcSlow() {
            copyOnWrite();
            this.instance.clearStcSlow();
            return this;
        }

        @Override
        public boolean hasVol() {
            return this.instance.hasVol();
        }

        @Override
        public Vol getVol() {
            return this.instance.getVol();
        }

        public Builder setVol(Vol vol) {
            copyOnWrite();
            this.instance.setVol(vol);
            return this;
        }

        public Builder setVol(Vol.Builder builder) {
            copyOnWrite();
            this.instance.setVol(builder.build());
            return this;
        }

        public Builder mergeVol(Vol vol) {
            copyOnWrite();
            this.instance.mergeVol(vol);
            return this;
        }

        public Builder clearVol() {
            copyOnWrite();
            this.instance.clearVol();
            return this;
        }

        @Override
        public boolean hasWillPr() {
            return this.instance.hasWillPr();
        }

        @Override
        public WillPr getWillPr() {
            return this.instance.getWillPr();
        }

        public Builder setWillPr(WillPr willPr) {
            copyOnWrite();
            this.instance.setWillPr(willPr);
            return this;
        }

        public Builder setWillPr(WillPr.Builder builder) {
            copyOnWrite();
            this.instance.setWillPr(builder.build());
            return this;
        }

        public Builder mergeWillPr(WillPr willPr) {
            copyOnWrite();
            this.instance.mergeWillPr(willPr);
            return this;
        }

        public Builder clearWillPr() {
            copyOnWrite();
            this.instance.clearWillPr();
            return this;
        }

        @Override
        public boolean hasRoc() {
            return this.instance.hasRoc();
        }

        @Override
        public Roc getRoc() {
            return this.instance.getRoc();
        }

        public Builder setRoc(Roc roc) {
            copyOnWrite();
            this.instance.setRoc(roc);
            return this;
        }

        public Builder setRoc(Roc.Builder builder) {
            copyOnWrite();
            this.instance.setRoc(builder.build());
            return this;
        }

        public Builder mergeRoc(Roc roc) {
            copyOnWrite();
            this.instance.mergeRoc(roc);
            return this;
        }

        public Builder clearRoc() {
            copyOnWrite();
            this.instance.clearRoc();
            return this;
        }
    }
}
