/*
 * Builds a new Ktor HttpClient on the OkHttp engine, configuring user agent, JSON content
 * negotiation, timeouts, cookies and logging from the caller's arguments. Each call makes a
 * separate client, and Ktor's log lines are routed to the app's log extension under one tag.
 */
package com.talrotia.app.shared.api.http

import com.talrotia.app.shared.util.log
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

internal object DefaultHttpClientProvider {
    private const val TAG = "HttpCL"

    fun createHttpClient(
        logLevel: LogLevel,
        requestTimeoutMillis: Long,
        customCookieStorage: CookiesStorage? = null,
    ): HttpClient =
        HttpClient(OkHttp) {
            install(UserAgent) {
                // The agent is replaced only when the http.agent system property is set and
                // non-empty; otherwise the plugin's default agent stays.
                System.getProperty("http.agent")?.takeIf { it.isNotEmpty() }?.let { agent = it }
            }

            install(ContentNegotiation) {
                json(
                    Json {
                        // JSON fields with no matching property are skipped rather than failing
                        // decoding.
                        ignoreUnknownKeys = true
                        prettyPrint = false
                    },
                )
            }
            install(HttpTimeout) {
                this.requestTimeoutMillis = requestTimeoutMillis
                // One value bounds both connecting and the whole request, e.g. 30000 gives 30 s
                // for each.
                connectTimeoutMillis = requestTimeoutMillis
            }
            install(HttpCookies) {
                // A null storage leaves the plugin's default cookie storage in place.
                customCookieStorage?.let { storage = it }
            }
            install(Logging) {
                logger =
                    object : io.ktor.client.plugins.logging.Logger {
                        override fun log(message: String) {
                            // Called on the message, so it goes to the imported log extension
                            // instead of recursing into this override.
                            message.log(tag = TAG)
                        }
                    }
                level = logLevel
            }
        }
}
