/*
 * Builds the home screen's portfolio table as a replaceable-data table composer whose rows are
 * TradePortfolioData and whose row taps go to onItemClick. It has four columns: name and code,
 * market value, quantity and nominal. Each header field is marked active when currentSorting is of
 * its matching sort type. A header tap only passes a requested sorting to onSortClick, so the
 * caller owns the sort state and passes it back in as currentSorting.
 */
package com.talrotia.app.utrade.feature.home.compose.watched_stocks.portfolio

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

import com.talrotia.app.shared.dclb.model.TradePortfolioData
import com.talrotia.app.shared.quotese.HomeTradePortfolioDataSorting
import com.talrotia.app.utrade.compose.data_table.DataTableColors
import com.talrotia.app.utrade.compose.data_table.DataTableComposerWithReplaceableData
import com.talrotia.app.utrade.compose.data_table.DataTableDesignValues
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Column widths are 5/17, 4/17, 4/17 and 4/17 of totalColumnBuildingWeight, which add up to the
 * whole weight. For example, a weight of 170 gives 50, 40, 40 and 40. The three numeric columns
 * are end-aligned.
 */
fun createHomeTradePortfolioComposer(
    horizontalScrollState: ScrollState, design: DataTableDesignValues, colors: DataTableColors, maxWidth: Dp,
    currentSorting: HomeTradePortfolioDataSorting?, onSortClick: (HomeTradePortfolioDataSorting) -> Unit, onItemClick: (TradePortfolioData) -> Unit,
) = DataTableComposerWithReplaceableData<TradePortfolioData>(horizontalScrollState = horizontalScrollState,
    onRowClick = onItemClick,
    design = design,
    colors = colors,
    maxWidth = maxWidth,
    columnsBuilder = { totalColumnBuildingWeight ->
        // Name and code
        addSimpleDataColumn(
            width = totalColumnBuildingWeight * 5 / 17,
        ) {
            // A tap always requests ByName.Descending, even when the table is already sorted that
            // way. isSortDescending takes the flag from currentSorting whatever its type, so it
            // only pairs with this field when isSortActive is true.
            addField(
                fieldNameProducer = { SR.strings.home_portfolio_name() },
                isSortActive = currentSorting is HomeTradePortfolioDataSorting.ByName,
                onSortClick = { onSortClick.invoke(HomeTradePortfolioDataSorting.ByName.Descending) },
                isSortDescending = currentSorting != null && currentSorting.isSortDescending,
                content = ComposableSingletonsHomeTradePortfolioComposerKt.lambda1,
            )

            // This is the second field in the first column, so name and code share one 5/17-wide
            // column and each can be sorted separately.
            addField(
                fieldNameProducer = { SR.strings.home_portfolio_code() },
                isSortActive = currentSorting is HomeTradePortfolioDataSorting.ByCode,
                onSortClick = { onSortClick.invoke(HomeTradePortfolioDataSorting.ByCode.Descending) },
                isSortDescending = currentSorting != null && currentSorting.isSortDescending,
                content = ComposableSingletonsHomeTradePortfolioComposerKt.lambda2,
            )
        }
        // Market value
        addSimpleDataColumn(
            width = totalColumnBuildingWeight * 4 / 17,
            alignment = Alignment.End,
        ) {
            // A tap requests ByMarketValue.Descending. The active check matches any ByMarketValue
            // variant.
            addField(
                fieldNameProducer = { SR.strings.home_portfolio_market_value() },
                isSortActive = currentSorting is HomeTradePortfolioDataSorting.ByMarketValue,
                onSortClick = { onSortClick.invoke(HomeTradePortfolioDataSorting.ByMarketValue.Descending) },
                isSortDescending = currentSorting != null && currentSorting.isSortDescending,
                content = ComposableSingletonsHomeTradePortfolioComposerKt.lambda3,
            )
        }
        // Quantity
        addSimpleDataColumn(
            width = totalColumnBuildingWeight * 4 / 17,
            alignment = Alignment.End,
        ) {
            // The quantity header maps to ByStockOnHand sorting, and a tap requests its Descending
            // variant.
            addField(
                fieldNameProducer = { SR.strings.home_portfolio_quantity() },
                isSortActive = currentSorting is HomeTradePortfolioDataSorting.ByStockOnHand,
                onSortClick = { onSortClick.invoke(HomeTradePortfolioDataSorting.ByStockOnHand.Descending) },
                isSortDescending = currentSorting != null && currentSorting.isSortDescending,
                content = ComposableSingletonsHomeTradePortfolioComposerKt.lambda4,
            )
        }
        // Nominal
        addSimpleDataColumn(
            width = totalColumnBuildingWeight * 4 / 17,
            alignment = Alignment.End,
        ) {
            // The nominal header works the same way: it is active for any ByNominal sorting and a
            // tap requests ByNominal.Descending.
            addField(
                fieldNameProducer = { SR.strings.home_portfolio_Nominal() },
                isSortActive = currentSorting is HomeTradePortfolioDataSorting.ByNominal,
                onSortClick = { onSortClick.invoke(HomeTradePortfolioDataSorting.ByNominal.Descending) },
                isSortDescending = currentSorting != null && currentSorting.isSortDescending,
                content = ComposableSingletonsHomeTradePortfolioComposerKt.lambda5,
            )
        }
    }
)
