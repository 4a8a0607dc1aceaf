/*
 * Holds an underlying's quote figures under a string code and merges partial updates for the same
 * code into itself in place.
 */
package com.talrotia.app.shared.dclb.model.quote

class OtherUnderlyingData constructor(
    val code: String,
    override var name: String? = null,
    override var nominal: Double? = null,
    override var close: Double? = null,
    override var change: Double? = null,
    override var percentChange: Double? = null,
) : UnderlyingData {

    fun updateWith(other: OtherUnderlyingData?): OtherUnderlyingData {
        if (other == null) return this
        // An update for a different code is ignored, so one instance never takes on another
        // underlying's values.
        if (other.code != code) return this

        // Only non-null incoming fields overwrite: an update carrying just nominal 10.5 leaves
        // name, close and both change values untouched.
        other.name?.let { this.name = it }
        other.nominal?.let { this.nominal = it }
        other.close?.let { this.close = it }
        other.change?.let { this.change = it }
        other.percentChange?.let { this.percentChange = it }

        return this
    }
}
