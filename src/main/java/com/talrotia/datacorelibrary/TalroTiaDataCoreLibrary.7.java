package com.talrotia.datacorelibrary;

import app.core.common.concurrent.AppExecutors;
import app.core.market.constants.Market;
import app.datastream.EventStreamHub;
import app.datastream.MarketLists;
import app.model.TradingTime;
import app.market.util.CodeUtils;
import app.market.util.MarketUtils;
import android.util.Log;

import com.talrotia.datacorelibrary.model.IDataModel;
import com.talrotia.datacorelibrary.model.ListType;
import com.talrotia.datacorelibrary.util.DataUtil;
import com.talrotia.nsscore.NssMain;
import com.talrotia.nsscore.constants.UserMarket;
import com.talrotia.nsscore.context.storage.model.Transaction;
import com.talrotia.nsscore.events.CoreEvent;
import com.talrotia.nsscore.events.DataEvent;
import io.reactivex.rxjava3.disposables.Disposable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * 行情数据处理库
 */
public class TalroTiaDataCoreLibrary {
	private final Map<String, UserMarket> subscriptionsHolder;
	private final Map<String, List<Object>> isSubscribingList;
	private String ahftMktStatusHK;
	public static Boolean isDisplayFieldID;
    private Map<String, Disposable> futureAhftMktStatusBehaviorSubject;
    private HashMap<String, Boolean> snapReceivedDataCount;
	private static TalroTiaDataCoreLibrary instance;
	public NssMain nssMain;
	private final StringBuffer post;
	private final StringBuffer pre;
	private final StringBuffer core;
	public static Boolean isAutoServerConnect;

	/**
	 * Per cache key, this maps a group timestamp string to that candle's index in ohlc.
	 */
	private final Map<String,Map<String,Integer>> timestampMap;
	/**
	 * Per cache key, this holds candles in append order.
	 */
	private final Map<String,List<Transaction>> ohlc;

