/*
 * Declares five mutable nullable properties: a String name and four Doubles.
 */
package com.talrotia.app.shared.dclb.model.quote

interface UnderlyingData {
    var name: String?
    var nominal: Double?
    var change: Double?
    var percentChange: Double?
    var close: Double?
}
