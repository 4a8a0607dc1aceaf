package com.talrotia.app.utrade.util

import com.talrotia.app.shared.util.DEFAULT_TIMEZONE
import com.talrotia.app.shared.util.format
import com.talrotia.app.shared.util.toLocalDateTime

/**
 * An e-IPO time (epoch millis, as the e-IPO use cases parse it) shown in Hong Kong time,
 * e.g. "2021/07/02 12:00".
 */
fun Long.formatEipoDate(): String = toLocalDateTime(DEFAULT_TIMEZONE).format("yyyy/MM/dd HH:mm")
