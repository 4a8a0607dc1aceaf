package com.talrotia.nsscore.context.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored data with the subscriptions that receive it.
 */
public class DataSubscription {

	public Integer _order;
	public List<Subscription> _subscription = new ArrayList<>();

	public DataSubscription(Integer order) {
		_order = order;
	}

	public List<Subscription> getSubscription() {
		return _subscription;
	}

	/**
	 * Replaces the subscriptions with this one.
	 */
	public void setSubscription(Subscription subscription) {
		_subscription = new ArrayList<>();
		_subscription.add(subscription);
	}
}
