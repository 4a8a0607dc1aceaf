/*
 * Resolves a broker code to a code and a locale-chosen name (traditional, simplified or English)
 * from the repository's broker info list. It checks an in-memory cache first, then the first value
 * of the repository's flow, and retries numeric codes zero-padded to four digits. A code matches
 * an entry's own code or any code in its brokers list. Unresolved codes return the input code with
 * a null name.
 */
package com.talrotia.app.utrade.data.domain.broker_queue

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.dclb.model.quote.BrokerData
import com.talrotia.app.shared.quotese.model.BrokerInfoData
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository

import java.util.HashMap
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.firstOrNull

@Singleton
class FormatBrokerInfoUseCase @Inject constructor(
    private val quoteseResourceDataRepository: QuoteseResourceDataRepository
) {

    /**
     * Keyed by entry code, so a lookup scans every value, because the queried code may be only one
     * of an entry's brokers.
     */
    private val brokerCache: HashMap<String, BrokerInfoData> = hashMapOf()

    suspend operator fun invoke(appLocale: AppLocale, code: String): BrokerData {

        // search in cache
        brokerCache.entries.firstOrNull { it.key == code || it.value.brokers.contains(code) }?.value?.let {
            return BrokerData(
                brokerCode = it.code,
                brokerName = appLocale.getString(
                    tc = it.tcName,
                    sc = it.scName,
                    en = it.engName,
                )
            )
        }

        // get from common resources
        val brokerInfoList = quoteseResourceDataRepository.brokerInfoList.firstOrNull()
        // A hit is cached under the entry's code, not the queried code.
        brokerInfoList?.firstOrNull { it.code == code || it.brokers.contains(code) }?.let {
            brokerCache[it.code] = it
            return BrokerData(
                brokerCode = it.code,
                brokerName = appLocale.getString(
                    tc = it.tcName,
                    sc = it.scName,
                    en = it.engName,
                )
            )
        }

        // Non-numeric codes cannot be padded, so they end here with a null name.
        code.toIntOrNull() ?: return BrokerData(
            brokerCode = code,
            brokerName = null
        )

        // retry with the code zero-padded to four digits
        val codeFormatted = String.format(Locale.CHINA, "%04d", code.toInt())
        brokerInfoList?.firstOrNull { it.code == codeFormatted || it.brokers.contains(codeFormatted) }?.let {
            brokerCache[it.code] = it
            return BrokerData(
                brokerCode = it.code,
                brokerName = appLocale.getString(
                    tc = it.tcName,
                    sc = it.scName,
                    en = it.engName,
                )
            )
        }

        return BrokerData(
            brokerCode = code,
            brokerName = null
        )
    }
}
