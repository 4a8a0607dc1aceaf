/*
 * Reads S_ExercisePrice from fieldMap under id "20" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF20_S_ExercisePrice : QuoteseDataField {
    companion object {
        const val id: String = "20"
    }

    val S_ExercisePrice: String?
        get() = fieldMap[id]
}
