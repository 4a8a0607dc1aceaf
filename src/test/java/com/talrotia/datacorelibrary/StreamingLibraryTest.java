/*
 * Robolectric tests that run the data-core library against a streaming stub server. The server is
 * started once for the class on a system-chosen port, and its socket and HTTP addresses are set as
 * system properties before any test. Each test builds one library through connect, which appends
 * every core event to coreEvents. It then subscribes a Model that stores each data event and polls
 * with await until the wanted values show, running the main looper between polls so that callbacks
 * posted there get delivered. Expected values come from MarketData at the server's current tick,
 * read rather than assumed, because advance moves a tick all tests share. After each test the
 * library is destroyed.
 */
package com.talrotia.datacorelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.talrotia.datacorelibrary.model.IDataModel;
import com.talrotia.datacorelibrary.model.ListType;
import com.talrotia.datacorelibrary.model.TalroTiaDataCoreLibraryInitParametersModel;
import com.talrotia.datacorelibrary.util.DataUtil;
import com.talrotia.nsscore.constants.UserMarket;
import com.talrotia.nsscore.context.model.SortDataModel;
import com.talrotia.nsscore.context.storage.model.Transaction;
import com.talrotia.nsscore.events.CoreEvent;
import com.talrotia.nsscore.events.DataEvent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stubs.market.MarketData;
import stubs.streaming.StreamingServer;

