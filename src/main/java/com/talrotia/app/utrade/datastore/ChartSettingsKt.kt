/*
 * Builds and copies ChartSettings protobuf messages through a Kotlin DSL. Both chartSettings and
 * copy wrap a ChartSettings.Builder in ChartSettingsKt.Dsl, run the caller's block against it and
 * then call build, so the caller gets back an immutable message. The Dsl properties forward
 * straight to the builder, so a write inside a block takes effect at once and later reads in the
 * same block see it. Finished messages and builders both implement ChartSettingsOrBuilder, so the
 * top-level OrNull properties serve both, and they give null for an unset indicator message
 * instead of its default instance.
 */
package com.talrotia.app.utrade.datastore

/**
 * The JVM name starts with a hyphen, which is not a valid Java identifier, so this entry point is
 * for Kotlin callers. It starts from an empty builder, so any field the block leaves alone keeps
 * its protobuf default; for example, chartSettings { lastUpdatedTime = 5L } yields lastUpdatedTime
 * 5, shapeValue 0 and hasSma() false.
 */
@kotlin.jvm.JvmName("-initializechartSettings")
public inline fun chartSettings(block: com.talrotia.app.utrade.datastore.ChartSettingsKt.Dsl.() -> Unit): com.talrotia.app.utrade.datastore.ChartSettings =
  com.talrotia.app.utrade.datastore.ChartSettingsKt.Dsl._create(com.talrotia.app.utrade.datastore.ChartSettings.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `ChartSettings`
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object ChartSettingsKt {
  // Receiver of both DSL blocks; it holds no state beyond the wrapped builder, so each member here
  // passes straight through. The private constructor makes _create the only way to get one, and
  // the DSL marker stops a nested DSL block from implicitly calling members of this outer
  // receiver.
  @OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.ChartSettings.Builder
  ) {
    /**
     * _create and _build are internal, yet the public inline functions chartSettings and copy are
     * inlined into callers' code, which is why both carry PublishedApi; JvmSynthetic keeps them
     * out of reach from Java source.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.ChartSettings.Builder): Dsl = Dsl(builder)
    }

    /**
     * Calls build on the wrapped builder; both entry points call it once, after the block has
     * returned, so the returned message holds every change the block made.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.ChartSettings = _builder.build()

    /**
     * Plain scalar with no hasLastUpdatedTime or OrNull counterpart, so an unset value and an
     * explicit 0 read the same; clearLastUpdatedTime puts it back to 0.
     */
    public var lastUpdatedTime: kotlin.Long
      @JvmName("getLastUpdatedTime")
      get() = _builder.lastUpdatedTime
      @JvmName("setLastUpdatedTime")
      set(value) {
        _builder.lastUpdatedTime = value
      }
    public fun clearLastUpdatedTime() {
      _builder.clearLastUpdatedTime()
    }

    /**
     * shape and shapeValue are two views of one enum field. Reading shape for a stored number that
     * ChartShape has no constant for gives UNRECOGNIZED, while shapeValue still returns the
     * number; clearShape resets the number to 0.
     */
    public var shape: com.talrotia.app.utrade.datastore.ChartShape
      @JvmName("getShape")
      get() = _builder.shape
      @JvmName("setShape")
      set(value) {
        _builder.shape = value
      }
    /**
     * Writes the raw enum number without checking it against ChartShape, so it can store numbers
     * that shape cannot represent; after shapeValue = n, shape reads the matching constant or
     * UNRECOGNIZED.
     */
    public var shapeValue: kotlin.Int
      @JvmName("getShapeValue")
      get() = _builder.shapeValue
      @JvmName("setShapeValue")
      set(value) {
        _builder.shapeValue = value
      }
    public fun clearShape() {
      _builder.clearShape()
    }

    /**
     * The indicator fields from sma through vol all follow this pattern. Reading an unset field
     * gives the type's default instance, not null. Assigning any value, even a default instance,
     * makes hasSma() true, and clearSma makes it false again. Use hasSma or smaOrNull when absence
     * must be told apart from default settings.
     */
    public var sma: com.talrotia.app.utrade.datastore.Sma
      @JvmName("getSma")
      get() = _builder.sma
      @JvmName("setSma")
      set(value) {
        _builder.sma = value
      }
    public fun clearSma() {
      _builder.clearSma()
    }
    /**
     * @return Whether the sma field is set.
     */
    public fun hasSma(): kotlin.Boolean {
      return _builder.hasSma()
    }
    /**
     * Declared as an extension on Dsl itself so that inside a block it resolves against the
     * implicit receiver. It forwards to the top-level smaOrNull on the builder, which returns null
     * while hasSma() is false. The other OrNull properties in this class work the same way.
     */
    public val com.talrotia.app.utrade.datastore.ChartSettingsKt.Dsl.smaOrNull: com.talrotia.app.utrade.datastore.Sma?
      get() = _builder.smaOrNull

    public var wma: com.talrotia.app.utrade.datastore.Wma
      @JvmName("getWma")
      get() = _builder.wma
      @JvmName("setWma")
      set(value) {
        _builder.wma = value
      }
    public fun clearWma() {
      _builder.clearWma()
    }
    /**
     * @return Whether the wma field is set.
     */
    public fun hasWma(): kotlin.Boolean {
      return _builder.hasWma()
    }
    public val com.talrotia.app.utrade.datastore.ChartSettingsKt.Dsl.wmaOrNull: com.talrotia.app.utrade.datastore.Wma?
      get() = _builder.wmaOrNull

    public var ema: com.talrotia.app.utrade.datastore.Ema
      @JvmName("getEma")
      get() = _builder.ema
      @JvmName("setEma")
      set(value) {
        _builder.ema = value
      }
    public fun clearEma() {
      _builder.clearEma()
    }
    /**
     * @return Whether the ema field is set.
     */
    public fun hasEma(): kotlin.Boolean {
      return _builder.hasEma()
    }
    public val com.talrotia.app.utrade.datastore.ChartSettingsKt.Dsl.emaOrNull: com.talrotia.app.utrade.datastore.Ema?
      get() = _builder.emaOrNull

    public var bb: com.talrotia.app.utrade.datastore.Bb
      @JvmName("getBb")
      get() = _builder.bb
      @JvmName("setBb")
      set(value) {
        _builder.bb = value
      }
    public fun clearBb() {
      _builder.clearBb()
    }
    /**
     * @return Whether the bb field is set.
     */
    public fun hasBb(): kotlin.Boolean {
      return _builder.hasBb()
    }
    public val com.talrotia.app.utrade.datastore.ChartSettingsKt.Dsl.bbOrNull: com.talrotia.app.utrade.datastore.Bb?
      get() = _builder.bbOrNull

    public var sar: com.talrotia.app.utrade.datastore.Sar
      @JvmName("getSar")
      get() = _builder.sar
      @JvmName("setSar")
      set(value) {
        _builder.sar = value
      }
    public fun clearSar() {
      _builder.clearSar()
    }
    /**
     * @return Whether the sar field is set.
     */
    public fun hasSar(): kotlin.Boolean {
      return _builder.hasSar()
    }
    public val com.talrotia.app.utrade.datastore.ChartSettingsKt.Dsl.sarOrNull: com.talrotia.app.utrade.datastore.Sar?
      get() = _builder.sarOrNull

    public var rsi: com.talrotia.app.utrade.datastore.Rsi
      @JvmName("getRsi")
      get() = _builder.rsi
      @JvmName("setRsi")
      set(value) {
        _builder.rsi = value
      }
    public fun clearRsi() {
      _builder.clearRsi()
    }
    /**
     * @return Whether the rsi field is set.
     */
    public fun hasRsi(): kotlin.Boolean {
      return _builder.hasRsi()
    }
    public val com.talrotia.app.utrade.datastore.ChartSettingsKt.Dsl.rsiOrNull: com.talrotia.app.utrade.datastore.Rsi?
      get() = _builder.rsiOrNull

    public var kdj: com.talrotia.app.utrade.datastore.Kdj
      @JvmName("getKdj")
      get() = _builder.kdj
      @JvmName("setKdj")
      set(value) {
        _builder.kdj = value
      }
    public fun clearKdj() {
      _builder.clearKdj()
    }
    /**
     * @return Whether the kdj field is set.
     */
    public fun hasKdj(): kotlin.Boolean {
      return _builder.hasKdj()
    }
    public val com.talrotia.app.utrade.datastore.ChartSettingsKt.Dsl.kdjOrNull: com.talrotia.app.utrade.datastore.Kdj?
      get() = _builder.kdjOrNull

    public var dmi: com.talrotia.app.utrade.datastore.Dmi
      @JvmName("getDmi")
      get() = _builder.dmi
      @JvmName("setDmi")
      set(value) {
        _builder.dmi = value
      }
    public fun clearDmi() {
      _builder.clearDmi()
    }
    /**
     * @return Whether the dmi field is set.
     */
    public fun hasDmi(): kotlin.Boolean {
      return _builder.hasDmi()
    }
    public val com.talrotia.app.utrade.datastore.ChartSettingsKt.Dsl.dmiOrNull: com.talrotia.app.utrade.datastore.Dmi?
      get() = _builder.dmiOrNull

    public var macd: com.talrotia.app.utrade.datastore.Macd
      @JvmName("getMacd")
      get() = _builder.macd
      @JvmName("setMacd")
      set(value) {
        _builder.macd = value
      }
    public fun clearMacd() {
      _builder.clearMacd()
    }
    /**
     * @return Whether the macd field is set.
     */
    public fun hasMacd(): kotlin.Boolean {
      return _builder.hasMacd()
    }
    public val com.talrotia.app.utrade.datastore.ChartSettingsKt.Dsl.macdOrNull: com.talrotia.app.utrade.datastore.Macd?
      get() = _builder.macdOrNull

    public var obv: com.talrotia.app.utrade.datastore.Obv
      @JvmName("getObv")
      get() = _builder.obv
      @JvmName("setObv")
      set(value) {
        _builder.obv = value
      }
    public fun clearObv() {
      _builder.clearObv()
    }
    /**
     * @return Whether the obv field is set.
     */
    public fun hasObv(): kotlin.Boolean {
      return _builder.hasObv()
    }
    public val com.talrotia.app.utrade.datastore.ChartSettingsKt.Dsl.obvOrNull: com.talrotia.app.utrade.datastore.Obv?
      get() = _builder.obvOrNull

    public var stcFast: com.talrotia.app.utrade.datastore.StcFast
      @JvmName("getStcFast")
      get() = _builder.stcFast
      @JvmName("setStcFast")
      set(value) {
        _builder.stcFast = value
      }
    public fun clearStcFast() {
      _builder.clearStcFast()
    }
    /**
     * @return Whether the stcFast field is set.
     */
    public fun hasStcFast(): kotlin.Boolean {
      return _builder.hasStcFast()
    }
    public val com.talrotia.app.utrade.datastore.ChartSettingsKt.Dsl.stcFastOrNull: com.talrotia.app.utrade.datastore.StcFast?
      get() = _builder.stcFastOrNull

    public var stcSlow: com.talrotia.app.utrade.datastore.StcSlow
      @JvmName("getStcSlow")
      get() = _builder.stcSlow
      @JvmName("setStcSlow")
      set(value) {
        _builder.stcSlow = value
      }
    public fun clearStcSlow() {
      _builder.clearStcSlow()
    }
    /**
     * @return Whether the stcSlow field is set.
     */
    public fun hasStcSlow(): kotlin.Boolean {
      return _builder.hasStcSlow()
    }
    public val com.talrotia.app.utrade.datastore.ChartSettingsKt.Dsl.stcSlowOrNull: com.talrotia.app.utrade.datastore.StcSlow?
      get() = _builder.stcSlowOrNull

    public var willPr: com.talrotia.app.utrade.datastore.WillPr
      @JvmName("getWillPr")
      get() = _builder.willPr
      @JvmName("setWillPr")
      set(value) {
        _builder.willPr = value
      }
    public fun clearWillPr() {
      _builder.clearWillPr()
    }
    /**
     * @return Whether the willPr field is set.
     */
    public fun hasWillPr(): kotlin.Boolean {
      return _builder.hasWillPr()
    }
    public val com.talrotia.app.utrade.datastore.ChartSettingsKt.Dsl.willPrOrNull: com.talrotia.app.utrade.datastore.WillPr?
      get() = _builder.willPrOrNull

    public var roc: com.talrotia.app.utrade.datastore.Roc
      @JvmName("getRoc")
      get() = _builder.roc
      @JvmName("setRoc")
      set(value) {
        _builder.roc = value
      }
    public fun clearRoc() {
      _builder.clearRoc()
    }
    /**
     * @return Whether the roc field is set.
     */
    public fun hasRoc(): kotlin.Boolean {
      return _builder.hasRoc()
    }
    public val com.talrotia.app.utrade.datastore.ChartSettingsKt.Dsl.rocOrNull: com.talrotia.app.utrade.datastore.Roc?
      get() = _builder.rocOrNull

    public var vol: com.talrotia.app.utrade.datastore.Vol
      @JvmName("getVol")
      get() = _builder.vol
      @JvmName("setVol")
      set(value) {
        _builder.vol = value
      }
    public fun clearVol() {
      _builder.clearVol()
    }
    /**
     * @return Whether the vol field is set.
     */
    public fun hasVol(): kotlin.Boolean {
      return _builder.hasVol()
    }
    public val com.talrotia.app.utrade.datastore.ChartSettingsKt.Dsl.volOrNull: com.talrotia.app.utrade.datastore.Vol?
      get() = _builder.volOrNull
  }
}
/**
 * Starts from toBuilder, so the builder holds this message's current values and the block only
 * sets what changes. For example, settings.copy { clearRsi() } returns a new message with rsi
 * unset and all other fields as before, while settings itself is unchanged.
 */
