package com.talrotia.app.utrade.datastore;

/**
 * Both the message and its Builder implement this, so reads work on either. The list getters map
 * numbers with no TopicType case to UNRECOGNIZED, while the Value getters return the stored
 * numbers unchanged, so unknown values stay readable.
 */
public  interface AppNotificationTopicOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
     * @return A list containing the enabledNotificationTopics.
     */
    java.util.List<AppNotificationTopic.TopicType> getEnabledNotificationTopicsList();
    /**
     * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
     * @return The count of enabledNotificationTopics.
     */
    int getEnabledNotificationTopicsCount();
    /**
     * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
     * @param index The index of the element to return.
     * @return The enabledNotificationTopics at the given index.
     */
    AppNotificationTopic.TopicType getEnabledNotificationTopics(int index);
    /**
     * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
     * @return A list containing the enum numbers for enabledNotificationTopics.
     */
    java.util.List<Integer>
    getEnabledNotificationTopicsValueList();
    /**
     * <code>repeated .datastore.AppNotificationTopic.TopicType enabled_notification_topics = 1;</code>
     * @param index The index of the value to return.
     * @return The enum number of the enabledNotificationTopics at the given index.
     */
    int getEnabledNotificationTopicsValue(int index);

    /**
     * <code>int64 last_update_time = 2;</code>
     * @return The lastUpdateTime.
     */
    long getLastUpdateTime();
}