/**
 * The streaming library as the app's wrapper drives it, against the streaming stub server: log-in,
 * quotes with their updates, a ranking, a chart, unsubscribing and a refused log-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StreamingLibraryTest {
    private static final String USER = "uob_stream01";
    /**
     * The token the stub is told to accept for USER; a different token is refused, as the last
     * test checks.
     */
    private static final String TOKEN = "3f1c0a9e";
    /**
     * One server for the whole class; its tick carries over from test to test.
     */
    private static StreamingServer server;

    /**
     * Core events from the library's listener, per test instance; copy-on-write, so scans see a
     * snapshot even while events are added.
     */
    private final List<CoreEvent> coreEvents = new CopyOnWriteArrayList<>();
    private TalroTiaDataCoreLibrary library;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("stubs.streaming.tick.ms", "0");
        // Port 0 lets the system choose a free port; getPort() reads back the one it got.
        server = StreamingServer.start(0, MarketData.get());
        server.addUser(USER, TOKEN);
        // These can only be set once the server runs, since they carry the port it was given.
        System.setProperty("nss.socket.url", server.url());
        System.setProperty("nss.http.url", "http://127.0.0.1:" + server.getPort());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @After
    public void destroyLibrary() {
        // No library exists when a test never connects, as in the ranking-defaults test. The 300
        // ms idle lets teardown callbacks run before the next test builds another library against
        // the same server.
        if (library != null) {
            library.destroy();
            idle(300);
        }
    }

    /** The wrapper's way in: the six-argument constructor, with its init parameters. */
    private TalroTiaDataCoreLibrary connect(String token) {
        DataUtil.initial(ApplicationProvider.getApplicationContext());
        TalroTiaDataCoreLibraryInitParametersModel params = new TalroTiaDataCoreLibraryInitParametersModel();
        // The tests call no connect method and only wait for ServerConnected or
        // AuthenticationFailed, so the log-in has to come from this flag.
        params.isAutoServerConnect = true;
        // The last argument appends each core event to coreEvents. library is set here, so
        // destroyLibrary also runs after a refused log-in.
        library = new TalroTiaDataCoreLibrary(UserMarket.HK, USER, token, "", params, coreEvents::add);
        return library;
    }

    private TalroTiaDataCoreLibrary connected() {
        connect(TOKEN);
        await("server connected", () -> hasCoreEvent(CoreEvent.ServerConnected));
        return library;
    }

    private boolean hasCoreEvent(int code) {
        // Matches by event code; any event received so far counts, however old.
        return coreEvents.stream().anyMatch(e -> e.event() == code);
    }

    /**
     * Polls about every 20 ms for up to 20 s of wall time and fails naming what it waited for;
     * each round goes through idle, so callbacks are delivered while waiting.
     */
    private static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            idle(20);
        }
    }

    /**
     * Drains the main looper, sleeps, then drains again so anything posted during the sleep runs
     * before the caller checks.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag rather than dropping it.
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Collects the data events the library hands the app. */
    private static final class Model implements IDataModel {
        final List<DataEvent> events = new CopyOnWriteArrayList<>();

        @Override
        public void onDestroy() {
        }

        @Override
        public void onReceivedData(DataEvent event) {
            events.add(event);
        }

        /** The last value of a field (by its key) of a code among the events received so far. */
        Object last(String code, String field) {
            // Later events win, and a null or missing field keeps the earlier value. So after a
            // full quote and then an update lacking nominal, the first nominal is still returned.
            Object value = null;
            for (DataEvent event : events) {
                // Only data that is a map holding a map under code counts; a SortDataModel event
                // or another code's entry is skipped.
                if (event.data() instanceof Map && ((Map<?, ?>) event.data()).get(code) instanceof Map) {
                    Object v = ((Map<?, ?>) ((Map<?, ?>) event.data()).get(code)).get(field);
                    if (v != null) value = v;
                }
            }
            return value;
        }
    }

    @Test
    public void quotesOfTwoCodesArriveDecodedAndUpdate() {
        connected();
        Model model = new Model();
        library.quoteDataSubscribe("watch", model, UserMarket.HK, List.of("00700", "00005"), List.of("34", "38"));
        await("both quotes", () -> model.last("00700", "nominal") != null && model.last("00005", "nominal") != null);

        // Expected values are those of MarketData at the server's tick now, not at a fixed tick.
        int tick = server.tick();
        assertEquals(MarketData.get().quote("00700", tick).price, (Double) model.last("00700", "nominal"), 1e-9);
        // Volume comes back as a Double, so the long volume is cast before comparing.
        assertEquals((double) MarketData.get().quote("00005", tick).volume, (Double) model.last("00005", "volume"), 1e-9);

        server.advance();
        // Volume is the field watched for the update; once it matches tick + 1, the nominal must
        // match that tick too.
        await("an update", () -> ((Double) model.last("00700", "volume")) == MarketData.get().quote("00700", tick + 1).volume);
        assertEquals(MarketData.get().quote("00700", tick + 1).price, (Double) model.last("00700", "nominal"), 1e-9);
    }

    @Test
    public void unsubscribedQuotesStopUpdating() {
        connected();
        Model model = new Model();
        library.quoteDataSubscribe("watch", model, UserMarket.HK, List.of("00700"), List.of("38"));
        await("the quote", () -> model.last("00700", "volume") != null);

        library.quoteDataUnsubscribe("watch", UserMarket.HK);
        // Gives the unsubscribe time to take effect before the count is taken.
        idle(500);
        int received = model.events.size();
        server.advance();
        server.advance();
        // After two ticks and 800 ms, not one more event may have arrived.
        idle(800);
        assertEquals(received, model.events.size());
    }

    @Test
    public void rankingListsTheMarketByTheSortField() {
        connected();
        Model model = new Model();
        library.sortSubscribe("gainers", model, UserMarket.HK, "1", 6, List.of("36"), "D", 0, 5, List.of(), List.of());
        await("the ranking", () -> model.events.stream().anyMatch(e -> e.data() instanceof SortDataModel));

        SortDataModel ranking = (SortDataModel) model.events.stream().filter(e -> e.data() instanceof SortDataModel)
                .findFirst().get().data();
        List<String> codes = ranking.getCodeList();
        assertEquals(5, codes.size());
        // On this first ranking every code counts as added.
        assertEquals(codes, ranking.getAddList());
        int tick = server.tick();
        // Worked for five codes: four pairwise checks that each pctChange is at least the next
        // one's; ties pass.
        for (int i = 1; i < codes.size(); i++) {
            assertTrue(MarketData.get().quote(codes.get(i - 1), tick).pctChange >= MarketData.get().quote(codes.get(i), tick).pctChange);
        }
    }

    @Test
    public void rankingDefaultsTakeANullItemAsNoItem() {
        // Both calls pass null for an item and expect the plain defaults back rather than a
        // failure.
        assertEquals("40", ExtensionTalroTiaDataCoreLibraryGetList.getDefaultSortFields(UserMarket.US_CORE, ListType.Stock_US, null));
        assertEquals(List.of("36>0"), ExtensionTalroTiaDataCoreLibraryGetList.getDefaultSortFilters(UserMarket.HK, ListType.Warrant_HK, "D", null, ""));
    }

    @Test
    public void chartGivesMinuteCandlesOfThePeriod() {
        connected();
        Model model = new Model();
        library.chartDataSubscribe("chart", model, UserMarket.HK, List.of("00700"), "5I", 100, "STREAM", false, false);
        await("the chart", () -> model.last("00700", "5I") != null);

        // Unchecked cast: the field's value is taken as the list of Transaction candles.
        List<Transaction> candles = (List<Transaction>) model.last("00700", "5I");
        // Worked: these are the expected five-minute bars at the current tick. The counts match,
        // the first open and last close agree, and neighbouring candles lie 5 · 60 000 = 300 000
        // ms apart.
        List<MarketData.Bar> bars = MarketData.get().minuteBars("00700", server.tick(), 5);
        assertEquals(bars.size(), candles.size());
        assertEquals(bars.get(0).open, candles.get(0).getOpen(), 1e-9);
        assertEquals(bars.get(bars.size() - 1).close, candles.get(candles.size() - 1).getClose(), 1e-9);
        assertEquals(5 * 60_000L, candles.get(1).getGroupTimestamp() - candles.get(0).getGroupTimestamp());
    }

    @Test
    public void refusedLoginReportsAuthenticationFailed() {
        // A token the stub was not given for USER.
        connect("wrong-token");
        await("the refusal", () -> hasCoreEvent(CoreEvent.AuthenticationFailed));
        // After the refusal no ServerConnected may have come, and the HK market must report itself
        // not connected.
        assertFalse(hasCoreEvent(CoreEvent.ServerConnected));
        assertFalse(library.isMarketConnected(UserMarket.HK));
    }
}
