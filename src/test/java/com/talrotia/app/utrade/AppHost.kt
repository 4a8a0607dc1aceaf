package com.talrotia.app.utrade

import android.app.Application
import android.app.LocaleManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import androidx.arch.core.internal.SafeIterableMap
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.TouchInjectionScope
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.talrotia.app.shared.dclb.DataCoreLibraryHelper
import com.talrotia.app.utrade.firebase.UtradeFirebaseMessagingService
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowUiAutomation
import stubs.http.HttpStubs
import stubs.market.MarketData
import stubs.streaming.StreamingServer

/** The stub's minutes (ticks) of demo's delayed quotes, 15 minutes old, from [since] (a minute of the wall clock) to now. */
internal fun delayedTicksSince(since: Int): List<Int> {
    val now = MarketData.tickAt(System.currentTimeMillis()).let { if (it < since) it + MarketData.TICKS_PER_DAY else it }
    return (since..now).map { maxOf(0, it % MarketData.TICKS_PER_DAY - 15) }
}

/**
 * The phone the app runs on here (Robolectric), for the host runner and the tests: it starts the
 * stub servers and points the app's host settings at them, does what Android does when the app's
 * process starts (the manifest's content providers, a Play services token for Firebase
 * messaging), launches MainActivity, shows the screen (its visible texts, a PNG) and takes taps,
 * typing and back presses.
 */
class AppHost(private val compose: ComposeTestRule) {

    val app: Application = ApplicationProvider.getApplicationContext()

    /** The running MainActivity (it clears its launch intent, so it is held here, not matched by intent). */
    lateinit var activity: MainActivity
        private set

    /** Starts the process's providers, then MainActivity from the launcher (plus [extras]), or from a link to [data]. */
    fun launch(extras: Bundle? = null, data: Uri? = null): AppHost {
        startProcess()
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setComponent(ComponentName(app, MainActivity::class.java))
        extras?.let { intent.putExtras(it) }
        data?.let { intent.setAction(Intent.ACTION_VIEW).setData(it) }
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        activity = controller.get()
        settle()
        return this
    }

    private lateinit var controller: ActivityController<MainActivity>

    /** The user leaves the app (home, another app in front), does [elsewhere] there and comes back. */
    fun leaveAndReturn(elsewhere: () -> Unit = {}) {
        controller.pause().stop()
        settle()
        elsewhere()
        controller.restart().resume()
        settle()
    }

