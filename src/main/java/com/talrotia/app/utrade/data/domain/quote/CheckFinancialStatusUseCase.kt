/*
 * Decides whether a quote's financial status code is one of the accepted codes, and returns null
 * rather than false when the needed input is missing or empty. The map overload reads an exchange
 * field and two status fields. The three-argument overload uses the NASDAQ status only when the
 * exchange equals "NASDAQ", and the general status otherwise.
 */
package com.talrotia.app.utrade.data.domain.quote

import com.talrotia.app.shared.dclb.util.toDclFieldKey
import javax.inject.Inject

/**
 * To check whether the status is one of [validStatus]
 */
class CheckFinancialStatusUseCase @Inject constructor() {
  operator fun invoke(map: Map<String, *>?): Boolean? {
    if (map == null) {
      return null
    }
    // A missing or non-String exchange field returns null from the whole call; missing status
    // fields are passed on as null.
    return invoke(
      map["451".toDclFieldKey()] as? String ?: return null,
      map["470".toDclFieldKey()] as? String,
      map["471".toDclFieldKey()] as? String
    )
  }

  operator fun invoke(exchange: String?, nasdaqStatus: String?, generalStatus: String?): Boolean? {
    val exchange = exchange?.ifEmpty { null } ?: return null
    return invoke(if (exchange == EXCHANGE) nasdaqStatus else generalStatus)
  }

  operator fun invoke(value: String?): Boolean? {
    // A null or empty status gives null; otherwise, for example, "Q" gives true and "B" gives
    // false.
    return (value?.ifEmpty { null } ?: return null).let { status ->
      return validStatus.any { status == it }
    }
  }

  companion object {
    private const val EXCHANGE = "NASDAQ"
    private val validStatus = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "C", "D", "E", "G", "H", "J", "K", "Q")
  }
}