	public final EventStreamHub.DataEventListener buildQuoteDataCallback(String key, UserMarket userMarket, IDataModel callback,String userId,boolean isSnap) {
		return data -> {
			try {
				// The try only covers submission. Anything thrown inside the task is held by the
				// returned Future, which is not read.
				AppExecutors.executor.submit(()->{
					Market marketCode=MarketUtils.toMarketCode(userMarket);
					String watchlistKey = key + "|" + userMarket.toString();
					// && binds tighter than ||. The condition is true when there is no entry, or
					// when the entry's flag is false and its market equals userMarket. Non-snap
					// streams are then unsubscribed, but this event is still processed below.
					if (isSubscribingList.get(watchlistKey)==null||!(Boolean)Objects.requireNonNull(isSubscribingList.get(watchlistKey)).get(0)&&(UserMarket)Objects.requireNonNull(isSubscribingList.get(watchlistKey)).get(1) == userMarket) {
						if (!isSnap) {
							quoteDataUnsubscribe2(key, userMarket);
						}
					}
					if (data.event() == 921) {
						if (data.name().equals(key+"-quoteDataSubscribeRaw")) {
							data.data(data.data());
							callback.onReceivedData(data);
						} else {
							// The post marker is checked before pre, and core is the fallback.
							// Only the first matching marker is stripped, and only post events are
							// relabelled US_POST.
							if (data.name().contains(post)) {
								data.market(UserMarket.US_POST.toString());
								data.name(data.name().replace(post, ""));
							} else if (data.name().contains(pre)){
								data.name(data.name().replace(pre, ""));
							} else{
								data.name(data.name().replace(core, ""));
							}
							Boolean boolReceivedData = false;
							ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> receivedDataToRemoveDash = new ConcurrentHashMap<>();
							ConcurrentHashMap<String, Object> list = new ConcurrentHashMap<>();
							// Only HashMap payloads are rebuilt. Any other payload leaves
							// boolReceivedData false, so the callback is not called.
							if (data.data() instanceof HashMap) {
								ConcurrentHashMap<String, Map<String, Object>> innerMap = new ConcurrentHashMap<>((Map<String, Map<String, Object>>) data.data());
								for (String key2 : innerMap.keySet()) {
									list = new ConcurrentHashMap<>(Objects.requireNonNull(innerMap.get(key2)));
									String removeDashValue = DataUtil.convertStockCodeFormatRemovePrefix(userMarket, key2, this);
									for (String valuekey : list.keySet()) {
										CopyOnWriteArrayList<Transaction> value = new CopyOnWriteArrayList<>();
										// List fields are merged into the candle cache under
										// watchlistKey|stockCode, with the field key used as the
										// period. Non-list fields alone mark the data as received.
										if (list.get(valuekey) instanceof List) {
											value = new CopyOnWriteArrayList<>((List<Transaction>) Objects.requireNonNull(list.get(valuekey)));
											List<Transaction> data2 = mergeTransactions(watchlistKey + "|" + key2, value, valuekey, MarketUtils.toMarketCode(userMarket), key2);
											// A null result, from empty input or only skipped
											// entries, leaves the raw list in place.
											if (data2 != null) {
												boolReceivedData = true;
												list.put(valuekey, data2);
											}
										} else {
											boolReceivedData = true;
										}
									}
									receivedDataToRemoveDash.put(removeDashValue, list);
								}
								data.data(receivedDataToRemoveDash);
							}
							if (boolReceivedData) {
								callback.onReceivedData(data);
							}
						}
					}
					// The first event for a non-STREAM_SNAP user sets the flag below. A later
					// non-snap event, after being delivered above, unsubscribes both streams.
					if (!isSnap && !userId.equals("STREAM_SNAP")) {
						if (snapReceivedDataCount.get(watchlistKey) != null) {
							if (Objects.requireNonNull(snapReceivedDataCount.get(watchlistKey))) {
								nssMain.getDataService().unsubscribe(watchlistKey + "---" + userMarket.toString(),marketCode);
								nssMain.getDataService().unsubscribe(watchlistKey+"-quoteDataSubscribeRaw",marketCode);
								return;
							}
						}
					}
					if (!userId.equals("STREAM_SNAP")) {
						snapReceivedDataCount.put(watchlistKey, true);
					}
				});
			} catch (Exception e) {
				Log.e("TalroTiaDataCoreLibrary", "Receive ChartData JSON Data Error: " + e.toString());
			}
		};
	}

