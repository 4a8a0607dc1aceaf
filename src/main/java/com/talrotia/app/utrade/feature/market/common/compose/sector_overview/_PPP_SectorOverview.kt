/*
 * Feeds Compose previews of the sector overview with pairs of up and down list states, each pair
 * wrapped in _PP_SectorOverview. The preview tooling reads the entries from values in order and
 * renders one preview per pair. Success lists are built directly from MarketIndustryData, with
 * positive changes on the up side and negative ones on the down side. Error is created without an
 * exception and Success without a time, so both keep their null defaults. The sequence is backed
 * by a fixed list, so it can be iterated more than once.
 */
package com.talrotia.app.utrade.feature.market.common.compose.sector_overview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.talrotia.app.shared.dclb.model.MarketIndustryData

/**
 * Public with a no-argument constructor, since the preview tooling creates the provider class
 * itself to read values. Each entry holds two independent states, so one side can succeed while
 * the other fails or is still loading, and the previews check that the two halves of the overview
 * render on their own.
 */
public class _PPP_SectorOverview : PreviewParameterProvider<_PP_SectorOverview> {
    /**
     * Six cases in order: three rows on each side; the same up rows with a down Error; a down list
     * of a single row; a down list of six rows where the same three entries repeat, so codes and
     * names are not unique; both sides Error; both sides Loading. The up list is the same three
     * rows in the first four cases, so only the down side varies among them, while the last two
     * cases drop row data entirely and show only the non-Success states.
     */
    override val values: Sequence<_PP_SectorOverview> = listOf(
        _PP_SectorOverview(
            upState = SectorOverviewUiState.Success(
                listOf(
                    MarketIndustryData(
                        "5002", "Insurance", 1.64,
                        "Ping An", "", 6.21
                    ),
                    MarketIndustryData(
                        "0551", "Gold & Precious", 0.44,
                        "TongGuan", "", 2.74
                    ),
                    MarketIndustryData(
                        "8001", "Conglomerates", 0.22,
                        "CITIC", "", 2.23
                    ),
                ),
            ),
            downState = SectorOverviewUiState.Success(
                listOf(
                    MarketIndustryData(
                        "7003", "Semiconductors", -1.64,
                        "HG semi", "", -6.21
                    ),
                    MarketIndustryData(
                        "3501",
                        "Telecommunication Services",
                        -0.44,
                        "DIRECTEL", "", -2.74
                    ),
                    MarketIndustryData(
                        "2001", "Automobiles", -0.22,
                        "NTES", "", -2.23
                    ),
                ),
            ),
        ),
        _PP_SectorOverview(
            upState = SectorOverviewUiState.Success(
                listOf(
                    MarketIndustryData(
                        "5002", "Insurance", 1.64,
                        "Ping An", "", 6.21
                    ),
                    MarketIndustryData(
                        "0551", "Gold & Precious", 0.44,
                        "TongGuan", "", 2.74
                    ),
                    MarketIndustryData(
                        "8001", "Conglomerates", 0.22,
                        "CITIC", "", 2.23
                    ),
                ),
            ),
            downState = SectorOverviewUiState.Error(),
        ),
        _PP_SectorOverview(
            upState = SectorOverviewUiState.Success(
                listOf(
                    MarketIndustryData(
                        "5002", "Insurance", 1.64,
                        "Ping An", "", 6.21
                    ),
                    MarketIndustryData(
                        "0551", "Gold & Precious", 0.44,
                        "TongGuan", "", 2.74
                    ),
                    MarketIndustryData(
                        "8001", "Conglomerates", 0.22,
                        "CITIC", "", 2.23
                    ),
                ),
            ),
            downState = SectorOverviewUiState.Success(
                listOf(
                    MarketIndustryData(
                        "7003", "Semiconductors", -1.64,
                        "HG semi", "", -6.21
                    ),
                ),
            ),
        ),
        _PP_SectorOverview(
            upState = SectorOverviewUiState.Success(
                listOf(
                    MarketIndustryData(
                        "5002", "Insurance", 1.64,
                        "Ping An", "", 6.21
                    ),
                    MarketIndustryData(
                        "0551", "Gold & Precious", 0.44,
                        "TongGuan", "", 2.74
                    ),
                    MarketIndustryData(
                        "8001", "Conglomerates", 0.22,
                        "CITIC", "", 2.23
                    ),
                ),
            ),
            downState = SectorOverviewUiState.Success(
                listOf(
                    MarketIndustryData(
                        "7003", "Semiconductors", -1.64,
                        "HG semi", "", -6.21
                    ),
                    MarketIndustryData(
                        "3501",
                        "Telecommunication Services",
                        -0.44,
                        "DIRECTEL", "", -2.74
                    ),
                    MarketIndustryData(
                        "2001", "Automobiles", -0.22,
                        "NTES", "", -2.23
                    ),
                    MarketIndustryData(
                        "7003", "Semiconductors", -1.64,
                        "HG semi", "", -6.21
                    ),
                    MarketIndustryData(
                        "3501",
                        "Telecommunication Services",
                        -0.44,
                        "DIRECTEL", "", -2.74
                    ),
                    MarketIndustryData(
                        "2001", "Automobiles", -0.22,
                        "NTES", "", -2.23
                    ),
                ),
            ),
        ),
        _PP_SectorOverview(
            upState = SectorOverviewUiState.Error(),
            downState = SectorOverviewUiState.Error(),
        ),
        _PP_SectorOverview(
            upState = SectorOverviewUiState.Loading,
            downState = SectorOverviewUiState.Loading,
        ),
    ).asSequence()
}
