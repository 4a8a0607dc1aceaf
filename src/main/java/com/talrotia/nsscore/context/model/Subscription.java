/*
 * Pairs a subscriber handle with a flag marking the subscription as a snapshot; both are set once
 * in the constructor but remain publicly writable fields.
 */
package com.talrotia.nsscore.context.model;

import app.quote.request2.SubscriptionHandle;

public class Subscription {

    public SubscriptionHandle _subscriberObject;
    public boolean _isSnapshot;

    public Subscription(boolean p_isSnapshot, SubscriptionHandle p_subscriberObject) {
        _isSnapshot = p_isSnapshot;
        _subscriberObject = p_subscriberObject;
    }

    public SubscriptionHandle getSubscriber() {
        return _subscriberObject;
    }

    public boolean isSnapshot() {
        return _isSnapshot;
    }

}