public inline fun com.talrotia.app.utrade.datastore.ChartSettings.copy(block: com.talrotia.app.utrade.datastore.ChartSettingsKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.ChartSettings =
  com.talrotia.app.utrade.datastore.ChartSettingsKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Each of these checks hasX before calling getX, so a message where sma was never set, or was
 * cleared, yields null here, whereas getSma() would give a default Sma.
 */
public val com.talrotia.app.utrade.datastore.ChartSettingsOrBuilder.smaOrNull: com.talrotia.app.utrade.datastore.Sma?
  get() = if (hasSma()) getSma() else null

public val com.talrotia.app.utrade.datastore.ChartSettingsOrBuilder.wmaOrNull: com.talrotia.app.utrade.datastore.Wma?
  get() = if (hasWma()) getWma() else null

public val com.talrotia.app.utrade.datastore.ChartSettingsOrBuilder.emaOrNull: com.talrotia.app.utrade.datastore.Ema?
  get() = if (hasEma()) getEma() else null

public val com.talrotia.app.utrade.datastore.ChartSettingsOrBuilder.bbOrNull: com.talrotia.app.utrade.datastore.Bb?
  get() = if (hasBb()) getBb() else null

public val com.talrotia.app.utrade.datastore.ChartSettingsOrBuilder.sarOrNull: com.talrotia.app.utrade.datastore.Sar?
  get() = if (hasSar()) getSar() else null

public val com.talrotia.app.utrade.datastore.ChartSettingsOrBuilder.rsiOrNull: com.talrotia.app.utrade.datastore.Rsi?
  get() = if (hasRsi()) getRsi() else null

public val com.talrotia.app.utrade.datastore.ChartSettingsOrBuilder.kdjOrNull: com.talrotia.app.utrade.datastore.Kdj?
  get() = if (hasKdj()) getKdj() else null

public val com.talrotia.app.utrade.datastore.ChartSettingsOrBuilder.dmiOrNull: com.talrotia.app.utrade.datastore.Dmi?
  get() = if (hasDmi()) getDmi() else null

public val com.talrotia.app.utrade.datastore.ChartSettingsOrBuilder.macdOrNull: com.talrotia.app.utrade.datastore.Macd?
  get() = if (hasMacd()) getMacd() else null

public val com.talrotia.app.utrade.datastore.ChartSettingsOrBuilder.obvOrNull: com.talrotia.app.utrade.datastore.Obv?
  get() = if (hasObv()) getObv() else null

public val com.talrotia.app.utrade.datastore.ChartSettingsOrBuilder.stcFastOrNull: com.talrotia.app.utrade.datastore.StcFast?
  get() = if (hasStcFast()) getStcFast() else null

public val com.talrotia.app.utrade.datastore.ChartSettingsOrBuilder.stcSlowOrNull: com.talrotia.app.utrade.datastore.StcSlow?
  get() = if (hasStcSlow()) getStcSlow() else null

public val com.talrotia.app.utrade.datastore.ChartSettingsOrBuilder.volOrNull: com.talrotia.app.utrade.datastore.Vol?
  get() = if (hasVol()) getVol() else null

public val com.talrotia.app.utrade.datastore.ChartSettingsOrBuilder.willPrOrNull: com.talrotia.app.utrade.datastore.WillPr?
  get() = if (hasWillPr()) getWillPr() else null

/**
 * These accept builders as well as messages, so during a DSL block they reflect assignments made
 * earlier in the same block.
 */
public val com.talrotia.app.utrade.datastore.ChartSettingsOrBuilder.rocOrNull: com.talrotia.app.utrade.datastore.Roc?
  get() = if (hasRoc()) getRoc() else null
