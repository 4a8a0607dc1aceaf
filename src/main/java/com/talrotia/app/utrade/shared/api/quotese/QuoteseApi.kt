package com.talrotia.app.utrade.shared.api.quotese

private val BASE_US_FILTER = "451=NYSE|451=NASDAQ|451=ARCA|451=NYSE-M|451=BZX|451=IEX"

/**
 * Splits one CSV row into cells. Quoted cells may hold commas and doubled quotes, e.g. a,"b,""c"""
 * gives [a, b,"c"]. An empty row gives an empty list.
 */
fun csvRowSplit(csv: String): List<String> {
    // verify the input
    require(!csv.contains('\n')) { "The CSV row must NOT contain new line characters." }
    // split the data
    return buildList {
        var isInsideQuote = false
        var cellStartIndex = 0
        var nextIndex = 0
        while (nextIndex < csv.length) {
            val c = csv[nextIndex]
            if (!isInsideQuote) {
                when (c) {
                    // start cell with escape mode, and move on
                    '"' -> {
                        isInsideQuote = true
                        cellStartIndex = nextIndex + 1
                    }
                    // end of a normal cell, store the data
                    ',' -> {
                        // Unquoted cells also collapse doubled quotes.
                        add(csv.substring(cellStartIndex, nextIndex).replace("\"\"", "\""))
                        cellStartIndex = nextIndex + 1
                    }
                    else -> Unit
                }
            } else {
                when (c) {
                    // potential escape or end of escape mode
                    '"' -> {
                        // escape case, move two characters forward and continue the parsing of escape mode
                        if (csv.getOrNull(nextIndex + 1) == '"') {
                            // Skip the second quote of a doubled pair so it is not read as the
                            // closing quote.
                            nextIndex++
                        } else {
                            // end of escape case, store the data and move forward by one character
                            add(csv.substring(cellStartIndex, nextIndex).replace("\"\"", "\""))
                            // if it is not the last character, verify the next character
                            if (nextIndex != csv.length - 1) {
                                // A closing quote must be followed by a comma. Stepping onto it
                                // here lets the loop skip that comma.
                                check(csv.getOrNull(nextIndex + 1) == ',') { "Invalid CSV format - An escape ending double quote is not followed immediately by a comma." }
                                nextIndex++
                            }
                            cellStartIndex = nextIndex + 1
                            isInsideQuote = false
                        }
                    }
                    else -> Unit
                }
            }
            nextIndex++
        }
        check(!isInsideQuote) { "Invalid CSV format - Missing escape ending double quote." }
        // A quoted last cell was already added and moved the start to the end, so this only adds
        // an unquoted last cell.
        if (cellStartIndex < csv.length) add(csv.substring(cellStartIndex).replace("\"\"", "\""))
        // Cells are added only when a comma or a closing quote is reached, so a trailing comma
        // needs this final empty cell.
        if (csv.lastOrNull() == ',') add("")
    }
}

/**
 * Joins the exchange alternatives and any extra filters into one bracketed OR group, e.g. ["x=1"]
 * gives a single (451=NYSE|…|451=IEX|x=1).
 */
fun generateUsFilters(extraFilters: List<String> = emptyList()): List<String> {
    val filters = arrayListOf(BASE_US_FILTER)
    filters.addAll(extraFilters)
    return if (filters.isNotEmpty()) {
        listOf("(${filters.joinToString("|")})")
    } else {
        emptyList()
    }
}
