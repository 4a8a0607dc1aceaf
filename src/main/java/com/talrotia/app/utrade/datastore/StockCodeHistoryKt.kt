package com.talrotia.app.utrade.datastore

/**
 * A name starting with '-' is not a valid Java identifier, so only Kotlin can call this. It builds
 * from an empty StockCodeHistory.
 */
@kotlin.jvm.JvmName("-initializestockCodeHistory")
inline fun stockCodeHistory(block: com.talrotia.app.utrade.datastore.StockCodeHistoryKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.StockCodeHistory =
  com.talrotia.app.utrade.datastore.StockCodeHistoryKt.Dsl._create(com.talrotia.app.utrade.datastore.StockCodeHistory.newBuilder()).apply { block() }._build()
/**
 * DSL for StockCodeHistory, which holds four repeated string lists: hkStockCodes, shStockCodes,
 * szStockCodes and usStockCodes.
 */
object StockCodeHistoryKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.StockCodeHistory.Builder
  ) {
    companion object {
      /**
       * Published so the inline stockCodeHistory and copy bodies may reach _create and _build;
       * JvmSynthetic hides both from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.StockCodeHistory.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.StockCodeHistory = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class HkStockCodesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Rebuilt from the builder's current list on each access. Change it only through the
      * extensions below, which write to the builder. The proxy type parameter binds each extension
      * set to one list, so hkStockCodes.add cannot reach the sh, sz or us list.
      */
     val hkStockCodes: com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getHkStockCodesList()
      )
    /**
     * @param value The hkStockCodes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addHkStockCodes")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodesProxy>.add(value: kotlin.String) {
      // Appends at the end, keeping order, with no duplicate check and no size cap. The add
      // functions of all four lists erase to one JVM signature, hence a separate JvmName on each.
      _builder.addHkStockCodes(value)
    }
    /**
     * @param value The hkStockCodes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignHkStockCodes")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodesProxy>.plusAssign(value: kotlin.String) {
      // hkStockCodes += code does the same as add.
      add(value)
    }
    /**
     * @param values The hkStockCodes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllHkStockCodes")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodesProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends every element in iteration order; an empty Iterable leaves the list unchanged.
      _builder.addAllHkStockCodes(values)
    }
    /**
     * @param values The hkStockCodes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllHkStockCodes")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodesProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The hkStockCodes to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setHkStockCodes")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodesProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // index must lie in 0 until the current size. set only replaces an existing element and
      // never grows the list, so an out-of-range index throws IndexOutOfBoundsException.
      _builder.setHkStockCodes(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearHkStockCodes")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodesProxy>.clear() {
      // Empties only the hk list; the other three are untouched.
      _builder.clearHkStockCodes()
    }


    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class ShStockCodesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Same operations and rules as hkStockCodes, bound to the sh list through ShStockCodesProxy.
      */
     val shStockCodes: com.google.protobuf.kotlin.DslList<kotlin.String, ShStockCodesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getShStockCodesList()
      )
    /**
     * @param value The shStockCodes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addShStockCodes")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, ShStockCodesProxy>.add(value: kotlin.String) {
      _builder.addShStockCodes(value)
    }
    /**
     * @param value The shStockCodes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignShStockCodes")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ShStockCodesProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The shStockCodes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllShStockCodes")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, ShStockCodesProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllShStockCodes(values)
    }
    /**
     * @param values The shStockCodes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllShStockCodes")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ShStockCodesProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The shStockCodes to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setShStockCodes")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ShStockCodesProxy>.set(index: kotlin.Int, value: kotlin.String) {
      _builder.setShStockCodes(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearShStockCodes")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, ShStockCodesProxy>.clear() {
      // Empties only the sh list.
      _builder.clearShStockCodes()
    }


    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class SzStockCodesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Same operations and rules as hkStockCodes, bound to the sz list through SzStockCodesProxy.
      */
     val szStockCodes: com.google.protobuf.kotlin.DslList<kotlin.String, SzStockCodesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSzStockCodesList()
      )
    /**
     * @param value The szStockCodes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addSzStockCodes")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, SzStockCodesProxy>.add(value: kotlin.String) {
      _builder.addSzStockCodes(value)
    }
    /**
     * @param value The szStockCodes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignSzStockCodes")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SzStockCodesProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The szStockCodes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllSzStockCodes")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, SzStockCodesProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllSzStockCodes(values)
    }
    /**
     * @param values The szStockCodes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllSzStockCodes")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SzStockCodesProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The szStockCodes to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSzStockCodes")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SzStockCodesProxy>.set(index: kotlin.Int, value: kotlin.String) {
      _builder.setSzStockCodes(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearSzStockCodes")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, SzStockCodesProxy>.clear() {
      // Empties only the sz list.
      _builder.clearSzStockCodes()
    }


    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class UsStockCodesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Same operations and rules as hkStockCodes, bound to the us list through UsStockCodesProxy.
      */
     val usStockCodes: com.google.protobuf.kotlin.DslList<kotlin.String, UsStockCodesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getUsStockCodesList()
      )
    /**
     * @param value The usStockCodes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addUsStockCodes")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, UsStockCodesProxy>.add(value: kotlin.String) {
      _builder.addUsStockCodes(value)
    }
    /**
     * @param value The usStockCodes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignUsStockCodes")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, UsStockCodesProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The usStockCodes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllUsStockCodes")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, UsStockCodesProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllUsStockCodes(values)
    }
    /**
     * @param values The usStockCodes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllUsStockCodes")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, UsStockCodesProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The usStockCodes to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setUsStockCodes")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, UsStockCodesProxy>.set(index: kotlin.Int, value: kotlin.String) {
      _builder.setUsStockCodes(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearUsStockCodes")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, UsStockCodesProxy>.clear() {
      // Empties only the us list.
      _builder.clearUsStockCodes()
    }

  }
}
/**
 * Starts from this message's builder, so fields and list entries the block does not touch keep
 * their values. The receiver stays as it is, and a new message is returned.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.talrotia.app.utrade.datastore.StockCodeHistory.copy(block: com.talrotia.app.utrade.datastore.StockCodeHistoryKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.StockCodeHistory =
  com.talrotia.app.utrade.datastore.StockCodeHistoryKt.Dsl._create(this.toBuilder()).apply { block() }._build()
