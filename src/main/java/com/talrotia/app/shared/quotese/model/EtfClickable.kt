/*
 * Contract for items with three names, where equality is judged by those names alone.
 */
package com.talrotia.app.shared.quotese.model

interface EtfClickable {

    val tcName: String
    val scName: String
    val engName: String

    /**
     * Null never matches; otherwise all three names must be exactly equal, case included.
     */
    fun checkEquals(ele: EtfClickable?): Boolean {
        return ele != null && this.tcName == ele.tcName && this.scName == ele.scName && this.engName == ele.engName
    }
}
