/*
 * Holds composable lambdas as fields of one singleton object, so each lambda is built once and the
 * same instance is reused wherever it is passed. Three render table cells from a StockDataNew row.
 * In those cells a missing name shows "--", while a missing nominal, low or high is handed on as
 * null. The rest render the sector page, the two top bars and the chips with fixed arguments and
 * empty lambdas as callbacks.
 */
package com.talrotia.app.utrade.feature.market.sector.etf

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.talrotia.app.shared.currentAppLocale
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.quotese.model.ETfStaticAssetData
import com.talrotia.app.shared.quotese.model.EtfTagAsset
import com.talrotia.app.shared.quotese.model.EtfTagCategory
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeName
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValue
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatHkNumbers
import com.talrotia.app.utrade.util.invoke

/**
 * Each field is a var, so it returns the same lambda object on every read unless something
 * reassigns it.
 */
internal object `ComposableSingletons$MarketSectorEtfPageKt` {
    /**
     * Draws the etf_expand_select drawable filling its parent, tinted with the uob_red colour.
     */
    internal var `lambda-1`: @Composable () -> Unit = @Composable {
        DefaultIcon(
            painterResource(SR.images.etf_expand_select.drawableResId),
            Modifier.fillMaxSize(),
            tint = SR.colors.uob_red(),
        )
    }

    /**
     * Name cell for a row; a null name falls back to "--".
     */
    internal var `lambda-2`: @Composable ColumnScope.(StockDataNew) -> Unit = @Composable { it ->
        DataCellLargeName(it.name ?: "--")
    }

    /**
     * A null nominal skips formatting, and DataCellLargeValue receives null.
     */
    internal var `lambda-3`: @Composable ColumnScope.(StockDataNew) -> Unit = @Composable { it ->
        DataCellLargeValue(it.nominal?.formatHkNumbers())
    }

    /**
     * Low and high are formatted separately, so either one can reach the cell as null while the
     * other still shows.
     */
    internal var `lambda-4`: @Composable ColumnScope.(StockDataNew) -> Unit = @Composable { it ->
        DataCellSmallValueRange(
            it.low?.formatComma3Dp(),
            it.high?.formatComma3Dp(),
        )
    }

    internal var `lambda-5`: @Composable () -> Unit = @Composable {
        // The empty lambda means the page's callback does nothing here.
        MarketSectorEtfPage(Modifier.background(SR.colors.surface_primary()), {})
    }

    internal var `lambda-6`: @Composable () -> Unit = @Composable {
        // The locale comes from the current LocalContext, so the bar follows that context's
        // locale.
        val currentAppLocale = LocalContext.current.currentAppLocale
        // Both callbacks are no-ops, and the asset list holds eight identical entries.
        EtfStaticTopBar(Modifier, {}, {}, currentAppLocale, false, assets = listOf(
            ETfStaticAssetData("abc", "acb", "abc"),
            ETfStaticAssetData("abc", "acb", "abc"),
            ETfStaticAssetData("abc", "acb", "abc"),
            ETfStaticAssetData("abc", "acb", "abc"),
            ETfStaticAssetData("abc", "acb", "abc"),
            ETfStaticAssetData("abc", "acb", "abc"),
            ETfStaticAssetData("abc", "acb", "abc"),
            ETfStaticAssetData("abc", "acb", "abc")
        ))
    }

    internal var `lambda-7`: @Composable () -> Unit = @Composable {
        val currentAppLocale = LocalContext.current.currentAppLocale
        Column(Modifier.fillMaxSize()) {
            // Gives a single category that contains one asset, whose own list is empty.
            EtfTagAssetTopBar(Modifier, {}, currentAppLocale, categories = listOf(
                EtfTagCategory(0, "abc", "acb", "abc", listOf(
                    EtfTagAsset("abc", "acb", "abc", emptyList())
                ))
            ))
        }
    }

    internal var `lambda-8`: @Composable () -> Unit = @Composable {
        // Passes an empty lambda and a fixed label.
        CategoryChip(Modifier, {}, "Category")
    }

    internal var `lambda-9`: @Composable () -> Unit = @Composable {
        // Passes an empty lambda and a fixed label.
        AssetChip(Modifier, {}, "Asset")
    }
}
