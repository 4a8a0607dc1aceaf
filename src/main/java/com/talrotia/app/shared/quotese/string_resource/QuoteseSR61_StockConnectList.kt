package com.talrotia.app.shared.quotese.string_resource

// <stockId1>,<stockId2>,<stockId3>,…|<status Set><stockId1>,<stockId2>,<stockId3>,…|…
//  每一個<status Set>包含四個字节(两个字节hex 代表 stockLinkTag, 两个字节十进制代表数量),指代两个以下的股票是属于什么Filter(用作Local Filter,不是Server Filter) |HK.09992 |00101NH.EC_GROUP,GC_HEALTH_LTD,ECG-B|00202NH.INTEL,PING_AN_GTJA,CBUFFETT-B
object QuoteseSR61_StockConnectList : QuoteseStringResource<Unit>("61") {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
