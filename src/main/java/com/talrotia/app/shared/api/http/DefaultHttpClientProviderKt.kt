/*
 * Adapts a Ktor HttpClient to HttpConnectionProvider with blocking GET and POST calls that return
 * text bodies. Each request blocks the calling thread in runBlocking, sends no-cache and
 * close-connection headers, executes the statement, then packs status, single-valued headers and
 * the body string into HttpConnectionResult.Success. Any exception thrown while building, sending
 * or reading becomes HttpConnectionResult.Error carrying its message. The methods differ in header
 * handling: GET appends custom headers after its defaults, while POST lets them replace same-named
 * defaults and falls back to a form Content-Type.
 */
@file:JvmName("DefaultHttpClientProviderKt")

package com.talrotia.app.shared.api.http

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.InternalAPI
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.runBlocking

internal fun HttpClient.toHttpConnectionProvider(): HttpConnectionProvider =
    object : HttpConnectionProvider {
        override fun requestGet(
            url: String,
            customHeaders: Map<String, String>,
        ): HttpConnectionResult =
            runBlocking {
                // The caller's thread waits here until the response body has been read or an
                // exception is caught.
                try {
                    val statement =
                        prepareGet(url) {
                            headers {
                                // The parameter is shadowed by a nullable copy, so an empty map
                                // skips the loop below.
                                val customHeaders = customHeaders.takeIf { it.isNotEmpty() }
                                append("Content-Type", "text/plain; charset=UTF-8")
                                append("Cache-Control", "no-cache")
                                append("Connection", "close")
                                // append adds a value instead of replacing one, so a custom
                                // Content-Type or Cache-Control is sent alongside the default,
                                // e.g. two Content-Type values.
                                customHeaders?.forEach { (k, v) ->
                                    this.append(k, v)
                                }
                            }
                        }
                    val response: HttpResponse = statement.execute()
                    val responseCode: HttpStatusCode = response.status
                    val responseHeaders: Map<String, String> = response.parseHeaders()
                    val body: String = response.bodyAsText()
                    // Any status the client returns without throwing, including 4xx or 5xx, ends
                    // up in Success, so callers must check statusCode.
                    HttpConnectionResult.Success(
                        statusCode = responseCode,
                        headers = responseHeaders,
                        value = body,
                    )
                } catch (e: Exception) {
                    // Timeouts and connection failures land here too; an exception with no message
                    // falls back to toString, which then gives its class name.
                    HttpConnectionResult.Error(message = e.message ?: e.toString())
                }
            }

        @Suppress("SwallowedException")
        @OptIn(InternalAPI::class)
        override fun requestPost(
            url: String,
            body: String?,
            customHeaders: Map<String, String>,
        ): HttpConnectionResult =
            runBlocking {
                try {
                    val builder = HttpRequestBuilder()
                    builder.url(url)
                    builder.apply {
                        headers.apply {
                            append("Cache-Control", "no-cache")
                            append("Connection", "close")
                            // The form Content-Type is added unless the custom headers set their
                            // own Content-Type.
                            if (customHeaders.isEmpty()) {
                                append("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                            } else {
                                // Custom headers replace existing values of the same name
                                customHeaders.forEach { (k, v) ->
                                    if (contains(k)) {
                                        set(k, v)
                                    } else {
                                        append(k, v)
                                    }
                                }
                                // A non-empty map without Content-Type, e.g. only Accept:
                                // text/html, still gets the form type appended here.
                                if (!contains("Content-Type")) {
                                    append("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                                }
                            }
                        }
                        // A null body leaves the request without content, so the POST is sent
                        // empty.
                        body?.let {
                            if ((it as Any) is OutgoingContent) {
                                this.body = it
                                this.bodyType = null
                            } else {
                                this.body = it
                                // The String body is tagged with String type info so the client's
                                // transformers can send it as text content.
                                this.bodyType = typeInfo<String>()
                            }
                        }
                        method = HttpMethod.Post
                    }
                    // Binding the hand-built request to this client runs it through the same
                    // engine and installed plugins as the GET path.
                    val statement = HttpStatement(builder, this@toHttpConnectionProvider)
                    val response: HttpResponse = statement.execute()

                    val responseCode: HttpStatusCode = response.status
                    val responseHeaders: Map<String, String> = response.parseHeaders()
                    val body: String = response.bodyAsText()
                    HttpConnectionResult.Success(
                        statusCode = responseCode,
                        headers = responseHeaders,
                        value = body,
                    )
                } catch (e: Exception) {
                    HttpConnectionResult.Error(message = e.message ?: e.toString())
                }
            }

        // Keeps only headers that carry exactly one value
        fun HttpResponse.parseHeaders(): Map<String, String> =
            buildMap {
                this@parseHeaders.headers.entries().forEach { entry ->
                    val (key, value) = entry
                    // A header repeated in the response, such as two Set-Cookie lines, is dropped
                    // entirely rather than keeping its first value.
                    if (value.size == 1) {
                        put(key, value.first())
                    }
                }
            }
    }
