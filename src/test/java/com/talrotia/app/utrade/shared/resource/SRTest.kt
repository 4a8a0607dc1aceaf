/*
 * Collects the entries each SR resource holder declares by reflection, checks they match the
 * container's values(), then resolves every entry against the Robolectric application context.
 * Each test calls entries first, so a property missing from values(), or an extra or duplicated
 * one, fails before any lookup. The last test checks that formatted strings carry their arguments.
 */
package com.talrotia.app.utrade.shared.resource

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.format
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Every SR entry resolves through moko the way the screens read it, so a name without its resource fails here. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SRTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    /** The entries the holders' properties declare; the container's values() must list each of them once. */
    private fun <T : Any> entries(container: ResourceContainer<T>, holders: List<Any> = listOf(container)): List<T> {
        // Drops the object's INSTANCE field, __platformDetails, primitives and Strings, so only
        // resource fields remain. isAccessible is set because the backing fields are private.
        val declared = holders.flatMap { holder ->
            holder.javaClass.declaredFields
                .filter { it.name != "INSTANCE" && it.name != "__platformDetails" && !it.type.isPrimitive && it.type != String::class.java }
                .map { it.isAccessible = true; @Suppress("UNCHECKED_CAST") (it.get(holder) as T) }
        }
        // Set equality catches entries missing on either side, but not repeats.
        assertEquals(declared.toSet(), container.values().toSet())
        // The size check catches repeats: three fields naming two distinct entries give equal sets
        // but sizes 3 and 2.
        assertEquals(declared.size, container.values().size)
        return declared
    }

    @Test
    fun stringsResolve() {
        // The message is the entry itself, so a failure names it. A blank text fails too.
        entries(SR.strings).forEach { assertTrue(it.toString(), it.getString(context).isNotBlank()) }
    }

    @Test
    fun colorsResolve() {
        // There is no assertion here; the test passes when no lookup throws.
        entries(SR.colors).forEach { it.getColor(context) }
    }

    @Test
    fun imagesResolve() {
        entries(SR.images).forEach { assertNotNull(it.toString(), it.getDrawable(context)) }
    }

    @Test
    fun fontsResolve() {
        entries(SR.fonts).forEach { assertNotNull(it.getTypeface(context)) }
    }

    @Test
    fun assetsResolve() {
        // The assets holder's entries live in these folder holders, and together they must equal
        // SR.assets.values().
        val folders = listOf(SR.assets.eipo, SR.assets.contact_us, SR.assets.news, SR.assets.edda)
        // Each asset must read as HTML containing a body tag.
        entries(SR.assets, folders).forEach { assertTrue(it.path, it.readText(context).contains("<body>")) }
    }

    @Test
    fun formattedTextsShowTheirArguments() {
        // Both arguments must appear in the text, wherever the translation puts them.
        val remark = QuotationAccessRightRemark.Market.Inner.Industry.Us.DLSS.getStringDesc("09:30", "Open").toString(context)
        assertTrue(remark, remark.contains("09:30") && remark.contains("Open"))
        assertEquals("Lot size: 500", SR.strings.trade_place_order_lot_size.format(500).toString(context))
    }
}
