/*
 * Holds an HTTP client's cookies in an in-memory set guarded by a mutex. addCookie fills a missing
 * path and domain from the request URL, stores an absolute expiry and replaces any cookie with the
 * same name, domain and path. get drops expired cookies, then returns those matching the URL, plus
 * any JSESSIONID cookie (compared without case) whatever the URL.
 */
package com.talrotia.app.utrade.shared.api.ums

import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.http.Cookie
import io.ktor.http.Url
import io.ktor.http.hostIsIp
import io.ktor.http.isSecure
import io.ktor.util.date.GMTDate
import io.ktor.util.toLowerCasePreservingASCIIRules
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Deprecated("Created to deal with a cookie issue, do NOT reuse.")
class UmsCookieStorage : CookiesStorage {

    companion object {
        private const val JSESSION_ID_COOKIE_NAME = "JSESSIONID"

        /**
         * Checks if the cookie [this] matches the [requestUrl].
         */
        private fun Cookie.matches(requestUrl: Url): Boolean {
            val domain = domain?.toLowerCasePreservingASCIIRules()?.trimStart('.')
                ?: error("Domain field should have the default value")
            val path = with(path ?: error("Path field should have the default value")) {
                if (endsWith('/')) this else "$this/"
            }

            val host = requestUrl.host.toLowerCasePreservingASCIIRules()
            val requestPath = with(requestUrl.encodedPath) { if (endsWith('/')) this else "$this/" }

            // The host must equal the domain or, unless it is an IP address, end with a dot plus
            // the domain: cookie domain ".example.com" becomes "example.com" and matches host
            // "api.example.com".
            if (host != domain && (hostIsIp(host) || !host.endsWith(".$domain"))) return false
            // Both paths get a trailing slash first, so cookie path "/a" matches request "/a/b"
            // but not "/ab"; path "/" matches every request.
            if (path != "/" && requestPath != path && !requestPath.startsWith(path)) return false
            if (secure && !requestUrl.protocol.isSecure()) return false

            return true
        }

        private fun Cookie.fillDefaults(requestUrl: Url): Cookie {
            var result = this
            // A null path, or one not starting with a slash, is replaced by the request's encoded
            // path; a blank domain is replaced by the request host.
            if (result.path?.startsWith("/") != true) result = result.copy(path = requestUrl.encodedPath)
            if (result.domain.isNullOrBlank()) result = result.copy(domain = requestUrl.host)
            return result
        }
    }

    private val cookies = mutableSetOf<Cookie>()
    private val mutex = Mutex()

    override suspend fun get(requestUrl: Url): List<Cookie> = mutex.withLock {
        val now = GMTDate().timestamp
        cookies.removeAll { it.expires?.let { expires -> expires.timestamp <= now } == true }
        buildList {
            // matches throws when domain or path is null, and runCatching turns that into no
            // match.
            cookies.forEach { cookie ->
                if (runCatching { cookie.matches(requestUrl) }.getOrDefault(false) ||
                    cookie.name.equals(
                        other = JSESSION_ID_COOKIE_NAME,
                        ignoreCase = true
                    )
                ) add(cookie)
            }
        }
    }

    override suspend fun addCookie(requestUrl: Url, cookie: Cookie) {
        val filled = cookie.fillDefaults(requestUrl)
        val now = GMTDate().timestamp
        // Max-age takes precedence over expires: maxAge 60 gives now plus 60000 ms.
        val expiresAt = filled.maxAge?.let { now + it * 1000L } ?: filled.expires?.timestamp
        mutex.withLock {
            cookies.removeAll { it.name == filled.name && it.domain == filled.domain && it.path == filled.path }
            // An expiry at or before now, such as maxAge 0, deletes the old cookie without storing
            // a new one.
            if (expiresAt == null || expiresAt > now) {
                cookies += filled.copy(expires = expiresAt?.let { GMTDate(it) })
            }
        }
    }

    fun clear() {
        cookies.clear()
    }

    override fun close() {}
}
