/*
 * Supplies a Kotlin builder DSL for AppNotificationTopic, which holds a repeated list of enabled
 * TopicType values and an update time. appNotificationTopic starts from an empty builder and copy
 * from an existing message's builder; the caller's block edits that builder through Dsl, and a new
 * message is built afterwards. The list is exposed as a read-only DslList, and every change to it
 * goes through the add, addAll, set and clear extensions declared inside Dsl, which write straight
 * to the builder.
 */
package com.talrotia.app.utrade.datastore

/**
 * AppNotificationTopics is the metadata about topics
 */
@kotlin.jvm.JvmName("-initializeappNotificationTopic")
public inline fun appNotificationTopic(block: com.talrotia.app.utrade.datastore.AppNotificationTopicKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.AppNotificationTopic =
  com.talrotia.app.utrade.datastore.AppNotificationTopicKt.Dsl._create(com.talrotia.app.utrade.datastore.AppNotificationTopic.newBuilder()).apply { block() }._build()
@kotlin.OptIn(kotlin.experimental.ExperimentalTypeInference::class)
public object AppNotificationTopicKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.AppNotificationTopic.Builder
  ) {
    public companion object {
      /**
       * Published but internal, so the public inline entry points can reach the private
       * constructor from callers' code.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.AppNotificationTopic.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.AppNotificationTopic = _builder.build()

     /**
      * Wraps the builder's current list on each read. The proxy type argument ties the mutating
      * extensions below to this field, so they can't be applied to another DslList of TopicType.
      */
     public val enabledNotificationTopics: com.google.protobuf.kotlin.DslList<com.talrotia.app.utrade.datastore.AppNotificationTopic.TopicType, EnabledNotificationTopicsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getEnabledNotificationTopicsList()
      )
    /**
     * @param value The enabledNotificationTopics to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addEnabledNotificationTopics")
    public fun com.google.protobuf.kotlin.DslList<com.talrotia.app.utrade.datastore.AppNotificationTopic.TopicType, EnabledNotificationTopicsProxy>.add(value: com.talrotia.app.utrade.datastore.AppNotificationTopic.TopicType) {
      // Appends without checking for duplicates: a list holding the numbers [4, 5] plus a
      // TopicType whose number is 4 becomes [4, 5, 4].
      _builder.addEnabledNotificationTopics(value)
    }
    /**
     * @param value The enabledNotificationTopics to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignEnabledNotificationTopics")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.talrotia.app.utrade.datastore.AppNotificationTopic.TopicType, EnabledNotificationTopicsProxy>.plusAssign(value: com.talrotia.app.utrade.datastore.AppNotificationTopic.TopicType) {
      // Lets a block write enabledNotificationTopics += topic; it only forwards to add, so the
      // same duplicate rule applies.
      add(value)
    }
    /**
     * @param values The enabledNotificationTopics to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllEnabledNotificationTopics")
    public fun com.google.protobuf.kotlin.DslList<com.talrotia.app.utrade.datastore.AppNotificationTopic.TopicType, EnabledNotificationTopicsProxy>.addAll(values: kotlin.collections.Iterable<com.talrotia.app.utrade.datastore.AppNotificationTopic.TopicType>) {
      // Appends values in iteration order after the existing entries and does not replace the
      // list, so clear must come first to set it outright.
      _builder.addAllEnabledNotificationTopics(values)
    }
    /**
     * @param values The enabledNotificationTopics to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllEnabledNotificationTopics")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.talrotia.app.utrade.datastore.AppNotificationTopic.TopicType, EnabledNotificationTopicsProxy>.plusAssign(values: kotlin.collections.Iterable<com.talrotia.app.utrade.datastore.AppNotificationTopic.TopicType>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The enabledNotificationTopics to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setEnabledNotificationTopics")
    public operator fun com.google.protobuf.kotlin.DslList<com.talrotia.app.utrade.datastore.AppNotificationTopic.TopicType, EnabledNotificationTopicsProxy>.set(index: kotlin.Int, value: com.talrotia.app.utrade.datastore.AppNotificationTopic.TopicType) {
      // Replaces an existing entry, so index must lie in 0 until the current size; the list is not
      // grown.
      _builder.setEnabledNotificationTopics(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearEnabledNotificationTopics")
    public fun com.google.protobuf.kotlin.DslList<com.talrotia.app.utrade.datastore.AppNotificationTopic.TopicType, EnabledNotificationTopicsProxy>.clear() {
      // Empties the list, including any entries carried over by copy, so an empty enabled set is
      // what gets stored.
      _builder.clearEnabledNotificationTopics()
    }


    public var lastUpdateTime: kotlin.Long
      @JvmName("getLastUpdateTime")
      get() = _builder.getLastUpdateTime()
      @JvmName("setLastUpdateTime")
      set(value) {
        _builder.setLastUpdateTime(value)
      }
    public fun clearLastUpdateTime() {
      _builder.clearLastUpdateTime()
    }
    /**
     * Has only a private constructor and is never instantiated; it serves purely as a type marker
     * for the extensions above.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class EnabledNotificationTopicsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
@kotlin.jvm.JvmSynthetic
public inline fun com.talrotia.app.utrade.datastore.AppNotificationTopic.copy(block: com.talrotia.app.utrade.datastore.AppNotificationTopicKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.AppNotificationTopic =
  com.talrotia.app.utrade.datastore.AppNotificationTopicKt.Dsl._create(this.toBuilder()).apply { block() }._build()