	/**
	 * 合并新交易到已聚合的K线数据，按周期(1W/1M)处理，返回处理后的数据
	 *
	 * @param transactionId 缓存键
	 * @param transactions 新产生的交易集合
	 * @param period1 数据周期
	 * @return 所有聚合交易集合，无处理时为null
	 * */
	public final List<Transaction> mergeTransactions(String transactionId, List<Transaction> transactions,String period1,Market marketCode,String stockCode) {
		boolean isSnapshot=false;
		timestampMap.computeIfAbsent(transactionId, k -> new HashMap<>());
		for (Transaction transaction : transactions) {
			String timestampStr = (transaction!=null&&transaction.getGroupTimestamp()!=null) ? transaction.getGroupTimestamp().toString() : null;
			// A null transaction or null group timestamp gives a null key here, so it is treated
			// as new. If an earlier candle exists for a 1W or 1M period, Long.parseLong(null) then
			// throws NumberFormatException.
			Integer index =(timestampMap.get(transactionId)!=null&&timestampStr!=null&&Objects.requireNonNull(timestampMap.get(transactionId)).get(timestampStr)!=null) ? Objects.requireNonNull(timestampMap.get(transactionId)).get(timestampStr):null;
			if (index != null) {
				// An index outside the list is logged and skipped. A skipped transaction does not
				// set isSnapshot.
				if (index >-1&&index<Objects.requireNonNull(ohlc.get(transactionId)).size()){
					ohlc.get(transactionId).set(index, transaction);
				}else{
					Log.i("TalroTiaDataCoreLibrary","Data index out of range: "+index);
					continue;
				}
			} else {
				// The key with the highest index is taken as the most recent candle. This relies
				// on the invariant that every stored index equals that candle's position in ohlc,
				// so the top index is always the last list element.
				List<String> nearTwoDay= Objects.requireNonNull(timestampMap.get(transactionId)).entrySet().stream()
						.sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
						.map(Map.Entry::getKey)
						.collect(Collectors.toList());
				Long recentHKDay = null;
				if (nearTwoDay.size() > 0) {
					recentHKDay = Long.parseLong(String.valueOf(nearTwoDay.get(0)));
				}
				if(recentHKDay!=null){
					if(Objects.equals(period1, "1W")){
						// A new candle in the same week or month as the newest one, and later than
						// it, replaces that candle: both its key and the list tail are dropped
						// before the append. Example: if T1 is at index 4 and ohlc has size 5, a
						// later T2 in the same week removes T1, the size becomes 4, and T2 is
						// appended at index 4.
						if (MarketUtils.isSameWeek(recentHKDay,Long.parseLong(timestampStr),marketCode)) {
							if (recentHKDay < Long.parseLong(timestampStr)) {
								Objects.requireNonNull(timestampMap.get(transactionId)).remove(String.valueOf(recentHKDay));
								Objects.requireNonNull(ohlc.get(transactionId)).remove(Objects.requireNonNull(ohlc.get(transactionId)).size() - 1);
							}

						}
					}else if(Objects.equals(period1, "1M")){
						if(MarketUtils.isSameMonth(recentHKDay,Long.parseLong(timestampStr),marketCode)){
							if (recentHKDay < Long.parseLong(timestampStr)) {
								Objects.requireNonNull(timestampMap.get(transactionId)).remove(String.valueOf(recentHKDay));
								Objects.requireNonNull(ohlc.get(transactionId)).remove(Objects.requireNonNull(ohlc.get(transactionId)).size() - 1);
							}
						}
					}
				}
				ohlc.computeIfAbsent(transactionId, k -> new ArrayList<>());
				Objects.requireNonNull(ohlc.get(transactionId)).add(transaction);
				// The new timestamp maps to its position. This keeps the timestampMap/ohlc index
				// invariant.
				Objects.requireNonNull(timestampMap.get(transactionId)).put(timestampStr, Objects.requireNonNull(ohlc.get(transactionId)).size() - 1);
			}
			isSnapshot = true;
		}
		// The newest-key lookup assumes the cache holds at least one entry. With an empty cache
		// and empty input, get(0) throws IndexOutOfBoundsException.
		if (period1.equals("1M")) {
			List<String> nearTwoDay= Objects.requireNonNull(timestampMap.get(transactionId)).entrySet().stream()
					.sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
					.map(Map.Entry::getKey)
					.collect(Collectors.toList());
			Long recentHKDay = Long.parseLong(String.valueOf(nearTwoDay.get(0)));
			Long stockMillis = MarketUtils.toMarketMillis(CodeUtils.normalizeCode(stockCode),nssMain.getNssCore(marketCode).context);
			// This holds the result of isSameMonth, so it is true when both instants fall in the
			// same month.
			boolean isDiffMonth =MarketUtils.isSameMonth(recentHKDay, stockMillis,marketCode);
			Calendar calendar = Calendar.getInstance();
			Calendar calendar2 = Calendar.getInstance();
			// HK is compared in Hong Kong time. Every other market is compared in New York time.
			if (marketCode==Market.HK) {
				calendar.setTimeZone(TimeZone.getTimeZone("Asia/Hong_Kong"));
				calendar2.setTimeZone(TimeZone.getTimeZone("Asia/Hong_Kong"));
			}else{
				calendar.setTimeZone(TimeZone.getTimeZone("America/New_York"));
				calendar2.setTimeZone(TimeZone.getTimeZone("America/New_York"));
			}
			calendar.setTimeInMillis(recentHKDay);
			calendar2.setTimeInMillis(stockMillis);

			// When the newest candle and stockMillis fall in the same month but on different
			// calendar days, the last candle's three timestamps are moved to stockMillis. Its
			// timestampMap key keeps the earlier value.
			if ((calendar.get(Calendar.YEAR) != calendar2.get(Calendar.YEAR)
					|| calendar.get(Calendar.MONTH) != calendar2.get(Calendar.MONTH)
					|| calendar.get(Calendar.DATE) != calendar2.get(Calendar.DATE)) && isDiffMonth) {
				Objects.requireNonNull(ohlc.get(transactionId)).get(Objects.requireNonNull(ohlc.get(transactionId)).size() - 1).setGroupTimestamp(stockMillis);
				Objects.requireNonNull(ohlc.get(transactionId)).get(Objects.requireNonNull(ohlc.get(transactionId)).size() - 1).setDisplayTimestamp(stockMillis);
				Objects.requireNonNull(ohlc.get(transactionId)).get(Objects.requireNonNull(ohlc.get(transactionId)).size() - 1).setTimestamp(stockMillis);
			}
		}

		// This returns the live list stored in ohlc, so later merges change what callers hold. It
		// returns null when nothing was placed.
		return  isSnapshot ? ohlc.get(transactionId):null;
	}

