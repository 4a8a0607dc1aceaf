package com.talrotia.nsscore.context.model;

import app.config.AppProfile;
import app.config.model.DecoderGroup;
import app.config.model.DecoderGroup2;
import app.config.model.DecoderInfoRegistry;
import app.config.model.ProcessorRegistry;
import app.datastream.EventBus;
import app.datastream.EventStreamHub;
import app.datastream.NssSession;
import app.datastream.StateSubjects;
import app.quote.request.QuoteModule;
import app.quote.storage.QuoteStorage;

import com.talrotia.nsscore.context.storage.model.AsaStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Everything one market session works with: its profile and user, the configs its login adds
 * (ASA lists, field decoders, packet processors), its storages and its controller.
 */
public class NssCoreContext {

	public final NssSession session;
	public final StateSubjects appContext = new StateSubjects();
	public AppProfile config;
	public User user;
	public boolean suspending = false;
	public final DecoderGroup2 asaConfig = new DecoderGroup2(new HashMap<>(), new ArrayList<>());
	public final DecoderInfoRegistry decoderConfig = new DecoderInfoRegistry();
	public final Map<String, ProcessorInfo> processorConfig = new HashMap<>();
	public final AsaStorage asaStorage = new AsaStorage();
	public final QuoteStorage storage = new QuoteStorage(this);
	public final QuoteModule controller = new QuoteModule();

	public NssCoreContext(NssSession session) {
		this.session = session;
		controller.setContext(this);
	}

	public StateSubjects getAppContext() {
		return appContext;
	}

	public EventBus getEventService() {
		return session.manager.getEventBus();
	}

	public EventStreamHub getDataService() {
		return session.manager.getStreamHub();
	}

	public AppProfile getConfig() {
		return config;
	}

	public void setConfig(AppProfile config) {
		this.config = config;
		controller.connection.config = config;
		controller.asaController.config = config;
	}

	public String getMarket() {
		return session.market.toString();
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public boolean getIsSuspending() {
		return suspending;
	}

	/**
	 * Merges one ASA list group into the session's table; the first group's first listed code is
	 * the one subscribed live.
	 */
	public void addAsaConfig(DecoderGroup group) {
		asaConfig.decodersByGroup.computeIfAbsent(group.version, k -> new HashMap<>()).putAll(group.decoders);
		for (String code : group.decoderOrder) {
			if (!asaConfig.codes.contains(code)) {
				asaConfig.codes.add(code);
			}
		}
		if (asaConfig.defaultCode == null && !group.decoderOrder.isEmpty()) {
			asaConfig.defaultCode = group.decoderOrder.get(0);
		}
	}

	public DecoderGroup2 getAsaConfig() {
		return asaConfig;
	}

	/**
	 * Adds field decoders and indexes them by server field: each field built from other fields is
	 * listed under each of its sources, next to the source's own decoder.
	 */
	public void addDecoderConfig(Map<String, DecoderInfo> decoders) {
		decoderConfig.decoderInfos.putAll(decoders);
		for (DecoderInfo info : decoders.values()) {
			if (info.getSources() == null) {
				continue;
			}
			for (String source : info.getSources()) {
				Map<String, DecoderInfo> derived = decoderConfig.groupedDecoders.computeIfAbsent(source, k -> new HashMap<>());
				derived.put(info.getId(), info);
				DecoderInfo own = decoderConfig.decoderInfos.get(source);
				if (own != null) {
					derived.put(source, own);
				}
			}
		}
	}

	public DecoderInfoRegistry getDecoderConfig() {
		return decoderConfig;
	}

	public void addProcessorConfig(ProcessorRegistry registry) {
		for (Map.Entry<String, ProcessorInfo> entry : registry.processors.entrySet()) {
			entry.getValue().ifAbsent().setContext(this);
			processorConfig.put(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * The processor of a request id, or null.
	 */
	public ProcessorInfo getProcessor(String reqId) {
		return processorConfig.get(reqId);
	}

	public AsaStorage getAsaStorage() {
		return asaStorage;
	}

	public QuoteStorage getStorage() {
		return storage;
	}

	public QuoteStorage getStorageDecoderDispatcher() {
		return storage;
	}

	public QuoteModule getController() {
		return controller;
	}
}
