package com.talrotia.app.utrade

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import java.io.File
import kotlin.system.exitProcess
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The host runner (the README's start command): starts the stub servers, the application and
 * MainActivity on Robolectric, then after the start and after each step prints the screen's
 * visible texts and saves a PNG of it under target/start/. Steps, one a line, come from the file
 * of -Dsteps or from standard input: `tap <text>`, `type <text>` (into the focused field),
 * `type <field> = <text>`, `back`; blank lines and lines starting with # are skipped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun run() {
        AppHost.stubs
        val host = AppHost(compose).launch()
        show(host, 0, "start")
        val steps = System.getProperty("steps")?.let { File(it).bufferedReader() } ?: System.`in`.bufferedReader()
        var n = 0
        steps.lineSequence().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { step ->
            n++
            val (verb, rest) = step.split(Regex("\\s+"), limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            runCatching {
                when (verb) {
                    "tap" -> host.tap(rest)
                    "type" -> rest.split(" = ", limit = 2).let { if (it.size == 2) host.type(it[1], it[0]) else host.type(rest) }
                    "back" -> host.back()
                    else -> error("unknown step (tap, type, back)")
                }
            }.onFailure { println("step $n \"$step\" failed: ${it.message}") }
            show(host, n, step)
        }
    }

    private fun show(host: AppHost, n: Int, step: String) {
        val png = File(OUT, "%02d.png".format(n)).takeIf { host.savePng(it) }
        println("== $n: $step" + (png?.let { "  ($it)" } ?: ""))
        host.texts().forEach { println("  $it") }
        System.out.flush()
    }

    companion object {
        private val OUT = File(System.getProperty("start.out", "target/start"))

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
