/*
 * Lists the web pages that can be opened by a page key, each with a title resource, navigation
 * flags and a URL source. Callers resolve a key with getLanding, then call handle to turn that
 * entry's URL into a string, adding the logged-in account id where needed. RequestParameterBuilder
 * builds query strings separately from the enum entries.
 */
package com.talrotia.app.utrade.feature.web

import android.content.Context
import com.talrotia.app.shared.codec.urlencoder.urlEncode
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.UrlDefault
import com.talrotia.app.utrade.util.UrlWithLogin
import com.talrotia.app.utrade.util.UtradeURL
import com.talrotia.app.utrade.util.login.LoginSessionHandler

enum class WebAPILanding(val titleRes: Int, val page: String, private val url: UtradeURL, val canBack: Boolean = false, val canRefresh: Boolean = false) {
  UOB_HK_MARGIN_RATIO(SR.strings.home_quick_links_margin_ratio.resourceId, "margin_ratio", UtradeURL.FromUtrade.Web.HkMarginRatio, canRefresh = true),
  LATEST_PROMO(SR.strings.menu_promotion.resourceId, "latest_promo", UtradeURL.FromUtrade.Web.LatestPromo),
  PROMOTION(SR.strings.menu_promotion.resourceId, "promotions", UtradeURL.FromUtrade.Web.Promotion),
  SEMINAR(SR.strings.menu_seminar.resourceId, "seminar", UtradeURL.FromUtrade.Web.Seminar),
  HELP_CENTER(SR.strings.menu_help_center.resourceId, "help_center", UtradeURL.FromUtrade.Web.HelpCenter),
  HKIDR(SR.strings.menu_hkidr.resourceId, "hkidr", UtradeURL.FromUtrade.Web.Hkidr);

  companion object {
    @JvmStatic
    fun getLanding(page: String?): WebAPILanding? = entries.firstOrNull { it.page == page }

    class RequestParameterBuilder(map: Map<String, String>) {
      /**
       * Copies the given map into a HashMap that can hold null values; adding an existing key
       * overwrites its value.
       */
      private val parameters = HashMap<String, String?>(map)

      fun addParameter(key: String, value: String?): RequestParameterBuilder {
        parameters[key] = value
        return this
      }

      fun addParameter(pair: Pair<String, String?>): RequestParameterBuilder {
        parameters[pair.first] = pair.second
        return this
      }

      /**
       * The "?" is added only when there are parameters: {a=1, b=null} gives url + "?a=1&b=", and
       * an empty map returns url unchanged. Pairs follow HashMap iteration order, not insertion
       * order.
       */
      fun build(url: String): String = url + (build().takeIf { it.isNotEmpty() }?.let { "?$it" } ?: "")

      // Null values are written as empty strings
      fun build(): String = parameters.takeIf { it.isNotEmpty() }.orEmpty().toList()
        .joinToString("&") { "${it.first}=${it.second ?: ""}" }

    }
  }

  /**
   * The Promotion and Hkidr cases come before the UrlDefault and UrlWithLogin cases, so they win
   * for URLs that also fit those. Any other URL type gives an empty string.
   */
  fun handle(
    context: Context,
    loginSessionHandler: LoginSessionHandler,
  ): String = when (val url = url) {
    is UtradeURL.FromUtrade.Web.Promotion -> { // need to append cid
      var promotionURL = url.getURL(context)
      if (loginSessionHandler.isLoggedIn()) {
        // The account id is URL-encoded before being appended, and is appended only while a
        // session is logged in.
        val cid = loginSessionHandler.current?.gatewayLoginSession?.accountId?.urlEncode()
        promotionURL += "&Cid=$cid"
      }
      promotionURL
    }

    is UtradeURL.FromUtrade.Web.Hkidr -> { // need to append cid
      var hkidrURL = url.getURL(context)
      if (loginSessionHandler.isLoggedIn()) {
        val cid = loginSessionHandler.current?.gatewayLoginSession?.accountId?.urlEncode()
        hkidrURL += "&Cid=$cid"
      }
      hkidrURL
    }

    is UrlDefault -> url.getURL(context)
    is UrlWithLogin -> url.getURL(context, loginSessionHandler.isLoggedIn())
    else -> ""
  }

}
