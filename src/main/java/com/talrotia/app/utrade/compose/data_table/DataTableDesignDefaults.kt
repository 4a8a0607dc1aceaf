/*
 * Supplies the data table's default spacing and colors: designValues returns plain Dp
 * measurements, while both colors functions read theme colors from SR and so must run inside
 * composition.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object DataTableDesignDefaults {
    fun designValues(
        tableStartPadding: Dp = 16.dp,
        tableEndPadding: Dp = 16.dp,
        columnPadding: Dp = 2.dp,
        headerRowHeight: Dp = 56.dp,
        contentRowHeight: Dp = 56.dp,
        contentTopPadding: Dp = 6.dp,
        contentBottomPadding: Dp = 6.dp,
        dividerHeight: Dp = 1.dp,
    ): DataTableDesignValues {
        // Arguments go in by position, so reordering DataTableDesignValues parameters would
        // silently swap values that share the Dp type.
        return DataTableDesignValues(
            tableStartPadding,
            tableEndPadding,
            columnPadding,
            headerRowHeight,
            contentRowHeight,
            contentTopPadding,
            contentBottomPadding,
            dividerHeight
        )
    }

    /**
     * Kotlin resolves a bare colors() call to this overload, since it needs no default arguments;
     * it yields the same four colors as the overload below.
     */
    @Composable
    fun colors(): DataTableColors {
        return DataTableColors(
            SR.colors.surface_primary(),
            SR.colors.surface_tertiary_1(),
            SR.colors.surface_primary(),
            SR.colors.border_primary()
        )
    }

    /**
     * Lets callers override single colors; surfacePrimary and rowSurface both default to
     * surface_primary.
     */
    @Composable
    fun colors(
        surfacePrimary: Color = SR.colors.surface_primary(),
        surfaceTertiary: Color = SR.colors.surface_tertiary_1(),
        rowSurface: Color = SR.colors.surface_primary(),
        borderColor: Color = SR.colors.border_primary(),
    ): DataTableColors {
        return DataTableColors(
            surfacePrimary,
            surfaceTertiary,
            rowSurface,
            borderColor
        )
    }
}
