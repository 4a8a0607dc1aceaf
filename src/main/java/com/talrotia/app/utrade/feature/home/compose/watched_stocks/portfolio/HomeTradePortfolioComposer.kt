package com.talrotia.app.utrade.feature.home.compose.watched_stocks.portfolio

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

import com.talrotia.app.shared.dclb.model.TradePortfolioData
import com.talrotia.app.shared.quotese.HomeTradePortfolioDataSorting
import com.talrotia.app.utrade.compose.data_table.DataTableColors
import com.talrotia.app.utrade.compose.data_table.DataTableComposer2
import com.talrotia.app.utrade.compose.data_table.DataTableDesignValues
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Builds the home portfolio table with four columns: name and code sharing one column, then market
 * value, quantity and nominal. Their weights are 5, 4, 4 and 4 seventeenths of
 * totalColumnBuildingWeight, so with a total of 170 the columns get 50, 40, 40 and 40. Each
 * header's sorted flag is true only when currentSorting is that column's sorting type. A null
 * currentSorting marks no header and makes isDescending false. Otherwise every header takes
 * isDescending from the current sorting's direction, including headers that are not sorted.
 * Clicking any header always passes that column's Descending variant to onSortClick, whatever the
 * current direction.
 */
fun createHomeTradePortfolioComposer(
    horizontalScrollState: ScrollState, design: DataTableDesignValues, colors: DataTableColors, maxWidth: Dp,
    currentSorting: HomeTradePortfolioDataSorting?, onSortClick: (HomeTradePortfolioDataSorting) -> Unit, onItemClick: (TradePortfolioData) -> Unit,
) = DataTableComposer2<TradePortfolioData>(horizontalScrollState = horizontalScrollState,
    onItemClick = onItemClick,
    showHeader = true,
    design = design,
    colors = colors,
    tableMaxWidth = maxWidth,
    columnBuilder = { totalColumnBuildingWeight ->
        // Name and code
        addSimpleDataColumn(
            columnBuildingWeight = totalColumnBuildingWeight * 5 / 17,
            headerBuilder = {
                addField(
                    headerText = { SR.strings.home_portfolio_name() },
                    sorted = currentSorting is HomeTradePortfolioDataSorting.ByName,
                    onSortClick = { onSortClick.invoke(HomeTradePortfolioDataSorting.ByName.Descending) },
                    isDescending = currentSorting != null && currentSorting.isSortDescending(),
                    itemBuilder = {},
                )

                addField(
                    headerText = { SR.strings.home_portfolio_code() },
                    sorted = currentSorting is HomeTradePortfolioDataSorting.ByCode,
                    onSortClick = { onSortClick.invoke(HomeTradePortfolioDataSorting.ByCode.Descending) },
                    isDescending = currentSorting != null && currentSorting.isSortDescending(),
                    itemBuilder = {},
                )
            },
        )
        // Market value
        addSimpleDataColumn(
            columnBuildingWeight = totalColumnBuildingWeight * 4 / 17,
            headerAlignment = Alignment.End,
            headerBuilder = {
                addField(
                    headerText = { SR.strings.home_portfolio_market_value() },
                    sorted = currentSorting is HomeTradePortfolioDataSorting.ByMarketValue,
                    onSortClick = { onSortClick.invoke(HomeTradePortfolioDataSorting.ByMarketValue.Descending) },
                    isDescending = currentSorting != null && currentSorting.isSortDescending(),
                    itemBuilder = {},
                )
            },
        )
        // Quantity
        addSimpleDataColumn(
            columnBuildingWeight = totalColumnBuildingWeight * 4 / 17,
            headerAlignment = Alignment.End,
            headerBuilder = {
                addField(
                    headerText = { SR.strings.home_portfolio_quantity() },
                    sorted = currentSorting is HomeTradePortfolioDataSorting.ByStockOnHand,
                    onSortClick = { onSortClick.invoke(HomeTradePortfolioDataSorting.ByStockOnHand.Descending) },
                    isDescending = currentSorting != null && currentSorting.isSortDescending(),
                    itemBuilder = {},
                )
            },
        )
        // Nominal
        addSimpleDataColumn(
            columnBuildingWeight = totalColumnBuildingWeight * 4 / 17,
            headerAlignment = Alignment.End,
            headerBuilder = {
                addField(
                    headerText = { SR.strings.home_portfolio_Nominal() },
                    sorted = currentSorting is HomeTradePortfolioDataSorting.ByNominal,
                    onSortClick = { onSortClick.invoke(HomeTradePortfolioDataSorting.ByNominal.Descending) },
                    isDescending = currentSorting != null && currentSorting.isSortDescending(),
                    itemBuilder = {},
                )
            },
        )
    }
)
