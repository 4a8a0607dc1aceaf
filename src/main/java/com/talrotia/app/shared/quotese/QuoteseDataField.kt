/*
 * Base for field mixins: fieldMap maps field id strings to raw values.
 */
package com.talrotia.app.shared.quotese

interface QuoteseDataField {
    val fieldMap: Map<String, String>
}
