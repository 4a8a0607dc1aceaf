/*
 * Holds the list of rows parsed by formatTransQueueData.
 */
package com.talrotia.app.shared.dclb.model.quote

data class TransQueueData(val dataList: List<TransQueueItemData>)
