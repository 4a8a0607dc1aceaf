/*
 * Base type for the MobileInfoServlet request parameters; it adds no members of its own.
 */
package com.talrotia.app.utrade.shared.api.gateway2.notification

import com.talrotia.app.utrade.shared.api.gateway2.Gateway2RequestParameter

abstract class MobileInfoServletRequestParameter : Gateway2RequestParameter()