	public final int getTodayCoreMarketOpenTimestamp(CoreEvent watchlistEvent) {
		try {
			String openTime = "";
			long todayMarketOpenMilliseconds = 0;
			Calendar calendar = Calendar.getInstance(Locale.US);
			String sample = "AAPL";
			String stockCode = "MDF." + sample;
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String todayDate = sdf.format(calendar.getTime());
			TradingTime today = null;
			if(nssMain!=null&&nssMain.getNssCore(watchlistEvent.market()).context!=null){
				// The trading time is read for the fixed code MDF.AAPL on the event's market.
				today = MarketUtils.getTradingTime(stockCode,nssMain.getNssCore(watchlistEvent.market()).context);
			}
			if (Objects.nonNull(today)) {
				openTime = today.openTime;
				// openTime is read as HHmm, and three digits are zero-padded. Example: "930"
				// becomes "0930" and then "09:30:00". Fewer than three characters throws, and the
				// method returns 0.
				if (openTime.length() == 3) {
					openTime = "0" + openTime;
				}
				char[] openTimeChars = openTime.toCharArray();
				String newDateString = todayDate + " " + openTimeChars[0] + openTimeChars[1] + ":" + openTimeChars[2] + openTimeChars[3] + ":00";
				// The date is parsed in the device's default time zone. If parsing fails, the time
				// falls back to now.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
				Date date = new Date();
				try {
					date = simpleDateFormat.parse(newDateString);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				calendar.setTimeInMillis(date.getTime());
				todayMarketOpenMilliseconds = calendar.getTimeInMillis();
			}
			return (int) todayMarketOpenMilliseconds;
		} catch (Exception e) {
			Log.e("getTodayCoreMarketOpenTimestamp : ", e.toString());
			// The method returns 0 when no trading time is found or any step throws.
			return 0;
		}
	}

	public final void subscribeAhftMktStatus(String stockCode,Market market) {
		if (market==Market.HK) {
			List<String> ID = Collections.singletonList(stockCode);
			List<String> subscribeStockFieldID = Collections.singletonList("292");
			HashMap<String, Object> subscribeString = new HashMap<>();
			subscribeString.put("subscribeStockList", ID);
			subscribeString.put("subscribeStockFieldID", subscribeStockFieldID);
			// The previous subscription for this market is disposed, so at most one stays active
			// per market.
			if (futureAhftMktStatusBehaviorSubject.get(market.toString())!= null) {
				Objects.requireNonNull(futureAhftMktStatusBehaviorSubject.get(market.toString())).dispose();
			}
			futureAhftMktStatusBehaviorSubject.put(market.toString(),nssMain.getNssCore(market).context.getDataService()
					.subscribeEvent(new DataEvent(DataEvent.QuoteDataResubscribe, "ahft_mkt_status_HK", market.toString(), subscribeString), event -> {
						Log.i("subscribeAhftMktStatus ", String.valueOf(event));
						if (event.data()instanceof Map) {
							Map map = (Map) event.data();
							if(map!=null){
								if(isDisplayFieldID){//Server use field id of 292
									if (map.containsKey(stockCode)) {
										if (Objects.requireNonNull((Map) map.get(stockCode)).containsKey("292")) {
											// A missing or null value keeps the last stored
											// status.
											String ahftMktStatusEvent = (String) Objects.requireNonNull((Map) map.get(stockCode)).get("292");
											if (ahftMktStatusEvent != null) {
												ahftMktStatusHK = ahftMktStatusEvent;
											}
										}
									}
								}else {//Server use field name of ahftMktStatus
									if (map.containsKey(stockCode)) {
										if (Objects.requireNonNull((Map) map.get(stockCode)).containsKey("ahftMktStatus")) {
											String ahftMktStatus = (String) Objects.requireNonNull((Map) map.get(stockCode)).get("ahftMktStatus");
											if (ahftMktStatus != null) {
												ahftMktStatusHK = ahftMktStatus;
											}
										}
									}
								}
								Log.i("ahft mkt status HK: ", ahftMktStatusHK);
							}
							String marketCode = market.toString();
							// US_POST is folded into US_CORE before valueOf. An unknown name
							// throws IllegalArgumentException.
							UserMarket userMarket = UserMarket.valueOf(marketCode.equals("US_POST")?"US_CORE":marketCode);

							// In HK this disconnect runs on every Map event.
							if(isAutoServerConnect){
								disconnectServerAsync(userMarket);
							}


						}
					}));
		}else{
			// Markets other than HK only disconnect and subscribe nothing.
			String marketCode = market.toString();
			UserMarket userMarket = UserMarket.valueOf(marketCode.equals("US_POST")?"US_CORE":marketCode);

			if(isAutoServerConnect){
				disconnectServerAsync(userMarket);
			}
		}
	}

	public final boolean checkSubscriptionLimit(String stockCode, UserMarket market, int stockCodeSize, int fieldIdSize) {
		StringBuffer message = new StringBuffer();
		MarketLists marketLists = null;
		if (!marketLists.userMarkets.contains(market)) {
			message.append("No right for (").append(market).append(") market ");
		}
		// Only the first limit exceeded is reported. 30 existing subscriptions block a new one,
		// while up to 50 codes or fields pass and 51 fail. The rights message can combine with a
		// limit message.
		if (subscriptionsHolder.size() >= 30) {
			message.append("Subscription failed! Subscriptions limit has been reached! (30) - ").append(stockCode);
		} else if (stockCodeSize > 50) {
			message.append("Subscription failed! Subscribed stock codes limit has been reached! (50) - ").append(stockCode);
		} else if (fieldIdSize > 50) {
			message.append("Subscription failed! Subscribed fields limit has been reached! (50) - ").append(stockCode);
		}
		if (message.length() != 0) {
			Map<String, String> paramsEvent = new HashMap<String, String>() {{
				put("message",String.valueOf(message));
			}};
			dispatchEvent(new CoreEvent(CoreEvent.SubscriptionsError, "SubscriptionsError",
					market.toString(), paramsEvent), String.valueOf(message));
			return false;
		}
		return true;
	}

	public final boolean hasSubscription(String key, UserMarket marketCode) {
		ArrayList<String> subscriptionList = new ArrayList<>(subscriptionsHolder.keySet());
		ArrayList<UserMarket> subscriptionValues = new ArrayList<>(subscriptionsHolder.values());
		try {
			for (int i = 0; i < subscriptionsHolder.size(); i++) {
				// Keys have the form code|market, and both parts must match. A key without "|"
				// throws, which ends the scan and returns false.
				String receivedData = subscriptionList.get(i).split("\\|")[0];
				String receivedMarket = subscriptionList.get(i).split("\\|")[1];
				if (receivedData.equals(key) && receivedMarket.equals(marketCode.toString())) {
					return true;
				}
			}
		} catch (Exception e) {
			Log.e("TalroTiaDataCoreLibrary", e.toString(), e);
		}
		return false;
	}
	public final boolean checkMarketConnected(UserMarket market,String stockCode) {
		if (!isMarketConnected(market)) {
			return false;
		}

		return true;
	}
	public final void sortSubscribeByListType(ListType listType, int order, String userId, IDataModel callback, UserMarket market, String key, String sortBy, List<String> symbolList, String filter, int categoryIndex, int requestType, List<String> fieldList, boolean isSpecialCASE) {
		// The special case sorts by sortBy only and skips the default lists.
		if (isSpecialCASE) {
			sortSubscribe(userId, callback, market, key, order, Collections.singletonList(sortBy), filter, categoryIndex, requestType, fieldList, new ArrayList<>());
		} else {//other case
			List<String> symbols = null;
			if (market == UserMarket.US_PRE || market == UserMarket.US_CORE || market == UserMarket.US_POST) {
				if (listType == ListType.Stock_US) {
					if (market == UserMarket.US_PRE) {
						// An empty symbolList gets a per-session default. A non-empty one is
						// always used as given. symbolList must not be null.
						if (symbolList.size() == 0)
							symbols = Arrays.asList("4", "11", "12", "477", "479", "467", "478", "474", "475", "43");
						else
							symbols = symbolList;
					} else if (market == UserMarket.US_CORE) { // US_CORE
						if (symbolList.size() == 0)
							symbols = Arrays.asList("4", "11", "12", "34", "36", "38", "40", "41", "42", "43");
						else
							symbols = symbolList;
					} else if (market == UserMarket.US_POST) { // US_POST
						if (symbolList.size() == 0)
							symbols = Arrays.asList("4", "11", "12", "494", "496", "468", "495", "491", "492", "43");
						else
							symbols = symbolList;
					}
				} else if (listType == ListType.Industry_US) {
					if (market == UserMarket.US_PRE) {
						if (symbolList.size() == 0)
							symbols = Arrays.asList("4", "477", "479", "478", "43", "451");
						else
							symbols = symbolList;
					} else if (market == UserMarket.US_CORE) {// US_CORE
						if (symbolList.size() == 0)
							symbols = Arrays.asList("4", "34", "36", "40", "43", "451");
						else
							symbols = symbolList;
					} else if (market == UserMarket.US_POST) {// US_POST
						if (symbolList.size() == 0)
							symbols = Arrays.asList("4", "494", "496", "495", "43", "451");
						else
							symbols = symbolList;
					}
				} else if (listType == ListType.LocalIndex_US) {
					if (market == UserMarket.US_PRE) {
						if (symbolList.size() == 0)
							symbols = Arrays.asList("477", "479", "478", "43", "451");
						else
							symbols = symbolList;
					} else if (market == UserMarket.US_CORE) {// US_CORE
						if (symbolList.size() == 0)
							symbols = Arrays.asList("34", "36", "40", "43", "451");
						else
							symbols = symbolList;
					} else if (market == UserMarket.US_POST) {// US_POST
						if (symbolList.size() == 0)
							symbols = Arrays.asList("494", "496", "495", "43", "451");
						else
							symbols = symbolList;
					}
				} else {
					// Other US list types pass symbolList through unchanged, even when it is
					// empty.
					symbols = symbolList;
				}
			} else if (symbolList.size() == 0) {
				// Non-US markets share one default list.
				symbols = Arrays.asList("1", "4", "34", "40", "36");
			} else {
				symbols = symbolList;
			}
			sortQuoteSubscribe(userId, callback, market, key, order, symbols, Collections.singletonList(sortBy), filter, categoryIndex, requestType, fieldList, new ArrayList<>());
		}
	}

	public String getVersion() {
		return "1.3.4.4_comp_us";
	}
}
