/*
 * Shared news fields; headline and timestamp may be null, while id and language may not.
 */
package com.talrotia.app.shared.dclb.model.news

interface NewsData {
    val id: String
    val headline: String?
    val timestamp: Long?
    val language: String
}
