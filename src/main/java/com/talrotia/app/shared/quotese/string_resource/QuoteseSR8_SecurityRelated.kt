/*
 * Parses "|"-separated security records into a SecurityObject that groups related codes by kind.
 * Each record is parsed by Info, which splits it into a main code with its type and related codes
 * with their kinds. Records lacking either the code or the type are dropped. formatRawData then
 * adds every related code of the eight listed kinds to that kind's set and maps it back to the
 * Info it came from, so callers can find the record that listed a code.
 */
package com.talrotia.app.shared.quotese.string_resource

import com.talrotia.app.shared.quotese.model.SecurityObject

object QuoteseSR8_SecurityRelated :
    QuoteseStringResource<SecurityObject>("8") {
    override fun formatRawData(rawData: String): SecurityObject? {
        // Any exception during parsing makes the whole result null rather than a partial object.
        return runCatching {
            val secuObjectList = HashSet<Info>()
            val callWarantCodeList = HashSet<String>()
            val putWarantCodeList = HashSet<String>()
            val inlineWarantCodeList = HashSet<String>()
            val otherWarantCodeList = HashSet<String>()
            val bearRCodeList = HashSet<String>()
            val bearNCodeList = HashSet<String>()
            val bullRCodeList = HashSet<String>()
            val bullNCodeList = HashSet<String>()
            // Keyed by related code; if two records list the same code, the later record
            // overwrites the earlier one.
            val codeToListMap = HashMap<String, Info>()

            // The pipe is escaped because an unescaped "|" regex would match the empty string.
            rawData.split("\\|".toRegex()).forEach { data ->
                Info(data).takeIf { it.isValid() }?.let { info ->
                    secuObjectList.add(info)

                    // The eight loops differ only in their target set; codes of unknown kinds,
                    // kept in Info.otherCodeList, go into neither a set nor the map.
                    info.callWarrantCodeList.forEach { code ->
                        callWarantCodeList.add(code)
                        codeToListMap[code] = info
                    }

                    info.putWarrantCodeList.forEach { code ->
                        putWarantCodeList.add(code)
                        codeToListMap[code] = info
                    }

                    info.inlineWarrantCodeList.forEach { code ->
                        inlineWarantCodeList.add(code)
                        codeToListMap[code] = info
                    }

                    info.otherWarrantCodeList.forEach { code ->
                        otherWarantCodeList.add(code)
                        codeToListMap[code] = info
                    }

                    info.bearRCodeList.forEach { code ->
                        bearRCodeList.add(code)
                        codeToListMap[code] = info
                    }

                    info.bearNCodeList.forEach { code ->
                        bearNCodeList.add(code)
                        codeToListMap[code] = info
                    }

                    info.bullRCodeList.forEach { code ->
                        bullRCodeList.add(code)
                        codeToListMap[code] = info
                    }

                    info.bullNCodeList.forEach { code ->
                        bullNCodeList.add(code)
                        codeToListMap[code] = info
                    }
                }
            }

            SecurityObject(
                putWarrantCodeList = putWarantCodeList,
                callWarrantCodeList = callWarantCodeList,
                inlineWarrantCodeList = inlineWarantCodeList,
                otherWarrantCodeList = otherWarantCodeList,
                bearRCodeList = bearRCodeList,
                bearNCodeList = bearNCodeList,
                bullRCodeList = bullRCodeList,
                bullNCodeList = bullNCodeList,
                underlyingMap = codeToListMap
            )
        }.getOrNull()
    }

    /**
     * Equality and hash come only from plainText, the sole constructor property, so the HashSet
     * above merges records with identical text.
     */
    data class Info(private val plainText: String) {
        val code: String
        val type: String
        val callWarrantCodeList: List<String>
        val putWarrantCodeList: List<String>
        val inlineWarrantCodeList: List<String>
        val otherWarrantCodeList: List<String>
        val bearRCodeList: List<String>
        val bearNCodeList: List<String>
        val bullRCodeList: List<String>
        val bullNCodeList: List<String>
        val otherCodeList: List<String>

        init {
            val callList = ArrayList<String>()
            val putList = ArrayList<String>()
            val inlineList = ArrayList<String>()
            val otherWarrantList = ArrayList<String>()
            val bearRList = ArrayList<String>()
            val bearNList = ArrayList<String>()
            val bullRList = ArrayList<String>()
            val bullNList = ArrayList<String>()
            val otherList = ArrayList<String>()
            var mainCode: String? = null
            var mainType: String? = null

            // The first item holds the code and its type; the rest are related codes with their kind
            plainText.split(",".toRegex()).forEachIndexed { index, item ->
                val parts = item.split(" ".toRegex(), limit = 2)
                // For "00700 STOCK" the main code is "00700" and the type is "STOCK"; a first item
                // with no space leaves the type null.
                if (index == 0) {
                    if (parts.isNotEmpty()) {
                        mainCode = parts[0]
                    }
                    if (parts.size > 1) {
                        mainType = parts[1]
                    }
                } else {
                    // Related items without a space have no kind and are skipped entirely.
                    val kind = if (parts.size > 1) parts[1] else null
                    val relatedCode = if (parts.isNotEmpty()) parts[0] else null
                    if (relatedCode != null && kind != null) {
                        // Kinds are matched by exact text, so any difference in case or spacing
                        // sends the code to otherList.
                        when (kind) {
                            "PUT" -> putList.add(relatedCode)
                            "CALL" -> callList.add(relatedCode)
                            "WAR_OTHER" -> otherWarrantList.add(relatedCode)
                            "WAR_INL" -> inlineList.add(relatedCode)
                            "BEAR N" -> bearNList.add(relatedCode)
                            "BEAR R" -> bearRList.add(relatedCode)
                            "BULL N" -> bullNList.add(relatedCode)
                            "BULL R" -> bullRList.add(relatedCode)
                            else -> otherList.add(relatedCode)
                        }
                    }
                }
            }

            // Missing parts become empty strings, which makes isValid false.
            code = mainCode ?: ""
            type = mainType ?: ""
            callWarrantCodeList = callList
            putWarrantCodeList = putList
            inlineWarrantCodeList = inlineList
            otherWarrantCodeList = otherWarrantList
            bearRCodeList = bearRList
            bearNCodeList = bearNList
            bullRCodeList = bullRList
            bullNCodeList = bullNList
            otherCodeList = otherList
        }

        /**
         * The record is kept by formatRawData only when both the main code and its type are
         * non-empty.
         */
        fun isValid(): Boolean = code.isNotEmpty() && type.isNotEmpty()
    }
}
