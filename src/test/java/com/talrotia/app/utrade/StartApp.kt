package com.talrotia.app.utrade

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.swipeDown
import androidx.core.view.children
import java.io.File
import kotlin.system.exitProcess
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The host runner (the README's start command): starts the stub servers, the application and
 * MainActivity on Robolectric (a user allows its notifications), then after the start and after each
 * step prints the screen's visible texts (and the page of each web view) and saves a PNG of it under
 * target/start/. Steps, one a line, come from the file of -Dsteps or from standard input (see [step]);
 * blank lines and lines starting with # are skipped.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class StartApp {
    // Composition coroutines resume on the main thread, as on a phone: under the rule's default
    // dispatcher an effect resumes inside the code that resumed it (the footer's collector inside
    // the navigation's dispatch, reading the old back stack).
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    @Test
    fun run() {
        val host = start(compose)
        show(host, 0, "start")
        val steps = System.getProperty("steps")?.let { File(it).bufferedReader() } ?: System.`in`.bufferedReader()
        var n = 0
        steps.lineSequence().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { step ->
            n++
            runCatching { step(host, step) }.onFailure { println("step $n \"$step\" failed: ${it.message}") }
            show(host, n, step)
        }
    }

    private fun show(host: AppHost, n: Int, step: String) {
        val png = File(OUT, "%02d.png".format(n)).takeIf { host.savePng(it) }
        println("== $n: $step" + (png?.let { "  ($it)" } ?: ""))
        screen(host).forEach { println("  $it") }
        System.out.flush()
    }

    companion object {
        private val OUT = File(System.getProperty("start.out", "target/start"))

        /** Starts the stubs and the app; Android asks the user about notifications, who taps Allow. */
        fun start(compose: ComposeTestRule): AppHost {
            AppHost.stubs
            val host = AppHost(compose).launch()
            shadowOf(host.activity).lastRequestedPermission?.let { asked ->
                shadowOf(host.app).grantPermissions(*asked.requestedPermissions)
                host.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
                host.settle()
            }
            return host
        }

        /**
         * One step: `tap <text>`, `type <field> = <text>`, `type <text>` (see [AppHost.type]), `back`,
         * `scroll <text>` (into view), `pull <text>` (down from it, to refresh), `rotate` (turns the phone).
         */
        fun step(host: AppHost, step: String) {
            val (verb, rest) = step.split(Regex("\\s+"), limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "tap" -> host.tap(rest)
                "type" -> rest.split(" = ", limit = 2).let { if (it.size == 2) host.type(it[1], it[0]) else host.type(rest) }
                "back" -> host.back()
                "scroll" -> host.scrollTo(rest)
                "pull" -> host.swipe(rest) { swipeDown(startY = centerY, endY = centerY + 800f) }
                "rotate" -> host.rotate()
                else -> error("unknown step (tap, type, back, scroll, pull, rotate)")
            }
        }

        /** The screen as printed: its visible texts, then the page each shown web view holds. */
        fun screen(host: AppHost): List<String> {
            fun View.webViews(): List<WebView> =
                if (this is WebView) listOf(this) else (this as? ViewGroup)?.children?.flatMap { it.webViews() }?.toList().orEmpty()
            val windows = listOf(host.activity.window) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window }
            return host.texts() + windows.flatMap { it.decorView.webViews() }.filter { it.isShown }.mapNotNull { it.url }.map { "(web page $it)" }
        }

        @JvmStatic
        fun main(args: Array<String>) {
            // Robolectric's native graphics (real pixels for the PNGs) exist for Linux x86-64, macOS and Windows.
            val arch = System.getProperty("os.arch")
            if (arch == "amd64" || arch == "x86_64" || System.getProperty("os.name").startsWith("Mac")) {
                System.setProperty("robolectric.graphicsMode", "NATIVE")
            }
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
