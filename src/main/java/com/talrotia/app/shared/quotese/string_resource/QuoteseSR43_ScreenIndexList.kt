/*
 * Parses the screen index list from the text after the first colon, which holds hash-separated
 * screens. Each screen is a name followed by dollar-separated levels, each level a symbol with
 * comma-separated bases that parseBase turns into IndexBaseData. A screen that fails to parse is
 * dropped, and input without a colon gives an empty list.
 */
package com.talrotia.app.shared.quotese.string_resource

import com.talrotia.app.shared.quotese.model.IndexBaseData
import com.talrotia.app.shared.quotese.model.IndexBaseLevelData
import com.talrotia.app.shared.quotese.model.IndexScreenData

object QuoteseSR43_ScreenIndexList : QuoteseStringResource<List<IndexScreenData>>("43") {
    // label:name@symbol=base,base$symbol=base#name@..., each base made of five '|' separated fields
    override fun formatRawData(rawData: String): List<IndexScreenData> =
        rawData.split(Chars.COLON).getOrNull(1)?.split(Chars.HASH)?.mapNotNull {
            runCatching {
                // Without '@', info[1] throws and the outer runCatching drops this screen.
                val info = it.split(Chars.AT)
                val name = info[0]
                val base = info[1]
                val level = base.split(Chars.DOLLAR).mapNotNull {
                    val parts = it.split(Chars.EQUAL)
                    val symbol = parts[0]
                    // parts[1] lies outside the inner runCatching, so a level lacking '=' drops
                    // the whole screen.
                    val bases = parts[1]
                    // a broken level is skipped without dropping the whole screen
                    runCatching {
                        val result = bases.split(Chars.COMMA).mapNotNull(::parseBase)
                        IndexBaseLevelData(symbol, result)
                    }.getOrNull()
                }
                IndexScreenData(name, level)
            }.getOrNull()
        } ?: emptyList()

    private fun parseBase(base: String): IndexBaseData? {
        val data = base.split(Chars.VERTICAL_LINE).takeIf {
            it.size == 5
        } ?: return null // important data missing
        val position = data.getOrNull(0) ?: ""
        val code = data.getOrNull(1) ?: ""
        // the last three fields have the form "label - value"
        val tcName = data.getOrNull(2)?.split(" - ")?.getOrNull(1) ?: ""
        val scName = data.getOrNull(3)?.split(" - ")?.getOrNull(1) ?: ""
        val engName = data.getOrNull(4)?.split(" - ")?.getOrNull(1) ?: ""
        return IndexBaseData(
            position = position,
            code = code,
            tcName = tcName,
            scName = scName,
            engName = engName,
        )
    }
}