    private fun startProcess() {
        if (started) return
        started = true
        // As Android's runtime does, an uncaught exception is logged as fatal; here it then fails
        // the next step instead of ending the host's JVM (Crashlytics exits when no handler follows it).
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("FATAL EXCEPTION: ${thread.name}")
            error.printStackTrace()
            fatal = fatal ?: error
        }
        // A new process holds no streaming library either (the last test's connections end with its
        // process): it is torn down now as a log-out does, its close (posted to the main thread) run
        // here, not by this test's first log-in, where that late close would end the new engine.
        DataCoreLibraryHelper.destroy()
        ShadowLooper.idleMainLooper()
        storeToken(FCM_TOKEN)
        // A new process holds no Firebase app nor messaging token store yet (the JVM's would still read the last test's app).
        FirebaseApp.clearInstancesForTest()
        FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }.invoke(null)
        // Nor app start-up that ran its initializers, nor a process lifecycle that counts the last
        // test's activities and tells its app: the application, created before this, keeps only
        // its own observer (the newest).
        fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        field(AppInitializer::class.java, "sInstance").set(null, null)
        val owner = ProcessLifecycleOwner.get()
        @Suppress("UNCHECKED_CAST")
        val observers = field(LifecycleRegistry::class.java, "observerMap")
            .get(owner.lifecycle) as SafeIterableMap<LifecycleObserver, *>
        val registry = LifecycleRegistry(owner).apply { observers.newest()?.key?.let(::addObserver) }
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true, "registry" to registry)
            .forEach { (name, value) -> field(ProcessLifecycleOwner::class.java, name).set(owner, value) }
        // The providers of the manifest, created in their init order as Android does at start-up.
        app.packageManager.getPackageInfo(
            app.packageName,
            PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA,
        ).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { info ->
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(info.name) as Class<ContentProvider>
                Robolectric.buildContentProvider(type).create(info)
            }
    }

    /** Play services holds the device's messaging token, which Firebase messaging reads back. */
    private fun storeToken(token: String) {
        val senderId = app.getString(R.string.gcm_defaultSenderId)
        val versionCode = app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit()
            .putString(
                "|T|$senderId|*",
                """{"token":"$token","appVersion":"$versionCode","timestamp":${System.currentTimeMillis()}}""",
            )
            .commit()
    }

    /** Play services issues the device a messaging [token]: Firebase stores it and hands it to the app's messaging service. */
    fun newToken(token: String) {
        storeToken(token)
        Robolectric.buildService(UtradeFirebaseMessagingService::class.java).create().get().onNewToken(token)
        settle()
    }

    private var started = false

    @Volatile
    private var fatal: Throwable? = null

    /**
     * Lets the app finish what the last step started: the UI, its coroutines and the replies of
     * the stubs, until the screen's texts stay the same for a while.
     */
    fun settle(timeoutMs: Long = 20_000) {
        val end = System.currentTimeMillis() + timeoutMs
        var last = ""
        var stable = 0
        while (System.currentTimeMillis() < end && stable < 5) {
            fatal?.let { throw AssertionError("the app crashed", it) }
            // On API 33+ the system applies the app's own locales (LocaleManager) to its configuration, as a change of it.
            app.getSystemService(LocaleManager::class.java)?.applicationLocales?.get(0)
                ?.takeIf { it != Resources.getSystem().configuration.locales[0] }
                ?.let { reconfigure("+b+" + it.toLanguageTag().replace('-', '+')) }
            // The main looper's clock moves with the wall clock, so animations and delays run out.
            ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS)
            // Compose's frame clock is the test's: it moves as well, so transitions end.
            runCatching { compose.mainClock.advanceTimeBy(60) }
            runCatching { compose.waitForIdle() }
            Thread.sleep(60)
            val now = texts().joinToString("\n")
            stable = if (now == last) stable + 1 else 0
            last = now
        }
    }

    /**
     * Settles until [shown] holds, for up to [timeoutMs]: a row's name can come a moment after its screen (a list that
     * asks for its rows' quotes once its visible range has settled). False when it never held.
     */
    fun waitUntil(timeoutMs: Long = 5_000, shown: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!shown()) {
            if (System.currentTimeMillis() > end) return false
            settle()
        }
        return true
    }

    private fun roots(): List<SemanticsNode> =
        runCatching { compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes() }
            .getOrDefault(emptyList())

    /** The visible texts of every window, top to bottom and left to right. */
    fun texts(): List<String> =
        roots().flatMap { root ->
            val out = mutableListOf<Pair<SemanticsNode, String>>()
            fun walk(node: SemanticsNode) {
                val config = node.config
                val text = config.getOrNull(SemanticsProperties.EditableText)?.text?.let { "[$it]" }
                    ?: config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
                    ?: config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "($it)" }
                if (!text.isNullOrBlank() && !node.boundsInRoot.isEmpty) out += node to text
                node.children.forEach(::walk)
            }
            walk(root)
            out.sortedWith(compareBy({ it.first.boundsInRoot.top.toInt() / 8 }, { it.first.boundsInRoot.left }))
                .map { it.second }
        }

    fun isShown(text: String): Boolean = texts().any { it.contains(text) }

    private fun node(text: String): SemanticsNodeInteraction {
        val nodes = compose.onAllNodes(hasText(text) or hasContentDescription(text), useUnmergedTree = true)
        waitUntil { nodes.fetchSemanticsNodes().isNotEmpty() }
        val found = nodes.fetchSemanticsNodes()
        check(found.isNotEmpty()) { "no \"$text\" on the screen:\n" + texts().joinToString("\n") }
        // The top-most window's last match: what a finger pressing that text reaches.
        return nodes[found.lastIndex]
    }

    fun tap(text: String) {
        node(text).performClick()
        settle()
    }

    /**
     * Scrolls until the text is in view: a text not composed yet (a lazy list's lower row), the screen's lists (inner
     * ones first; no pager, whose pages are the screen's tabs) item by item until it shows; else the text's scrolling
     * parent (a list, a tab row) by its distance out of view. A scroll action launches its scroll on the composition's
     * dispatcher, whose queue (the host's StandardTestDispatcher) the test library's idling never runs: its scrolling
     * loops (performScrollTo, performScrollToNode) would wait for ever, so the main clock here runs each step.
     */
    fun scrollTo(text: String) {
        if (compose.onAllNodes(hasText(text) or hasContentDescription(text), useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) {
            val lists = compose.onAllNodes(hasScrollToNodeAction() and !SemanticsMatcher.keyIsDefined(SemanticsActions.PageLeft))
            for (list in lists.fetchSemanticsNodes().indices.reversed()) {
                for (index in 0 until 200) {
                    if (isShown(text) || runCatching { lists[list].performScrollToIndex(index) }.isFailure) break
                    runCatching { compose.mainClock.advanceTimeBy(60) }
                }
                if (isShown(text)) break
            }
        }
        val node = node(text).fetchSemanticsNode()
        val parent = generateSequence(node.parent) { it.parent }.firstOrNull { SemanticsActions.ScrollBy in it.config }
        if (!isShown(text) && parent != null) {
            val view = parent.boundsInRoot
            val at = Rect(node.positionInRoot, node.size.toSize())
            fun distance(start: Float, end: Float, viewStart: Float, viewEnd: Float) =
                if (start < viewStart) start - viewStart else if (end > viewEnd) minOf(end - viewEnd, start - viewStart) else 0f
            parent.config[SemanticsActions.ScrollBy].action
                ?.invoke(distance(at.left, at.right, view.left, view.right), distance(at.top, at.bottom, view.top, view.bottom))
        }
        settle()
    }

    /** A finger's [gesture] (swipeDown(), swipeLeft() ...) from the text's place on the screen. */
    fun swipe(text: String, gesture: TouchInjectionScope.() -> Unit) {
        node(text).performTouchInput(gesture)
        settle()
    }

    /**
     * Types into the field showing [field] (its label or text); with none named, into the top-most
     * window's focused field or, with none focused or once it holds text, that window's first empty
     * field (where a finger goes next).
     */
    fun type(value: String, field: String? = null) {
        val target = field?.let {
            compose.onAllNodes(hasSetTextAction() and (hasText(it) or hasContentDescription(it)))
                .also { nodes -> waitUntil { nodes.fetchSemanticsNodes().isNotEmpty() } }
                .let { nodes -> nodes[nodes.fetchSemanticsNodes().lastIndex] }
        } ?: run {
            val top = roots().lastOrNull()?.root
            val fields = compose.onAllNodes(hasSetTextAction() and SemanticsMatcher("in the top-most window") { it.root == top }, useUnmergedTree = true)
            val found = fields.fetchSemanticsNodes()
            fun SemanticsNode.isEmpty() = config.getOrNull(SemanticsProperties.EditableText)?.text.isNullOrEmpty()
            val focused = found.indexOfFirst { isFocused().matches(it) }
            val empty = found.indexOfFirst { it.isEmpty() }
            val i = if (focused >= 0 && (found[focused].isEmpty() || empty < 0)) focused else empty
            check(i >= 0) { "no field to type into:\n" + texts().joinToString("\n") }
            fields[i]
        }
        target.performTextInput(value)
        settle()
    }

    /** The phone's back key: to the top-most window that takes keys (a dialog, a sheet), else the activity's. */
    fun back() {
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { ShadowUiAutomation.injectInputEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        settle()
    }

    /** The user turns the phone: portrait and landscape swap. */
    fun rotate() {
        val landscape = app.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        reconfigure(if (landscape) "+port" else "+land")
        settle()
    }

    /** The phone's configuration takes [qualifiers]: MainActivity, which handles no configuration change itself (no android:configChanges), is made again. */
    private fun reconfigure(qualifiers: String) {
        RuntimeEnvironment.setQualifiers(qualifiers)
        activity = controller.recreate().get()
    }

    /** Draws the activity's window into [file] as a PNG, where Robolectric draws real pixels (native graphics). */
    fun savePng(file: File): Boolean {
        if (System.getProperty("robolectric.graphicsMode") != "NATIVE") return false
        file.parentFile?.mkdirs()
        val view = activity.window.decorView
        if (view.width == 0 || view.height == 0) return false
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.exists()
    }

    companion object {
        /** The messaging token Play services gave this device. */
        const val FCM_TOKEN = "host-device-fcm-token"

        /** The streaming stub, started with [stubs]. */
        lateinit var streaming: StreamingServer

        /** The stub servers, started once for the process; the app's host settings point at them. */
        val stubs: HttpStubs by lazy {
            HttpStubs.start().also { http ->
                System.setProperty(HttpStubs.HOSTS_PROPERTY, http.setting())
                streaming = StreamingServer.start(0, MarketData.get())
                streaming.setLoginCheck(http::isUmsSession)
                System.setProperty("nss.socket.url", streaming.url())
                System.setProperty("nss.http.url", http.baseUrls().getValue("quotese").removeSuffix("/"))
            }
        }
    }
}
