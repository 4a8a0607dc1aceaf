/*
 * Keeps an in-memory map from stock code strings to QuoteCache entries, merging repeat writes for
 * the same code. StockCode lookups use its server-request string as the key. Every operation runs
 * inside runCatching, so a failure comes back as a failed Result, null, false or an empty map.
 */
package com.talrotia.app.utrade.util.quote

import android.content.Context
import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.util.toDclFieldKey

class StockDataCachingHandler(private val context: Context) {
    private val cacheMap = HashMap<String, QuoteCache>()

    // Merges into an existing entry for the same code, otherwise stores the new one
    fun updateCache(cache: QuoteCache) = runCatching {
        if (cacheMap.containsKey(cache.code)) {
            cacheMap[cache.code]?.updateWith(cache)
        } else {
            cacheMap[cache.code] = cache
            // Unit makes this branch usable as a value, because an assignment cannot end an if
            // branch that is used as an expression.
            Unit
        }
    }


    /**
     * Fields that are absent or of another type become null through the as? casts. The board lot
     * is read as a Double and stored as its string, so 500.0 becomes "500.0".
     */
    fun updateCache(code: String, map: Map<String, *>?) = runCatching {
        QuoteCache(
            code = code,
            tcName = map?.get("2".toDclFieldKey()) as? String,
            scName = map?.get("3".toDclFieldKey()) as? String,
            engName = map?.get("4".toDclFieldKey()) as? String,
            currency = map?.get("85".toDclFieldKey()) as? String,
            spreadType = map?.get("201".toDclFieldKey()) as? String,
            boardLot = (map?.get("84".toDclFieldKey()) as? Double)?.toString(),
        ).let {
            updateCache(it)
        }
    }

    fun cacheName(code: String, tcName: String?, scName: String?, engName: String?) = runCatching {
        updateCache(QuoteCache(code = code, tcName = tcName, scName = scName, engName = engName))
    }

    fun cacheName(appLocale: AppLocale, code: String, name: String?) = runCatching {
        updateCache(QuoteCache(appLocale = appLocale, code = code, name = name))
    }

    fun StockCode.isCached() = stringInServerRequestFormat.isCached()

    /**
     * Any exception counts as not cached.
     */
    fun String.isCached() = runCatching {
        cacheMap.containsKey(this)
    }.getOrNull() == true

    fun getCache(stockCode: StockCode) = getCache(stockCode.stringInServerRequestFormat)
    fun getCache(code: String) = runCatching {
        cacheMap[code]
    }.getOrNull()

    fun loadCachedName(appLocale: AppLocale, codes: Collection<String>) = runCatching {
        cacheMap.filter { it.key in codes }.mapNotNull { (code, cacheData) ->
            cacheData.getName(appLocale)?.let { name ->
                code to name
            }
        }.toMap()
    }.getOrNull() ?: emptyMap()

    /**
     * Unlike loadCachedName, this drops entries whose name for the locale is empty as well as
     * null, and it returns the QuoteCache entries themselves.
     */
    fun loadCached(appLocale: AppLocale, codes: Collection<String>) = runCatching {
        cacheMap.filter { (code, cacheData) ->
            code in codes && !cacheData.getName(appLocale).isNullOrEmpty()
        }
    }.getOrNull() ?: emptyMap()

    fun clear() = runCatching {
        cacheMap.clear()
    }
}
