/*
 * Joins the notice keys with hyphens into one string; an empty list gives an empty string.
 */
@file:JvmName("ImportantNoticeDataKt")

package com.talrotia.app.shared.dclb.model

fun List<ImportantNoticeData>.toKey() = this.joinToString("-") { el -> el.key }
