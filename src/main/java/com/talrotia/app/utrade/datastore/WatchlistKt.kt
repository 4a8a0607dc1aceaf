package com.talrotia.app.utrade.datastore

/**
 * Holds the builder-backed DSL that watchlist() and copy() use to fill a Watchlist. The object
 * itself keeps no state.
 */
object WatchlistKt {
  /**
   * Wraps exactly one Watchlist.Builder. The constructor is private, so a Dsl exists only through
   * _create. Every change below lands on that one builder until _build is called.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.Watchlist.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline watchlist() and copy() call this internal factory,
       * because their bodies are inlined into callers outside this module. JvmSynthetic hides it
       * from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.Watchlist.Builder): Dsl = Dsl(builder)
    }

    /**
     * Produces an immutable Watchlist from the builder's state at this moment. Later edits to the
     * builder do not reach the returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.Watchlist = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class HkStockCodes1Proxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Each repeated string field has its own proxy type as the second type argument. That
      * argument alone decides which field's add, set or clear an expression like
      * hkStockCodes1.add(x) resolves to.
      */
     val hkStockCodes1: com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes1Proxy>
      /**
       * Each read wraps the builder's list as it is now. The wrapper only reads, so every change
       * goes through the extensions below. Read the property again after a change instead of
       * keeping an earlier wrapper.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getHkStockCodes1List()
      )
    /**
     * @param value The hkStockCodes1 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addHkStockCodes1")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes1Proxy>.add(value: kotlin.String) {
      // Appends at the end, and duplicates are kept. The receiver only selects this overload; the
      // write always goes to this Dsl's builder, whatever wrapper instance was used.
      _builder.addHkStockCodes1(value)
    }
    /**
     * @param value The hkStockCodes1 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignHkStockCodes1")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes1Proxy>.plusAssign(value: kotlin.String) {
      // Inline, so hkStockCodes1 += code becomes a direct add call. The distinct JvmName is
      // required because every field's plusAssign differs only in the proxy type, which erases to
      // the same JVM signature.
      add(value)
    }
    /**
     * @param values The hkStockCodes1 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllHkStockCodes1")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes1Proxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends every element in iteration order, and an empty Iterable changes nothing. Example:
      // [a] followed by addAll([b, a]) gives [a, b, a].
      _builder.addAllHkStockCodes1(values)
    }
    /**
     * @param values The hkStockCodes1 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllHkStockCodes1")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes1Proxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      // hkStockCodes1 += someList comes here rather than to the single-value form, chosen by the
      // argument's type.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The hkStockCodes1 to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setHkStockCodes1")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes1Proxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces the element at index, which must lie in 0 until the current size. Any other index
      // throws instead of growing the list.
      _builder.setHkStockCodes1(index, value)
    }
    /**
     * Empties hkStockCodes1 only; the other code lists keep their entries.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearHkStockCodes1")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes1Proxy>.clear() {
      _builder.clearHkStockCodes1()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class HkStockCodes2Proxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Same shape as hkStockCodes1. Its own proxy type keeps these extensions from reaching any
      * other list.
      */
     val hkStockCodes2: com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes2Proxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getHkStockCodes2List()
      )
    /**
     * @param value The hkStockCodes2 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addHkStockCodes2")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes2Proxy>.add(value: kotlin.String) {
      /**
       * Appends to hkStockCodes2 only, and the order of calls is the stored order.
       */
      _builder.addHkStockCodes2(value)
    }
    /**
     * @param value The hkStockCodes2 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignHkStockCodes2")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes2Proxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The hkStockCodes2 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllHkStockCodes2")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes2Proxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Example: an empty list followed by addAll([x, y]) holds [x, y].
      _builder.addAllHkStockCodes2(values)
    }
    /**
     * @param values The hkStockCodes2 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllHkStockCodes2")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes2Proxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The hkStockCodes2 to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setHkStockCodes2")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes2Proxy>.set(index: kotlin.Int, value: kotlin.String) {
      // The index must already exist in hkStockCodes2, because set never appends.
      _builder.setHkStockCodes2(index, value)
    }
    /**
     * The JvmName keeps this clear() from clashing with the other fields' clear() on the JVM.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearHkStockCodes2")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes2Proxy>.clear() {
      _builder.clearHkStockCodes2()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class HkStockCodes3Proxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Separate list from hkStockCodes1 and hkStockCodes2; the proxy type keeps their operations
      * apart.
      */
     val hkStockCodes3: com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes3Proxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getHkStockCodes3List()
      )
    /**
     * @param value The hkStockCodes3 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addHkStockCodes3")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes3Proxy>.add(value: kotlin.String) {
      /**
       * Appends to hkStockCodes3; duplicates are stored again.
       */
      _builder.addHkStockCodes3(value)
    }
    /**
     * @param value The hkStockCodes3 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignHkStockCodes3")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes3Proxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The hkStockCodes3 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllHkStockCodes3")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes3Proxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllHkStockCodes3(values)
    }
    /**
     * @param values The hkStockCodes3 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllHkStockCodes3")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes3Proxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The hkStockCodes3 to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setHkStockCodes3")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes3Proxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Valid indexes are 0 until the current size of hkStockCodes3.
      _builder.setHkStockCodes3(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearHkStockCodes3")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes3Proxy>.clear() {
      _builder.clearHkStockCodes3()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class HkStockCodes4Proxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Separate list with its own proxy type, so writes never cross into another code list.
      */
     val hkStockCodes4: com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes4Proxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getHkStockCodes4List()
      )
    /**
     * @param value The hkStockCodes4 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addHkStockCodes4")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes4Proxy>.add(value: kotlin.String) {
      _builder.addHkStockCodes4(value)
    }
    /**
     * @param value The hkStockCodes4 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignHkStockCodes4")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes4Proxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The hkStockCodes4 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllHkStockCodes4")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes4Proxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends each element in order; an empty Iterable leaves hkStockCodes4 unchanged.
      _builder.addAllHkStockCodes4(values)
    }
    /**
     * @param values The hkStockCodes4 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllHkStockCodes4")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes4Proxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The hkStockCodes4 to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setHkStockCodes4")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes4Proxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Overwrites an existing hkStockCodes4 slot; it does not insert.
      _builder.setHkStockCodes4(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearHkStockCodes4")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes4Proxy>.clear() {
      _builder.clearHkStockCodes4()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class HkStockCodes5Proxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Last of the hkStockCodes lists. The same rules apply: reads are wrappers, and writes go to
      * this Dsl's builder.
      */
     val hkStockCodes5: com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes5Proxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getHkStockCodes5List()
      )
    /**
     * @param value The hkStockCodes5 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addHkStockCodes5")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes5Proxy>.add(value: kotlin.String) {
      _builder.addHkStockCodes5(value)
    }
    /**
     * @param value The hkStockCodes5 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignHkStockCodes5")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes5Proxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The hkStockCodes5 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllHkStockCodes5")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes5Proxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllHkStockCodes5(values)
    }
    /**
     * @param values The hkStockCodes5 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllHkStockCodes5")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes5Proxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The hkStockCodes5 to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setHkStockCodes5")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes5Proxy>.set(index: kotlin.Int, value: kotlin.String) {
      // The index must be below the current size of hkStockCodes5.
      _builder.setHkStockCodes5(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearHkStockCodes5")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, HkStockCodes5Proxy>.clear() {
      _builder.clearHkStockCodes5()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class UsStockCodes1Proxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * US codes are kept apart from the hkStockCodes lists by their own proxy type.
      */
     val usStockCodes1: com.google.protobuf.kotlin.DslList<kotlin.String, UsStockCodes1Proxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getUsStockCodes1List()
      )
    /**
     * @param value The usStockCodes1 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addUsStockCodes1")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, UsStockCodes1Proxy>.add(value: kotlin.String) {
      _builder.addUsStockCodes1(value)
    }
    /**
     * @param value The usStockCodes1 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignUsStockCodes1")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, UsStockCodes1Proxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The usStockCodes1 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllUsStockCodes1")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, UsStockCodes1Proxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends in iteration order, keeping duplicates.
      _builder.addAllUsStockCodes1(values)
    }
    /**
     * @param values The usStockCodes1 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllUsStockCodes1")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, UsStockCodes1Proxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The usStockCodes1 to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setUsStockCodes1")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, UsStockCodes1Proxy>.set(index: kotlin.Int, value: kotlin.String) {
      // The index must already exist; set never extends usStockCodes1.
      _builder.setUsStockCodes1(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearUsStockCodes1")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, UsStockCodes1Proxy>.clear() {
      _builder.clearUsStockCodes1()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class AshareCodes1Proxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * A-share codes are kept apart from the other lists by their own proxy type.
      */
     val ashareCodes1: com.google.protobuf.kotlin.DslList<kotlin.String, AshareCodes1Proxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAshareCodes1List()
      )
    /**
     * @param value The ashareCodes1 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAshareCodes1")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, AshareCodes1Proxy>.add(value: kotlin.String) {
      _builder.addAshareCodes1(value)
    }
    /**
     * @param value The ashareCodes1 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAshareCodes1")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AshareCodes1Proxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The ashareCodes1 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllAshareCodes1")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, AshareCodes1Proxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends in iteration order; an empty Iterable leaves ashareCodes1 as it was.
      _builder.addAllAshareCodes1(values)
    }
    /**
     * @param values The ashareCodes1 to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllAshareCodes1")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AshareCodes1Proxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The ashareCodes1 to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setAshareCodes1")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AshareCodes1Proxy>.set(index: kotlin.Int, value: kotlin.String) {
      _builder.setAshareCodes1(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearAshareCodes1")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, AshareCodes1Proxy>.clear() {
      // Empties ashareCodes1 only.
      _builder.clearAshareCodes1()
    }
  }
}
