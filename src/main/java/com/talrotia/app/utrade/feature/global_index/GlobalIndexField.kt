package com.talrotia.app.utrade.feature.global_index

/**
 * Fields requested for global index data.
 *
 * Each entry maps to a server field [code]; use [fromCode] to map a code back to the entry.
 */
enum class GlobalIndexField(
    val code: String,
) {
    HIGH(code = "HIGH_1"),
    LOW(code = "LOW_1"),
    CHANGE(code = "NETCHNG_1"),
    CHANGE_PERCENT(code = "PCTCHNG"),
    NOMINAL(code = "TRDPRC_1"),
    OPEN(code = "OPEN_PRC"),
    CLOSE(code = "HST_CLOSE"),
    TIMESTAMP(code = "TRDTIM_1"),
    ;

    companion object {
        /** Full field list requested for each global index symbol. */
        val requestFields: List<GlobalIndexField> by lazy {
            // The server field codes are sent in this order for each symbol.
            listOf(HIGH, LOW, CHANGE, CHANGE_PERCENT, NOMINAL, OPEN, CLOSE, TIMESTAMP)
        }

        /**
         * Only entries listed in requestFields can be resolved; an entry added to the enum but not
         * that list maps to null.
         */
        private val codeToInstance: Map<String, GlobalIndexField> by lazy {
            requestFields.associateBy { it.code }
        }

        /**
         * Returns the [GlobalIndexField] for [code], or null if unknown.
         */
        fun fromCode(code: String?): GlobalIndexField? = codeToInstance[code]
    }
}
