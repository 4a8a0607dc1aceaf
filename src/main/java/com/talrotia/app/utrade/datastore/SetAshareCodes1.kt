/*
 * Suspend transform that copies a Watchlist through its builder and replaces its ashareCodes1
 * entries with exactly the given codes.
 */
package com.talrotia.app.utrade.datastore

class SetAshareCodes1(
  private val codes: List<String>
) : suspend (Watchlist) -> Watchlist {
  override suspend fun invoke(watchlist: Watchlist): Watchlist {
    // Clearing before adding replaces the list instead of appending: existing [a, b] with codes
    // [c] gives [c].
    val builder = watchlist.toBuilder().clearAshareCodes1().addAllAshareCodes1(codes)
    return builder.build()
  }
}
