/*
 * Holds cached composable content lambdas for the data table code in this package. Each one is
 * built once through the Compose runtime's composableLambdaInstance and then handed out as the
 * same instance to every caller. The object is initialized on first access, so all 29 wrappers are
 * created together at that moment, in declaration order, and live for the rest of the process.
 * Twenty-three fields are row renderers taking a ColumnScope receiver and a StockDataNew item.
 * Four are no-argument content, one takes a DataTableColumnBuilder with a Dp, and one is
 * BoxWithConstraints content. In every function type the trailing Composer and Int are the
 * runtime's composer and change-flag parameters, so invoking any of them needs a live Composer.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import com.talrotia.app.shared.dclb.model.StockDataNew

/**
 * The backticked name with a dollar sign is a legal Kotlin identifier, and Kotlin code must keep
 * the backticks when referring to it.
 */
internal object `ComposableSingletons$DataTableKt` {

    /**
     * The key identifies this lambda's group in the composition, and every field here uses a
     * distinct key. Changing a key makes the runtime treat the content as a different group, so
     * state remembered inside it starts fresh. With tracked = false, the wrapper does not record
     * the scopes that call it for later invalidation; nothing in this object ever replaces a
     * wrapper's block. The cast only fixes the type callers see: generics are erased, so at
     * runtime it checks just that the wrapper is a Function4.
     */
    internal var lambda_1 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 2120085264,
        tracked = false,
        block = ComposableSingletonsDataTableKt1.INSTANCE
    ) as Function4<ColumnScope, StockDataNew, Composer, Int, Unit>

    /**
     * Block names do not follow the field numbers; this field uses the
     * ComposableSingletonsDataTableKt12 block. Match a field to its content by its block argument,
     * not by its numeric suffix.
     */
    internal var lambda_2 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = -2044256839,
        tracked = false,
        block = ComposableSingletonsDataTableKt12.INSTANCE
    ) as Function4<ColumnScope, StockDataNew, Composer, Int, Unit>

    internal var lambda_3 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 596298247,
        tracked = false,
        block = ComposableSingletonsDataTableKt23.INSTANCE
    ) as Function4<ColumnScope, StockDataNew, Composer, Int, Unit>

    internal var lambda_4 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 1573057136,
        tracked = false,
        block = ComposableSingletonsDataTableKt24.INSTANCE
    ) as Function4<ColumnScope, StockDataNew, Composer, Int, Unit>

    internal var lambda_5 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 1759879432,
        tracked = false,
        block = ComposableSingletonsDataTableKt25.INSTANCE
    ) as Function4<ColumnScope, StockDataNew, Composer, Int, Unit>

    internal var lambda_6 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = -1558328975,
        tracked = false,
        block = ComposableSingletonsDataTableKt26.INSTANCE
    ) as Function4<ColumnScope, StockDataNew, Composer, Int, Unit>

    /**
     * This is no-argument content: only the composer and change flags are passed, unlike the row
     * renderers declared around it.
     */
    internal var lambda_7 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 1275496767,
        tracked = false,
        block = ComposableSingletonsDataTableKt27.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal var lambda_8 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 1873772177,
        tracked = false,
        block = ComposableSingletonsDataTableKt28.INSTANCE
    ) as Function4<ColumnScope, StockDataNew, Composer, Int, Unit>

    internal var lambda_9 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 2004397370,
        tracked = false,
        block = ComposableSingletonsDataTableKt29.INSTANCE
    ) as Function4<ColumnScope, StockDataNew, Composer, Int, Unit>

    internal var lambda_10 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 491092245,
        tracked = false,
        block = ComposableSingletonsDataTableKt2.INSTANCE
    ) as Function4<ColumnScope, StockDataNew, Composer, Int, Unit>

    internal var lambda_11 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = -1696785716,
        tracked = false,
        block = ComposableSingletonsDataTableKt3.INSTANCE
    ) as Function4<ColumnScope, StockDataNew, Composer, Int, Unit>

    internal var lambda_12 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = -663877186,
        tracked = false,
        block = ComposableSingletonsDataTableKt4.INSTANCE
    ) as Function4<ColumnScope, StockDataNew, Composer, Int, Unit>

    internal var lambda_13 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 1319377333,
        tracked = false,
        block = ComposableSingletonsDataTableKt5.INSTANCE
    ) as Function4<ColumnScope, StockDataNew, Composer, Int, Unit>

    internal var lambda_14 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 1029183680,
        tracked = false,
        block = ComposableSingletonsDataTableKt6.INSTANCE
    ) as Function2<Composer, Int, Unit>

    /**
     * This is another row renderer with the same ColumnScope and StockDataNew shape; its block is
     * ComposableSingletonsDataTableKt7, not the one the field number suggests.
     */
    internal var lambda_15 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 1627459090,
        tracked = false,
        block = ComposableSingletonsDataTableKt7.INSTANCE
    ) as Function4<ColumnScope, StockDataNew, Composer, Int, Unit>

    internal var lambda_16 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 103672073,
        tracked = false,
        block = ComposableSingletonsDataTableKt8.INSTANCE
    ) as Function4<ColumnScope, StockDataNew, Composer, Int, Unit>

    internal var lambda_17 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 1080430962,
        tracked = false,
        block = ComposableSingletonsDataTableKt9.INSTANCE
    ) as Function4<ColumnScope, StockDataNew, Composer, Int, Unit>

    internal var lambda_18 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = -1118700783,
        tracked = false,
        block = ComposableSingletonsDataTableKt10.INSTANCE
    ) as Function4<ColumnScope, StockDataNew, Composer, Int, Unit>

    internal var lambda_19 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 1267253258,
        tracked = false,
        block = ComposableSingletonsDataTableKt11.INSTANCE
    ) as Function4<ColumnScope, StockDataNew, Composer, Int, Unit>

    internal var lambda_20 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = -2050955149,
        tracked = false,
        block = ComposableSingletonsDataTableKt13.INSTANCE
    ) as Function4<ColumnScope, StockDataNew, Composer, Int, Unit>

    /**
     * This is no-argument content again, placed between row renderers, so check the declared
     * function type before invoking a field by position.
     */
    internal var lambda_21 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 782870593,
        tracked = false,
        block = ComposableSingletonsDataTableKt14.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal var lambda_22 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 675822074,
        tracked = false,
        block = ComposableSingletonsDataTableKt15.INSTANCE
    ) as Function4<ColumnScope, StockDataNew, Composer, Int, Unit>

    internal var lambda_23 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 1165504355,
        tracked = false,
        block = ComposableSingletonsDataTableKt16.INSTANCE
    ) as Function4<ColumnScope, StockDataNew, Composer, Int, Unit>

    internal var lambda_24 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = -451397762,
        tracked = false,
        block = ComposableSingletonsDataTableKt17.INSTANCE
    ) as Function4<ColumnScope, StockDataNew, Composer, Int, Unit>

    internal var lambda_25 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = -46067993,
        tracked = false,
        block = ComposableSingletonsDataTableKt18.INSTANCE
    ) as Function4<ColumnScope, StockDataNew, Composer, Int, Unit>

    internal var lambda_26 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 2097434654,
        tracked = false,
        block = ComposableSingletonsDataTableKt19.INSTANCE
    ) as Function4<ColumnScope, StockDataNew, Composer, Int, Unit>

    /**
     * The receiver is a DataTableColumnBuilder over StockDataNew and the second argument is a Dp
     * rather than a row item. It is the only field with this shape, so callers must supply a
     * builder and a Dp value.
     */
    internal var lambda_27 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = -1311138108,
        tracked = false,
        block = ComposableSingletonsDataTableKt20.INSTANCE
    ) as Function4<DataTableColumnBuilder<StockDataNew>, Dp, Composer, Int, Unit>

    /**
     * This is BoxWithConstraints content: the receiver exposes the incoming layout constraints,
     * and the lambda takes no other argument.
     */
    internal var lambda_28 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = -1220173524,
        tracked = false,
        block = ComposableSingletonsDataTableKt21.INSTANCE
    ) as Function3<BoxWithConstraintsScope, Composer, Int, Unit>

    /**
     * This is the last of the four no-argument wrappers, alongside lambda_7, lambda_14 and
     * lambda_21. Being declared last, it is the final field created when the object initializes.
     */
    internal var lambda_29 = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 536557506,
        tracked = false,
        block = ComposableSingletonsDataTableKt22.INSTANCE
    ) as Function2<Composer, Int, Unit>
}
