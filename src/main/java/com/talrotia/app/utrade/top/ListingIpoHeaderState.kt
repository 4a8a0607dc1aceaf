/*
 * Fills a two-line header with the IPO's name as title and its code as subtitle.
 */
package com.talrotia.app.utrade.top

data class ListingIpoHeaderState(
    private val ipoName: String,
    private val ipoCode: String,
    private val onBackClick: () -> Unit,
) : Level2DoubleLinedHeaderState(
    titleString = ipoName,
    subtitleString = ipoCode,
    onBackClick = onBackClick,
)
