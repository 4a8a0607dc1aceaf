/*
 * Abstract base for packet handlers. By default process returns the same packet it is given, and
 * the notify and notifySnapshot overloads do nothing, so a subclass overrides only the steps it
 * needs.
 */
package com.talrotia.nsscore.context.model;

import app.market.Market;
import app.feed.ContextAware;
import app.quote.request2.SubscriptionHandle;

import java.util.List;

public abstract class Processor extends ContextAware {

	public Object process(NssPacket packet) {
		return packet;
	}

	public void notify(NssPacket packet, Object serializable, Market Market) {
	}

	public void notify(NssPacket packet, Object serializable, Market Market, int dataState) {

	}


	public void notifySnapshot(NssPacket packet, Object data, Market market,SubscriptionHandle subscriptionHandle, List<String> snapshotRequest) {

	}

}
