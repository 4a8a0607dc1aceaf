/*
 * Defines a kotlinx-serializable notification news record implementing NewsData, where only id and
 * language must be supplied.
 */
package com.talrotia.app.shared.dclb.model.news

import kotlinx.serialization.Serializable

@Serializable
data class NotificationNewsData(
  override val id: String,
  val typeId: String? = null,
  override val headline: String? = null,
  override val timestamp: Long? = null,
  override val language: String
) : NewsData
